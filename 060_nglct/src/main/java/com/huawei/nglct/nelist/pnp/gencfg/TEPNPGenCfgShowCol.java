/*
 * Holds the display and edit settings of one attribute column, filled by the gencfg interpreter
 * from a col element and its cells. Key options pile up across cells, while the scalar fields keep
 * whatever the last cell wrote. textInput and selectInput stay null unless a text or select edit
 * element was parsed.
 */
package com.huawei.nglct.nelist.pnp.gencfg;

import java.util.ArrayList;
import java.util.List;

public class TEPNPGenCfgShowCol {
    private String colId = "";

    private String zhName = "";

    private String enName = "";

    private String isSort = "";

    private String colWidth = "";

    private List<TEPNPGenCfgColKeyObj> keyOptionList = new ArrayList<TEPNPGenCfgColKeyObj>();

    /**
     * "0" marks a read-only column, and for it the interpreter fills no edit element type or input
     * objects.
     */
    private String isEdit = "";

    private String showElementType = "";

    /**
     * Holds the editElement type as written, text or select in any letter case, or stays empty.
     */
    private String editElementType = "";

    private TEPNPTextInput textInput = null;

    private TEPNPSelectInput selectInput = null;

    public String getColId() {
        return colId;
    }

    public void setColId(String colId) {
        this.colId = colId;
    }

    public String getZhName() {
        return zhName;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getIsSort() {
        return isSort;
    }

    public void setIsSort(String isSort) {
        this.isSort = isSort;
    }

    public String getColWidth() {
        return colWidth;
    }

    public void setColWidth(String colWidth) {
        this.colWidth = colWidth;
    }

    /**
     * Returns the internal list itself, so changes the caller makes show up in this object.
     */
    public List<TEPNPGenCfgColKeyObj> getKeyOptionList() {
        return keyOptionList;
    }

    public void addKeyOption(TEPNPGenCfgColKeyObj keyOption) {
        keyOptionList.add(keyOption);
    }

    public String getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(String isEdit) {
        this.isEdit = isEdit;
    }

    public String getShowElementType() {
        return showElementType;
    }

    public void setShowElementType(String showElementType) {
        this.showElementType = showElementType;
    }

    public String getEditElementType() {
        return editElementType;
    }

    public void setEditElementType(String editElementType) {
        this.editElementType = editElementType;
    }

    public TEPNPTextInput getTextInput() {
        return textInput;
    }

    public void setTextInput(TEPNPTextInput textInput) {
        this.textInput = textInput;
    }

    public TEPNPSelectInput getSelectInput() {
        return selectInput;
    }

    public void setSelectInput(TEPNPSelectInput selectInput) {
        this.selectInput = selectInput;
    }
}
