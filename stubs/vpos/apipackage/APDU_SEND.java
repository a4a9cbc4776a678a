/*
 * Stand-in for the POS terminal SDK's chip-card command: header, Lc, data and Le laid out in
 * bytes as the card reader takes them.
 */
package vpos.apipackage;

public class APDU_SEND {
    private final byte[] command;
    private final short lc;
    private final byte[] dataIn;
    private final short le;

    public APDU_SEND(byte[] command, short lc, byte[] dataIn, short le) {
        this.command = command;
        this.lc = lc;
        this.dataIn = dataIn;
        this.le = le;
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[4 + 2 + 512 + 2];
        System.arraycopy(command, 0, bytes, 0, 4);
        bytes[4] = (byte) (lc >> 8);
        bytes[5] = (byte) lc;
        System.arraycopy(dataIn, 0, bytes, 6, Math.min(Math.min(lc, dataIn.length), 512));
        bytes[518] = (byte) (le >> 8);
        bytes[519] = (byte) le;
        return bytes;
    }
}
