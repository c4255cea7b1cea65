/*
 * Holds one query result for an MO list table sent to the Swing client: table rows, node maps,
 * history conditions and paging state. One constructor includes history conditions and one leaves
 * them null. colfilterOriginPageInfo and historyConditionColumnList can only be filled through
 * setters. Each getter returns the stored reference, not a copy.
 */
package com.huawei.vmf.qat.service.domain.datatable;

import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.RowData;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;

import java.util.List;
import java.util.Map;

/**
 * DataTableModel表示返回给swing的MO列表查询的部分结果 <br>
 * 
 */
public class DataTableModel {
    /** 所有节点信息. */
    private Map<String, List<NodeContent>> allNodeMaps;

    /** 页面信息(副本). */
    private PageInfo colfilterOriginPageInfo;

    /** 历史条件信息列集合. */
    private List<DataTblColumn> historyConditionColumnList;

    /** 历史条件列表. */
    private List<HistoryConditions> historyConditons;

    /** 节点信息(key=Relative Xmcl,Value=NodeContent集合). */
    private Map<String, List<NodeContent>> nodeMaps;

    /** 页面信息. */
    private PageInfo pageInfo;

    /** 表格数据行信息. */
    private List<RowData> rowDatas;

    /**
     * 重载构造函数1.<br/>
     * 1、tableName种类数据(一个标签页需要展示的)
     * 2、节点信息
     * 3、历史条件
     * 4、查询范围(分页)
     */
    public DataTableModel(List<RowData> rowDatas, Map<String, List<NodeContent>> nodeMaps,
                          List<HistoryConditions> historyConditions, PageInfo pageInfo,
                          Map<String, List<NodeContent>> allNodeMaps) {

        // nodeMaps and allNodeMaps have the same type, so passing them in swapped order compiles
        // without error. Check the order: nodeMaps is second, allNodeMaps is last.
        super();
        this.rowDatas = rowDatas;
        this.nodeMaps = nodeMaps;
        // The parameter historyConditions is stored in the field spelled historyConditons, which
        // is read back through getHistoryConditons.
        this.historyConditons = historyConditions;
        this.pageInfo = pageInfo;
        this.allNodeMaps = allNodeMaps;
    }

    /**
     * 重载构造函数2.
     */
    public DataTableModel(List<RowData> rowDatas, Map<String, List<NodeContent>> nodeMaps,
                          PageInfo pageInfo, Map<String, List<NodeContent>> allNodeMaps) {
        // Without a history conditions argument, historyConditons stays null, so callers of
        // getHistoryConditons must handle null.
        super();
        this.rowDatas = rowDatas;
        this.nodeMaps = nodeMaps;
        this.pageInfo = pageInfo;
        this.allNodeMaps = allNodeMaps;
    }

    /**
     * 构造函数.
     */
    public DataTableModel() {

    }

    /**
     * @return allNodeMaps
     */
    public Map<String, List<NodeContent>> getAllNodeMaps() {
        return allNodeMaps;
    }

    /**
     * @return colfilterOriginPageInfo
     */
    public PageInfo getColfilterOriginPageInfo() {
        // Kept separate from pageInfo. This returns null until setColfilterOriginPageInfo is
        // called.
        return colfilterOriginPageInfo;
    }

    /**
     * @return historyConditionColumnList
     */
    public List<DataTblColumn> getHistoryConditionColumnList() {
        return historyConditionColumnList;
    }

    /**
     * @return historyConditons
     */
    public List<HistoryConditions> getHistoryConditons() {
        return historyConditons;
    }

    /**
     * @return nodeMaps
     */
    public Map<String, List<NodeContent>> getNodeMaps() {
        return nodeMaps;
    }

    /**
     * @return pageInfo
     */
    public PageInfo getPageInfo() {
        return pageInfo;
    }

    /**
     * @return rowDatas
     */
    public List<RowData> getRowDatas() {
        return rowDatas;
    }

    public void setAllNodeMaps(Map<String, List<NodeContent>> allNodeMaps) {
        this.allNodeMaps = allNodeMaps;
    }

    public void setColfilterOriginPageInfo(PageInfo colfilterOriginPageInfo) {
        this.colfilterOriginPageInfo = colfilterOriginPageInfo;
    }

    public void setHistoryConditionColumnList(List<DataTblColumn> historyConditionColumnList) {
        this.historyConditionColumnList = historyConditionColumnList;
    }

    /**
     * Replaces whatever the five-argument constructor stored. Passing null clears it.
     */
    public void setHistoryConditons(List<HistoryConditions> historyConditions) {
        this.historyConditons = historyConditions;
    }

    public void setNodeMaps(Map<String, List<NodeContent>> nodeMaps) {
        this.nodeMaps = nodeMaps;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setRowDatas(List<RowData> rowDatas) {
        // Stores the caller's list directly, so later changes to that list show up through
        // getRowDatas.
        this.rowDatas = rowDatas;
    }

}
