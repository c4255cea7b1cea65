/*
 * A tree-table row built on TreeTableRowImpl that also carries per-row attribute values and
 * union-member cells and rows. It renders itself as a script fragment whose last cell is treated
 * as the value cell. Its read paths fall back from an empty cell value to the first entry of the
 * joined cell values.
 */
package com.huawei.vmf.qat.autogui.guiservice;

import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TreeTableRowImpl;
import com.huawei.vmf.qat.common.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreeTableRow extends TreeTableRowImpl
{
    /**
     * Separator between entries in getCellValues(); getCellValue() returns the text before its
     * first occurrence.
     */
    private static final String VALUE_SEPARATOR = "@at_at_v@";
    
    /**
     * Tree-table attribute name to value; a repeated name overwrites the earlier value.
     */
    private Map<String, String> cellItems = new HashMap<String, String>();
    private boolean isUnion = false;
    /**
     * Keyed by union member name; a later addUnionMemberCell with the same name replaces the
     * earlier cell.
     */
    private Map<String, TreeTableCell> unionMemberCellMap = new HashMap<String, TreeTableCell>();
    private Map<String, TreeTableRow> unionMemberRowMap = new HashMap<String, TreeTableRow>();

    public TreeTableRow(String parentId, String rowId, String rootXpath)
    {
        super(parentId, rowId, rootXpath);
    }

    public TreeTableRow(String parentId, String rowId, String rootXpath, String backGroudColor)
    {
        super(parentId, rowId, rootXpath, backGroudColor);
    }

    public void add2CellItems(String attrNameInTreeTbl, String attrValueInTreeTbl)
    {
        this.cellItems.put(attrNameInTreeTbl, attrValueInTreeTbl);
    }
    
    public void addUnionMemberCell(String unionMemberName, TreeTableCell unionCell)
    {
        this.unionMemberCellMap.put(unionMemberName, unionCell);
    }
    
    /**
     * @see com.huawei.vmf.qat.autogui.datadictionary.impl.TreeTableRowImpl#getCellValue()
     */
    @Override
    public String getCellValue()
    {
        String cellValue = super.getCellValue();
        // Fallback when the stored value is empty. For example, "a@at_at_v@b" yields "a", while
        // joined values with no separator leave the empty value returned unchanged.
        if (CommonUtil.isEmpty(cellValue))
        {
            String cellValues = this.getCellValues();
            int firstSeparatorIndex = cellValues.indexOf(VALUE_SEPARATOR);
            if (-1 != firstSeparatorIndex)
            {
                return cellValues.substring(0, firstSeparatorIndex);
            }
        }
        return cellValue;
    }
    
    /**
     * @see com.huawei.vmf.qat.autogui.datadictionary.impl.TreeTableRowImpl#getRowScript()
     */
    @Override
    public String getRowScript()
    {
        List<TreeTableCell> treeTableCellList = getTreeTableCellList();
        StringBuilder sb = new StringBuilder();
        // Produces "rowId", {parentId:"…", fetched:…, expanded:false, cells…,
        // backgroundColor:"…"}, where the backgroundColor entry appears only when a colour is set.
        sb.append("\"").append(getRowId()).append("\", {");
        if (null != this.getParentId())
        {
            sb.append("parentId:\"").append(getParentId()).append("\", ");
        }
        else
        {
            // A null parent is written as an empty string, so the parentId key is always present.
            sb.append("parentId:\"").append("\", ");
        }
        sb.append("fetched:").append(isFetched()).append(", ").append("expanded:false, ");
        int size = treeTableCellList.size();
        // Every cell except the last is written with a trailing ", " and null cells are skipped.
        // The list must be non-empty, or get(size - 1) throws.
        for (int i = 0; i < size - 1; ++i)
        {
            if (null != treeTableCellList.get(i))
            {
                sb.append ( treeTableCellList.get(i).getCellScript()).append(", ");
            }
        }
        // The last cell is written without a separator, so the object closes cleanly with "}".
        TreeTableCell valueCell = treeTableCellList.get(size - 1);
        sb.append(valueCell.getCellScript());
        if (null != getBackGroudColor())
        {
            sb.append(", backgroundColor:\"").append(getBackGroudColor()).append("\"");
        }
        sb.append("}");
        return sb.toString();
    }
    
    public String getUnionValueCellScript()
    {
        List<TreeTableCell> treeTableCellList = getTreeTableCellList();
        int size = treeTableCellList.size();
        // Uses the same convention as getRowScript: the last cell in the list is the value cell.
        TreeTableCell valueCell = treeTableCellList.get(size - 1);
        return valueCell.getUnionMemberCellScript();
    }
    
    /**
     * @return the isUnion
     */
    public boolean isUnion()
    {
        return isUnion;
    }
    
    @Override
    public void setCellEnabled(boolean isEnabled)
    {
        List<TreeTableCell> treeTableCellList = getTreeTableCellList();
        for (TreeTableCell treeTableCell : treeTableCellList)
        {
            if(null == treeTableCell)
            {
            	continue;
            }
            // Only cells whose id contains "value" are enabled or disabled; all other cells keep
            // their state.
            if (treeTableCell.getCellId().contains("value"))
            {
                treeTableCell.setEnabled(isEnabled);
            }
        }
    }
    
    public void setCellDispValue(String value, String[] valueColumnIds)
    {
        // A null value leaves both the row value and the display values untouched.
        if(null == value)
        {
            return;
        }
        List<TreeTableCell> treeTableCellList = getTreeTableCellList();
        setCellValue(value,false);
        // Each column id is matched exactly against the cell ids; ids with no matching cell are
        // ignored.
        for (String columnId : valueColumnIds)
        {
            for (TreeTableCell treeTableCell : treeTableCellList)
            {
                if(null != treeTableCell && treeTableCell.getCellId().equals(columnId))
                {
                    treeTableCell.setDisplayValue(value);
                }
            }
        }
    }
    
    /**
     * @param isUnion
     *            the isUnion to set
     */
    public void setUnion(boolean isUnion)
    {
        this.isUnion = isUnion;
    }

    /**
     * 当前行中，根据列ID获取对应列对象
     */
    public TreeTableCell getCellbyColumnId(String columnName) {
    	
    	List<TreeTableCell> treeTableCellList = getTreeTableCellList();
    	for (TreeTableCell  cell: treeTableCellList) {
    		// Returns the first cell whose id equals columnName, or null when none matches;
    		// columnName must be non-null because equals is called on it.
    		if (null != cell && columnName.equals(cell.getCellId())) {
    			return cell;
    		}
    	}
    	return null;
    }
    /**
     * @return the cellItems
     */
    public Map<String, String> getCellItems()
    {
        // Returns the live map, so callers' changes alter this row.
        return cellItems;
    }

    /**
     * @param cellItems the cellItems to set
     */
    public void setCellItems(Map<String, String> cellItems)
    {
        // Stores the given map itself, so later changes through the caller's reference are shared.
        this.cellItems = cellItems;
    }

    /**
     * @return the unionMemberCellMap
     */
    public Map<String, TreeTableCell> getUnionMemberCellMap()
    {
        return unionMemberCellMap;
    }

    /**
     * @param unionMemberCellMap the unionMemberCellMap to set
     */
    public void setUnionMemberCellMap(Map<String, TreeTableCell> unionMemberCellMap)
    {
        this.unionMemberCellMap = unionMemberCellMap;
    }

    /**
     * @return the unionMemberRowMap
     */
    public Map<String, TreeTableRow> getUnionMemberRowMap()
    {
        return unionMemberRowMap;
    }

    /**
     * @param unionMemberRowMap the unionMemberRowMap to set
     */
    public void setUnionMemberRowMap(Map<String, TreeTableRow> unionMemberRowMap)
    {
        this.unionMemberRowMap = unionMemberRowMap;
    }
}
