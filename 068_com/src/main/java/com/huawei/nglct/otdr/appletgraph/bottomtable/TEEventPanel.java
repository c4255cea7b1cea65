/*
 * Shows the OTDR events of the currently selected trace file in a single-selection table and keeps
 * that table in step with the shared graph event manager. When a file is opened in the file tree
 * or selected in the legend, the panel remembers its name, builds one row per event from the trace
 * info given by the common utility, and replaces the table contents. When that file is closed or
 * deleted, the panel forgets the name and empties the table. A row the user selects is sent out as
 * a table locate event, and a locate event from the graph selects the matching row. The
 * isTriggeredByGraph flag keeps a graph-driven selection from being sent back out as a new table
 * event.
 */
package com.huawei.nglct.otdr.appletgraph.bottomtable;

import com.huawei.nglct.otdr.appletgraph.chartinfo.TEOTDRGraphTraceEventInfo;
import com.huawei.nglct.otdr.appletgraph.chartinfo.TEOTDRGraphTraceInfo;
import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.core.util.table.TENormalTable;
import com.huawei.nglct.otdr.appletgraph.core.util.table.TENormalTableModel;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventNotInitException;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventTabEventLocateEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileClosedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileClosedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileDeletedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileDeletedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileOpenedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileOpenedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphGraphEventLocateEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphGraphEventLocateListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphLegendMakeFileSelectedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphLegendMakeFileSelectedListener;

import java.awt.BorderLayout;
import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *事件页面板
 *
 */
