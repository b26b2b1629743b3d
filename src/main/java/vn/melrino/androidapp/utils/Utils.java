/*
 * Looks up a category name by id through Constants.CATEGORIES.
 */
package vn.melrino.androidapp.utils;

import vn.melrino.androidapp.Constants;

public class Utils {
    public static String getCategoryNameFromId(int categoryId) {
        return Constants.CATEGORIES.get(categoryId);
    }
}
