/*
 * Plain mutable record of one draft row: the constructor copies its 21 arguments into fields of
 * the same names, and the getters expose them under the names the screens read, several renamed or
 * shared.
 */
package models;

/**
 * One row of the notes2 (drafts) table: the notes columns without folderId and imagex, since a
 * draft is in no folder and keeps one gravity (fontposition) for its text and its image.
 */
public class DraftItem {
    public int id;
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
     * Argument order must follow the field order exactly; many neighbours share the int type (x,
     * y, imagewidth, imageheight), so a swap still compiles but stores values in the wrong fields.
     */
    public DraftItem(int id, String tittle, int background, int mood, int stiker, int font, int fontsize, int fontposition, int x, int y, int imagewidth, int imageheight, int gliterx, int glitery, String image, String gliterimage, String month, String day, String time, String content, String completedate) {
        this.id = id;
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
     * getTitle and getNoteName both return tittle, and getContentText and getText both return
     * content, so either name reads the same value.
     */
    public String getTitle() { return tittle; }
    public String getContentText() { return content; }
    public String getTimeText() { return time; }
    /**
     * getDateText returns completedate, while getDate at the end returns month.
     */
    public String getDateText() { return completedate; }
    public int getBackgroundRes() { return background; }
    /**
     * getIconRes returns the mood value.
     */
    public int getIconRes() { return mood; }
    public String getImagePath() { return image; }
    public int getImageWidth() { return imagewidth; }
    public int getImageHeight() { return imageheight; }
    /**
     * The single fontposition serves as the gravity for both text and image.
     */
    public int getGravity() { return fontposition; }
    public int getStickerRes() { return stiker; }
    /**
     * Sticker size comes from gliterx and glitery, while the sticker drawable itself is stiker.
     */
    public int getStickerWidth() { return gliterx; }
    public int getStickerHeight() { return glitery; }
    /**
     * Margins are the stored x and y.
     */
    public int getMarginLeft() { return x; }
    public int getMarginTop() { return y; }
    public String getSecondaryPath() { return gliterimage; }
    public int getFontId() { return font; }
    public int getTextSize() { return fontsize; }
    public String getNoteName() { return tittle; }
    public String getText() { return content; }
    public String getDate() { return month; }
}
