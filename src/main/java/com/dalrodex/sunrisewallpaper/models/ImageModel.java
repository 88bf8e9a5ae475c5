package com.dalrodex.sunrisewallpaper.models;

/**
 * One built-in wallpaper: its number in the list, its title and its drawable id.
 */
public class ImageModel {
    private int number;
    private String title;
    private int image;

    public ImageModel(int number, String title, int image) {
        this.number = number;
        this.title = title;
        this.image = image;
    }

    public int getNumber() {
        return number;
    }

    public int getImage() {
        return image;
    }
}
