/*
 * Bundles an id with a list of ColumnInfo and a list of HandlerInfo. The three-argument
 * constructor fills all three at once, while the empty one leaves them null for setters to fill.
 * Both lists are stored and handed back by reference, never copied, so the object that fills them
 * and the object that reads them share the same instances.
 */
package com.huawei.vmf.qat.autogui.widgetsdata;

import java.util.List;

public class TableMetaData {
    private List<ColumnInfo> columnInfoList;

    private List<HandlerInfo> handlerList;

    private String id;

    public TableMetaData(String id,List<ColumnInfo> columnInfoList,List<HandlerInfo> handlerList){
        this.id = id;
        this.columnInfoList = columnInfoList;
        this.handlerList = handlerList;
    }

    public TableMetaData(){

    }

    public List<ColumnInfo> getColumnInfoList() {
        return this.columnInfoList;
    }

    public List<HandlerInfo> getHandlerList() {
        return this.handlerList;
    }

    public String getId() {
        return this.id;
    }

    public void setColumnInfoList(List<ColumnInfo> columnInfoList) {
        this.columnInfoList = columnInfoList;
    }

    public void setHandlerList(List<HandlerInfo> handlerList) {
        this.handlerList = handlerList;
    }

    public void setId(String id) {
        this.id = id;
    }



}
