package com.Zenredex.Dolls.Wallpaper.Surprise.model;

/**
 * One grid entry: the URL of a picture and its title.
 */
public class Item {
    private String image;
    private String title;

    /**
     * Fields are set only here, so an Item never changes.
     */
    public Item(String image, String title) {
        this.image = image;
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
