/*
 * Renders a cell that holds an ordered list of image and text items as a script object whose
 * content array holds each item's getItemScript output. add appends items in insertion order.
 * getPreCellScript adds the column ID prefix and getCellScriptExcludeColID does not.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

import com.huawei.vmf.qat.autogui.datadictionary.ImageTextCell;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;

import java.util.ArrayList;
import java.util.List;

public class ImageTextCellImpl extends AbstractTreeTableCellImpl implements ImageTextCell {

    private List<ImageTextItem> imageTextItemList = new ArrayList<ImageTextItem>();
    
    /**
     * Only the exact string "operation" selects jse.IMAGE_TEXT, and any other value, including the
     * default empty string, gives jse.TREE_NODE. It must not be null, because getScript calls
     * equals on it.
     */
    private String operation = "";
    
    public ImageTextCellImpl(String columnID) {
        super(columnID);
    }
    
    public ImageTextCellImpl(String columnID, String operation) {
        super(columnID);
        this.operation = operation;
    }

    @Override
    public void add(ImageTextItem imageTextItem) {
        imageTextItemList.add(imageTextItem);
    }

    public String getTableCellData() {
        return null;
    }

    @Override
    protected String getCellScriptExcludeColID() {
        return getScript();
    }

    @Override
    protected String getPreCellScript() {

        StringBuilder sb = new StringBuilder();

        sb.append(getColumnID()).append(":").append(getScript());

        return sb.toString();
    }

    private String getScript() {

        StringBuilder sb = new StringBuilder();
        
        if(operation.equals("operation")){
            sb.append("{type:jse.IMAGE_TEXT, ");
        } else {
            sb.append("{type:jse.TREE_NODE, ");
        }
        
        sb.append("content:[");

        // Null entries are skipped, and each emitted item is followed by ", ". So {text:"a"} and
        // {image:"b"} give content:[{text:"a"}, {image:"b"}, ].
        for (ImageTextItem imageTextItem : imageTextItemList) {

            if (null == imageTextItem) {
                continue;
            }

            sb.append(imageTextItem.getItemScript()).append(", ");

        }

        sb.append("]");

        return sb.toString();

    }

}
