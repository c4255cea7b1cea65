/*
 * Groups widget id strings with HandlerInfo objects. The ok, cancel and save-tool buttons each
 * pair an id with a handler, expandAll and collapseAll carry only a handler, and the label and
 * table carry only an id. Row content lives in a nested TableRowsWidgetsData, and signalHandlers
 * holds further handlers as a list. Every field starts null and is set one at a time through
 * setters; nothing ties an id to its handler except the field names.
 */
package com.huawei.vmf.qat.autogui.widgetsdata;

import java.util.List;

public class TempletDeployData {
    private HandlerInfo cancelBtnHandler;

    private String cancelBtnID;

    private HandlerInfo collapseAll;

    private HandlerInfo expandAll;

    private String labelID;

    private HandlerInfo okBtnHandler;

    private String okBtnID;

    /**
     * Holds the nested row data by reference, so changes made through getRowsData() after it is
     * set show up here too.
     */
    private TableRowsWidgetsData rowsData;

    /**
     * Unlike okBtnID and cancelBtnID, this id field has no ID suffix; its handler is kept in
     * saveToolBtnHandler.
     */
    private String saveToolBtn;

    private HandlerInfo saveToolBtnHandler;

    /**
     * Stored as given; a null list and an empty list are each kept as they are.
     */
    private List<HandlerInfo> signalHandlers;

    private String tableID;

    public HandlerInfo getCancelBtnHandler() {
        return this.cancelBtnHandler;
    }

    public String getCancelBtnID() {
        return this.cancelBtnID;
    }

    public HandlerInfo getCollapseAll() {
        return this.collapseAll;
    }

    public HandlerInfo getExpandAll() {
        return this.expandAll;
    }

    public String getLabelID() {
        return this.labelID;
    }

    public HandlerInfo getOkBtnHandler() {
        return this.okBtnHandler;
    }

    public String getOkBtnID() {
        return this.okBtnID;
    }

    public TableRowsWidgetsData getRowsData() {
        return this.rowsData;
    }

    public String getSaveToolBtn() {
        return this.saveToolBtn;
    }

    public HandlerInfo getSaveToolBtnHandler() {
        return this.saveToolBtnHandler;
    }

    public List<HandlerInfo> getSignalHandlers() {
        return this.signalHandlers;
    }

    public String getTableID() {
        return this.tableID;
    }

    public void setCancelBtnHandler(HandlerInfo cancelBtnHandler) {
        this.cancelBtnHandler = cancelBtnHandler;
    }

    public void setCancelBtnID(String cancelBtnID) {
        this.cancelBtnID = cancelBtnID;
    }

    public void setCollapseAll(HandlerInfo collapseAll) {
        this.collapseAll = collapseAll;
    }

    public void setExpandAll(HandlerInfo expandAll) {
        this.expandAll = expandAll;
    }

    public void setLabelID(String labelID) {
        this.labelID = labelID;
    }

    public void setOkBtnHandler(HandlerInfo okBtnHandler) {
        this.okBtnHandler = okBtnHandler;
    }

    public void setOkBtnID(String okBtnID) {
        this.okBtnID = okBtnID;
    }

    public void setRowsData(TableRowsWidgetsData rowsData) {
        this.rowsData = rowsData;
    }

    public void setSaveToolBtn(String saveToolBtn) {
        this.saveToolBtn = saveToolBtn;
    }

    public void setSaveToolBtnHandler(HandlerInfo saveToolBtnHandler) {
        this.saveToolBtnHandler = saveToolBtnHandler;
    }

    public void setSignalHandlers(List<HandlerInfo> signalHandlers) {
        this.signalHandlers = signalHandlers;
    }

    public void setTableID(String tableID) {
        this.tableID = tableID;
    }
}
