/*
 * Stand-in for the POS terminal SDK's chip-card answer: length, data and the two status bytes
 * read from the bytes the card reader returns.
 */
package vpos.apipackage;

public class APDU_RESP {
    public int LenOut;
    public byte[] DataOut = new byte[512];
    public byte SWA;
    public byte SWB;

    public APDU_RESP(byte[] bytes) {
        LenOut = Math.min(((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff), DataOut.length);
        System.arraycopy(bytes, 2, DataOut, 0, LenOut);
        SWA = bytes[2 + 512];
        SWB = bytes[3 + 512];
    }
}
