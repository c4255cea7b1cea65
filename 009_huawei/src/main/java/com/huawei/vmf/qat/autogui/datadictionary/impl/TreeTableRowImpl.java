/*
 * Holds one row of a tree table: its id and parent link, an XPath, display flags and an ordered
 * list of cells. The row turns these into a script entry by joining each cell's getCellScript
 * output with commas, so list order decides output order. The value setters also reach into the
 * cells by column id. Separately, the row keeps a stored cell value and a values string built up
 * with a separator, for callers to read back.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableRow;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.TableRowType;

import java.util.ArrayList;
import java.util.List;

public class TreeTableRowImpl implements TreeTableRow 
{
    private String parentId;

    private String rowId;

    private String xpath;
    
    private String mapFieldSourceXpath;
    
    private int keyRefType = 0;

    private TableRowType type;

    private List<TreeTableCell> treeTableCellList = new ArrayList<TreeTableCell>();

    /**
     * A null color leaves the backgroundColor key out of the row script.
     */
    private String backGroudColor;
    
    private boolean isExpand = false;    

    private boolean isHide = false;
    
    /**
     * These three are empty by default, so their getters return empty strings until a setter runs.
     */
    private String cellValue = "";
    
    private String cellValues = "";
    
    private String cellType = "";
    
    /**
     * When true, both script builders add fetched:true.
     */
    private boolean fetched = false;
    
    private String mapFieldTargetXpath;
    
    private boolean normalProperty = true;
    
    @Override
    public boolean isHide()
    {
        return isHide;
    }

    public TreeTableRowImpl(String parentId, String rowId, String xpath)
	{
		this.parentId = parentId;
		this.rowId = rowId;
		this.xpath = xpath;
	}

    public TreeTableRowImpl(String parentId, String rowId, String xpath, boolean isExpand)
    {
        this.parentId = parentId;
        this.rowId = rowId;
        this.xpath = xpath;
        this.isExpand = isExpand;
    }
	
	public TreeTableRowImpl(String parentId, String rowId, String xpath, String backGroudColor)
	{
		this.parentId = parentId;
		this.rowId = rowId;
		this.xpath = xpath;
		this.backGroudColor = backGroudColor;
	}

    public TreeTableRowImpl(String parentId, String rowId, String xpath, String backGroudColor, boolean isExpand)
    {
        this.parentId = parentId;
        this.rowId = rowId;
        this.xpath = xpath;
        this.backGroudColor = backGroudColor;
        this.isExpand = isExpand;
    }
	
	@Override
	public void add(TreeTableCell treeTableCell)
	{
		this.treeTableCellList.add(treeTableCell);
	}
	
	@Override
	public void appendCellValues(String cellValue)
	{
	    if (null == cellValue)
	    {
	        cellValue = "";
	    }
	    cellValues = cellValues + cellValue + "@at_at_v@";
	}
	
	@Override
    public String getMapFieldSourceXpath()
    {
        return mapFieldSourceXpath;
    }

	/**
	 * Builds "rowId", {...}. The parentId key is always present and is empty when the parent is
	 * null; expanded:true appears only for expanded rows. Then come the cell scripts, followed by
	 * the optional backgroundColor and fetched keys. For example, row r1 with no parent, expanded,
	 * with cells A and B and color red gives "r1", {parentId:"", expanded:true, A, B,
	 * backgroundColor:"red"}. The row must hold at least one cell, because the last cell is read
	 * at index size - 1.
	 */
	@Override
	public String getRowScript() 
	{
	    String sb = "\"" + rowId + "\", {";
        if (null != parentId)
        {
            sb += "parentId:\"";
            sb += parentId;
            sb += "\", ";
        }
        else
        {
            sb += "parentId:\"";
            sb += "\", ";
        }
        
        if(isExpand)
        {
            sb += "expanded:true, ";
        }
        int size = treeTableCellList.size();
        StringBuffer info = new StringBuffer();
        // Joins every cell except the last with a trailing comma, so the final cell is added
        // without a separator.
        for (int i = 0; i < (size - 1); i++)
        {
            info.append(treeTableCellList.get(i).getCellScript()).append(", ");
        }
        
        sb += info.toString();
        sb += treeTableCellList.get(size - 1).getCellScript();
        
        if (null != backGroudColor)
        {
            sb += ", backgroundColor:\"";
            sb += backGroudColor;
            sb += "\"";
        }
        
        if (fetched)
        {
            sb += ", fetched:true";
        }
        
        sb += "}";
        return sb;	    
	}
	
	/**
	 * Writes only the joined cell scripts and the optional fetched key, with no row id, parent,
	 * expansion, color or braces. Like getRowScript, it needs at least one cell.
	 */
	@Override
    public String getSingleColumnRowScript()
    {
	    String sb = "";
	    StringBuffer info = new StringBuffer();
        int size = treeTableCellList.size();
        for (int i = 0; i < size - 1; i++)
        {
            info.append(treeTableCellList.get(i).getCellScript()).append(", ");
        }

        sb += info.toString();
        sb += treeTableCellList.get(size - 1).getCellScript();
        if (fetched)
        {
            sb += ", fetched:true";
        }
        
        return sb;
    }

	/**
	 * Acts only on cells whose id is value. Every matching cell changes, and cells in other
	 * columns keep their state.
	 */
	@Override
	public void setCellEnabled(boolean enabled)
	{
	    for (TreeTableCell cell : treeTableCellList)
	    {
	        if (cell.getCellId().equals("value"))
            {
	            cell.setEnabled(enabled);
            }
	    }
	}
	
	@Override
    public void setCellEnabled(boolean enabled, String colId)
    {
        for (TreeTableCell cell : treeTableCellList)
        {
            if (cell.getCellId().equals(colId))
            {
                cell.setEnabled(enabled);
            }
        }
    }
	
	/**
	 * With flag true, the value also goes to the value-column cells through setCellValue. With
	 * flag false, only the stored cellValue changes, even to null, and no cell is touched.
	 */
	public void setCellValue(String cellValue, boolean flag)
    {
	    if (flag)
	    {
	        setCellValue(cellValue);
	    }
	    else 
	    {
	        this.cellValue = cellValue;   
	    }
    }
	
	@Override
    public void setCellValue(String cellValue)
    {
	    setCellValue(cellValue, "value");
    }
	
	/**
	 * A null value returns early and leaves both the stored cellValue and the cells unchanged.
	 * Otherwise every cell whose id equals colId gets the value, and the stored cellValue is
	 * overwritten whichever column was targeted.
	 */
	@Override
    public void setCellValue(String cellValue, String colId)
    {
	    if (null == cellValue)
        {
            return;
        }
	    this.cellValue = cellValue;
        for (TreeTableCell cell : treeTableCellList)
        {
            if (cell.getCellId().equals(colId))
            {
                cell.setValue(cellValue);
            }
        }
    }

    @Override
    public void setHide(boolean isHide)
    {
        this.isHide = isHide;
    }
    
    @Override
    public void setMapFieldSourceXpath(String mapFieldSourceXpath)
    {
        this.mapFieldSourceXpath = mapFieldSourceXpath;
    }
    
    public String getBackGroudColor()
    {
		return backGroudColor;
	}

    @Override
	public void setBackGroudColor(String backGroudColor)
    {
		this.backGroudColor = backGroudColor;
	}

    @Override
    public String getCellType()
    {
        return cellType;
    }
    
    @Override
    public void setCellType(String cellType)
    {
        this.cellType = cellType;
    }
    
    @Override
    public String getCellValue()
    {
        return cellValue;
    }

    @Override
    public String getCellValues()
    {
        return cellValues;
    }

    public void setCellValues(String cellValues)
    {
        this.cellValues = cellValues;
    }
    
    public boolean isFetched()
    {
        return fetched;
    }

    @Override
    public void setFetched(boolean fetched)
    {
        this.fetched = fetched;
    }

    @Override
    public int getKeyRefType()
    {
        return keyRefType;
    }
    
    @Override
    public void setKeyRefType(int keyRefType)
    {
        this.keyRefType = keyRefType;
    }
    
    @Override
    public String getMapFieldTargetXpath()
    {
        return mapFieldTargetXpath;
    }

    @Override
    public void setMapFieldTargetXpath(String mapFieldTargetXpath)
    {
        this.mapFieldTargetXpath = mapFieldTargetXpath;
    }
    
    @Override
    public boolean isNormalProperty()
    {
        return normalProperty;
    }

    @Override
    public void setNormalProperty(boolean normalProperty)
    {
        this.normalProperty = normalProperty;
    }

    @Override
	public String getParentId()
    {
		return parentId;
	}

	public void setParentId(String parentId) 
	{
		this.parentId = parentId;
	}

	@Override
	public String getRowId() 
	{
		return rowId;
	}

	public void setRowId(String rowId) 
	{
		this.rowId = rowId;
	}

	/**
	 * Returns the row's own list, so changes made through it change what the script builders
	 * produce.
	 */
	@Override
    public List<TreeTableCell> getTreeTableCellList()
	{
		return treeTableCellList;
	}

	public void setTreeTableCellList(List<TreeTableCell> treeTableCellList)
	{
		this.treeTableCellList = treeTableCellList;
	}

	@Override
    public TableRowType getType()
	{
		return type;
	}

	@Override
	public void setType(TableRowType type) 
	{
		this.type = type;
	}

	@Override
	public String getXpath()
	{
		return xpath;
	}

	public void setXpath(String xpath) 
	{
		this.xpath = xpath;
	}
}
