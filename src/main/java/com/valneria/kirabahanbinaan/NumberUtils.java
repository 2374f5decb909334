package com.valneria.kirabahanbinaan;

/**
 * Number fields take decimal input, which still lets text through that is no number yet, such as a
 * lone "." or "-". The screens treat such text as they treat an empty field, before they parse it.
 */
public class NumberUtils {

    /** Whether Double.parseDouble reads the text: "2.5" and "2." are numbers, "", "." and "-" are not. */
    public static boolean isNumber(CharSequence text) {
        try {
            Double.parseDouble(text.toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
