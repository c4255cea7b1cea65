/*
 * A JTable base that blocks header drag reordering, applies a 75-pixel minimum column width and
 * 22-pixel rows, and keeps a record-info label in step with the row and selected-row counts. The
 * main constructor wires three listeners: a right-click handler that moves the selection to the
 * clicked cell, a selection listener and a model listener. The last two feed refreshRecordInfo,
 * which runs the label update on the event dispatch thread. The table also stores settings that
 * other code reads: a sorted list of editable rows, the model columns excluded from sorting,
 * column attribute maps and a header tooltip substitution table.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable.SortableTableModel;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * 描述：表格基类.
 *
 */
public class InmTable extends JTable {
    private static final long serialVersionUID = 6908812843480640746L;

    /**
     * 记录信息常量字符串.
     */
    public static final String RECORD_LABEL = InmUtilResourceManager.getString("recordInfoLabel");

    /**
     * 最小列宽.
     */
    public static final int MIN_ColumnWidth = 75;

    /**
     * 追加Len.
     */
    public static final int ADDITIONAL_WIDTH = 10;

    /**
     * 行高   22像素.
     */
    private static final int ROW_HEIGHT = 22;

    /**
     * 调整模式:紧凑调整模式.
     */
    public static final int AUTO_RESIZE_HUAWEI_MODE = 0;

    /**
     * 表的可编辑单元列表.
     */
    public ArrayList m_editCellList = new ArrayList();

    /**
     *      是否需要设置最小宽度的标识.
     */
    private boolean bNeedSetMinWidth = true;

    /**
     * 列的支持属性映射表.
     */
    private HashMap colSupportAttMap = new HashMap();

    /**
     * 是否可自定义的开关.
     */
    private boolean customizable = true;

    /**
     * 宽度不可改变开关.
     */
    private boolean customUnResizeble = false;

    /**
     * 可修改.
     */
    private boolean canRename = false;
    /**
     * 根据内容计算表格列宽.
     */
    public static final int CAL_BY_CONTENT = 0;
    /**
     * 根据内容和表头项同时计算表格列宽.
     */
    public static final int CAL_BY_HEADER_CONTENT = 1;
    /**
     *   是否显示自定义的popup菜单项.
     */
    private boolean showCustomPopupMenu = true;

    /**
     *   记录信息标签.
     */
    private JLabel recordInfoLabel = new JLabel();


    /**
     * 表格属性改变的常量字符串.
     */
    public static final String TABLE_PROPERTY_CHANGE = "TABLE_CHANGE";

    /**
     * Table-wide switch, independent of the per-column exclusions held in unsortableColumns.
     */
    private boolean isSortable = false;

    /**
     * 排序图标宽度.
     */
    public static final int SORT_ICOM_WIDTH = 11;


    /**
     * 获取其他表头菜单项.
     */
    public JMenuItem[] getOtherHeaderMenu() {
        // Returns null here; subclasses can override it to supply extra header menu items.
        return null;
    }

    /**
     * 构造方法.
     */
    public InmTable() {
        // A null model lets JTable call createDefaultDataModel, so this table starts with an empty
        // SortableTableModel.
        this(null, null, null);
    }

    /**
     * 构造方法.
     * model - 具有TableModel类的对象
     */
    public InmTable(TableModel model) {
        this(model, null, null);
    }
    /**
     * @param model model
     * @param invisibleColumn invisibleColumn
     */
    public InmTable(TableModel model, String[] invisibleColumn) {

        // The invisibleColumn argument is ignored; this builds the same table as the model-only constructor.
        this(model);
    }

    /**
     * 构造方法.
     */
    public InmTable(final Object[][] rowData, final String[] columnNames, boolean isSetup) {
        // The anonymous model reads from and writes into the caller's arrays directly, reports
        // every cell as editable, and fires a cell update after each write; isSetup is not used.
        this(new AbstractTableModel() {
            /**
             * Comment for serialVersionUID.
             */
            private static final long serialVersionUID = 6494519983793606014L;

            public String getColumnName(int column) {
                return columnNames[column];
            }

            public int getRowCount() {
                return rowData.length;
            }

            public int getColumnCount() {
                return columnNames.length;
            }

            public Object getValueAt(int row, int col) {
                return rowData[row][col];
            }

            /**
             * @param rowIndex  行索引
             * @param columnIndex 列索引
             * @return true
             */
            public boolean isCellEditable(final int rowIndex, final int columnIndex) {
                return true;
            }

            /**
             * @param value value
             * @param row 行索引
             * @param col 列索引
             */
            public void setValueAt(Object value, int row, int col) {
                rowData[row][col] = value;
                fireTableCellUpdated(row, col);
            }
        });

    }