public class TEEventPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    /**
     * 定义常量：第一列，EventNo
     */
    public static final int EVENT_NO_COLUMN = 0;

    /**
     * Number of decimals shown in the location column; for example 1.5 is formatted as "1.500".
     */
    private static final int DEFAULT_DECIMAL_SCALE_3 = 3;

    /*
     * 事件表
     */
    private TENormalTable eventTable = null;

    /**
     * 表格模型
     */
    private TENormalTableModel eventTableModel = null;

    /**
     * 文件树上打开文件事件监听器
     */
    private transient TEOTDRGraphFileTreeFileOpenedListener fileOpenListener = null;

    /**
     * Legendmake上选择文件事件监听器
     */
    private transient TEOTDRGraphLegendMakeFileSelectedListener fileSelectedListener = null;

    /**
     * 文件树上或Legend上关闭文件事件监听器
     */
    private transient TEOTDRGraphFileTreeFileClosedListener fileClosedListener = null;

    /**
     * 文件树上文件删除或保存事件监听器
     */
    private transient TEOTDRGraphFileTreeFileDeletedListener fileDeletedListener = null;

    /**
     * 图形上事件定位事件监听器
     */
    private transient TEOTDRGraphGraphEventLocateListener eventLocateListener = null;

    /**
     * 当前被选中的文件名
     */
    private String selectedFileName = null;

    /**
     * 列表选中行是否由图形触发
     */
    private boolean isTriggeredByGraph = false;

    /**
     *事件表格属性文件路径
     */
    public static final String EVENT_TABLE_PROFILE =
            "conf/eventtable_" + TESystemMgr.getInstance().getLanguage() + ".ini";

    /**
     * 语言转换工具类
     */
    private TEMarineResourceUtil resUtil = TEMarineResourceUtil.getInstance(
            "res" + java.io.File.separator + "stringresource_" + TESystemMgr.getInstance().getLanguage() + ".ini");

    /**
     * TEAppletGraphAPP的EventManager
     */
    protected TEOTDRGraphEventManager teOTDRGraphEventManager = null;

    /**
     * 工具 
     */
    protected TECommonUtil teCommonUtil = null;

    /**
     * 构造函数
     * @param teOTDRGraphEventManager TEAppletGraphAPP的EventManager
     * @param teCommonUtil
     */
    public TEEventPanel(TEOTDRGraphEventManager teOTDRGraphEventManager, TECommonUtil teCommonUtil) {
        this.teOTDRGraphEventManager = teOTDRGraphEventManager;
        this.teCommonUtil = teCommonUtil;

        // The order matters: the table is built from the model, jbInit puts the table in a scroll
        // pane, and listeners are registered last so that no event reaches a half-built panel.
        initTableModel();
        initTable();
        jbInit();
        initListener();

    }

    /**
     * 初始化表格模型
     */
    private void initTableModel() {
        if (null == eventTableModel) {
            // Created only once; the "EVENT_TABLE" key and the language-specific profile path are
            // passed to the model, which sets up the columns.
            eventTableModel = new TENormalTableModel("EVENT_TABLE", EVENT_TABLE_PROFILE);
        }
    }

    /**
     * 初始化表格
     */
    private void initTable() {

        // Guards against building a second table and adding a second selection listener.
        if (null != eventTable) {
            return;
        }

        eventTable = new TENormalTable(eventTableModel) {
            private static final long serialVersionUID = 1L;
        };

        // resize mode
        eventTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

        // selection mode
        eventTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // if sortable
        eventTable.setSortable(false);

        // selection listener
        ListSelectionListener selectionListener = new ListSelectionListener() {

            // value change
            public void valueChanged(ListSelectionEvent e) {
                // Selections made by handleGraphEventLocateEvent raise this callback synchronously
                // while the flag is true, so no table locate event is sent back for a row the
                // graph has just located.
                if (false == isTriggeredByGraph) {
                    // fire event locate event
                    fireTabEventLocateEvent(e);
                }
            }
        };
        eventTable.getSelectionModel().addListSelectionListener(selectionListener);
    }

    /**
     * 触发列表事件定位事件
     * @param e ListSelectionEvent
     */
    private void fireTabEventLocateEvent(ListSelectionEvent e) {

        int row = -1;
        // 选择已结束，不再处于调整中
        if (!e.getValueIsAdjusting()) {
            // Adjusting events during a drag are skipped, so one event is sent per finished
            // selection.
            row = eventTable.getSelectedRow();

            // No row is selected, for example after clearTable empties the table, so nothing is
            // sent.
            if (-1 == row) {
                return;
            }

            // eventNo
            int eventNo = -1;
            // Column 0 holds the boxed int event index that getTableVector stores, so the cast to
            // Integer holds for rows built here.
            eventNo = (Integer) eventTableModel.getValueAt(row, EVENT_NO_COLUMN);

            TECommonUtil.log("TEEventPanel.fireTabEventLocateEvent()",
                    "\u5904\u7406\u8868\u683c\u884c\u9009\u4e2d\u4e8b\u4ef6 eventNo: " + eventNo);

            // The event carries the event number and the current file name, so listeners can tell
            // which trace the event belongs to.
            TEOTDRGraphEventTabEventLocateEvent event = TEOTDRGraphEventTabEventLocateEvent.getEvent();
            event.setEvtNo(eventNo);
            event.setFileName(this.selectedFileName);
            teOTDRGraphEventManager.triggerEvent(event);
        }
    }

    /**
     * 界面布局
     */
    private void jbInit() {
        setLayout(new BorderLayout());
        JScrollPane scrollPane = new JScrollPane();
        // eventTable must already exist here, which is why the constructor calls initTable before
        // jbInit.
        scrollPane.getViewport().add(this.eventTable);
        add(scrollPane, BorderLayout.CENTER);
    }

    /**
     * 初始化监听函数
     */
    private void initListener() {
        TECommonUtil.log("TEEventPanel.initListener()", "\u521d\u59cb\u5316\u76d1\u542c\u51fd\u6570");

        // Each of the five anonymous listeners only forwards to a handler method of this panel,
        // and all five are added to the shared event manager at the end of this method. The fields
        // keep references to them.
        this.fileOpenListener = new TEOTDRGraphFileTreeFileOpenedListener() {

            // handleEvent
            public void handleEvent(TEOTDRGraphEvent event) {
                handleFileTreeFileOpenedEvent(event);
            }
        };

        // Legendmake上选择文件
        this.fileSelectedListener = new TEOTDRGraphLegendMakeFileSelectedListener() {

            // handle event
            public void handleEvent(TEOTDRGraphEvent event) {
                handleLegendmakeFileSelectedEvent(event);
            }
        };

        // 文件树上或Legend上关闭文件事件监听器
        this.fileClosedListener = new TEOTDRGraphFileTreeFileClosedListener() {

            // handle event
            public void handleEvent(TEOTDRGraphEvent event) {
                handleFileTreeFileClosedEvent(event);
            }
        };

        // 文件树上文件删除或保存事件监听器
        this.fileDeletedListener = new TEOTDRGraphFileTreeFileDeletedListener() {

            // handle event
            public void handleEvent(TEOTDRGraphEvent event) {
                handleFileTreeFileDeletedEvent(event);
            }
        };

        // 图形上事件定位事件监听器
        this.eventLocateListener = new TEOTDRGraphGraphEventLocateListener() {

            // handle event
            public void handleEvent(TEOTDRGraphEvent event) {
                handleGraphEventLocateEvent(event);
            }
        };

        // 添加监听
        this.teOTDRGraphEventManager.addListener(this.fileOpenListener);
        this.teOTDRGraphEventManager.addListener(this.fileSelectedListener);
        this.teOTDRGraphEventManager.addListener(this.fileClosedListener);
        this.teOTDRGraphEventManager.addListener(this.fileDeletedListener);
        this.teOTDRGraphEventManager.addListener(this.eventLocateListener);
    }

    /**
     * 文件树上打开文件事件，刷新表格显示
     * @param event
     */
    private void handleFileTreeFileOpenedEvent(TEOTDRGraphEvent event) {
        TEOTDRGraphFileTreeFileOpenedEvent theEvent = (TEOTDRGraphFileTreeFileOpenedEvent) event;
        try {
            // 获取文件名
            String fileName = theEvent.getFileName();
            // The name is stored before the table is loaded, so later locate, close and delete
            // events compare against this file even if loading fails.
            this.selectedFileName = fileName;

            TECommonUtil.log("TEEventPanel.handleFileTreeFileOpenedEvent()",
                    "\u5904\u7406\u6587\u4ef6\u6811\u4e0a\u6253\u5f00\u6587\u4ef6\u4e8b\u4ef6 fileName: " + fileName);

            // 获取表格数据
            Vector<Object> tableVector = getTableVector(fileName);

            // 刷新表格
            refreshTable(tableVector);
        } catch (TEOTDRGraphEventNotInitException e) {
            // If reading the event fails, the error is logged and the table keeps its previous
            // rows.
            TEAppletLogMgr.error("TEEventPanel.handleFileTreeFileOpenedEvent() fail!", e);
        }
    }

    /**
     * Legnedmake上选择文件事件，刷新表格显示
     * @param event
     */
    private void handleLegendmakeFileSelectedEvent(TEOTDRGraphEvent event) {
        // Same flow as the file-opened handler: remember the file, rebuild its rows and replace
        // the table contents.
        TEOTDRGraphLegendMakeFileSelectedEvent theEvent = (TEOTDRGraphLegendMakeFileSelectedEvent) event;
        try {
            // 获取文件名
            String fileName = theEvent.getFileName();
            this.selectedFileName = fileName;

            TECommonUtil.log("TEEventPanel.handleLegendmakeFileSelectedEvent()",
                    "\u5904\u7406\u56fe\u4f8b\u4e0a\u9009\u62e9\u6587\u4ef6\u4e8b\u4ef6 fileName: " + fileName);

            // 获取表格数据
            Vector<Object> tableVector = getTableVector(fileName);

            // 刷新表格
            refreshTable(tableVector);
        } catch (TEOTDRGraphEventNotInitException e) {
            TEAppletLogMgr.error("TEEventPanel.handleLegendmakeFileSelectedEvent() fail!", e);
        }

    }

    /**
     * 文件树上文件关闭事件处理
     * @param event TEOTDRGraphFileTreeFileClosedEvent
     */
    private void handleFileTreeFileClosedEvent(TEOTDRGraphEvent event) {
        TEOTDRGraphFileTreeFileClosedEvent theEvent = (TEOTDRGraphFileTreeFileClosedEvent) event;
        try {
            String fileName;
            fileName = theEvent.getFileName();

            TECommonUtil.log("TEEventPanel.handleFileTreeFileClosedEvent()",
                    "\u5904\u7406\u6587\u4ef6\u6811\u4e0a\u6216Legend\u4e0a\u5173\u95ed\u6587\u4ef6\u4e8b\u4ef6 " + "fileName: " + fileName);
            // 关闭文件为当前文件
            if (fileName.equals(selectedFileName)) {
                // Only closing the file on display clears the table. Closing any other file leaves
                // it as it is, and when no file is selected, equals(null) is false.
                selectedFileName = null;
                clearTable();// 清空表格
            }
        } catch (TEOTDRGraphEventNotInitException e) {
            TEAppletLogMgr.error("TEEventPanel.handleFileTreeFileClosedEvent() fail!", e);
        }
    }

    /**
     * 文件树上文件删除事件处理 
     * @param event TEOTDRGraphFileTreeFileDeletedEvent
     */
    private void handleFileTreeFileDeletedEvent(TEOTDRGraphEvent event) {
        TEOTDRGraphFileTreeFileDeletedEvent theEvent = (TEOTDRGraphFileTreeFileDeletedEvent) event;
        try {
            List<String> fileNameList = theEvent.getFileNameList();
            TECommonUtil.log("TEEventPanel.handleFileTreeFileDeletedEvent()",
                    "\u5904\u7406\u6587\u4ef6\u5220\u9664\u6216\u4fdd\u5b58\u4e8b\u4ef6 " + "fileNameList: " + fileNameList);

            // The table is cleared only when the deleted list contains the file on display. For
            // example, if the list is [a, b] and the selected file is c, nothing changes.
            if (fileNameList.contains(selectedFileName)) {
                selectedFileName = null;
                clearTable();
            }

        } catch (TEOTDRGraphEventNotInitException e) {
            TEAppletLogMgr.error("TEEventPanel.handleFileTreeFileDeletedEvent() fail!", e);
        }
    }

    /**
     * 图形上事件定位事件处理
     * @param event TEOTDRGraphGraphEventLocateEvent
     */
    private void handleGraphEventLocateEvent(TEOTDRGraphEvent event) {
        TEOTDRGraphGraphEventLocateEvent theEvent = (TEOTDRGraphGraphEventLocateEvent) event;
        try {
            String fileName;
            int eventNo;
            fileName = theEvent.getFileName();
            eventNo = theEvent.getEventNo();

            TECommonUtil.log("TEEventPanel.handleGraphEventLocateEvent()",
                    "\u5904\u7406\u56fe\u5f62\u4e0a\u4e8b\u4ef6\u5b9a\u4f4d\u4e8b\u4ef6 " + "fileName: " + fileName);

            // A null file name or an event number of -1 means no event was located, so the
            // selection is left as it is.
            if (null == fileName || -1 == eventNo) {
                return;
            }

            // 事件事件定位的fileName和当前文件名相同
            if (null != selectedFileName && selectedFileName.equals(fileName)) {
                int tableEventNo = -1;

                // 遍历表格第一列
                int len = eventTable.getRowCount();
                // A linear search of column 0 for the located event number. If no row matches, the
                // current selection is unchanged.
                for (int i = 0; i < len; i++) {
                    tableEventNo = (Integer) eventTableModel.getValueAt(i, EVENT_NO_COLUMN);
                    if (eventNo == tableEventNo) {
                        // The flag is set only around the selection call, so the synchronous
                        // selection callback skips firing a table locate event back to the graph.
                        this.isTriggeredByGraph = true;

                        // The row found at model index i is also view row i, because sorting is
                        // turned off.
                        eventTable.setRowSelectionInterval(i, i);

                        this.isTriggeredByGraph = false;

                        // Event numbers are treated as unique, so the search stops at the first
                        // match.
                        return;
                    }
                }

            }
        } catch (TEOTDRGraphEventNotInitException e) {
            TEAppletLogMgr.error("TEEventPanel.handleGraphEventLocateEvent() fail!", e);
        }

    }

    /**
     * 获取表格数据
     * @param fileName
     * @return Vector
     */
    private Vector<Object> getTableVector(String fileName) {
        // getTableVector builds one six-value row per entry of the trace's event map, and the rows
        // follow the map's iteration order.
        TEOTDRGraphTraceInfo traceInfo = teCommonUtil.getTraceInfo(fileName);
        // 获取事件信息
        Map<Integer, TEOTDRGraphTraceEventInfo> eventInfoMap = traceInfo.getTraceEventInfo();

        // 表格的行数据
        Vector<Object> tableVector = new Vector<Object>();

        Vector<Object> rowVector = null;

        int eventIndexID = -1;
        String eventCode = null;
        double eventLocationInLine = 0.0d;
        float attenuationCoefficientLeadFib = 0.0f;
        float eventLoss = 0.0f;
        float eventReflectance = 0.0f;
        String eventComment = null;

        TEOTDRGraphTraceEventInfo eventInfo = null;

        // event info set
        Set<Map.Entry<Integer, TEOTDRGraphTraceEventInfo>> eventInfoSet = eventInfoMap.entrySet();
        // Each map entry becomes one row of six values. For example, a raw loss of 250 becomes
        // 0.25.
        for (Map.Entry<Integer, TEOTDRGraphTraceEventInfo> entry : eventInfoSet) {
            // 从entry中获取事件信息对象
            eventInfo = entry.getValue();

            // 获取事件相应数据
            eventIndexID = eventInfo.getEventIndexID();
            eventCode = eventInfo.getEventCode();
            eventLocationInLine = eventInfo.getEventLocationInLine();
            // These three raw values are divided by 1000 as floats; for example, a raw reflectance
            // of -45000 becomes -45.0.
            attenuationCoefficientLeadFib = eventInfo.getAttenuationCoefficientLeadFib() / 1000.0f;
            eventLoss = eventInfo.getEventLoss() / 1000.0f;
            eventReflectance = eventInfo.getEventReflectance() / 1000.0f;
            eventComment = eventInfo.getComment();

            // 给返回值对象赋值
            rowVector = new Vector<Object>();
            // The row order must match the columns read from the profile: index (read back as
            // column 0), type text, location string with three decimals, attenuation, loss and
            // reflectance. The comment is used only to choose the type.
            rowVector.add(eventIndexID);
            rowVector.add(getEventType(eventCode, eventComment));
            rowVector.add(getNumWithScale(eventLocationInLine, DEFAULT_DECIMAL_SCALE_3));
            rowVector.add(attenuationCoefficientLeadFib);
            rowVector.add(eventLoss);
            rowVector.add(eventReflectance);

            tableVector.add(rowVector);
        }

        return tableVector;
    }

    /**
     * 获取指定保留小数位数的字符串格式。
     * @param num 需要格式化的数字
     * @param scale 要保留的小数位数，正整数
     * @return String
     */
    private String getNumWithScale(double num, int scale) {
        // 格式化字符串
        StringBuffer strFormat = new StringBuffer("0.");

        // 如果scale小于1直接默认保留一位
        if (scale < 1) {
            // A scale below 1 falls back to one decimal, so a scale of 0 gives the pattern "0.0".
            strFormat = new StringBuffer("0.0");
        }
        // 正常情况
        else {
            int len = scale;
            // Adds one "0" per decimal; for example, a scale of 3 gives the pattern "0.000".
            for (int i = 0; i < len; i++) {
                strFormat.append("0");
            }
        }

        DecimalFormat formatter = new DecimalFormat(strFormat.toString());

        // DecimalFormat keeps at least one integer digit and exactly the pattern's number of
        // decimals, rounding half-even. For example, 12.34567 becomes "12.346" and 0.5 becomes
        // "0.500". The decimal separator follows the default locale.
        String out = formatter.format(num);

        return out;
    }

    /**
     * 事件类型
     * @param eventCode 事件代码
     * @param eventComment 事件描述
     * @return String
     */
    private String getEventType(String eventCode, String eventComment) {
        // If no branch below matches, the raw event code itself is shown as the type.
        String eventType = eventCode;
        //CHECKSTYLE:OFF 无需提出
        if ("0M9999".equalsIgnoreCase(eventCode)) {
            // start point
            eventType = this.resUtil.getString("startpointeventtype");
        } else if ("0D9999".equalsIgnoreCase(eventCode)) {
            // end point
            eventType = this.resUtil.getString("endpointeventtype");
        } else {
            // 事件代码中第一位数字
            int evetTypeFirst = Integer.parseInt(String.valueOf(eventCode.charAt(0)));
            // 事件代码中第二位字符
            String eventTypeSecond = String.valueOf(eventCode.charAt(1));
            // The first digit picks the family and the second character refines it: "E" selects
            // the end type for digits 0 and 1. For example, "1E..." gives the end type and "1R..."
            // gives the reflective type.
            switch (evetTypeFirst) {
            case 0:
                if ("E".equals(eventTypeSecond)) {
                    eventType = this.resUtil.getString("endeventtype");
                } else if ("F".equals(eventTypeSecond)) {
                    /*
                     * 对于损耗事件，根据事件的描述做特殊的判断：
                     * 描述中包含OADM.BU、FP.BU或OEQ时分别使用对应的类型
                     */
                    eventType = this.resUtil.getString("losseventtype");
                    // The comment is searched in a fixed order, so a comment that contains both
                    // "OADM.BU" and "OEQ" gets the OADM.BU type.
                    if (eventComment.indexOf("OADM.BU") >= 0) {
                        eventType = this.resUtil.getString("oadmbu_losseventtype");
                    } else if (eventComment.indexOf("FP.BU") >= 0) {
                        eventType = this.resUtil.getString("fpbu_losseventtype");
                    } else if (eventComment.indexOf("OEQ") >= 0) {
                        //中继器
                        eventType = this.resUtil.getString("oeq_losseventtype");
                    } else {
                        eventType = this.resUtil.getString("losseventtype");
                    }
                } else {
                    // Digit 0 with any second character other than "E" or "F" is shown as
                    // non-reflective.
                    eventType = this.resUtil.getString("nonrefeventtype");
                }

                break;
            case 1:
                if ("E".equals(eventTypeSecond)) {
                    eventType = this.resUtil.getString("endeventtype");
                } else {
                    eventType = this.resUtil.getString("refeventtype");
                }

                break;
            case 2:
                // Digit 2 always maps to the end type, whatever the second character is.
                eventType = this.resUtil.getString("endeventtype");

                break;
            default:
                // Digits 3 to 9 keep the raw event code as the type.
                break;
            }
        }
        //CHECKSTYLE:ON
        return eventType;
    }

    /**
     * 刷新表格数据
     */
    private void refreshTable(Vector<Object> tableVector) {
        // 表格模型为空
        if (null == eventTableModel) {
            // refreshTable clears the model's own data vector, adds the new rows in place, and
            // then notifies the table that all data changed.
            return;
        }

        // 表格行数据容器
        Vector vector = eventTableModel.getDataVector();

        // 清空表格
        vector.clear();

        // 增加新数据
        vector.addAll(tableVector);

        // 刷新表格
        eventTableModel.fireTableDataChanged();

    }

    /**
     * 清空表格数据
     */
    private void clearTable() {
        // 表格模型为空
        if (null == eventTableModel) {
            // The same as refreshTable without adding rows. An emptied table leaves no row
            // selected, which fireTabEventLocateEvent ignores.
            return;
        }

        // 表格行数据容器
        Vector vector = eventTableModel.getDataVector();

        // 清空表格
        vector.clear();

        // 刷新表格
        eventTableModel.fireTableDataChanged();
    }

    /**
     * 获取表格
     * @return TENormalTable
     */
    public TENormalTable getTable() {
        // Returns the table created in the constructor, which the tabbed pane exposes as its event
        // table.
        return this.eventTable;
    }
}
