/*
 * Builds an abstract Swing view for OTDR graphs: a toolbar on top, a horizontal split with the
 * graph panel on the left and a parameter panel on the right, and a two-field status bar at the
 * bottom. The constructor builds the graph panel and registers the view with the module manager,
 * and initView must then be called to lay out the components and run the subclass's refreshGraph.
 * Opening and closing files go to the graph panel and fire file-tree events through the shared
 * event manager. doPrint turns the legend's parameter table and a JPEG snapshot of the graph panel
 * into an HTML report.
 */
package com.huawei.nglct.otdr.appletgraph.app;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.component.toolbar.TEOTDRGraphToolbar;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.report.InmHtmlReport;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmTable;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileClosedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileOpenedEvent;
import com.huawei.nglct.otdr.appletgraph.graphics.TEOTDRGraphPanel;
import com.huawei.nglct.otdr.appletgraph.lookandfeel.UIStyleTool;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphInteractor;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModule;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphLegendInterface;
import com.huawei.nglct.otdr.appletgraph.param.TEOTDRParamPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

public abstract class TEOTDRGraphParamView extends JPanel implements TEOTDRGraphModule {
    static {
        // Runs once when the class loads, before any instance exists, so every component built by
        // this view picks up the style.
        UIStyleTool.setHuaweiStyle();
    }

    private static final long serialVersionUID = 1L;

    /**
     * One instance is made in the constructor and getOTDRGraphShowPanel returns it, so the split
     * pane, openFile, closeFile, the resize listener and doPrint all act on the same panel.
     */
    private TEOTDRGraphPanel showPanel = null;

    /** 是否在applet中. */
    private boolean isInApplet = false;

    /** 左右分割panel. */
    private JSplitPane graphAndParamSplit = new JSplitPane();

    /** 状态栏的分割Panel. */
    private JSplitPane statusSplitPane = new JSplitPane();

    /** 定时器的状态信息. */
    private JTextField timerStatusField = new JTextField("");

    /** 状态信息. */
    private JTextField statusField = new JTextField("");

    // 取国际化字符串的文件名
    private static final String STR_RES_FILE = "res/pagestringres_" + TESystemMgr.getInstance().getLanguage() + ".ini";

    /** 资源工具. */
    private TEMarineResourceUtil resUtil = TEMarineResourceUtil.getInstance(STR_RES_FILE);

    // 用户名,因为T2000提供的用户名是10，而我们需要上报的是admin，所以这里做一个档
    protected static final String T2000_ADMIN_ID = "10";

    /**
     * doPrint puts this text in the report head in place of the user name when that name equals
     * the ID constant above.
     */
    protected static final String T2000_ADMIN_STR = "admin";

    /** 分割的大小. */
    private static final int SPLIT_DIVIDER_SIZE = 8;

    /** 图形显示区域占的比例. */
    private static final double GRAPHSPLIT = 0.7;

    /** 状态信息比例. */
    private static final double STATUSSPLIT = 0.5;

    /** 窗体的宽度. */
    private int windowWidth = -1;

    /** 小图宽度. */
    private int miniGraphWidth = -1;

    // 图形界面Applet框架管理器
    protected TEOTDRGraphModuleMgr teOTDRGraphModuleMgr = null;

    // 事件机制管理器
    protected TEOTDRGraphEventManager teOTDRGraphEventManager = null;

    /**
     * Supplies the NE ID, the user names and the top frame used by the file events and the printed
     * report.
     */
    protected TECommonUtil teCommonUtil = null;

    /**
     * Constructor.
     * @param teOTDRGraphModuleMgr
     * @param teOTDRGraphEventManager
     * @param teCommonUtil
     */
    public TEOTDRGraphParamView(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,
            TEOTDRGraphEventManager teOTDRGraphEventManager, TECommonUtil teCommonUtil) {
        super();
        this.teOTDRGraphModuleMgr = teOTDRGraphModuleMgr;
        this.teOTDRGraphEventManager = teOTDRGraphEventManager;
        this.teCommonUtil = teCommonUtil;
        // Built before registerModule so the view is fully wired before the module manager holds a
        // reference to it.
        showPanel = new TEOTDRGraphPanel(teOTDRGraphModuleMgr, teOTDRGraphEventManager, teCommonUtil);
        setInApplet(true);
        // Registers under the fixed key "mainframemodule", which the overridable registerModule
        // decides.
        registerModule();
    }

    /**
     * initView.
     *
     */
    public final void initView() {
        // Components must exist before refreshGraph runs, since the subclass refresh works on the
        // panels added here.
        initComponent();
        refreshGraph();
    }

