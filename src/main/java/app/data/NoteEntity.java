/*
 * Mirrors a notes row as public mutable fields, set by a constructor that takes every column in
 * declaration order, and exposes them again under the names other screens read. Several getters
 * alias one field, so writing a field changes every getter that reads it.
 */
package app.data;

/**
 * One row of the notes table. The fields carry the column names; folderId holds the folder's
 * name ("" = in no folder) and completedate the yyyy-MM-dd day the calendar searches by.
 */
public class NoteEntity {
    public int id;
    public String folderId;
    public String tittle;
    public int background;
    public int mood;
    public int stiker;
    public int font;
    public int fontsize;
    public int fontposition;
    public int x;
    public int y;
    public int imagewidth;
    public int imageheight;
    public int imagex;
    public int gliterx;
    public int glitery;
    public String image;
    public String gliterimage;
    public String month;
    public String day;
    public String time;
    public String content;
    public String completedate;

    /**
     * Arguments must follow field order, and each is stored as given. So a swapped pair of
     * same-typed values, such as x and y or gliterx and glitery, compiles but stores the wrong
     * values.
     */
    public NoteEntity(int id, String folderId, String tittle, int background, int mood, int stiker, int font, int fontsize, int fontposition, int x, int y, int imagewidth, int imageheight, int imagex, int gliterx, int glitery, String image, String gliterimage, String month, String day, String time, String content, String completedate) {
        this.id = id;
        this.folderId = folderId;
        this.tittle = tittle;
        this.background = background;
        this.mood = mood;
        this.stiker = stiker;
        this.font = font;
        this.fontsize = fontsize;
        this.fontposition = fontposition;
        this.x = x;
        this.y = y;
        this.imagewidth = imagewidth;
        this.imageheight = imageheight;
        this.imagex = imagex;
        this.gliterx = gliterx;
        this.glitery = glitery;
        this.image = image;
        this.gliterimage = gliterimage;
        this.month = month;
        this.day = day;
        this.time = time;
        this.content = content;
        this.completedate = completedate;
    }

    // Names the note page (NoteBinder) and the note lists read.
    public Integer getSelectedId() { return id; }
    /**
     * getSelectedName and getFolderName return the same value; both read folderId.
     */
    public String getSelectedName() { return folderId; }
    public String getFolderName() { return folderId; }
    /**
     * getTitle and getNoteName both read tittle, and getContentText and getText both read content.
     */
    public String getTitle() { return tittle; }
    public String getContentText() { return content; }
    /**
     * getMonthName and getDate both return month, not completedate.
     */
    public String getMonthName() { return month; }
    public String getDayText() { return day; }
    public String getTimeText() { return time; }
    public int getBackgroundRes() { return background; }
    public int getIconRes() { return mood; }
    public String getImagePath() { return image; }
    public int getImageWidth() { return imagewidth; }
    public int getImageHeight() { return imageheight; }
    /**
     * getGravity reads imagex, so the image's gravity is stored in that column.
     */
    public int getGravity() { return imagex; }
    public int getStickerRes() { return stiker; }
    /**
     * Sticker width and height come from gliterx and glitery.
     */
    public int getStickerWidth() { return gliterx; }
    public int getStickerHeight() { return glitery; }
    /**
     * Margins come from x for left and y for top.
     */
    public int getMarginLeft() { return x; }
    public int getMarginTop() { return y; }
    public String getSecondaryPath() { return gliterimage; }
    public int getFontId() { return font; }
    public int getTextSize() { return fontsize; }
    public int getTextGravity() { return fontposition; }
    public String getNoteName() { return tittle; }
    public String getText() { return content; }
    public String getDate() { return month; }
}
