/*
 * Fixed request address, query parameter names, the JSON keys of one video record and the table
 * mapping category ids to display names.
 */
package vn.melrino.androidapp;

import java.util.Map;

public class Constants {
    /**
     * Ends in '?' so the parameters can be appended directly; the tests expect API_URL followed by
     * "category_id=3&page=2".
     */
    public static final String API_URL = "http://localhost:8080/videos?";

    public static final String CATEGORY_ID_PARAMETER = "category_id";
    public static final String PAGE_NUMBER_PARAMETER = "page";

    public static final String VIDEO_JSON_ID_KEY = "id";
    public static final String VIDEO_JSON_TITLE_KEY = "title";
    public static final String VIDEO_JSON_YOUTUBE_ID_KEY = "youtube_id";
    public static final String VIDEO_JSON_CATEGORY_ID_KEY = "category_id";
    public static final String VIDEO_JSON_VIEW_COUNT_KEY = "view_count";
    public static final String VIDEO_JSON_COMMENT_COUNT_KEY = "comment_count";

    /**
     * Map.of gives an immutable map, and ids other than 1, 2 and 3 have no entry.
     */
    public static final Map<Integer, String> CATEGORIES = Map.of(1, "Music", 2, "Sports", 3, "News");
}
