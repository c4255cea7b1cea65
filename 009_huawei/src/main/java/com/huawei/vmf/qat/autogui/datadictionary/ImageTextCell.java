package com.huawei.vmf.qat.autogui.datadictionary;

/**
 * 
 * This interface defines the Basic attributes of a cell with images in tree table view.
 * 
 */
public interface ImageTextCell extends TreeTableCell
{
    /**
     * add an image-text item to the combo cell
     * 
     * @param itemTextItem An image-text object
     */
    void add(ImageTextItem itemTextItem);
}
