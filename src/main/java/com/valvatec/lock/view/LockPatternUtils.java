package com.valvatec.lock.view;

import java.util.List;

/**
 * Pattern to stored string: each cell, in drawing order, as the digit 1 to 9 of its place in the
 * grid (row by row).
 */
public class LockPatternUtils {

    public static String patternToString(List pattern) {
        StringBuilder sb = new StringBuilder();
        for (Object o : pattern) {
            LockPatternView.Cell cell = (LockPatternView.Cell) o;
            // row * 3 + column is 0 to 8, so top-left is '1', the middle '5' and bottom-right '9';
            // every element must be a Cell.
            sb.append((char) ('1' + cell.row * 3 + cell.column));
        }
        return sb.toString();
    }
}
