/*
 * Lays out a JTable's columns from the per-column IfCtrl settings held by a TENormalTableModel. At
 * construction every column is stored by identifier in allColumns, removed from the view and
 * re-added in its configured position order, and each column gets its sorting, width and renderer.
 * Later layout changes (customShow, refreshColumns) use the same remove-all-then-add pattern and
 * need allColumns to still hold every column. clearUp empties that map, and after it those methods
 * find nothing to add. Cell editors come from the model's IfCtrl entries, and column widths can be
 * written back to the configuration file the model was built from.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.table;

import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmAreaDescObject;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmDescObject;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmFileDescObject;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmProfileFactory;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmTable;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable.HeaderListener;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable.SortButtonRenderer;
import com.huawei.nglct.otdr.appletgraph.core.util.model.IfCtrl;

import java.awt.Component;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class TENormalTable extends InmTable {
    /**
     * The same object passed to super, kept with its concrete type so the table can reach IfCtrl
     * settings, editors and config names.
     */
    protected TENormalTableModel tableModel = null;
    /**
     * One renderer instance is shared by every ordinary column. Cells the table reports as not
     * editable get READONLYBACKCOLOR and the others get the table background. The background is
     * set before the superclass call, so the returned component already has it.
     */
    public TENormalCellRenderer cellrender = new TENormalCellRenderer() {

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            if (!table.isCellEditable(row, column)) {
                setBackground(TENormalColumnCellRenderer.READONLYBACKCOLOR);
            } else {
                setBackground(table.getBackground());
            }
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    };
    /**
     * This one renderer instance is handed to every HeaderListener created by
     * setTableHeaderListener and is returned by getRenderer.
     */
    private SortButtonRenderer headRenderer = new SortButtonRenderer();

    /**
     * When false, getCellEditor falls back to JTable's own class-based editors instead of the
     * IfCtrl editors.
     */
    private boolean type = true;// true表示使用表格模型提供的单元格编辑器

    /**
     * Compared with IfCtrl.filter. A negative filter keeps a column out of the view, and a filter
     * of exactly 0 also adds it to the hidden-column list.
     */
    public final static int DEFAULT_HIDE = 0;
    // 所有的列表
    public HashMap allColumns = new HashMap();

    /**
     * Cleared in initialize as soon as any shown column has a configured width.
     */
    private boolean bResize = true;// 是否自适应标志

    public TENormalTable(TENormalTableModel model) {
        // Defaults to using the editors supplied by the model's IfCtrl entries.
        this(model, true);
    }

    public TENormalTable(TENormalTableModel model, boolean type) {
        super(model);
        this.type = type;
        // Must be assigned before initialize, which reads every column setting through it.
        tableModel = model;
        initialize();
    }

    /**
     * Runs once from the constructor. It indexes the auto-created columns, empties the view and
     * re-adds the shown ones by position, then enables sorting and fixed widths if any column asks
     * for them.
     */
    private void initialize() {
        // 默认隐藏的属性
        ArrayList inVisibleCol = new ArrayList();

        // 是否允许排序的标志
        boolean bSortable = false;

        TableColumnModel columnModel = getColumnModel();

        IfCtrl columnCtrl = null; // 控件的Ctrl

        TableColumn tableColumn = null;

        // 用hashmap来存放表格列
        HashMap showColumns = new HashMap();
        HashMap allColumnsKeyname = new HashMap();// 存放全部的列头名称和列头属性键值对

        // Right after construction the view holds one auto-created column per model column, in
        // model order.
        int size = columnModel.getColumnCount();
        for (int i = 0; i < size; i++) {
            // 取得控件的Column
            tableColumn = columnModel.getColumn(i);

            // Using the same index i for the view column and the IfCtrl is valid only because no
            // column has been moved or removed yet.
            columnCtrl = tableModel.getColumnIdentifiers(i);

            // 把全部列放入到备用hashmap里面去
            allColumns.put(columnCtrl.identifier, tableColumn);
            // 把全部列名称和列头属性键值对放入hashmap里面去
            allColumnsKeyname.put(columnCtrl.identifier, columnCtrl);

            // 设置column的Identifier值，Identifier为ctrl文件中的name
            tableColumn.setIdentifier(columnCtrl.identifier);

            // 将需要显示列放入到hashmap里面，位置为 position的那个
            if (columnCtrl.filter >= 0) {
                // Columns that share a position overwrite each other here, so only the last one
                // with that position is shown.
                showColumns.put(new Integer(columnCtrl.position), tableColumn);
            }
            // 添加不显示列
            if (columnCtrl.filter == DEFAULT_HIDE) {
                inVisibleCol.add(tableColumn.getIdentifier());
            }
        }
        // 清空用户设置的列
        Iterator it = allColumns.values().iterator();
        while (it.hasNext()) {
            // Every column is removed, so the loop below decides both which columns are shown and
            // their order.
            columnModel.removeColumn((TableColumn) it.next());
        }

        // 根据用户设置情况来添加排序的列头
        Object obj = null;
        size = showColumns.size();

        // Positions are looked up from 0 up to the number of shown columns, so they must run
        // without gaps. For example, three shown columns at positions 0, 1 and 5 leave the column
        // at 5 out of the view.
        for (int i = 0; i < size; i++) {
            obj = showColumns.get(new Integer(i));
            if (obj != null) {
                tableColumn = (TableColumn) obj;
                IfCtrl ifctrl = (IfCtrl) allColumnsKeyname.get(tableColumn.getIdentifier());
                // 列按设定的位置进行显示
                columnModel.addColumn(tableColumn);

                // 判断本列是否可以排序
                if (ifctrl.bSortable) {
                    // A single sortable column is enough to turn on sorting and the header
                    // listener for the whole table.
                    bSortable = true;
                } else {
                    // 删除鼠标监听事件
                    removeSortAction(tableColumn);
                }

                if (ifctrl.width > 0) {
                    tableColumn.setPreferredWidth(ifctrl.width);
                    // Any configured width switches off auto-resize for the table, so the
                    // preferred widths are not stretched.
                    bResize = false;
                }
                // 对于表头列，单独设置荧光效果
                if (columnModel.getColumnCount() == 1) {
                    tableColumn.setCellRenderer(new TENormalColumnCellRenderer(ifctrl.bReadOnly));
                }
                // Check Box
                else if (ifctrl.type == 8) {
                    tableColumn.setCellRenderer(new TECheckBoxTableRenderer());
                } else {
                    tableColumn.setCellRenderer(cellrender);
                }
            }
        }

        if (!bResize) {
            // 先取消表格自适应模式,以免列自动拉伸影响呈现效果
            this.setAutoResizeMode(AUTO_RESIZE_OFF);
        }

        if (bSortable) {
            // 设置表格可排序
            this.setSortable(true);
            // 设置表头监听事件
            this.setTableHeaderListener();
        }

        int inVisColSize = inVisibleCol.size();
        if (inVisColSize > 0) {
            String[] inVisCol = new String[inVisColSize];
            System.arraycopy(inVisibleCol.toArray(), 0, inVisCol, 0, inVisColSize);
        }
    }

    public void setTableHeaderListener() {
        JTableHeader header = this.getTableHeader();

        // 表头添加监听事件
        header.addMouseListener(new HeaderListener(header, headRenderer, tableModel));
    }

    public TableCellEditor getCellEditor(int row, int column) {
        // The column is converted from view to model order because the layout step reorders
        // columns. The row is passed unchanged, since the model's getCellEditor looks only at the
        // column.
        if (type && tableModel != null) {
            int col = this.convertColumnIndexToModel(column);
            return tableModel.getCellEditor(row, col);
        }
        return super.getCellEditor(row, column);
    }

    protected SortButtonRenderer getRenderer() {
        return headRenderer;
    }

    public void repaintAll() {
        resizeAndRepaint();
    }

    /**
     * 取得表格列自定义接口
     **/
    protected TECustomable getCustomable() {
        // The anonymous implementation reads allColumns and tableModel when it is called, so it
        // sees any later changes to them.
        TECustomable customI = new TECustomable() {

            // Entries are matched by their trimmed toString against column identifiers. Unknown
            // names are skipped, and the vector's order becomes the view order.
            public void customShow(Vector visibleColumns) {
                // 清空用户设置的列
                TableColumnModel columnModel = getColumnModel();
                Iterator e = allColumns.values().iterator();
                while (e.hasNext()) {
                    columnModel.removeColumn((TableColumn) e.next());
                }

                // 表格加上用户设置的列
                Object obj = null;
                int colNum = 0;// 用来设置列荧光的序号
                int size = visibleColumns.size();
                for (int i = 0; i < size; i++) {
                    obj = allColumns.get(visibleColumns.get(i).toString().trim());
                    if (obj != null) {
                        TableColumn tableColumn = (TableColumn) obj;
                        columnModel.addColumn(tableColumn);
                        // The view was emptied first, so colNum equals the view index of the
                        // column just added, and converting it gives that column's model index.
                        // For example, if model column 3 is re-added first, colNum 0 maps to model
                        // column 3, whose IfCtrl is then used.
                        int colModel = convertColumnIndexToModel(colNum);
                        IfCtrl columnCtrl = tableModel.getColumnIdentifiers(colModel);
                        // 对于表头列，单独设置荧光效果
                        if (colNum == 0) {
                            tableColumn.setCellRenderer(new TENormalColumnCellRenderer(columnCtrl.bReadOnly));
                        } else if (columnCtrl.type == 8) {
                            tableColumn.setCellRenderer(new TECheckBoxTableRenderer());
                        } else {
                            tableColumn.setCellRenderer(cellrender);
                        }
                        colNum++;
                    }
                }

                // 重新绘画Table
                repaintAll();
            }

            public String getConfigFile() {
                return tableModel.getConfigFile();
            }

            public String getConfigArea() {
                return tableModel.getConfigArea();
            }

            public Vector getColumnNames() {
                return tableModel.getColumnNames();
            }
        };
        return customI;
    }

    /**
     * 保存列宽
     * 
     * @param profile
     *            配置文件全路径
     * @param areaName
     *            模块名称
     * @param table
     *            列表
     */
    public static void saveHeadWidth(String profile, String areaName, JTable table) {
        // Any exception, including one from opening the profile or area, is logged and ends the
        // loop, so later columns are not written.
        try {
            // 创建INI文件对象
            InmFileDescObject file = InmProfileFactory.getFileDescObject(profile);

            InmAreaDescObject areaObject = file.getAreaDescObject(areaName);

            TableColumnModel tableColumnModel = table.getColumnModel();

            int size = areaObject.getDescObjectCount();

            // Description entry i is taken to describe model column i. Hidden columns convert to
            // view index -1 and are skipped, so their stored width stays unchanged.
            for (int i = 0; i < size; i++) {
                int index = table.convertColumnIndexToView(i);
                if (index >= 0) {
                    // 获取第i个描述字段
                    InmDescObject descObject = areaObject.getDescObject(i);
                    TableColumn tableColumn = tableColumnModel.getColumn(index);
                    // getWidth is the current on-screen width, which includes any drag by the
                    // user, not the preferred width.
                    int width = tableColumn.getWidth();
                    // 保存字段属性：宽度
                    descObject.setPropertyValue("Width", String.valueOf(width));
                    file.writeDescObject(descObject, true);
                }
            }
        } catch (Exception ex) {
            TEAppletLogMgr.error("TENormalTable.saveHeadWidth() fail!", ex);
        }
    }

    /**
     * 保存列宽
     */
    public void saveHeadWidth() {
        // 保存列宽
        saveHeadWidth(tableModel.getConfigFile(), tableModel.getConfigArea(), TENormalTable.this);
    }

    /**
     * Static counterpart of customShow for any table, with no renderer changes. Only columns found
     * in the map are removed first, so any other column already in the view stays ahead of the
     * re-added ones.
     */
    public static void refreshColumns(JTable table, Vector visibleColumns, HashMap columns) {
        // 清空用户设置的列
        TableColumnModel columnModel = table.getColumnModel();
        Iterator e = columns.values().iterator();
        while (e.hasNext()) {
            // Removing a column that is not in the view has no effect, so hidden columns in the
            // map are harmless here.
            Object objj = e.next();
            columnModel.removeColumn((TableColumn) objj);
        }

        // 表格加上用户设置的列
        Object obj = null;
        Object data = null;
        int size = visibleColumns.size();
        for (int i = 0; i < size; i++) {
            data = visibleColumns.get(i).toString().trim();
            obj = columns.get(data);
            if (obj != null) {
                TableColumn column = (TableColumn) obj;
                columnModel.addColumn(column);
            }
        }

        // 重新绘画表头
        table.getTableHeader().repaint();
    }

    /**
     * 设置所有行的状态为正常状态
     */
    public void setAllRowsNormalFlag() {
        // 设置标志位为正常状态
        int size = tableModel.getRowCount();
        // Flag 0 clears both the new-row mark (1) and the changed-row mark (2) set by the model.
        // Only first cells that are TENormalColumn carry a flag.
        for (int i = 0; i < size; i++) {
            Object obj = tableModel.getValueAt(i, 0);
            if (obj instanceof TENormalColumn) {
                ((TENormalColumn) obj).setFlag((byte) 0);
            }
        }

        // The flags are changed in place without any model event, so an explicit repaint is needed
        // to show them.
        repaint();
    }

    /**
     * The indices are passed straight to the model's getValueAt with no view-to-model conversion.
     */
    public void setRowsNormalFlag(int[] rowList) {
        int size = rowList.length;
        for (int i = 0; i < size; i++) {
            Object obj = tableModel.getValueAt(rowList[i], 0);
            if (obj instanceof TENormalColumn) {
                ((TENormalColumn) obj).setFlag((byte) 0);
            }
        }

        repaint();
    }

    /**
     * 返回是否自适应标志
     **/
    public boolean isUseAdapdation() {
        return bResize;
    }

    public void setBResize(boolean model) {
        bResize = model;
    }

    /**
     * Removes every mouse listener on the header, not only the sort listener. It empties
     * allColumns and also empties the model's identifier and name vectors in place, because those
     * getters return live references.
     */
    public void clearUp() {
        // 删除表头的鼠表监听事件
        JTableHeader tableHeader = this.getTableHeader();
        EventListener[] listeners = tableHeader.getListeners(MouseListener.class);
        for (int i = 0; i < listeners.length; i++) {
            tableHeader.removeMouseListener((MouseListener) listeners[i]);
        }

        // 清空
        allColumns.clear();
        // 清空表格列名称和属性
        if (tableModel != null) {
            tableModel.getColumnIdentifierList().removeAllElements();
            tableModel.getColumnNames().removeAllElements();
        }
    }

    /**
     * Applies the initialize layout to another table. The caller supplies the map to fill and the
     * IfCtrl list in view index order. Unlike initialize, positions are sorted here, so gaps are
     * allowed. Widths are set for every column, including ones that are not shown, and auto-resize
     * is left untouched.
     */
    public static void showTableHeader(InmTable table, HashMap columns, Vector colIfCtrlList, SortButtonRenderer renderer) {
        // 默认隐藏的属性
        ArrayList inVisibleCol = new ArrayList();

        TableColumnModel columnModel = table.getColumnModel();

        IfCtrl columnCtrl = null; // 控件的Ctrl

        TableColumn tableColumn = null;

        // 用hashmap来存放表格列
        HashMap showColumns = new HashMap();
        HashMap allColumnsKeyname = new HashMap();// 存放全部的列头名称和列头属性键值对

        int size = columnModel.getColumnCount();

        for (int i = 0; i < size; i++) {
            // 取得控件的Column
            tableColumn = columnModel.getColumn(i);

            // List entry i must describe view column i, because both are read with the same index.
            columnCtrl = (IfCtrl) colIfCtrlList.get(i);

            // 把全部列放入到备用hashmap里面去
            columns.put(columnCtrl.identifier, tableColumn);
            // 把全部列名称和列头属性键值对放入hashmap里面去
            allColumnsKeyname.put(tableColumn, columnCtrl);

            // 将需要显示列放入到hashmap里面，位置为 position的那个
            if (columnCtrl.filter >= 0) {
                showColumns.put(new Integer(columnCtrl.position), tableColumn);
            }
            // 添加不显示列
            if (columnCtrl.filter == DEFAULT_HIDE) {
                inVisibleCol.add(tableColumn.getIdentifier());
            }
            // 设置列宽度
            if (columnCtrl.width > 0) {
                tableColumn.setPreferredWidth(columnCtrl.width);
            }
        }

        // 清空用户设置的列
        Iterator it = columns.values().iterator();
        while (it.hasNext()) {
            columnModel.removeColumn((TableColumn) it.next());
        }

        // 根据用户设置情况来添加排序的列头
        List colPositionList = new ArrayList<Object>(showColumns.keySet());

        // The Integer positions are sorted in ascending order to give the view order. For example,
        // positions 2, 0 and 7 are added as 0, 2, 7.
        Collections.sort(colPositionList);
        Object colPosObj = null;
        tableColumn = null;
        IfCtrl ifctrl = null;

        Iterator iter = colPositionList.iterator();

        while (iter.hasNext()) {
            colPosObj = showColumns.get(iter.next());

            tableColumn = (TableColumn) colPosObj;

            ifctrl = (IfCtrl) allColumnsKeyname.get(tableColumn);
            // 列按设定的位置进行显示
            columnModel.addColumn(tableColumn);

            // 判断本列是否可以排序
            if (ifctrl.bSortable) {
                if (!(table instanceof InmTable)) {
                    tableColumn.setHeaderRenderer(renderer);

                }

            } else {
                // 删除鼠标监听事件
                if (table instanceof InmTable) {
                    table.removeSortAction(tableColumn);
                }
            }
        }

        int inVisColSize = inVisibleCol.size();
        if (inVisColSize > 0) {

            String[] inVisCol = new String[inVisColSize];
            System.arraycopy(inVisibleCol.toArray(), 0, inVisCol, 0, inVisColSize);

        }
    }

}