    /**
     * 构造方法.
     * @param rowData - 要显示的表格数据
     * @param columnName - 每列的标题
     */
    public InmTable(Object[][] rowData, String[] columnName) {
        this(rowData, columnName, true);
    }

    /**
     * 构造方法.
     * @param model - 具有TableModel类的对象
     * @param bSetMinWidth - 是否最小列宽
     */
    public InmTable(TableModel model, boolean bSetMinWidth) {
        this(model);
        // true replaces the 75-pixel minimum set by the main constructor with 40 pixels; false
        // keeps 75 but stops columnHeaderWidth from flooring its results.
        bNeedSetMinWidth = bSetMinWidth;
        if (bNeedSetMinWidth) {
            setMinColumnWidth();
        }
    }

    /**
     * 构造方法.
     * @param model - 具有TableModel类的对象
     * @param minColumnWidth - 列的最小宽度
     */
    public InmTable(TableModel model, int minColumnWidth) {
        this(model);
        // Replaces the 75-pixel minimum with the given value, for the columns present at this
        // point.
        setMinColumnWidth(minColumnWidth);
    }

    /**
     * 构造方法.
     * @param dm - 具有TableModel类的对象.
     * @param cm - 具有TableColumnModel类的对象.
     * @param sm - 具有ListSelectionModel类的对象.
     */
    public InmTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm) {
        // JTable's constructor calls createDefaultTableHeader, and for null arguments the other
        // createDefault methods, before this class's field initializers run. The listener fields
        // are set by the time the lines below add them.
        super(dm, cm, sm);
        JTableHeader tableHeader = getTableHeader();
        // Users cannot reorder columns by dragging the header.
        tableHeader.setReorderingAllowed(false);
        setMinColumnWidth(MIN_ColumnWidth);
        setRowHeight(ROW_HEIGHT);
        addMouseListener(mouseListener);
        // Both listeners go onto the models present at construction. The two remove methods detach
        // from whatever model is current, so after setModel or setSelectionModel they would not
        // find the listener.
        getSelectionModel().addListSelectionListener(this.listSelectionListner);
        getModel().addTableModelListener(this.tableModelListener);
    }

    public void removeSelectionModelListener() {
        this.getSelectionModel().removeListSelectionListener(this.listSelectionListner);
    }

    public void removeTableModelListener() {
        this.getModel().removeTableModelListener(tableModelListener);

    }

    /**
     * 部分列支持属性添加.
     * map - 具有新列的支持属性映射
     */
    public void appendColSupportAttr(HashMap hm) {
        // Entries in hm overwrite existing entries with equal keys; all other entries stay.
        colSupportAttMap.putAll(hm);
    }

    /**
     * 初始化列的支持属性映射表.
     * map - 具有新列的支持属性
     */
    public void setColSupportAttrMap(HashMap hm) {
        // Clears and then copies, so the stored map is not hm itself and later changes to hm are
        // not seen.
        colSupportAttMap.clear();
        colSupportAttMap.putAll(hm);
    }

    /**
     * 获得具有支持列的支持属性.
     * @return HashMap.
     */
    public HashMap getColSupportAttrMap() {
        // Returns the live map, so changes made by the caller alter this table's settings.
        return this.colSupportAttMap;
    }

    /**
     * 列的修改属性.
     * @param b - 是否可修改
     */
    public void setCanRename(boolean b) {
        canRename = b;
    }

    /**
     * 列正在修改反馈.
     * @return 是否在修改
     */
    public boolean isCanRename() {
        return canRename;
    }

    /**
     * 自定义属性.
     * @param b - 是否可自定义
     */
    public void setCustomizable(boolean b) {
        if (customizable == b) {
            return;
        }

        customizable = b;
    }

    /**
     * 表列宽反馈.
     * @param b - 宽度是否不可改变
     */
    public void setCustomUnResizebleTable(boolean b) {
        customUnResizeble = b;
    }

    boolean getCustomUnResizebleTable() {
        return customUnResizeble;
    }

    /**
     * 显示自定义的Popup菜单项开关.
     * @param showCustomPopupMenu - 是否显示
     */
    public void setShowCustomPopupMenu(boolean showCustomPopupMenu) {
        this.showCustomPopupMenu = showCustomPopupMenu;
    }

    /**
     * 列可修改反馈.
     * @return 是否可修改
     */
    public boolean isCustomizable() {
        return customizable;
    }

    /**
     * 是否显示自定义Popup菜单的开关.
     * @return 是否显示自定义Popup菜单
     */
    public boolean isShowCustomPopupMenu() {
        return showCustomPopupMenu;
    }

    /**
     * 添加处理调整模式.
     */
    private boolean hasNotified = false;

    public void addNotify() {
        super.addNotify();
        // The fit runs only once, the first time the table is added with a JViewport parent, as
        // inside a JScrollPane; hasNotified stays true, so later re-adds skip it.
        if (!hasNotified && (getParent() instanceof JViewport)) {
            hasNotified = true;

            if (autoResizeMode == AUTO_RESIZE_HUAWEI_MODE) {
                sizeColumnsToFit(-1);
            }
        }
    }

    /**
     * 计算表头列宽。
     * @param col col
     * @return 列宽
     */
    public int columnHeaderWidth(TableColumn col) {
        TableCellRenderer renderer;
        Component comp;
        int result = 0;

        // Columns without their own header renderer are measured with a fresh
        // DefaultTableCellRenderer.
        if (null == (renderer = col.getHeaderRenderer())) {
            renderer = new DefaultTableCellRenderer();
        }
        comp = renderer.getTableCellRendererComponent(this, col.getHeaderValue(), false, false, 0, 0);
        result = comp.getPreferredSize().width;
        // Example: preferred width 40 and column margin 1 give 40 + 2 + 10 = 52, which is raised
        // to 75 while bNeedSetMinWidth is true.
        result += 2 * columnModel.getColumnMargin();

        result += ADDITIONAL_WIDTH;
        if (result < MIN_ColumnWidth && bNeedSetMinWidth) {
            result = MIN_ColumnWidth;
        }

        return result;
    }

    /**
     * 处理可编辑的单元格.
     * @param row 行索引
     */
    public void addEditCell(final int row) {
        Integer cell = row;
        // For a missing value, binarySearch returns -(insertion point) - 1, so -1 - pos is where
        // the value belongs. With list [2, 5] and row 3, pos is -2 and the value goes in at index
        // 1, giving [2, 3, 5]; adding 5 again finds it and changes nothing.
        int pos = Collections.binarySearch(m_editCellList, cell);

        if (pos < 0) {
            m_editCellList.add(-1 - pos, cell);
        }
    }

    /**
     * 清除可编辑单元列表.
     */
    public void clearEditCell() {
        m_editCellList.clear();
    }

    /**
     * 处理可编单元格的索引.
     * @param index index
     * @return int
     */
    public int getEditCell(int index) {
        // index is a position in the sorted list, not a row number; an out-of-range index throws
        // IndexOutOfBoundsException.
        return ((Integer) this.m_editCellList.get(index)).intValue();
    }

    
    /**
     * 设置全部列都可以排序.
     */
    public void addColumnSortAction() {
        // An empty exclusion set means every column is sortable.
        unsortableColumns.clear();
    }
    
    /**
     * 设置一列可以排序.
     * @param column 第几列
     */
    public void addColumnSortAction(int column) {
        // column is a view index; converting it to the model index makes the setting follow the
        // data column when columns are moved or removed from view.
        int modelIndex = columnModel.getColumn(column).getModelIndex();
        Integer mi = Integer.valueOf(modelIndex);
        unsortableColumns.remove(mi);
    }

    /**
     * 设置表格是否可以排序.
     * @param sortable 是否可排序
     */
    public void setSortable(boolean sortable) {
        isSortable = sortable;
    }

    /**
     * 表格是否可以排序.
     * @return True 表格可排序; False 表格不可排序
     */
    public boolean isSortable() {
        return isSortable;
    }

    /**
     * Model indices of the columns excluded from sorting, each stored at most once.
     */
    private Vector unsortableColumns = new Vector();

    /**
     *  判断指定的列是否支持排序标识.
     * @param column - column
     * @return True 列可排序; False 列不可排序
     */
    public boolean isColumnSortable(int column) {
        // With an empty set, true is returned before any column lookup, so even an out-of-range
        // index passes here.
        if (unsortableColumns.isEmpty()) {
            return true;
        }
        
        int modelIndex = columnModel.getColumn(column).getModelIndex();
        Integer _mi = Integer.valueOf(modelIndex);
        if (unsortableColumns.contains(_mi)) {
            return false;
        }
        return true;
    }

    /**
     * 移除指定列的排序支持.
     * @param column - column
     */
    public void removeSortAction(int column) {
        // getColumn throws for an index outside the column model before the null check is reached.
        TableColumn col = columnModel.getColumn(column);
        if (col != null) {
            removeSortAction(col);
        }
    }

    /**
     * 移除某列的排序支持.
     * @param column - column
     */
    public void removeSortAction(TableColumn column) {
        int modelIndex = column.getModelIndex();
        Integer _mi = Integer.valueOf(modelIndex);
        // The contains check keeps each model index in the set only once.
        if (!unsortableColumns.contains(_mi)) {
            unsortableColumns.add(_mi);
        }
    }
    /**
     * 设置最小列宽.
     */
    public final void setMinColumnWidth() {
        final int minColumnWidth = 40;
        setMinColumnWidth(minColumnWidth);
    }

    /**
     * 设置最小列宽.
     * @param minColumnWidth - 最小列宽
     */
    public final void setMinColumnWidth(final int minColumnWidth) {
        javax.swing.table.TableColumnModel columnModel = getColumnModel();
        javax.swing.table.TableColumn column = null;
        // Only columns present now are changed; columns added later keep their own minimum.
        int columnCount = getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            column = columnModel.getColumn(i);
            column.setMinWidth(minColumnWidth);
        }
    }

    /**
     * 设置表格宽度.
     * @param size 宽度
     */
    public void setHeaderWidth(final int size) {
        int t = getColumnCount();
        if (t == 0) {
            return;
        }
        // Integer division drops the remainder: size 301 over 3 columns gives each column 100, for
        // a total of 300. These are preferred widths, so the resize mode still decides the actual
        // widths.
        int w = size / t;
        javax.swing.table.TableColumnModel columnModel = getColumnModel();
        javax.swing.table.TableColumn column = null;

        for (int i = 0; i < t; i++) {
            column = columnModel.getColumn(i);
            column.setPreferredWidth(w);
        }
    }

    /**
     * 取消编辑.
     */
    public void cancelEditing() {
        // Ends any active edit through the editor's stopCellEditing; when no editor is active,
        // nothing happens.
        TableCellEditor ce = getCellEditor();

        if (ce != null) {
            ce.stopCellEditing();
        }
    }
    /**
     * 自适应宽度.
     * @return boolean
     */
    public boolean isSelfAdaptionTableContent() {
        // Both flags return true unconditionally; subclasses can override them.
        return true;
    }

    /**
     * 自适应宽度.
     * @return boolean
     */
    public boolean isUseAdapdation() {
        return true;
    }

    private MouseAdapter mouseListener = new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
            // handle PopupMenu area
            if (e.getModifiers() != InputEvent.BUTTON3_MASK) {
                return;
            }

            int row = rowAtPoint(e.getPoint());
            int col = columnAtPoint(e.getPoint());

            // Clicks outside every cell, where rowAtPoint or columnAtPoint returns -1, leave the
            // selection as it is.
            if (row < 0 || col < 0 || row >= getRowCount() || col >= getColumnCount()) {
                return;
            }

            // Right-clicking inside an existing row selection keeps that selection so a popup can
            // act on all selected rows; with cell selection on, it is kept only if the clicked
            // column is selected too.
            if (isRowSelected(row)) {
                // If multiple cells are selected, don't change selections in the table.
                if (!getCellSelectionEnabled()) {
                    return;
                }

                if (isColumnSelected(col)) {
                    return;
                }
            }

            // In every other case editing ends and the selection collapses to the clicked cell.
            cancelEditing();

            setRowSelectionInterval(row, row);
            setColumnSelectionInterval(col, col);
        }
    };
    /**
     * 获取鼠标监听器.
     * @return 鼠标监听器
     */
    public MouseAdapter getMouseListener() {
        return mouseListener;
    }

    private ListSelectionListener listSelectionListner = new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
            // Any selection change turns autoscroll back on if it had been switched off.
            if (!getAutoscrolls()) {
                setAutoscrolls(true);
            }

            // Intermediate events during a drag selection are skipped, so the label updates once
            // the selection settles.
            if (e.getValueIsAdjusting()) {
                return;
            }
            refreshRecordInfo();
        }
    };

    /**
     * 列宽改变时，将编辑项取消.
     * @param e - 事件
     */
    public void columnMarginChanged(final ChangeEvent e) {
        // A column width or margin change ends any active edit first, then JTable handles the
        // change as usual.
        if (isEditing()) {
            cancelEditing();
        }
        super.columnMarginChanged(e);
    }

    /**
     * 创建一个默认数据模型.
     * @return 表格模型
     */
    protected TableModel createDefaultDataModel() {
        // JTable uses this whenever it is built with a null model, including through the
        // no-argument constructor.
        return new SortableTableModel();
    }

    /**
     * 创建表头， 表头的Tooltip按映射表替换.
     */
    protected JTableHeader createDefaultTableHeader() {
        return new JTableHeader(columnModel) {
            /**
             * 注释.
             */
            private static final long serialVersionUID = -3278636478809276724L;

            public JToolTip createToolTip() {
                // Header tooltips use MultiRowToolTip, which paints the text as several rows split
                // at the line separator.
                MultiRowToolTip tip = new MultiRowToolTip();
                tip.setComponent(this);
                return tip;
            }
            
            public String getToolTipText(final MouseEvent event) {
                String tip = "";
                if (toolTipHa.isEmpty()) {
                    tip = super.getToolTipText(event);
                } else {
                    // The header's normal tooltip text is used as a key into toolTipHa. A mapped
                    // value, which must be a String, replaces it; otherwise the text is shown
                    // unchanged. The null check avoids Hashtable's NullPointerException on a null
                    // key.
                    tip = super.getToolTipText(event);
                    Object o = null;
                    if (null != tip && toolTipHa.containsKey(tip)) {
                        o = toolTipHa.get(tip);
                        if (o != null) {
                            tip = (String) o;
                        }
                    }
                }
                return tip;
            }
        };
    }

    /**
     * Maps header tooltip text to replacement text; it starts empty, so headers show their normal
     * tooltips.
     */
    private Hashtable toolTipHa = new Hashtable();

    public void setColToolTip(Hashtable haTable) {
        // Stores the caller's table itself, so later changes to it apply; it must not be null,
        // because the header calls isEmpty on it.
        toolTipHa = haTable;
    }

    /**
     * 列改变, 激发事件.
     */
    public void tableColumnChange() {
        // Null old and new values pass Component's equal-value check, so listeners are notified on
        // every call.
        this.firePropertyChange(TABLE_PROPERTY_CHANGE, null, null);
    }

    /**
     * 刷新记录信息.
     */
    public void refreshRecordInfo() {
        // The label is updated on the event dispatch thread; calls from other threads are queued
        // with invokeLater, so the text can lag until the queue runs.
        if (SwingUtilities.isEventDispatchThread()) {
            refreshRecord();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    refreshRecord();
                }
            });
        }
    }

    /**
     * 刷新表中记录.
     */
    private void refreshRecord() {
        int selectedRowCount = getSelectedRowCount();
        int count = getRowCount();
        // The counts are passed as strings, so MessageFormat inserts them without number grouping:
        // 1200 rows with 3 selected give "1200" and "3", not "1,200".
        String[] param = { String.valueOf(count), String.valueOf(selectedRowCount) };
        String recordInfo = MessageFormat.format(RECORD_LABEL, (Object[]) param);
        if (recordInfoLabel != null) {
            recordInfoLabel.setText(recordInfo);
        }
    }

    /**
     * 获取表记录信息.
     * @return  JLabel.
     */
    public JLabel getRecordInfoLabel() {
        // Refreshes before returning so a newly placed label shows current counts; every call
        // returns the same label object.
        refreshRecordInfo();
        return recordInfoLabel;
    }

    private TableModelListener tableModelListener = new TableModelListener() {
        public void tableChanged(final TableModelEvent e) {
            int type = e.getType();
            // INSERT, DELETE and UPDATE are the three types TableModelEvent defines, so every
            // model event, including a structure change sent as UPDATE, refreshes the label.
            if (type == TableModelEvent.DELETE || type == TableModelEvent.INSERT
                    || type == TableModelEvent.UPDATE) {
                refreshRecordInfo();
            }
        }
    };
}
