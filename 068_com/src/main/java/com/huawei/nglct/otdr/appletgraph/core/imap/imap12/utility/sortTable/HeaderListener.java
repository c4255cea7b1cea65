/*
 * Turns left mouse presses on a table header into column sorts. The constructor installs the
 * shared SortButtonRenderer on every column, but only when the header belongs to an InmTable. A
 * press passes a series of guards, then advances the clicked column's renderer state and ends any
 * cell edit. It then hands the model column and direction to the external TableSortInterface if
 * one was given, or else to the table model when that model implements the interface. Releasing
 * the mouse clears the pressed column and repaints.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmTable;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Table标题鼠标监听器
 * 
 */
public class HeaderListener extends MouseAdapter
{
    /**
     * 表格标题
     */
    protected JTableHeader header;
    
    /**
     * 设置标题的渲染器
     */
    protected SortButtonRenderer renderer;    

	/** 外部传入的排序接口，可为null */
	private TableSortInterface sortInterface;
    
    /**
     * 构造函数
     * 
     * @param header 表格标题
     * @param renderer 标题渲染器
     */
    public HeaderListener(JTableHeader header, SortButtonRenderer renderer)
    {
        this(header, renderer, null);
    }

	/**
	 * 完整构造函数
	 * 
	 * @param header 表格标题
	 * @param renderer 标题渲染器
	 * @param sortI 排序接口
	 */
	public HeaderListener(JTableHeader header, SortButtonRenderer renderer,
			TableSortInterface sortI) {
		this.header = header;
		this.renderer = renderer;
		sortInterface = sortI;

        JTable table = header.getTable();
        if(table instanceof InmTable)
        {
        	int colcount = table.getColumnCount();
			for (int i = 0; i < colcount; i++)
			{
				table.getColumnModel().getColumn(i)
						.setHeaderRenderer(renderer);
			}
        }
	}

    /**
     * 鼠标按下事件重写
     */
    public void mousePressed(MouseEvent e)
    {
        if (!renderer.isEnabled())
        {
            return;
        }
        
		// 正在调整列宽时不排序
		int type = header.getCursor().getType();
		if (type == Cursor.E_RESIZE_CURSOR || type == Cursor.W_RESIZE_CURSOR)
		{
			return;
		}
        
        if (SwingUtilities.isLeftMouseButton(e))
        {
			int col = header.columnAtPoint(e.getPoint()); // 表格头部显示的位置
			// col is a view position, while sorting needs the model index: a column dragged from
			// model index 2 to view position 0 gives col 0 and sortCol 2.
			int sortCol = header.getTable().convertColumnIndexToModel(col);

            if (col < 0 || sortCol < 0) return;
            
            JTable table = header.getTable();
            
			// TableCellRenderer 为可以在 JTable 内部创建所有者绘制表或者对其进行扩展的类定义了必要的方法。
			TableCellRenderer tcr = table.getColumnModel().getColumn(col)
					.getHeaderRenderer();
			if (!(tcr instanceof SortButtonRenderer))
			{
				return;
			}
            
			SortButtonRenderer sbr =
			(SortButtonRenderer) table.getColumnModel().getColumn(col)
					.getHeaderRenderer();

			// 该列不可排序时不处理
			if (table instanceof InmTable
					&& !((InmTable) table).isColumnSortable(col))
			{
				return;
			}
            
            // setSelectedColumn toggles the state, so the direction read below is the new one. The
            // first press on a column sets UP, giving isAscent false (descending); a second press
            // sets DOWN, giving ascending.
            sbr.setPressedColumn(col);
            sbr.setSelectedColumn(col);
            header.repaint();
            
            // The editor is tied to a row position, so committing it first keeps the edited value
            // from landing in a row that the sort has moved.
            if (table.isEditing())
            {
                table.getCellEditor().stopCellEditing();
            }
            // 排序标志，true为升序，false为降序
			boolean isAscent = (SortButtonRenderer.DOWN == sbr.getState(col));

			// 优先使用外部传入的排序接口，否则由表格模型排序
			if (sortInterface != null)
			{
				sortInterface.sortByColumn(sortCol, isAscent);
			} else
			{
				TableModel m = header.getTable().getModel();
				if (m instanceof TableSortInterface)
				{
					((TableSortInterface) m).sortByColumn(sortCol, isAscent);
				}
			}
        }
    }
    
    /**
     * mouseReleased 鼠标松开事件
     */
    public void mouseReleased(MouseEvent e)
    {
        renderer.setPressedColumn(-1); // clear
        header.repaint();
    }
}
