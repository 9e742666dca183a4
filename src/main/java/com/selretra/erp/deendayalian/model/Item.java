package com.selretra.erp.deendayalian.model;

/**
 * One row of the file chooser: a file or folder with its display name, a detail line (size or
 * item count), the modification date, the absolute path and the name of its icon
 * ("directory_icon", "directory_up" or "file_icon"). Rows sort by name, ignoring case.
 */
public class Item implements Comparable<Item> {

    private String name;
    private String data;
    private String date;
    private String path;
    private String image;

    public Item(String name, String data, String date, String path, String image) {
        this.name = name;
        this.data = data;
        this.date = date;
        this.path = path;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int compareTo(Item other) {
        // A null name sorts before every named row, and two null names compare equal, so sorting
        // never throws on a missing name.
        if (this.name == null) {
            return other.name == null ? 0 : -1;
        }
        if (other.name == null) {
            return 1;
        }
        // Both sides are lowercased with the default locale, so "apple" sorts before "Banana".
        return this.name.toLowerCase().compareTo(other.name.toLowerCase());
    }
}
