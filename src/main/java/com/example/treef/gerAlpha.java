package com.example.treef;

/**
 * Point codec for signatures. A touch point becomes four characters, two for x and two for y,
 * each pair a base-64 number over characters that stand in a URL unencoded. A character outside
 * them, such as the "_" of AcceptSign's pen-up mark "____", decodes as 0.
 */
public class gerAlpha {
    private static final String DIGITS =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-.";
    private static final int BASE = DIGITS.length();

    public int getX;
    public int getY;

    /**
     * Coordinates are kept within 0 to 4095, the range that two characters hold.
     */
    public String getAlpha(int x, int y) {
        return pair(x) + pair(y);
    }

    public void getNum(String code) {
        getX = value(code.charAt(0), code.charAt(1));
        getY = value(code.charAt(2), code.charAt(3));
    }

    private String pair(int v) {
        v = Math.max(0, Math.min(BASE * BASE - 1, v));
        return "" + DIGITS.charAt(v / BASE) + DIGITS.charAt(v % BASE);
    }

    private int value(char high, char low) {
        return Math.max(0, DIGITS.indexOf(high)) * BASE + Math.max(0, DIGITS.indexOf(low));
    }
}
