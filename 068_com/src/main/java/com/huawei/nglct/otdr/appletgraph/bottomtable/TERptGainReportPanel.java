/*
 * Shows, in a scroll pane, a table of repeater number, location and gain for one trace file, and
 * keeps it in step with events from the shared event manager. The constructor builds the model,
 * the table and the layout, then registers five listeners, each of which forwards to a private
 * handler. Open and legend-select events record selectedFileName and rebuild the rows through
 * getTableVector and refreshTable. Close and delete events clear the table only when they name
 * that recorded file. Locate events select the row whose first column matches the given repeater
 * number.
 */
package com.huawei.nglct.otdr.appletgraph.bottomtable;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.chartinfo.TEOTDRGraphTraceInfo;
import com.huawei.nglct.otdr.appletgraph.chartinfo.TEOTDRGraphTraceReperterInfo;
import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.core.util.table.TENormalTable;
import com.huawei.nglct.otdr.appletgraph.core.util.table.TENormalTableModel;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventNotInitException;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileClosedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileClosedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileDeletedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileDeletedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileOpenedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileOpenedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphGraphEventRptLocateEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphGraphEventRptLocateListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphLegendMakeFileSelectedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphLegendMakeFileSelectedListener;

import java.awt.BorderLayout;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class TERptGainReportPanel extends JPanel {

    private static final long serialVersionUID = 1L;
    /**
     * The locate handler casts this column's value to Integer, so getTableVector must keep the
     * repeater ID as the first element of each row, boxed from an int.
     */
    public static final int RPT_NO_COLUMN = 0; // Rpt号的列顺序

    /**
     * Number of decimal places for repeater locations; the next constant is the count for gains.
     */
    private static final int DEFAULT_DECIMAL_SCALE_3 = 3;
    private static final int DEFAULT_DECIMAL_SCALE_1 = 1;

    private TENormalTable rptGainReportTable = null;
    private TENormalTableModel rptGainReportTableModel = null;

    // 文件树上打开文件事件
    private transient TEOTDRGraphFileTreeFileOpenedListener fileOpenListener = null;
    // 图例上选中图例事件
    private transient TEOTDRGraphLegendMakeFileSelectedListener fileSelectedListener = null;
    // 文件树上关闭文件事件
    private transient TEOTDRGraphFileTreeFileClosedListener fileClosedListener = null;
    // 文件删除事件
    private transient TEOTDRGraphFileTreeFileDeletedListener fileDeletedListener = null;
    // 图形上Rpt定位事件
    private transient TEOTDRGraphGraphEventRptLocateListener rptGainReportListener = null;

    // 当前表格中显示的曲线文件名
    private String selectedFileName = null;

    /**
     * Built once, when the class loads, from the current language, so a language value X gives the
     * path "conf/rptgainreporttable_X.ini".
     */
    public static final String REPEATER_GAIN_REPORT_TABLE_PROFILE = "conf/rptgainreporttable_"
        + TESystemMgr.getInstance().getLanguage() + ".ini";

    protected TEOTDRGraphEventManager teOTDRGraphEventManager = null;
    protected TECommonUtil teCommonUtil = null;

    /**
     * 构造函数
     * 
     * @param teOTDRGraphEventManager
     * @param teCommonUtil
     */
    public TERptGainReportPanel(TEOTDRGraphEventManager teOTDRGraphEventManager, TECommonUtil teCommonUtil) {
        this.teOTDRGraphEventManager = teOTDRGraphEventManager;
        this.teCommonUtil = teCommonUtil;
        // The order matters: the table is built from the model, the layout adds the table, and
        // listeners come last, so no event reaches a handler before the table exists.
        initModel();
        initComponent();
        jbInit();
        initListener();
    }

    private void initModel() {
        // 创建TableModel
        if (null == rptGainReportTableModel) {
            rptGainReportTableModel = new TENormalTableModel("REPEATER_GAIN_REPORT_TABLE",
                REPEATER_GAIN_REPORT_TABLE_PROFILE);
        }
    }

    private void initComponent() {
        if (null != rptGainReportTable) {
            return;
        }

        rptGainReportTable = new TENormalTable(rptGainReportTableModel);
        rptGainReportTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        rptGainReportTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With sorting off, view row i stays model row i, which the locate handler relies on when
        // it selects view row i after reading model row i.
        rptGainReportTable.setSortable(false);
    }

    private void jbInit() {
        this.setLayout(new BorderLayout());

        JScrollPane scrollPane = new JScrollPane();

        // The table becomes the viewport's view, so the scroll pane scrolls it and shows its
        // header.
        scrollPane.getViewport().add(rptGainReportTable);

        this.add(scrollPane, BorderLayout.CENTER);
    }

    private void initListener() {
        // 文件树中打开文件事件监听
        fileOpenListener = new TEOTDRGraphFileTreeFileOpenedListener() {
            @Override
            public void handleEvent(TEOTDRGraphEvent event) {
                handleFileTreeFilOpenedEvent(event);
            }
        };

        // 图例上选择图例改变文件事件监听
        fileSelectedListener = new TEOTDRGraphLegendMakeFileSelectedListener() {
            @Override
            public void handleEvent(TEOTDRGraphEvent event) {
                handleLegendMakeFileSelectedEvent(event);
            }
        };

        // 文件树上关闭文件事件监听
        fileClosedListener = new TEOTDRGraphFileTreeFileClosedListener() {
            @Override
            public void handleEvent(TEOTDRGraphEvent event) {
                handleFileTreeFileClosedEvent(event);
            }
        };

        // 文件树或图例上关闭文件会删除数据事件监听
        fileDeletedListener = new TEOTDRGraphFileTreeFileDeletedListener() {
            @Override
            public void handleEvent(TEOTDRGraphEvent event) {
                handleFileTreeFileDeleteEvent(event);
            }
        };

        // 图形上定位事件
        rptGainReportListener = new TEOTDRGraphGraphEventRptLocateListener() {
            @Override
            public void handleEvent(TEOTDRGraphEvent event) {
                handleGraphEventRptLocateEvent(event);
            }
        };

        // 注册文件树上打开文件事件监听
        teOTDRGraphEventManager.addListener(fileOpenListener);
        // 注册图例上选中图例事件监听
        teOTDRGraphEventManager.addListener(fileSelectedListener);
        // 注册文件树上关闭文件事件监听
        teOTDRGraphEventManager.addListener(fileClosedListener);
        // 注册文件删除事件监听
        teOTDRGraphEventManager.addListener(fileDeletedListener);
        // 注册图形上Rpt定位事件监听
        teOTDRGraphEventManager.addListener(rptGainReportListener);
    }

    /**
     * 处理文件树上打开文件的事件.
     * 
     * @param event:事件对象
     */
    private void handleFileTreeFilOpenedEvent(TEOTDRGraphEvent event) {
        // The cast sits outside the try, so an event of another type would throw
        // ClassCastException rather than be logged.
        TEOTDRGraphFileTreeFileOpenedEvent theEvent = (TEOTDRGraphFileTreeFileOpenedEvent) event;

        try {
            String fileName = theEvent.getFileName();
            String classMethodName = "TERptGainReportPanel.handleFileTreeFilOpenedEvent()";
            String logInfo = "处理文件树上打开文件事件  fileName: " + fileName;
            TECommonUtil.log(classMethodName, logInfo);

            // 更新当前表格显示的文件名
            selectedFileName = fileName;
            // 获取表格数据
            Vector<Object> tableVector = getTableVector(fileName);
            // 更新表格
            refreshTable(tableVector);
        } catch (TEOTDRGraphEventNotInitException e) {
            TEAppletLogMgr.error("TERptGainReportPanel.handleFileTreeFilOpenedEvent() fail!", e);
        }
    }

    /**
     * 处理图例上选择图例改变文件的事件
     * 
     * @param event:事件对象
     */
    private void handleLegendMakeFileSelectedEvent(TEOTDRGraphEvent event) {
        TEOTDRGraphLegendMakeFileSelectedEvent theEvent = (TEOTDRGraphLegendMakeFileSelectedEvent) event;

        try {
            String fileName = theEvent.getFileName();
            String classMethodName = "TERptGainReportPanel.handleLegendMakeFileSelectedEvent()";
            String logInfo = "处理图例上选择文件事件  fileName: " + fileName;
            TECommonUtil.log(classMethodName, logInfo);

            // 更新文件名
            selectedFileName = fileName;
            // 获取表格数据
            Vector<Object> tableVector = getTableVector(fileName);
            // 更新表格
            refreshTable(tableVector);
        } catch (TEOTDRGraphEventNotInitException e) {
            TEAppletLogMgr.error("TERptGainReportPanel.handleLegendMakeFileSelectedEvent() fail!", e);
        }
    }

    /**
     * 处理文件树上关闭文件的事件
     * 
     * @param event:事件对象
     */
    private void handleFileTreeFileClosedEvent(TEOTDRGraphEvent event) {
        TEOTDRGraphFileTreeFileClosedEvent theEvent = (TEOTDRGraphFileTreeFileClosedEvent) event;

        try {
            String fileName = theEvent.getFileName();
            String classMethodName = "TERptGainReportPanel.handleFileTreeFileClosedEvent()";
            String logInfo = "处理文件树上关闭文件事件  fileName: " + fileName;
            TECommonUtil.log(classMethodName, logInfo);

            // 清空Table
            if ((null != selectedFileName) && selectedFileName.equals(fileName)) {
                selectedFileName = null;
                clearTable();
            }
        } catch (TEOTDRGraphEventNotInitException e) {
            TEAppletLogMgr.error("TERptGainReportPanel.handleFileTreeFileClosedEvent() fail!", e);
        }
    }

    /**
     * 处理文件树上或图例上关闭文件会删除数据的事件
     * 
     * @param event:事件对象
     */
    private void handleFileTreeFileDeleteEvent(TEOTDRGraphEvent event) {
        TEOTDRGraphFileTreeFileDeletedEvent theEvent = (TEOTDRGraphFileTreeFileDeletedEvent) event;

        try {
            List<String> fileNameList = theEvent.getFileNameList();
            String classMethodName = "TERptGainReportPanel.handleFileTreeFileDeleteEvent()";
            String logInfo = "处理在文件树上或图例上关闭文件事件  fileNameList: " + fileNameList;
            TECommonUtil.log(classMethodName, logInfo);

            // 当前显示的文件被删除时清空表格
            if (fileNameList.contains(selectedFileName)) {
                selectedFileName = null;
                clearTable();
            }
        } catch (TEOTDRGraphEventNotInitException e) {
            TEAppletLogMgr.error("TERptGainReportPanel.handleFileTreeFileDeleteEvent() fail!", e);
        }
    }

    /**
     * 根据文件名获取录入表需要显示的表格数据对象数组.
     * 
     * @param fileName
     * @return
     */
    private Vector<Object> getTableVector(String fileName) {
        TEOTDRGraphTraceInfo traceInfo = teCommonUtil.getTraceInfo(fileName);

        // 从traceInfo中得到rpt信息
        Map<Integer, TEOTDRGraphTraceReperterInfo> rptInfoMap = traceInfo.getTraceSpanInfo();

        // 准备表格的数据
        Vector<Object> tableVector = new Vector<Object>();
        Vector<Object> rowVector = null;
        int rptID = -1;
        double rptLocation = 0;
        double rptGain = 0;
        TEOTDRGraphTraceReperterInfo rptInfo = null;

        //排序
        List<Integer> repeaterIdList = new ArrayList<>(rptInfoMap.keySet());
        Collections.sort(repeaterIdList);
        int repeaterId;
        for (Integer integer : repeaterIdList) {
            repeaterId = integer;
            rptInfo = rptInfoMap.get(repeaterId);
            rptID = rptInfo.getRepeaterID();

            // 跳过ID不大于0的项
            if (rptID <= 0) {
                continue;
            }

            rptLocation = rptInfo.getRepeaterLocation();
            rptGain = rptInfo.getRepeatorGain();

            // 装载每一行的数据
            rowVector = new Vector<Object>();
            rowVector.add(rptID);
            // 距离显示3位小数，增益显示1位小数
            rowVector.add(getNumWithScale(rptLocation, DEFAULT_DECIMAL_SCALE_3));
            rowVector.add(getNumWithScale(rptGain, DEFAULT_DECIMAL_SCALE_1));
            tableVector.add(rowVector);
        }

        return tableVector;
    }

    /**
     * 根据规则数num进行格式化，算法：0.需要0scale个，不足1，则为0.0
     * 
     * @param num
     * @param scale
     * @return
     */
    private String getNumWithScale(double num, int scale) {
        // Builds a DecimalFormat pattern with scale zeros after the point: scale 3 gives "0.000",
        // and any scale below 1 falls back to "0.0", so at least one decimal place is always
        // shown.
        StringBuffer strFormat = new StringBuffer("0.");
        if (scale < 1) {
            strFormat = new StringBuffer("0.0");
        } else {
            int len = scale;

            for (int i = 0; i < len; i++) {
                strFormat.append("0");
            }
        }

        DecimalFormat formatter = new DecimalFormat(strFormat.toString());
        // The leading "0" forces one integer digit, so 0.5 at scale 3 gives "0.500"; rounding uses
        // DecimalFormat's default HALF_EVEN mode.
        return formatter.format(num);
    }

    /**
     * 处理图形上Rpt定位的事件
     * 
     * @param event:事件对象
     */
    private void handleGraphEventRptLocateEvent(TEOTDRGraphEvent event) {
        TELogFactory.getNormalLogger().info("TERptGainReportPanel: 处理图形上Rpt定位事件");
        // Unlike the file handlers, this one has no try block around its work.
        TEOTDRGraphGraphEventRptLocateEvent theEvent = (TEOTDRGraphGraphEventRptLocateEvent) event;

        String fileName = theEvent.getFileName();
        int rptNo = theEvent.getEvtNo();
        String classMethodName = "TERptGainReportPanel.handleGraphEventRptLocateEvent()";
        String logInfo = "处理图形上Rpt定位事件  " + "fileName: " + fileName + " rptNo: " + rptNo;
        TECommonUtil.log(classMethodName, logInfo);

        // 文件名为空或Rpt号无效时不处理
        if ((null == fileName) || (-1 == rptNo)) {
            return;
        }

        // 如果文件名称发生改变则不处理
        if ((null != selectedFileName) && !(selectedFileName.equals(fileName))) {
            return;
        }

        int tableRptNo = -1;
        // The count comes from the table view while values come from the model; the two line up
        // only because sorting is off.
        int nTableRowCount = rptGainReportTable.getRowCount();

        for (int i = 0; i < nTableRowCount; i++) {
            tableRptNo = (Integer) rptGainReportTableModel.getValueAt(i, RPT_NO_COLUMN);

            // The loop does not stop at a match, and each call replaces the single selection, so
            // with duplicate IDs the last matching row ends up selected.
            if (rptNo == tableRptNo) {
                // 表格选中事件和列的次序有关系！
                rptGainReportTable.setRowSelectionInterval(i, i);
            }
        }
    }

    /**
     * 当表格数据改变时，需要刷新表格的情况，比如有文件被打开时.
     * 
     * @param tableVector 刷新表格所需的数据
     */
    private void refreshTable(Vector<Object> tableVector) {
        if (null == rptGainReportTableModel) {
            return;
        }

        // The model's row storage is emptied and refilled in place, then fireTableDataChanged
        // tells the table to reread its row count and values; without that call the view would
        // keep showing the old rows.
        Vector vector = rptGainReportTableModel.getDataVector();
        vector.clear();
        vector.addAll(tableVector);
        rptGainReportTableModel.fireTableDataChanged();
    }

    /**
     * 当表格数据改变时，需要删除表格的情况，比如选择的文件被删除了.
     */
    private void clearTable() {
        if (null == rptGainReportTableModel) {
            return;
        }

        // Empties the same row storage without refilling it, and fires the change so the view
        // shows an empty table.
        Vector vector = rptGainReportTableModel.getDataVector();
        vector.clear();
        rptGainReportTableModel.fireTableDataChanged();
    }

    /**
     * Returns the single table instance built in initComponent, the same one shown in this panel's
     * scroll pane.
     */
    public TENormalTable getTable() {
        return rptGainReportTable;
    }
}
