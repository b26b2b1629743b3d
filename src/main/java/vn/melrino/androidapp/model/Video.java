package vn.melrino.androidapp.model;

public class Video {
    private final int id;
    private final String title;
    private final String youtubeId;
    private final int categoryId;
    private final int viewCount;
    private final int commentCount;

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