    /**
     * 将自身注册到模块管理器中.
     *
     */
    public void registerModule() {
        teOTDRGraphModuleMgr.registerModule("mainframemodule", this);
    }

    /**
     * 中间部分初始化.
     *
     */
    private void initComponent() {
        // BorderLayout puts the toolbar at NORTH, the graph and parameter split at CENTER and the
        // status split at SOUTH.
        setLayout(new BorderLayout());
        add(getToolbar(), BorderLayout.NORTH);
        initSplitPane();
        initStatusField();
        // Added last, so resize handling only starts once all three areas are in place.
        addComponentListener(new MainComponentListener());
    }

    /**
     * 监听窗口size改变，优化显示图形效果.
     */
    class MainComponentListener extends ComponentAdapter {
        @Override
        public void componentResized(ComponentEvent e) {
            windowWidth = getWidth();
            TELogFactory.getNormalLogger().info("windowwidth->" + windowWidth);
            // Keeps the graph panel at least 56% of the view width, for example 1000 pixels gives
            // a minimum of 560.
            miniGraphWidth = (int) (windowWidth * 0.56);
            showPanel.setMinimumSize(new Dimension(miniGraphWidth, 0));
            try {
                // Proportional locations are worked out from the pane's current size, so they must
                // be reset after each resize to keep the 70/30 and 50/50 splits.
                graphAndParamSplit.setDividerLocation(GRAPHSPLIT);
                statusSplitPane.setDividerLocation(STATUSSPLIT);
                // Repaints directly on the event dispatch thread and otherwise queues the repaint
                // there, as Swing requires.
                if (SwingUtilities.isEventDispatchThread()) {
                    repaint();
                } else {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            repaint();
                        }
                    });
                }
            } catch (Exception ex) {
                // Any layout failure is only logged, so a bad resize never stops event handling.
                TEAppletLogMgr.error("TEOTDRGraphParamView.MainComponentListener.componentResized() Exception!", ex);
            }
        }
    }

    private void initStatusField() {
        statusSplitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        // Only the divider width is set here; the 50/50 location is applied by the resize
        // listener.
        statusSplitPane.setDividerSize(SPLIT_DIVIDER_SIZE);
        statusSplitPane.setOneTouchExpandable(false);
        timerStatusField.setEditable(false);
        statusField.setEditable(false);
        statusSplitPane.setLeftComponent(timerStatusField);
        statusSplitPane.setRightComponent(statusField);
        add(statusSplitPane, BorderLayout.SOUTH);
    }

    /**
     * Wraps the split in an etched-border panel so the border frames both halves together.
     */
    private void initSplitPane() {
        JPanel pp = new JPanel();
        pp.setBorder(BorderFactory.createEtchedBorder());
        pp.setLayout(new BorderLayout());
        pp.add(graphAndParamSplit, BorderLayout.CENTER);
        add(pp, BorderLayout.CENTER);
        // Gives the pane a size before the first proportional location is set; with 900 wide and
        // an 8-pixel divider, 0.7 puts the divider at (900 - 8) * 0.7 = 624.
        graphAndParamSplit.setSize(new Dimension(900, 625));
        graphAndParamSplit.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        graphAndParamSplit.setDividerSize(SPLIT_DIVIDER_SIZE);
        graphAndParamSplit.setDividerLocation(GRAPHSPLIT);
        graphAndParamSplit.setOneTouchExpandable(false);
        graphAndParamSplit.setContinuousLayout(false);
        graphAndParamSplit.setLeftComponent(getOTDRGraphShowPanel());
        graphAndParamSplit.setRightComponent(getParamPanel());
        initSplitpaneEvent();
    }

    /**
     * 注册分割条位置变化的监听器（目前不做处理）.
     */
    private void initSplitpaneEvent() {
        // The listener on the last divider location does nothing.
        graphAndParamSplit.addPropertyChangeListener(JSplitPane.LAST_DIVIDER_LOCATION_PROPERTY,
                new PropertyChangeListener() {
                    @Override
                    public void propertyChange(PropertyChangeEvent evt) {
                    }
                });

    }

    /**
     * 更新状态栏信息.
     *
     * @param timerInfo
     * @param statusInfo
     */
    public void setStatus(String timerInfo, String statusInfo) {
        // The timer text goes to the left field and the general status to the right one.
        timerStatusField.setText(timerInfo);
        timerStatusField.repaint();
        statusField.setText(statusInfo);
        statusField.repaint();
    }

    /**
     * @return true if inApplet.
     */
    public boolean isInApplet() {
        return isInApplet;
    }

    /**
     * @param inApplet
     *            to set.
     */
    public void setInApplet(boolean inApplet) {
        this.isInApplet = inApplet;
    }

    /**
     * A new toolbar is made on each call; initComponent calls it once, and subclasses may supply
     * another.
     */
    protected Component getToolbar() {
        return new TEOTDRGraphToolbar(teOTDRGraphModuleMgr, teOTDRGraphEventManager, teCommonUtil, false);
    }

    protected Component getOTDRGraphShowPanel() {
        return showPanel;
    }

    /**
     * A new parameter panel is made on each call; initSplitPane calls it once.
     */
    protected Component getParamPanel() {
        return new TEOTDRParamPanel(teOTDRGraphModuleMgr, teOTDRGraphEventManager, teCommonUtil);
    }

    protected abstract void refreshGraph();

    /**
     * 获取国际化字符串.
     *
     * @param strId
     * @return
     */
    public String getString(String strId) {
        return resUtil.getString(strId);
    }

    /**
     * openFile.
     *
     * @param neid
     * @param filePath
     */
    public void openFile(int neid, String filePath) {
        // 目前不做检验，直接发送文件树打开文件事件
        final TEOTDRGraphFileTreeFileOpenedEvent event = TEOTDRGraphFileTreeFileOpenedEvent.getEvent();
        // The event carries the NE ID from teCommonUtil, while the graph panel gets the neid
        // argument.
        event.setNeID(teCommonUtil.getNeID());
        event.setFileName(filePath);
        // The graph panel loads the file before listeners hear of the open event.
        showPanel.openFile(neid, filePath);
        teOTDRGraphEventManager.triggerEvent(event);
    }

    /**
     * 关闭文件.
     *
     * @param filePath
     */
    public void closeFile(String filePath) {
        // 文件树关闭文件事件
        final TEOTDRGraphFileTreeFileClosedEvent event = TEOTDRGraphFileTreeFileClosedEvent.getEvent();
        event.setFileName(filePath);
        event.setNeID(teCommonUtil.getNeID());
        // Here the order is reversed from openFile: listeners hear of the close before the graph
        // panel drops the file.
        teOTDRGraphEventManager.triggerEvent(event);
        List<String> list = new ArrayList<String>();
        list.add(filePath);
        showPanel.closeFiles(list);
    }

    @Override
    public TEOTDRGraphInteractor getInteractor() {
        // A new interactor wrapping this view is made on each call.
        return new TEOTDRGraphCurrTestFrameInteractor(this);
    }

    /**
     * 打印操作.
     *
     */
    final void doPrint() {
        // Brings the top frame forward before the report window opens.
        Frame frame = TECommonUtil.getTopFrame(this);
        frame.toFront();

        Component graphPanel = getOTDRGraphShowPanel();
        TEOTDRGraphLegendInterface legendInf = teOTDRGraphModuleMgr.getLegendInteractor();
        // The legend interactor's parameter table must be an InmTable, or this cast throws
        // ClassCastException.
        InmTable paramTable = (InmTable) (legendInf.getParamTable());

        // Drops any edit in progress so the report reads only values the table model already
        // holds.
        paramTable.cancelEditing();
        String sHtmlTitle = "TEOTDRGraph";
        String sHtmlActor = this.teCommonUtil.getNmUserName();
        if (T2000_ADMIN_ID.equals(sHtmlActor)) {
            sHtmlActor = T2000_ADMIN_STR;
        }

        InmHtmlReport createHtmlReport = new InmHtmlReport();
        // The report must be created before its head, tables and graph are added, and it is closed
        // and shown last.
        createHtmlReport.createReport(teCommonUtil.getTopFrame(), sHtmlTitle);
        createHtmlReport.createHead(sHtmlTitle, sHtmlActor, null, teCommonUtil.getNeID(), teCommonUtil.getUser());

        // 参数表格
        int[] paramTableColumnWidth = new int[paramTable.getColumnCount() * 2];
        // Holds pairs of (column index, span 1), as built by getTableColPositionArray.
        int[] paramTableColumnPosition = getTableColPositionArray(paramTable);
        int[] paramTableModelColIndex = new int[paramTable.getColumnCount()];
        int colCountAll = paramTable.getColumnCount();
        for (int i = 0; i < colCountAll; i++) {
            int modelColIndex = paramTable.convertColumnIndexToModel(i);
            paramTableModelColIndex[i] = modelColIndex;
            paramTableColumnWidth[i * 2] = i;
            // Widths are stored as pairs of (view index, pixel width), so three columns give {0,
            // w0, 1, w1, 2, w2}.
            paramTableColumnWidth[i * 2 + 1] = paramTable.getColumnModel().getColumn(i).getWidth();
        }
        Vector paramPrintData = ((DefaultTableModel) paramTable.getModel()).getDataVector();
        Vector<Object> paramColumnNames = getTableHeadVector(paramTable);
        // Column names and data rows become one two-dimensional string array for the report table.
        String[][] paramTableData = TEOTDRGraphMgrView.convertVectorToBiArray(paramColumnNames, paramPrintData);
        createHtmlReport.createTable(paramTableData, resUtil.getString("ParamTableTitle"), "", true,
                paramTableColumnWidth, paramTableColumnPosition);

        // 将图形面板保存为图片
        InmHtmlReport graphReport = new InmHtmlReport();
        File graphImageFile = graphReport.createNewImageFile(teCommonUtil.getTopFrame(), "TEOTDRGraph");
        try {
            int width = graphPanel.getWidth();
            int height = graphPanel.getHeight();
            // The snapshot takes the panel's current pixel size, so the panel must be shown with a
            // nonzero width and height.
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
            Graphics g = image.getGraphics();
            // paintAll draws the panel and all of its children into the image.
            graphPanel.paintAll(g);
            FileOutputStream output = new FileOutputStream(TECommUtil.getCanonicalizedPath(graphImageFile));
            ImageIO.write(image, "jpeg", output);
            output.flush();
            output.close();
        } catch (FileNotFoundException e) {
            // A missing file is logged with a fixed message, and the report still goes on to embed
            // the graph path.
            TEAppletLogMgr.error("TEOTDRGraphParamView.doPrint() fail!", new Exception("系统找不到指定的文件"));
        } catch (IOException e) {
            TEAppletLogMgr.error("TEOTDRGraphParamView.doPrint() fail!", e);
        }
        String graphImagePath;
        try {
            graphImagePath = graphImageFile.getCanonicalPath();
        } catch (IOException e) {
            TEAppletLogMgr.info("IOException when getCanonicalPath");
            // Falls back to the plain path when the canonical one can't be resolved.
            graphImagePath = graphImageFile.getPath();
        }
        // The graph image is added after the parameter table, so it appears below it in the
        // report.
        createHtmlReport.createGraph(graphImagePath, resUtil.getString("GraphPanelTitle"), "");

        createHtmlReport.closeReport();
        createHtmlReport.showReportFrame();
    }

    // 获得表格栏的位置和跨越列的数组
    private int[] getTableColPositionArray(JTable table) {
        // Builds one pair per column, index and span, so two columns give {0, 1, 1, 1}.
        int[] columnPosition = new int[table.getColumnCount() * 2];
        for (int i = 0; i < table.getColumnCount(); i++) {
            columnPosition[i * 2] = i;
            columnPosition[i * 2 + 1] = 1;
        }
        return columnPosition;
    }

    // 得到表格栏的名字
    private Vector<Object> getTableHeadVector(JTable table) {
        // Names follow the view's column order, as getColumnName uses view indexes.
        Vector<Object> tableColName = new Vector<Object>();
        for (int i = 0; i < table.getColumnCount(); i++) {
            tableColName.add(table.getColumnName(i));
        }
        return tableColName;
    }

    // 转换数据数据为string[]
    public static String[] convertVectorToArray(Vector<Object> inputDataVc) {
        // A null vector gives null, not an empty array.
        if (inputDataVc == null) {
            return null;
        }
        String[] outputData = new String[inputDataVc.size()];
        for (int i = 0; i < inputDataVc.size(); i++) {
            // Each element is turned into text with toString, so a null element throws
            // NullPointerException.
            outputData[i] = inputDataVc.elementAt(i).toString();
        }
        return outputData;
    }

    void doHideParamPanel() {
        // A zero divider width and a location of 1.0 push the divider to the right edge, leaving
        // the parameter panel no visible room.
        graphAndParamSplit.setDividerSize(0);
        graphAndParamSplit.setDividerLocation(1.0);
    }

    void doShowParamPanel() {
        // Restores the 8-pixel divider and the 70% graph share used at start.
        graphAndParamSplit.setDividerSize(SPLIT_DIVIDER_SIZE);
        graphAndParamSplit.setDividerLocation(GRAPHSPLIT);
    }

}
