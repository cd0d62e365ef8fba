/*
 * Pairs an item name with an int image value, both fixed by the constructor and only read
 * afterwards.
 */
package caltelin.qburst.com.caltelin.models;

public class CatalogModel {

    private String itemName;
    private int itemImage;

    public CatalogModel(String itemName, int itemImage) {
        this.itemName = itemName;
        this.itemImage = itemImage;
    }

    public int getItemImage() {
        return this.itemImage;
    }

    public String getItemName() {
        return this.itemName;
    }
}
