/*
 * Holds table rows as strings, a string-to-string tooltip map, a per-column hidden-flag list and a
 * list of VerificationInfo entries. It has plain getters and setters and no defaults, so each
 * field is null until it is set.
 */
package com.huawei.vmf.qat.autogui.widgetsdata;

import com.huawei.vmf.qat.service.domain.VerificationInfo;

import java.util.List;
import java.util.Map;

public class TempletMgrData {
    private List<VerificationInfo> allAtributeVerInfo;

    private List<String> isHideLst; // 记录表格数据首行的列是否为隐藏列

    private List<String> tableRows;

    /**
     * Keyed by string, with one tooltip string per key; nothing here ties the keys to entries of
     * tableRows.
     */
    private Map<String,String> tableRowTooltipMap;


    public List<VerificationInfo> getAllAtributeVerInfo() {
        return this.allAtributeVerInfo;
    }

    public List<String> getIsHideLst() {
        return this.isHideLst;
    }

    public List<String> getTableRows() {
        return this.tableRows;
    }



    public Map<String, String> getTableRowTooltipMap() {
        return this.tableRowTooltipMap;
    }

    public void setAllAtributeVerInfo(List<VerificationInfo> allAtributeVerInfo) {
        this.allAtributeVerInfo = allAtributeVerInfo;
    }

    public void setIsHideLst(List<String> isHideLst) {
        this.isHideLst = isHideLst;
    }

    public void setTableRows(List<String> tableRows) {
        this.tableRows = tableRows;
    }

    public void setTableRowTooltipMap(Map<String, String> tableRowTooltipMap) {
        this.tableRowTooltipMap = tableRowTooltipMap;
    }


}
