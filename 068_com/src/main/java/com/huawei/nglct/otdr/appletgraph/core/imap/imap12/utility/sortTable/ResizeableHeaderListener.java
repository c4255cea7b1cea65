/*
 * Handles two header gestures. A double click within 3 pixels of a column edge sizes that column
 * to its widest rendered cell or header plus 2 pixels, then lets the table refit all columns. A
 * press anywhere else sorts the column through the model when the model implements
 * TableSortInterface. isResizingArea records whether the last checked point was on an edge, and
 * mouseReleased skips clearing the pressed column when it was. getResizingColumn must run before
 * getCurMaxLength, because it sets the column index that method measures.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * 鼠标监听接口。列宽可调整。
 * 
 */

public class ResizeableHeaderListener extends MouseAdapter
{
    /**
     * 表格标题
     */
    private JTableHeader header = null;
    
    /** 表头renderer */
    SortButtonRenderer renderer = null;
    
    /** Table */
    private JTable table = null;

    /** 缩放的列 */
    private int resizingColumnIndex = 0;

    /** 是否在缩放区域内 */
    private boolean isResizingArea = false;
    
    /**
     * 构造函数
     * 
     * @param header 标题
     * @param renderer 拓展类
     * @param table 表格
     */
    public ResizeableHeaderListener(JTableHeader header,
            SortButtonRenderer renderer,JTable table)
    {
        this.header = header;
        this.renderer = renderer;

		this.table = table;
    }

	@Override
	public void mouseClicked(MouseEvent e) {
		Point p = e.getPoint();
		int clickCount = e.getClickCount();
		// 双击事件
		if (2 == clickCount) {
			// 判断是否在修改区域
			TableColumnModel columnModel = header.getColumnModel();
			int index = columnModel.getColumnIndexAtX(p.x);
			if (index == -1)
				return;
			// Returns null when the click is not near an edge or is on the left edge of the first
			// column, and canResize then rejects it.
			TableColumn resizingColumn = getResizingColumn(p, index);
			// 判断是否应当修改
			if (!canResize(resizingColumn))
				return;
			// 取得当前单元格最大长度
			int curMaxLength = getCurMaxLength();

			// 如果新长度超过最大宽度
			if (curMaxLength > resizingColumn.getMaxWidth())
				return;
			else {
				// 调用自适应
				resizingColumn.setPreferredWidth(curMaxLength);
				// 调整列宽
				table.sizeColumnsToFit(-1);
			}
		}

	}

	/**
	 * 取得当前列的最大宽度
	 * 
	 * @return int
	 */
	private int getCurMaxLength() {
		int curMaxLength = 0;
		for (int i = 0; i < table.getRowCount(); i++) {
			TableCellRenderer cellRenderer = table.getCellRenderer(i,
					resizingColumnIndex);
			Component comp = cellRenderer.getTableCellRendererComponent(table,
					table.getValueAt(i, resizingColumnIndex), false, false, i,
					resizingColumnIndex);
			// Each cell is rendered unselected and unfocused and measured by its preferred width;
			// an empty table leaves 0 after this loop.
			int compLength = comp.getPreferredSize().width;
			if (compLength > curMaxLength)
				curMaxLength = compLength;

		}
		// 判断 Header
		TableColumn column = table.getColumnModel()
				.getColumn(resizingColumnIndex);
		TableCellRenderer headerRenderer = column.getHeaderRenderer();
		if (headerRenderer != null) {
			// The header renderer gets a null table, so SortButtonRenderer keeps whatever icon it
			// last set.
			Component _comp = headerRenderer.getTableCellRendererComponent(
					null, column.getHeaderValue(), false, false, 0, 0);
			int headerWidth = _comp.getPreferredSize().width;
			if (headerWidth > curMaxLength)
				curMaxLength = headerWidth;
		}

		// 稍微加宽一点
		return curMaxLength + 2;
	}

	/**
	 * 判断当前列是否可以修改宽度
	 * 
	 * @param column 待改变的列
	 * @return boolean 是否可以改变列宽
	 */
	private boolean canResize(TableColumn column) {
		return (column != null) && header.getResizingAllowed()
				&& column.getResizable();
	}

	/**
	 * 获取待缩放的列。
	 * 
	 * @param p 鼠标位置
	 * @param column 列索引
	 * @return TableColumn 相关列
	 */
	private TableColumn getResizingColumn(Point p, int column) {
		if (!isResizingArea(p, column)) {
			return null;
		}

		Rectangle r = header.getHeaderRect(column);

		// Example: a header rectangle at x 100 with width 80 has its midpoint at 140. A click at x
		// 101 resizes the previous column, and a click at x 178 resizes this one.
		int midPoint = r.x + r.width / 2;

		// 点在左半边时缩放前一列
		int columnIndex = (p.x < midPoint) ? column - 1 : column;
		if (columnIndex == -1) {
			return null; // Mouse is over the far left boundary.
		}

		resizingColumnIndex = columnIndex;
		return header.getColumnModel().getColumn(columnIndex);
	}

	/**
	 * 判断鼠标按下的是否在缩放区域
	 * 
	 * @param p 点，鼠标按下的点。
	 * @param column 表格列索引
	 * @return boolean 判别是否是在区域内
	 */
	private boolean isResizingArea(Point p, int column) {
		if (column == -1) {
			return false;
		}

		Rectangle r = header.getHeaderRect(column);
		// 两侧各留3像素作为缩放区域
		r.grow(-3, 0);
		isResizingArea = !(r.contains(p));

		return isResizingArea;
	}

    /**
     * mousePressed
     * @param e MouseEvent
     */
    public void mousePressed(MouseEvent e)
    {
        // check resize region
        Point p = e.getPoint();
        int index = header.getColumnModel().getColumnIndexAtX(p.x);
        int col = header.columnAtPoint(e.getPoint());
        // 表格头部显示的位置

        int sortCol =
            header.getTable().convertColumnIndexToModel(col);

        // 不在任何列上时不处理
        if (index == -1)
        {
            return;
        }

        // if in resize region, do nothing
        if (isResizingArea(p, index))
        {

            return;
        }
        
        
        // TableCellRenderer 为可以在 JTable 内部创建所有者绘制表 或者对其进行扩展的类定义了必要的方法。
        TableCellRenderer tcr =
            table.getColumnModel().getColumn(index).getHeaderRenderer();
        if (!(tcr instanceof SortButtonRenderer))
        {
            return;          
        }
        // 使用该列的表头渲染器
        renderer = (SortButtonRenderer)
            tcr;

        renderer.setPressedColumn(col);
        renderer.setSelectedColumn(col);
        header.repaint();
        if (header.getTable().isEditing())
        {
            header.getTable().getCellEditor().stopCellEditing();
        }

        // The first press on a column leaves it UP and sorts descending; the next press sets DOWN
        // and sorts ascending.
        boolean isAscent = (SortButtonRenderer.DOWN == renderer.getState(col));
        TableModel m = header.getTable().getModel();
        if (m instanceof TableSortInterface)
        {
            ((TableSortInterface) m).sortByColumn(sortCol, isAscent);
        }
        
       // Resetting the flag lets mouseReleased clear the pressed column after a sort; an edge
       // press returns earlier and leaves the flag true.
       isResizingArea = false;
    }

    /**
     * mouseReleased
     * @param e MouseEvent
     */
    public void mouseReleased(MouseEvent e)
    {
        if(!isResizingArea)
        {
            renderer.setPressedColumn(-1); //clear
            header.repaint();  
        } 
    }
}
