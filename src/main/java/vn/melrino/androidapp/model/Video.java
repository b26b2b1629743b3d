/*
 * Immutable record of one video's six JSON fields. Only the title leaves the object, through
 * toString, which ArrayAdapter uses as the row text.
 */
package vn.melrino.androidapp.model;

public class Video {
    private final int id, categoryId, viewCount, commentCount;
    private final String title, youtubeId;

    public Video(int id, String title, String youtubeId, int categoryId, int viewCount, int commentCount) {
        this.id = id;
        this.title = title;
        this.youtubeId = youtubeId;
        this.categoryId = categoryId;
        this.viewCount = viewCount;
        this.commentCount = commentCount;
    }

    @Override
    public String toString() {
        return title;
    }
}
