/*
 * Table data model whose columns are IfCtrl entries parsed from one area of a configuration file,
 * which supply per-column names, read-only state and cell editors. Row state is a flag on the
 * first-column TENormalColumn. addRowEx marks new rows 1, and the tracking setValueAt overloads
 * mark edited rows 2 unless they are already new. getChangedRows, getChangedTableRows and
 * getNewRows read these flags. Each edited cell is also recorded as a packed (column << 16) + row
 * integer in two sorted lists, one keyed by view row and one by model row. The last sort column
 * and direction are kept so removeRows can sort again after deleting.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.table;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmFileDescObject;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmProfileFactory;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable.SortableTableModel;
import com.huawei.nglct.otdr.appletgraph.core.util.TENameValuePair;
import com.huawei.nglct.otdr.appletgraph.core.util.model.IfCtrl;
import com.huawei.nglct.otdr.appletgraph.core.util.model.TEModelUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

import javax.swing.table.TableCellEditor;

public class TENormalTableModel extends SortableTableModel {

    public static final int FIRST_COL = 0;// 取得模型第一组索引值

    // 默认隐藏的列头
    public static final int DEFAULT_HIDE = 0;

    /**
     * Returned by getValuePair for non-list columns and for values that have no matching entry.
     */
    public static final TENameValuePair INVALID_PAIR = new TENameValuePair(-1, "/");

    // 表格相关文件名
    private String fileName = "";
    // 表格area名
    private String areaName = "";

    // 列头名称
    private Vector colNames = new Vector();

    /**
     * -1 means no sort has been recorded, so removeRows only fires a data-changed event.
     */
    private int sortCol = -1; // 记录是按哪列进行排序，用于增加一行默认按此列进行排序.

    private boolean isAssentSort = false;// 标志当前是正序还是逆序，用于新增加行的时候调用.

    // 以(列数 << 16) + 行数的形式记录发生变化的单元格
    private ArrayList changedCells = new ArrayList();

    // 以(列数 << 16) + 模型行数的形式记录发生变化的单元格
    private ArrayList changedModelCells = new ArrayList();

    /**
     * The column is stored in the bits above this shift and the row in the 16 bits below it.
     */
    private static final int MOVE = 16;
    /**
     * Mask for the low 16 bits that hold the row. Rows above 65535 would spill into the column
     * bits.
     */
    private static final int CELL_ROW = 65535;
    /**
     * Mask for the high 16 bits that hold the column, applied before shifting down.
     */
    private static final long CELL_COL = 4294901760L;

    /**
     * The area name comes first and the file name second. Column setup happens only when both are
     * non-empty.
     */
    public TENormalTableModel(String descField, String fName) {
        super();
        fileName = fName;
        areaName = descField;
        // 表头，列属性（是否可编辑，列名称，列编辑器，列类型），表格列初始化
        initCellEditor();
    }

    /**
     * Leaves the file and area names empty and sets up no columns from configuration.
     */
    public TENormalTableModel() {
    }

    public String getConfigFile() {
        return fileName;
    }

    public String getConfigArea() {
        return areaName;
    }

    /**
     * 返回列名称
     * 
     * @return 列名称Vector的引用
     */
    public Vector getColumnNames() {
        // This is the live vector, so changes made by callers, such as clearUp, affect the model
        // directly.
        return colNames;
    }

    /**
     * 在表格末尾增加新行，增加数据前的行为.
     * 
     * @param rowData
     */
    public void addRowEx(Vector rowData) {
        // A null or empty row is ignored without any notice. The flag is set before addRow so the
        // row is already marked new when listeners see it.
        if (rowData != null && rowData.size() > 0) {
            Object firstCol = rowData.get(FIRST_COL);
            if (firstCol instanceof TENormalColumn) {
                ((TENormalColumn) firstCol).setFlag((byte) 1);// 设置标志位为增加行状态
            }
            addRow(rowData);// 增加数据
        }
    }

    /**
     * 按列进行排序
     * 
     * @param column
     *            按哪列进行排序.从0开始
     * @param isAscent
     *            是否是正向排序
     */
    public void sortByColumn(int column, boolean isAscent) {
        super.sortByColumn(column, isAscent);
        // Recorded after the superclass sort so removeRows can apply the same sort again.
        sortCol = column;
        isAssentSort = isAscent;
    }

    // 为了统一记录数据的行的相关信息(标志位信息),进行的专门的对首列的处理过程
    protected Object resetFirstValue(Object aValue, int row, int column) {
        // The row's flag lives on the current first-column value, read before it is replaced.
        Object obj = getValueAt(row, FIRST_COL);
        if (obj instanceof TENormalColumn) {
            // Rows already flagged new (1) keep that flag, so getNewRows reports them rather than
            // getChangedRows.
            if (((TENormalColumn) obj).getFlag() != 1) {
                ((TENormalColumn) obj).setFlag((byte) 2);
            }
            // Fired for the first column because its flag changed even when a different column was
            // edited.
            fireTableCellUpdated(row, FIRST_COL);
            if (column == FIRST_COL) {
                // A replacement first value is wrapped and given the row's flag, so writing a
                // plain value into column 0 does not lose the mark.
                if (!(aValue instanceof TENormalColumn)) {
                    aValue = new TENormalColumn(aValue);
                }
                ((TENormalColumn) aValue).setFlag(((TENormalColumn) obj).getFlag());// 按照值的变化类型来设定改变
            }
        }
        return aValue;
    }

    public void setValueAt(Object aValue, int row, int column) {
        // Must run before super.setValueAt because it reads the old first-column value that the
        // new value may replace.
        aValue = resetFirstValue(aValue, row, column);

        super.setValueAt(aValue, row, column);
        // The cell is recorded even if the new value equals the old one.
        processEditingCells(row, column);
        doAfterValueChange();
    }

    /**
     * 设置表格值，不改变首列标志位和单元格变化记录.
     */

    public void setValueAtNoChange(Object aValue, int row, int column) {
        // Skips the flag update, the change recording and doAfterValueChange.
        super.setValueAt(aValue, row, column);
    }

    public void setValueAt(Object value, int row, int col, boolean isAutoSort, boolean bfireTableCellUpdated) {
        // Same tracking steps as the three-argument overload, with sorting and the update event
        // passed through to the superclass.
        value = resetFirstValue(value, row, col);
        super.setValueAt(value, row, col, isAutoSort, bfireTableCellUpdated);
        processEditingCells(row, col);
        doAfterValueChange();
    }

    /**
     * Empty hook, run after every tracked write.
     */
    public void doAfterValueChange() {// 值修改到模型以后的动作
    }

    // 不判断前后内容是否变化
    private void processEditingCells(int row, int col) {
        // For example, column 2 and row 5 pack to (2 << 16) + 5 = 131077.
        Integer cell = new Integer((col << MOVE) + row);
        // The list stays sorted. A negative binarySearch result is -(insertion point) - 1, so -1 -
        // pos is where the cell goes, and a cell already present is never added twice.
        int pos = Collections.binarySearch(changedCells, cell);

        // The same column packed with the model row instead of the view row.
        Integer modelCell = new Integer((col << MOVE) + convertTableRowIndexToModel(row));
        int modelPos = Collections.binarySearch(changedModelCells, modelCell);

        if (pos < 0) {
            changedCells.add(-1 - pos, cell);
        }
        if (modelPos < 0) {
            changedModelCells.add(-1 - modelPos, modelCell);
        }
    }

    public ArrayList getChangedRows() {
        ArrayList changedRows = new ArrayList();
        // The returned indices are positions in the data vector, which are model rows.
        Vector dataVector = getDataVector();
        int size = dataVector.size();
        for (int i = 0; i < size; i++) {
            Vector rowData = (Vector) dataVector.get(i);
            Object firstCol = rowData.get(FIRST_COL);
            if (firstCol instanceof TENormalColumn) {
                if (((TENormalColumn) firstCol).getFlag() == 2) {
                    changedRows.add(new Integer(i)); // 放入有修改的行
                }
            }
        }
        return changedRows;
    }

    public ArrayList getChangedTableRows() {
        ArrayList changedRows = new ArrayList();
        Vector dataVector = getDataVector();
        int size = dataVector.size();
        for (int i = 0; i < size; i++) {
            Vector rowData = (Vector) dataVector.get(i);
            Object firstCol = rowData.get(FIRST_COL);
            if (firstCol instanceof TENormalColumn) {
                if (((TENormalColumn) firstCol).getFlag() == 2) {
                    // The model row is converted so the caller gets the view row.
                    int viewRow = convertModelRowIndexToTable(i);
                    changedRows.add(new Integer(viewRow));
                }
            }
        }
        return changedRows;
    }

    public void removeRows(int[] rows) {

        int[] modelRows = new int[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // All view rows are converted before any deletion, because deleting shifts the
            // mapping.
            int modelRow = convertTableRowIndexToModel(rows[i]);
            modelRows[i] = modelRow;
        }
        Arrays.sort(modelRows);
        // Deleting from the highest model index down keeps the lower indices valid. For rows 2 and
        // 5, row 5 is removed first and then row 2. A duplicate index would remove an extra row.
        for (int i = modelRows.length - 1; i >= 0; i--) {
            dataVector.remove(modelRows[i]);
        }

        // If a sort was recorded it is applied again. Otherwise listeners get a full data-changed
        // event.
        if (sortCol > -1) {
            sortByColumn(sortCol, isAssentSort);
        } else {
            fireTableDataChanged();
        }
    }

    /**
     * After this reset, removeRows stops sorting again and only fires a data-changed event.
     */
    public void resetSortFlag() {
        sortCol = -1;
        isAssentSort = false;
    }

    public ArrayList getNewRows() {
        ArrayList newRows = new ArrayList();
        Vector dataVector = getDataVector();
        int size = dataVector.size();
        for (int i = 0; i < size; i++) {
            Vector rowData = (Vector) dataVector.get(i);
            Object firstCol = rowData.get(FIRST_COL);
            if (firstCol instanceof TENormalColumn) {
                if (((TENormalColumn) firstCol).getFlag() == 1) {
                    newRows.add(new Integer(i));// 放入新增加的那行
                }
            }
        }
        return newRows;
    }

    /**
     * 功能描述： 初始化表格列编辑属性
     **/
    private boolean initCellEditor() {
        // Runs only when both the file name and the area name are non-null and non-empty.
        // Otherwise no columns are defined and false is returned.
        if (!(fileName == null || fileName.equals("") || areaName == null || areaName.equals(""))) {
            // 存放列控件的属性
            ArrayList colIfCtrlList = new ArrayList();
            // 创建INI文件对象
            InmFileDescObject file = InmProfileFactory.getFileDescObject(fileName);
            // 解析配置文件，填充表格Column控件列表
            TEModelUtility.parseINI(areaName, colIfCtrlList, file);
            // 设置表格column信息
            setColumnIdentifiers(new Vector(colIfCtrlList));

            // 获取表格列数
            IfCtrl ctrl = null;
            int size = columnIdentifiers.size();

            // 初始化列名称
            for (int i = 0; i < size; i++) {
                ctrl = (IfCtrl) columnIdentifiers.elementAt(i);
                // 设置列头名称
                colNames.add(ctrl.name);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 功能描述： 返回表格列Column信息的引用
     **/
    public Vector getColumnIdentifierList() {
        return columnIdentifiers;
    }

    /**
     * 功能描述： 根据索引号，取得列column信息
     **/
    public IfCtrl getColumnIdentifiers(int col) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside the column
        // range.
        return (IfCtrl) columnIdentifiers.elementAt(col);
    }

    public TableCellEditor getCellEditor(int row, int col) {
        // The row is ignored, so all cells in a column share one editor.
        return getColumnIdentifiers(col).editor;
    }

    public boolean isCellEditable(int row, int col) {
        // The row is ignored, so editability is decided per column from its IfCtrl.
        return !getColumnIdentifiers(col).bReadOnly;
    }

    public void setCellEditor(int col, TableCellEditor cellEditor) {
        IfCtrl ctrl = getColumnIdentifiers(col);
        // The editor is stored on the shared IfCtrl, so getCellEditor returns it for every row of
        // that column.
        ctrl.editor = cellEditor;
    }

    public ArrayList getChangedCells() {
        return changedCells;
    }

    public ArrayList getModelChangedCells() {
        return changedModelCells;
    }

    public int getModelChangedRow(int changedModelCell) {
        // Keeps the low 16 bits. For example, 131077 gives row 5.
        return (int) (CELL_ROW & changedModelCell);
    }

    public int getModelChangedCol(int changedModelCell) {
        // Shifts away the row bits. For example, 131077 gives column 2.
        return changedModelCell >> MOVE;
    }

    public int transitionToModelCell(int row, int col) {
        return (col << MOVE) + row;
    }

    public boolean isChangedAt(int row, int col) {
        // Checks only the view-row list, with a linear search.
        return changedCells.contains(new Integer((col << MOVE) + row));
    }

    public void clearChangeFlag(int row, int col) {
        Integer cell = new Integer((col << MOVE) + row);
        if (changedCells.contains(cell)) {
            // Passing an Integer object selects ArrayList.remove(Object), not remove(int index).
            // Only the view-row list is changed.
            changedCells.remove(cell);
        }
    }

    public void clearModelChangeFlag(int row, int col) {
        Integer cell = new Integer((col << MOVE) + row);
        if (changedModelCells.contains(cell)) {
            // Same as above, but for the model-row list only.
            changedModelCells.remove(cell);
        }
    }

    public void clearChangeFlag() {
        changedCells.clear();
        changedModelCells.clear();
    }

    public int[] getChangeCellRowCol(int cell, boolean model) {
        int[] changeRowAndCol = new int[2];
        int tempRow = (int) (cell & CELL_ROW);
        if (model) {
            // With model set to true, the stored row is treated as a view row and converted, so
            // this suits entries from getChangedCells.
            changeRowAndCol[0] = convertTableRowIndexToModel(tempRow);
        } else {
            changeRowAndCol[0] = tempRow;
        }
        // For example, 131077 masked and shifted gives column 2.
        changeRowAndCol[1] = (int) ((cell & CELL_COL) >> MOVE);
        return changeRowAndCol;
    }

    public TENameValuePair getValuePair(int col, int value) {
        IfCtrl ctrl = getColumnIdentifiers(col);
        // Only type 0 columns are searched through their itemData pairs. The search is linear and
        // the first pair whose value matches wins.
        if (null == ctrl || ctrl.type != 0) {
            return INVALID_PAIR;
        }
        for (int i = 0; i < ctrl.itemData.length; i++) {
            TENameValuePair valuePair = (TENameValuePair) ctrl.itemData[i];
            if (valuePair.getValue() == value) {
                return valuePair;
            }
        }
        return INVALID_PAIR;
    }

    public int getSortCol() {
        return sortCol;
    }

    public void setSortCol(int sortCol) {
        // Changes only the column. The direction from the last sortByColumn call is kept.
        this.sortCol = sortCol;
    }
}
