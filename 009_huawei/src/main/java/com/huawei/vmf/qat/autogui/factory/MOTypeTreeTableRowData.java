/*
 * Pairs a tree table row for an MO type with the node data built for it, as returned by
 * MOTypeTreeTableRowFactory.generateMOTypeRow. The no-argument constructor leaves both references
 * null until the setters fill them, so readers must allow for null.
 */
package com.huawei.vmf.qat.autogui.factory;

import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableNodeData;

/**
 * MO节点Row和相对应的NodeData构造
 */
public class MOTypeTreeTableRowData
{
    private TreeTableNodeData treeTableNodeData;

    private TreeTableRow treeTableRow;


    public MOTypeTreeTableRowData(TreeTableRow treeTableRow, TreeTableNodeData treeTableNodeData)
    {
        this.treeTableRow = treeTableRow;
        this.treeTableNodeData = treeTableNodeData;
    }

    public MOTypeTreeTableRowData()
    {
    }

    public TreeTableNodeData getTreeTableNodeData()
    {
        return treeTableNodeData;
    }

    public TreeTableRow getTreeTableRow()
    {
        return treeTableRow;
    }

    public void setTreeTableNodeData(TreeTableNodeData treeTableNodeData)
    {
        this.treeTableNodeData = treeTableNodeData;
    }

    public void setTreeTableRow(TreeTableRow treeTableRow)
    {
        this.treeTableRow = treeTableRow;
    }
}
