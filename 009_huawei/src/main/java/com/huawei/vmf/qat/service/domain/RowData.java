package com.huawei.vmf.qat.service.domain;

import com.huawei.vmf.qat.autogui.guiservice.DataTblCell;

import java.util.List;

/**
 * 默认数据行信息构造类
 */
public class RowData {
    /**
     * 行数据的cell集。
     */
    private List<DataTblCell> cells;

    /**
     * 行数据的rowid。
     */
    private String rowID;

    /**
     * 构造函数
     * @param rowID
     * @param cells
     */
    public RowData(String rowID, List<DataTblCell> cells) {
        this.rowID = rowID;
        this.cells = cells;
    }
    
    /**
     * Leaves rowID and cells null.
     */
    public RowData() {
    	super();
    }
    /**
     * @return the cells
     */
    public List<DataTblCell> getCells() {
        return cells;
    }

    /**
     * @return the rowID
     */
    public String getRowID() {
        return rowID;
    }

    /**
     * @param cells 要设置的 cells
     */
    public void setCells(List<DataTblCell> cells) {
        this.cells = cells;
    }

    /**
     * @param rowID 要设置的 rowID
     */
    public void setRowID(String rowID) {
        this.rowID = rowID;
    }

}
