/*
 * Reformats a phone number into three dash-joined groups, choosing the split from the digit count
 * after spaces and dashes are removed.
 */
package com.example.treef;

import android.util.Log;

public class AbizConv {
    public String ConvTele(String Phone) {
        Log.i("ConvTele", Phone);
        String first = "";
        String second = "";
        String last = "";
        Phone = Phone.replace(" ", "").replace("-", "");

        if (Phone.length() == 11) {
            first = Phone.substring(0, 3);
            second = Phone.substring(3, 7);
            last = Phone.substring(7);
        } else if (Phone.length() == 10) {
            String fCheck = Phone.substring(0, 2);

            // Ten digits starting with 02 split 2-4-4, e.g. 0212345678 → 02-1234-5678; other
            // ten-digit numbers split 3-3-4.
            if (fCheck.equals("02")) {
                first = Phone.substring(0, 2);
                second = Phone.substring(2, 6);
                last = Phone.substring(6);
            } else {
                first = Phone.substring(0, 3);
                second = Phone.substring(3, 6);
                last = Phone.substring(6);
            }
        } else if (Phone.length() == 9) {
            first = Phone.substring(0, 2);
            second = Phone.substring(2, 5);
            last = Phone.substring(5);
        }

        // Lengths other than 9, 10 or 11 leave every group empty and return "--".
        return first + "-" + second + "-" + last;
    }
}
