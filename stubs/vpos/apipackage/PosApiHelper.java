/*
 * Stand-in for the POS terminal's SDK (a device: printer, magnetic-stripe reader, card readers,
 * beeper). Only the calls the app makes are here.
 * Printer: PrintStr queues text, PrintStart writes the queued page to the file named by the system
 * property vpos.printer.file (standard output when unset).
 * Magnetic-stripe reader: a swipe is a file named by the system property vpos.msr.file holding up
 * to three lines, tracks 1 to 3; McrRead takes it and removes the file.
 * The NFC and chip-card readers never find a card.
 */
package vpos.apipackage;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class PosApiHelper {
    private static final String TAG = "PosApiHelper";
    private static final int NO_CARD = -1;
    private static final PosApiHelper INSTANCE = new PosApiHelper();
    private final StringBuilder page = new StringBuilder();

    public static PosApiHelper getInstance() {
        return INSTANCE;
    }

    public synchronized int PrintInit(int gray, int fontHeight, int fontWidth, int fontZoom) {
        page.setLength(0);
        return 0;
    }

    public int PrintSetGray(int gray) {
        return 0;
    }

    public int PrintSetFont(byte height, byte width, byte zoom) {
        return 0;
    }

    public synchronized int PrintStr(String text) {
        page.append(text);
        if (!text.endsWith("\n")) {
            page.append('\n');
        }
        return 0;
    }

    public synchronized int PrintStart() {
        String file = System.getProperty("vpos.printer.file");
        try (PrintStream out = file == null ? null : new PrintStream(new FileOutputStream(file, true), true, "UTF-8")) {
            (out == null ? System.out : out).print(page);
        } catch (IOException e) {
            Log.e(TAG, "PrintStart: " + e);
            return -1;
        }
        page.setLength(0);
        return 0;
    }

    public int McrOpen() {
        return 0;
    }

    public int McrReset() {
        return 0;
    }

    /** 0 while a swipe is waiting, else non-zero. */
    public int McrCheck() {
        File swipe = swipeFile();
        return swipe != null && swipe.exists() ? 0 : NO_CARD;
    }

    /** Fills the tracks of the waiting swipe and returns the mask of those present (1, 2, 4). */
    public int McrRead(byte keyNo, byte mode, byte[] track1, byte[] track2, byte[] track3) {
        File swipe = swipeFile();
        if (swipe == null || !swipe.exists()) {
            return NO_CARD;
        }
        int mask = 0;
        try {
            List<String> lines = Files.readAllLines(swipe.toPath(), StandardCharsets.UTF_8);
            byte[][] tracks = {track1, track2, track3};
            for (int i = 0; i < tracks.length && i < lines.size(); i++) {
                byte[] data = lines.get(i).trim().getBytes(StandardCharsets.UTF_8);
                if (data.length > 0) {
                    System.arraycopy(data, 0, tracks[i], 0, Math.min(data.length, tracks[i].length));
                    mask |= 1 << i;
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "McrRead: " + e);
            return NO_CARD;
        } finally {
            swipe.delete();
        }
        return mask;
    }

    public int PiccNfc(byte[] rbuf, byte[] type, byte[] uid, byte[] data) {
        return NO_CARD;
    }

    public int IccCheck(byte slot) {
        return NO_CARD;
    }

    public int IccOpen(byte slot, byte vccMode, byte[] atr) {
        return NO_CARD;
    }

    public int IccCommand(byte slot, byte[] apduSend, byte[] apduResp) {
        return NO_CARD;
    }

    public int IccClose(byte slot) {
        return 0;
    }

    public int SysBeep() {
        Log.i(TAG, "beep");
        return 0;
    }

    private static File swipeFile() {
        String file = System.getProperty("vpos.msr.file");
        return file == null ? null : new File(file);
    }
}
