/*
 * Header cell renderer that also holds the sort state for a table: one sorted column and whether
 * it is NONE, UP or DOWN. Header listeners call setPressedColumn and setSelectedColumn on presses.
 * Painting then asks getState for each column to choose the sorted or sortable icon. One instance
 * is reused for every header cell it is installed on, so each call sets icon, text and border
 * afresh.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable;

import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmTable;

import java.awt.Component;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * 按钮排序渲染器
 * 
 */
public class SortButtonRenderer extends DefaultTableCellRenderer
{

	/* 未排序 */
	public static final int NONE = 0;

	/* 顺序显示 */
	public static final int DOWN = 1;

	/* 逆序显示 */
	public static final int UP = 2;

	/**
	 * The resource utility and the three icons are loaded once for the class, from an ini path
	 * built with the platform file separator.
	 */
	private static TEMarineResourceUtil resUtil = TEMarineResourceUtil
    .getInstance("res" + File.separator + "imageresource.ini");
	
	private static final Icon sortableIcon = resUtil.getIcon("sortable.gif");

	private static final Icon upSortedIcon = resUtil.getIcon("upsorted.gif");
	private static final Icon downSortedIcon = resUtil
			.getIcon("downsorted.gif");

	private boolean isSelect = true;
	private int pressedColumn;
	private int sortState = NONE; // none, ascent, descent
	private int sortColumn = -1;

	public void setDefaultCapable(boolean defaultcapable)
	{

	}

	public SortButtonRenderer()
	{
		pressedColumn = -1;
		setHorizontalAlignment(SwingConstants.CENTER);
		setVerticalAlignment(SwingConstants.CENTER);
		setHorizontalTextPosition(SwingConstants.LEFT);

		this.setName("SortableTableHeaderRenderer_iconLabel");

		LookAndFeel.installBorder(this, "TableHeader.cellBorder");
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{

		// Icons change only for an InmTable; for any other table, or a null table, the icon from
		// the previous call stays.
		if (table instanceof InmTable)
		{
			InmTable tablecolumnsortable = (InmTable) table;
			if (tablecolumnsortable.isSortable()
					&& tablecolumnsortable.isColumnSortable(column))
			{
				int k = getState(column);
				if (k == DOWN)
				{
					setIcon(downSortedIcon);
				} else if (k == UP)
				{
					setIcon(upSortedIcon);
				} else
				{
					setIcon(sortableIcon);
				}
			} else
			{
				setIcon(null);
			}
		}
        
        // value为空时显示空串
        if (null == value)
        {
            setText("");
        } else
        {
            setText(value.toString());
        }

		// 使用表头边框
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		return this;
	}

	@Override
	public void setText(String text)
	{
		super.setText(text);
		setToolTipText(text);

	}

	@Override
	public void setToolTipText(String text)
	{
		// Stores the text under the same client property key that JComponent uses for tooltips,
		// without registering this component with the tooltip manager.
		putClientProperty("ToolTipText", text);
	}

	private void setSelect(boolean _isSelect)
	{
		isSelect = _isSelect;
	}

	public void setPressedColumn(int col)
	{
		pressedColumn = col;
	}

	public void setSelectedColumn(int col)
	{
		if (col < 0)
			return;

		// Example: pressing column 2 while column 5 is sorted makes column 2 UP; pressing 2 again
		// gives DOWN, then UP again. A NONE state also moves to UP.
		if (sortColumn == col)
		{
			switch (sortState)
			{
			case UP:
				sortState = DOWN;
				break;
			default:
				sortState = UP;
				break;
			}
		} else
		{
			sortColumn = col;
			sortState = UP;
		}
	}

	public int getState(int col)
	{
		if (sortColumn != col)
			return NONE;
		else
			return sortState;
	}
    
    /**
     * 返回指定列翻转后的排序状态
     * @param col int
     * @return int
     */
    public int getStateEx(int col)
    {
    	// Returns the opposite of the current direction, so UP gives DOWN; a column that is not
    	// the sorted one, or is in NONE, gives NONE.
    	if (sortColumn==col)
    	{
    		if(sortState == DOWN)
    		{
    			return UP;
            }
            else if(sortState == UP)
            {
                return DOWN;
            }
        }
        return NONE;        
    }
    
    /**
     * 清除排序标志
     */
    public void clearSortFlag()
    {
        // Forgets both the sorted and the pressed column, so every header draws the sortable icon
        // and the next press starts at UP.
        this.setPressedColumn(-1);
        sortColumn = -1;
        sortState = NONE;
    }

    /**
     * 清除表头
     */
    public void clearSortRender()
    {
        clearSortFlag();
    }
    
    int getSortState(int col){
        if (sortColumn != col) {
            return NONE;
        }
        else
        {
            return sortState;
        }
    }

}
