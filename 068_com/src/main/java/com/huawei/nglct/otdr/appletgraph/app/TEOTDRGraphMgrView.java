/*
 * An abstract Swing panel that lays out a trace viewer from nested split panes and runs file
 * delete, save and print actions. It holds a file tree, a graph, a parameter panel, bottom event
 * tabs, a toolbar and a button panel supplied by a subclass. The constructor copies line identity
 * from the shared utility, registers the panel as a module and adds event listeners that refresh
 * button state. initView must be called afterwards: it loads per-button rights from the security
 * servlet and builds the layout. Delete and save send servlet commands, show the results in
 * dialogs and pass the names of the files that succeeded to the file-tree interactor. Print puts
 * the three tables and a JPEG snapshot of the graph into an HTML report.
 */
package com.huawei.nglct.otdr.appletgraph.app;

import com.huawei.nglct.otdr.appletgraph.bottomtable.TEOTDRBottomTabbedPane;
import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.component.toolbar.TEOTDRGraphToolbar;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.OperationData;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Param;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.RowErrors;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.RowParams;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.TEOTDRAllError;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.report.InmHtmlReport;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmOptionPane;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmScreenToolKit;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmTable;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult.InmOperResultStruct;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult.InmOperResultVector;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult.TEOperationShowMessage;
import com.huawei.nglct.otdr.appletgraph.core.util.table.TENormalTable;
import com.huawei.nglct.otdr.appletgraph.core.util.table.TENormalTableModel;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileClosedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileDeletedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileSelectedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphGraphCurveStatusChangeListener;
import com.huawei.nglct.otdr.appletgraph.filetree.TEOTDRFileTreePanel;
import com.huawei.nglct.otdr.appletgraph.graphics.TEOTDRGraphPanel;
import com.huawei.nglct.otdr.appletgraph.lookandfeel.UIStyleTool;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphInteractor;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModule;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphBottomTabInterface;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphFileTreeIntegerface;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphGraphInterface;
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
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

/**
 * Subclasses must supply the button map, the button panel and the enable or disable logic;
 * everything else, including layout and the file commands, lives here.
 */
public abstract class TEOTDRGraphMgrView extends JPanel implements TEOTDRGraphModule {
    private static final long serialVersionUID = 1L;

    /**
     * The constructor always sets this to true.
     */
    private boolean isInApplet = false;

    /**
     * This and the other identity fields below keep their -1 or empty defaults only until
     * initLineInfo copies the real values from teCommonUtil during construction.
     */
    private int neID = -1;

    private String neName = "";

    private int indexID = -1;

    private int testMode = -1;

    private int lmiNEID = -1;

    private int lmiSlotID = -1;

    private int lmiPortID = -1;

    /**
     * Outer vertical split: the top holds fileTreeAndRightSplit and the bottom holds the event tab
     * panel.
     */
    private JSplitPane upAndEvtTabSplit = new JSplitPane();

    /**
     * Horizontal split: the file tree is on the left, and on the right is a panel that wraps
     * graphAndParamSplit.
     */
    private JSplitPane fileTreeAndRightSplit = new JSplitPane();

    /**
     * Horizontal split between the graph (left) and the parameter panel (right).
     */
    private JSplitPane graphAndParamSplit = new JSplitPane();

    /**
     * Filled only by rightCheck with button id mapped to whether the user may use that button; a
     * missing key counts as no right.
     */
    private Map<String, Boolean> btnRightMap = new HashMap<String, Boolean>();

    /**
     * Built once when the class loads, so a language change at runtime does not switch the
     * resource file.
     */
    private static final String STR_RES_FILE =
        "res/pagestringres_" + TESystemMgr.getInstance().getLanguage() + ".ini";

    private TEMarineResourceUtil resUtil = TEMarineResourceUtil.getInstance(STR_RES_FILE);

    /**
     * The three SPLIT constants are fractions of each split pane's size, passed to
     * setDividerLocation(double); for example 0.7 gives the upper area 70% of the height.
     */
    private static final double EVTSPLIT = 0.7;

    private static final double FILESPLIT = 0.2;

    private static final double GRAPHSPLIT = 0.7;

    /**
     * Recomputed on every resize of the whole view; -1 means no resize has happened yet.
     */
    private int windowWidth = -1;

    private int miniGraphWidth = -1;

    /**
     * Target width of the parameter panel, used by the wrapper panel's resize listener to keep
     * that panel's width fixed. It is set by both the main resize listener and the parameter
     * panel's own resize listener.
     */
    private int paramWidth = -1;
    
    private static final int SPLIT_DIVIDER_SIZE = 8;
    
    /**
     * 1048576 * 10 = 10,485,760 bytes, the size limit checked by isSorFileLengthTooLarge.
     */
    private static final long MAX_LENGTH = 1048576 * 10;

    /**
     * doPrint replaces a user name equal to this id with T2000_ADMIN_STR when it writes the report
     * author.
     */
    protected static final String T2000_ADMIN_ID = "10";

    protected static final String T2000_ADMIN_STR = "admin";

    /**
     * A file-chooser filter that accepts only files with the sor extension; it is exposed to
     * subclasses.
     */
    protected static final FileFilter OUTSVR_FILE_TYPE_FILTER = new FileNameExtensionFilter("*.sor", "sor");

    protected TEOTDRGraphModuleMgr teOTDRGraphModuleMgr = null;

    protected TEOTDRGraphEventManager teOTDRGraphEventManager = null;

    protected TECommonUtil teCommonUtil = null;

    /**
     * The order matters: the fields must be assigned before initLineInfo and registerListener,
     * which read teCommonUtil and the event manager. No child components are built here; that
     * happens in initView.
     */
    public TEOTDRGraphMgrView(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,
        TEOTDRGraphEventManager teOTDRGraphEventManager, TECommonUtil teCommonUtil) {
        this.teOTDRGraphModuleMgr = teOTDRGraphModuleMgr;
        this.teOTDRGraphEventManager = teOTDRGraphEventManager;
        this.teCommonUtil = teCommonUtil;
        setInApplet(true);
        initLineInfo();
        registerModule();
        registerListener();
        UIStyleTool.setHuaweiStyle();
    }

    protected abstract void initBtn();

    /**
     * Final so that the order is fixed. initBtn runs before rightCheck so a subclass can prepare
     * what getBtn2CmdMap returns, and components exist before refreshBtnStatus. The resize
     * listener is added last, after graphPanel has been created by initSplitPane.
     */
    public final void initView() {
        initBtn();
        rightCheck();
        initComponent();
        refreshBtnStatus();
        this.addComponentListener(new MainComponentListener());
    }

    /**
     * Derives sizes from the view on each resize. For example, a 1000x600 view gives
     * miniGraphWidth 1000*0.56-16 = 544, minimum graph height 600*0.3-8 = 172, and paramWidth
     * 1000*0.24-16 = 224.
     */
    class MainComponentListener extends ComponentAdapter {
        @Override
        public void componentResized(ComponentEvent e) {
            windowWidth = TEOTDRGraphMgrView.this.getWidth();
            TEAppletLogMgr.info("windowwidth->" + windowWidth);
            miniGraphWidth = (int) (windowWidth * 0.56 - 16);
            int miniGraphHeight = (int) (TEOTDRGraphMgrView.this.getHeight() * 0.3 - 8);
            paramWidth = (int) (windowWidth * 0.24 - 16);

            // Sets a minimum size so the split panes cannot shrink the graph below the computed
            // area.
            graphPanel.setMinimumSize(new Dimension(miniGraphWidth, miniGraphHeight));

            try {

                // Proportional locations are turned into pixels from the pane's size at the time
                // of the call, so they are applied again after each resize to keep the 70/70/20
                // ratios.
                upAndEvtTabSplit.setDividerLocation(EVTSPLIT);
                graphAndParamSplit.setDividerLocation(GRAPHSPLIT);
                fileTreeAndRightSplit.setDividerLocation(FILESPLIT);

                // Repaints directly on the event dispatch thread; otherwise the repaint is queued
                // there with invokeLater.
                if (SwingUtilities.isEventDispatchThread()) {
                    TEOTDRGraphMgrView.this.repaint();
                }
                else {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            TEOTDRGraphMgrView.this.repaint();
                        }
                    });
                }
            }
            catch (Exception ex) {
                TEAppletLogMgr.error("TEOTDRGraphMgrView.MainComponentListener.componentResized() Exception!", ex);
            }
        }
    }

    public String getString(String key) {
        return resUtil.getString(key);
    }

    /**
     * Copies line identity from teCommonUtil into the local fields. Later requests read these
     * through getNeID and getIndexID.
     */
    private void initLineInfo() {
        setNeID(teCommonUtil.getNeID());
        setNeName(teCommonUtil.getNeName());

        setIndexID(teCommonUtil.getLineID());

        setTestMode(teCommonUtil.getTestMode());

        setLmiNEID(teCommonUtil.getLmiNEID());
        setLmiSlotID(teCommonUtil.getLmiSlotID());
        setLmiPortID(teCommonUtil.getLmiPortID());
    }

    private TEOTDRGraphFileTreeFileSelectedListener selListener = null;

    private TEOTDRGraphFileTreeFileClosedListener closeFileListener = null;

    private TEOTDRGraphFileTreeFileDeletedListener delFileListener = null;

    private TEOTDRGraphGraphCurveStatusChangeListener graphOpenListener = null;

    /**
     * 向事件系统注册文件树与曲线状态监听器
     */
    protected void registerListener() {
        // The listeners are kept in fields. The three file-tree events (selected, closed, deleted)
        // each only re-evaluate button state, because the selection or the set of open files may
        // have changed.
        selListener = new TEOTDRGraphFileTreeFileSelectedListener() {
            @Override
            public void handleEvent(TEOTDRGraphEvent event) {
                refreshBtnStatus();
            }
        };
        teOTDRGraphEventManager.addListener(selListener);

        closeFileListener = new TEOTDRGraphFileTreeFileClosedListener() {
            @Override
            public void handleEvent(TEOTDRGraphEvent event) {
                refreshBtnStatus();
            }
        };
        teOTDRGraphEventManager.addListener(closeFileListener);

        delFileListener = new TEOTDRGraphFileTreeFileDeletedListener() {
            @Override
            public void handleEvent(TEOTDRGraphEvent event) {
                refreshBtnStatus();
            }
        };

        teOTDRGraphEventManager.addListener(delFileListener);

        // Curve status changes go through graphContentUpdated so that subclasses can add work
        // beyond refreshing the buttons.
        graphOpenListener = new TEOTDRGraphGraphCurveStatusChangeListener() {
            @Override
            public void handleEvent(TEOTDRGraphEvent event) {
                graphContentUpdated();
            }
        };
        teOTDRGraphEventManager.addListener(graphOpenListener);
    }

    /**
     * An overridable hook; the default only refreshes the buttons.
     */
    protected void graphContentUpdated() {
        refreshBtnStatus();
    }

    /**
     * Sends a single request to securityServlet with one XML row per button, holding btnId and the
     * command code as sfid. Each response row maps btnId to right > 0, so "1" becomes true and "0"
     * becomes false. A null response leaves the map empty, and hasOperationRight then denies every
     * button. A non-numeric right value throws NumberFormatException out of initView.
     */
    protected void rightCheck() {
        OperationData req = new OperationData();
        req.setServletName("securityServlet");
        req.addURLParam("neID", String.valueOf(getNeID()));
        req.addURLParam("nmUser", teCommonUtil.getUser());

        Map<String, Integer> btnInfomap = getBtn2CmdMap();
        RowParams rp = null;
        Param pra = null;
        
        Iterator<Map.Entry<String, Integer>> iter = btnInfomap.entrySet().iterator();
        Map.Entry<String, Integer> entry = null;
        String btnName = null;
        Integer cmdCode = null;
        
        while (iter.hasNext()) {
            rp = new RowParams();
            entry = iter.next();
            if (null == entry) {
                continue;
            }
            
            btnName = entry.getKey();
            cmdCode = entry.getValue();
            pra = new Param("btnId", btnName);
            rp.addParam(pra);

            pra = new Param("sfid", cmdCode.toString());
            rp.addParam(pra);

            req.addXMLRowParams(rp);
        }
        
        Datainterface rsp = TECommUtil.sendCommand(req);

        if (null == rsp) {
            return;
        }
        
        int len = rsp.getDataRowLength();
        for (int i = 0; i < len; i++) {
            String btnId = rsp.getDataRowParamValue(i, "btnId");
            int intRight = Integer.valueOf(rsp.getDataRowParamValue(i, "right"));
            Boolean right = intRight > 0;
            btnRightMap.put(btnId, right);
        }
    }
    
    /**
     * Returns true only when rightCheck stored true for this id; unknown ids return false.
     */
    public boolean hasOperationRight(String btnID) {
        Boolean right = btnRightMap.get(btnID);
        return (right != null) && right;
    }
    
    /**
     * Keys are button ids and values are command codes; rightCheck sends both to the security
     * servlet.
     */
    protected abstract Map<String, Integer> getBtn2CmdMap();

    /**
     * Registered under "mainframemodule". The interactor that getInteractor returns wraps this
     * panel, and a new one is created on each call.
     */
    public void registerModule() {
        this.teOTDRGraphModuleMgr.registerModule("mainframemodule", this);
    }
    
    /**
     * The split-pane tree goes in CENTER, the subclass button panel in SOUTH and the toolbar in
     * NORTH.
     */
    private void initComponent() {
        setLayout(new BorderLayout());
        initSplitPane();
        add(getBtnPanel(), BorderLayout.SOUTH);
        add(getToolbar(), BorderLayout.NORTH);
    }

    /**
     * Builds the nested layout from the outside in. The outer split sits inside an etched-border
     * panel, the file tree split nests inside it, and the graph/param split is wrapped in a plain
     * panel so its resizes can be watched.
     */
    private void initSplitPane() {
        JPanel pp = new JPanel();
        pp.setBorder(BorderFactory.createEtchedBorder());
        pp.setLayout(new BorderLayout());
        pp.add(upAndEvtTabSplit, BorderLayout.CENTER);
        add(pp, BorderLayout.CENTER);
        upAndEvtTabSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
        upAndEvtTabSplit.setContinuousLayout(false);
        upAndEvtTabSplit.setLeftComponent(fileTreeAndRightSplit);
        upAndEvtTabSplit.setDividerSize(SPLIT_DIVIDER_SIZE);
        upAndEvtTabSplit.setRightComponent(getEventTabPanel());
        upAndEvtTabSplit.setDividerLocation(EVTSPLIT);

        fileTreeAndRightSplit.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        fileTreeAndRightSplit.setContinuousLayout(false);
        fileTreeAndRightSplit.setLeftComponent(getFileTreePanel());
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(graphAndParamSplit, BorderLayout.CENTER);

        // ----prevent paramPanel width change----------------------
        panel.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                int newWidth = panel.getWidth();
                TEAppletLogMgr.info("panel width->" + newWidth);

                int dsize = graphAndParamSplit.getDividerSize();
                int location = newWidth - paramWidth - dsize;
                if (location > 0) {
                    graphAndParamSplit.setDividerLocation(location);
                    TEOTDRGraphMgrView.this.validate();
                }

            }
        });

        fileTreeAndRightSplit.setRightComponent(panel);
        fileTreeAndRightSplit.setDividerSize(SPLIT_DIVIDER_SIZE);
        fileTreeAndRightSplit.setOpaque(true);
        fileTreeAndRightSplit.setDividerLocation(FILESPLIT);

        graphAndParamSplit.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        graphAndParamSplit.setContinuousLayout(false);
        graphAndParamSplit.setLeftComponent(getOTDRGraphPanel());
        graphAndParamSplit.setRightComponent(getParamPanel());
        graphAndParamSplit.setDividerSize(SPLIT_DIVIDER_SIZE);
        graphAndParamSplit.setDividerLocation(GRAPHSPLIT);
        // Records the parameter panel's real width, including after the user drags the divider, so
        // the wrapper listener can keep that width on later resizes.
        paramPanel.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                paramWidth = paramPanel.getWidth();
                TEAppletLogMgr.info("paramwidth->" + paramWidth);
            }
        });

        initSplitpaneEvent();
    }

    /**
     * Only the file tree split does anything here: it logs each new last divider location.
     */
    private void initSplitpaneEvent() {
        upAndEvtTabSplit.addPropertyChangeListener(JSplitPane.LAST_DIVIDER_LOCATION_PROPERTY,
            new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {

                }
            });
        fileTreeAndRightSplit.addPropertyChangeListener(JSplitPane.LAST_DIVIDER_LOCATION_PROPERTY,
            new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    TEAppletLogMgr.info(evt.getNewValue().toString());
                }
            });
        graphAndParamSplit.addPropertyChangeListener(JSplitPane.LAST_DIVIDER_LOCATION_PROPERTY,
            new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {

                }
            });
    }

    // for applet
    public boolean isInApplet() {

        return isInApplet;
    }

    public void setInApplet(boolean isInApplet) {
        this.isInApplet = isInApplet;
    }

    public String getUserName() {

        return teCommonUtil.getNmUserName();
    }

    public int getNeID() {

        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public String getNeName() {
        return neName;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    @Override
    public TEOTDRGraphInteractor getInteractor() {
        return new TEOTDRGraphMainFrameInteractor(this);
    }

    /**
     * Deletes whatever is selected in the file tree; if no file tree interactor is registered,
     * nothing happens.
     */
    protected void doDeleteFile() {
        TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
        if (null == finf) {
            return;
        }

        List<String> fileNameList = finf.getCurrentSelectedFileList();

        doDeleteFile(fileNameList);
    }

    /**
     * Asks for confirmation first and continues only when the dialog returns 0. Only then does it
     * check for an empty or null list. Buttons stay disabled while the requests run and are
     * refreshed afterwards.
     */
    final void doDeleteFile(List<String> fileNameList) {
        String confirmStr = "dangeroperation";

        if (0 != InmOptionPane.showConfirmDialog(this, getString(confirmStr))) {
            return;
        }

        if ((null == fileNameList) || fileNameList.isEmpty()) {
            InmOptionPane.showMessageDialog(this, getString("selectonefile"));
            return;
        }

        disableAllBtn();
        doDeleteFileImpl(fileNameList);
        refreshBtnStatus();
    }

    /**
     * Sends one delete request per file while the cursor shows busy. Error code "0" puts the file
     * in deletingList. Otherwise each row error becomes a result entry with the file's nmFileName
     * and the error text and code.
     */
    private void doDeleteFileImpl(List<String> fileNameList) {

        InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), true);

        InmOperResultVector operVector = new InmOperResultVector();
        InmOperResultStruct operStruct = null;
        int rowsNum = 0;
        List<String> deletingList = new ArrayList<String>();

        for (String fileName : fileNameList) {

            OperationData req = createDeleteFilereq(fileName);

            Datainterface rsp = TECommUtil.sendCommand(req);
            // rowsNum adds up the data rows of every response and is the denominator for the
            // summary. For example, 3 rows with 1 error give "part succeeded", and 3 rows with 3
            // errors give "failed".
            rowsNum += rsp.getDataRowLength();
            if ("0".equals(rsp.getErrorMessage().getErrorcode())) {
                deletingList.add(fileName);
                continue;
            }
            TEOTDRAllError allError = rsp.getAllError();
            if (null != allError) {
                ArrayList<RowErrors> rowErrows = allError.getRowErrors();
                for (RowErrors row : rowErrows) {
                    operStruct = new InmOperResultStruct();
                    operStruct.operObj = row.getParam("nmFileName").getValue();
                    operStruct.operResult = getString("operfailed");
                    operStruct.operReason =
                        row.getErrorMessage().getErrorinfo() + getString("errorcodestr")
                            + row.getErrorMessage().getErrorcode();
                    operVector.add(operStruct);
                }
            }
        }
        InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), false);

        // With no failures a plain success dialog is shown; otherwise the dialog lists each failed
        // entry.
        if ((null == operVector) || operVector.isEmpty()) {
            TEOperationShowMessage.showOperationDlg(this, getString("operSucceeded"), true);
        }
        else if (operVector.size() == rowsNum) {
            TEOperationShowMessage.showOperationDlg(this, getString("operfailed"), operVector, true);
        }
        else {
            TEOperationShowMessage.showOperationDlg(this, getString("operPartSucceeded"), operVector, true);
        }
        // Only files the server accepted are removed from the tree, so failed ones stay visible.
        TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
        if (null != finf) {
            finf.deleteFile(deletingList);
        }
    }

    /**
     * Builds a single-row request for neExlorerServlet with command code 2556010. Test mode is
     * parsed from the file name, and nmFileName is the "showName" part of the name, URL-encoded.
     */
    private OperationData createDeleteFilereq(String fileName) {
        OperationData req = new OperationData();

        req.setServletName("neExlorerServlet");
        req.addURLParam("sfid", 2556010);
        req.addURLParam("neID", String.valueOf(getNeID()));
        req.addURLParam("nmUser", teCommonUtil.getUser());

        RowParams rp = new RowParams();

        Param par = new Param();
        par.setName("indexID");
        par.setValue(String.valueOf(getIndexID()));
        rp.addParam(par);

        par = new Param();
        par.setName("neID");
        par.setValue(String.valueOf(getNeID()));
        rp.addParam(par);

        par = new Param();
        par.setName("testMode");
        par.setValue(String.valueOf(getTestModeFromFileName(fileName)));
        rp.addParam(par);

        par = new Param();
        par.setName("fileName");
        par.setValue(fileName);
        rp.addParam(par);

        par = new Param();
        par.setName("nmFileName");
        String nmFileName = teCommonUtil.getParamFromFileName(fileName, "showName", isTestModeShown());
        par.setValue(convertFileName(nmFileName));
        rp.addParam(par);

        req.addXMLRowParams(rp);

        return req;
    }

    /**
     * URL-encodes with UTF-8, so "a b.sor" becomes "a+b.sor". If encoding throws, the name is
     * returned unchanged and the error is logged.
     */
    protected String convertFileName(String fileName) {

        String retFileName = "";
        try {
            retFileName = URLEncoder.encode(fileName, "UTF-8");
            return retFileName;
        }
        catch (UnsupportedEncodingException e) {
            TEAppletLogMgr.error("TEOTDRGraphMgrView.convertFileName() fail!", e);
            return fileName;
        }
    }

    /**
     * A hook passed to getParamFromFileName when it extracts the display name; by default it is
     * false.
     */
    protected boolean isTestModeShown() {
        return false;
    }

    /**
     * Removes the text after the last '.', splits on '_' and parses the second field; for example
     * "x_2_y.sor" gives "x_2_y", then ["x","2","y"], then 2. A name with no '.' throws
     * StringIndexOutOfBoundsException. Fewer than two fields throws
     * ArrayIndexOutOfBoundsException, and a non-numeric field throws NumberFormatException.
     */
    protected int getTestModeFromFileName(String fileName) {
        String fileNameTmp = fileName.substring(0, fileName.lastIndexOf("."));
        String[] propArray = fileNameTmp.split("_");
        String testModeStr = propArray[1];
        return Integer.parseInt(testModeStr);
    }

    public int getIndexID() {

        return indexID;
    }

    /**
     * Uses the same disable, run, refresh pattern as delete, but without a confirmation dialog.
     */
    final void doSaveFile(List<String> fileNameList) {
        disableAllBtn();
        doSaveFileImpl(fileNameList);

        refreshBtnStatus();
    }

    /**
     * Sends all files in one batched request instead of one request per file as delete does.
     */
    private void doSaveFileImpl(List<String> fileNameList) {
        OperationData req = createSaveFileReq(fileNameList);
        Datainterface rsp = TECommUtil.sendCommand(req);
        processSaveFileResponse(rsp, fileNameList);
    }

    /**
     * Starts by treating every file as saved. On a non-zero error code it shows the server message
     * using the nename and fileName params and removes files named in row errors. For example,
     * files a, b, c with an error row for b lead to a and c being saved in the tree. The success
     * dialog appears only when the overall code is 0.
     */
    private void processSaveFileResponse(Datainterface rsp, List<String> fileNameList) {
        ArrayList<String> saveSuccessFileNameList = new ArrayList<String>(fileNameList.size());

        Iterator<String> iter = fileNameList.iterator();
        while (iter.hasNext()) {
            String fileName = iter.next();
            saveSuccessFileNameList.add(fileName);
        }
        
        ArrayList<String> saveFailFileNameList = new ArrayList<String>();
        int errorCode = Integer.parseInt(rsp.getErrorMessage().getErrorcode());
        if (0 != errorCode) {
            ArrayList<String> operObjParamList = new ArrayList<String>();
            operObjParamList.add("nename");
            operObjParamList.add("fileName");
            
            teCommonUtil.showOptionMessage(this, rsp, operObjParamList);
            // 找出保存失败的文件
            int size = rsp.getAllError().getRowErrLength();
            for (int i = 0; i < size; i++) {
                Param fileParam = rsp.getAllError().getRowErrors().get(i).getParam("fileName");
                String fileName = (null == fileParam) ? null : fileParam.getValue();
                // Rows whose fileName is missing or empty cannot be matched to a file, so they do
                // not reduce the success list.
                if ((null != fileName) && ! ("".equals(fileName))) {
                    saveFailFileNameList.add(fileName);
                }
            }
        }
        // 找出保存成功的文件，fileNameList与saveFailFileNameList的差集
        saveSuccessFileNameList.removeAll(saveFailFileNameList);
        if (!saveSuccessFileNameList.isEmpty()) {
            TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
            if (null != finf) {
                finf.saveFile(saveSuccessFileNameList);
            }
        }
        if (0 == errorCode) {
            TEOperationShowMessage.showOperationDlg(this, getString("operSucceeded"), true);

        }
    }

    /**
     * Builds one XML row per file under command code 2556008. Unlike delete, nmFileName here is
     * the raw file name, not the encoded display name.
     */
    private OperationData createSaveFileReq(List<String> fileNameList) {
        OperationData req = new OperationData();

        req.setServletName("neExlorerServlet");
        req.addURLParam("sfid", String.valueOf(2556008));
        req.addURLParam("neID", String.valueOf(getNeID()));
        req.addURLParam("nmUser", teCommonUtil.getUser());
        for (String fileName : fileNameList) {
            RowParams rp = new RowParams();
            Param par = new Param();
            par.setName("neID");
            par.setValue(String.valueOf(getNeID()));
            rp.addParam(par);

            par = new Param();
            par.setName("indexID");
            par.setValue(String.valueOf(getIndexID()));
            rp.addParam(par);

            par = new Param();
            par.setName("testMode");
            par.setValue(String.valueOf(getTestModeFromFileName(fileName)));
            rp.addParam(par);

            par = new Param();
            par.setName("fileName");
            par.setValue(fileName);
            rp.addParam(par);

            par = new Param();
            par.setName("nmFileName");
            par.setValue(fileName);
            rp.addParam(par);

            req.addXMLRowParams(rp);
        }

        return req;
    }
    

    /**
     * Brings the frame to the front. It then gets the graph panel, the parameter table and the two
     * bottom tables from their interactors, and shows NO_DATA if there is no graph panel.
     */
    final void doPrint() {
        Frame frame = TECommonUtil.getTopFrame(this);
        frame.toFront();

        TEOTDRGraphGraphInterface graphInf = teOTDRGraphModuleMgr.getGraphInteractor();
        JPanel graphPanel = graphInf.getGraphPanel();

        TEOTDRGraphLegendInterface legendInf = teOTDRGraphModuleMgr.getLegendInteractor();
        InmTable paramTable = (InmTable) legendInf.getParamTable();

        TEOTDRGraphBottomTabInterface bottomInf = teOTDRGraphModuleMgr.getBottomTabInteractor();
        TENormalTable eventTable = (TENormalTable) bottomInf.getEventTable();
        TENormalTable rptTable = (TENormalTable) bottomInf.getRptGainInfoReportTable();

        if (null == graphPanel) {
            InmOptionPane.showMessageDialog(TECommonUtil.getTopFrame(this), resUtil.getString("NO_DATA"));
            return;
        }

        // 退出编辑过程,使正在编辑的表格失去焦点
        paramTable.cancelEditing();
        eventTable.cancelEditing();
        rptTable.cancelEditing();

        String sHtmlTitle = "TEOTDRGraph";
        // The report author is the NM user name, with the special id replaced by the admin string.
        String sHtmlActor = this.teCommonUtil.getNmUserName();
        if (T2000_ADMIN_ID.equals(sHtmlActor)) {
            sHtmlActor = T2000_ADMIN_STR;
        }

        InmHtmlReport createHtmlReport = new InmHtmlReport();
        createHtmlReport.createReport(frame, sHtmlTitle);
        createHtmlReport.createHead(sHtmlTitle, sHtmlActor, null, this.teCommonUtil.getNeID(),
            this.teCommonUtil.getUser());

        // The width arrays hold pairs [column index, width]; for example, widths 100, 80, 60 give
        // [0,100,1,80,2,60]. The position arrays hold pairs [column index, 1].
        int[] paramTableColumnWidth = new int[paramTable.getColumnCount() * 2];
        int[] eventTableColumnWidth = new int[eventTable.getColumnCount() * 2];
        int[] rptTableColumnWidth = new int[rptTable.getColumnCount() * 2];
        int[] paramTableColumnPosition = getTableColPositionArray(paramTable);
        int[] eventTableColumnPosition = getTableColPositionArray(eventTable);
        int[] rptTableColumnPosition = getTableColPositionArray(rptTable);
        int[] paramTableModelColIndex = new int[paramTable.getColumnCount()];
        int[] eventTableModelColIndex = new int[eventTable.getColumnCount()];
        int[] rptTableModelColIndex = new int[rptTable.getColumnCount()];
        int modelColIndex;
        int paramColCount = paramTable.getColumnCount();
        for (int i = 0; i < paramColCount; i++) {
            modelColIndex = paramTable.convertColumnIndexToModel(i);
            paramTableModelColIndex[i] = modelColIndex;
            paramTableColumnWidth[i * 2] = i;
            paramTableColumnWidth[i * 2 + 1] = (int) paramTable.getColumnModel().getColumn(i).getWidth();
        }
        int eventColCount = eventTable.getColumnCount();
        for (int i = 0; i < eventColCount; i++) {
            modelColIndex = eventTable.convertColumnIndexToModel(i);
            eventTableModelColIndex[i] = modelColIndex;
            eventTableColumnWidth[i * 2] = i;
            eventTableColumnWidth[i * 2 + 1] = (int) eventTable.getColumnModel().getColumn(i).getWidth();
        }
        int rptColCount = rptTable.getColumnCount();
        for (int i = 0; i < rptColCount; i++) {
            modelColIndex = rptTable.convertColumnIndexToModel(i);
            rptTableModelColIndex[i] = modelColIndex;
            rptTableColumnWidth[i * 2] = i;
            rptTableColumnWidth[i * 2 + 1] = (int) rptTable.getColumnModel().getColumn(i).getWidth();
        }

        // Takes the raw row vectors from each table model. Together with the header names from
        // getTableHeadVector, they become string grids whose first row is the header.
        Vector paramPrintData = ((DefaultTableModel) paramTable.getModel()).getDataVector();
        Vector eventPrintData = ((TENormalTableModel) eventTable.getModel()).getDataVector();
        Vector rptPrintData = ((TENormalTableModel) rptTable.getModel()).getDataVector();

        Vector<Object> paramColumnNames = getTableHeadVector(paramTable);
        Vector<Object> eventColumnNames = getTableHeadVector(eventTable);
        Vector<Object> rptColumnNames = getTableHeadVector(rptTable);
        String[][] paramTableData = convertVectorToBiArray(paramColumnNames, paramPrintData);
        String[][] eventTableData = convertVectorToBiArray(eventColumnNames, eventPrintData);
        String[][] rptTableData = convertVectorToBiArray(rptColumnNames, rptPrintData);

        // The tables go into the report in a fixed order: parameters, events, then the report
        // table.
        createHtmlReport.createTable(paramTableData, resUtil.getString("ParamTableTitle"), "", true,
            paramTableColumnWidth, paramTableColumnPosition);
        createHtmlReport.createTable(eventTableData, resUtil.getString("EventTableTitle"), "", true,
            eventTableColumnWidth, eventTableColumnPosition);
        createHtmlReport.createTable(rptTableData, resUtil.getString("RptTableTitle"), "", true, rptTableColumnWidth,
            rptTableColumnPosition);

        // A second report object creates the image file. The graph panel is painted at its current
        // size into a BGR image, which has no alpha channel, and written as JPEG.
        InmHtmlReport graphReport = new InmHtmlReport();
        File graphImageFile = graphReport.createNewImageFile(frame, "TEOTDRGraph");

        try {
            int width = graphPanel.getWidth();
            int height = graphPanel.getHeight();

            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
            Graphics g = image.getGraphics();
            graphPanel.printAll(g);
            FileOutputStream output = new FileOutputStream(TECommUtil.getCanonicalizedPath(graphImageFile));
            ImageIO.write(image, "jpeg", output);
            output.flush();
            output.close();
        }
        catch (FileNotFoundException e) {
            // A missing file is logged with a fixed message instead of the caught exception.
            TEAppletLogMgr.error("TEOTDRGraphMgrView.doPrint() fail!", new Exception("系统找不到指定的文件"));
        }
        catch (IOException e) {
            TEAppletLogMgr.error("TEOTDRGraphMgrView.doPrint() fail!", e);

        }
        // If the canonical path cannot be resolved, the plain path of the same file is used.
        String graphImagePath;
        try {
            graphImagePath = graphImageFile.getCanonicalPath();
        }
        catch (IOException e) {
            TEAppletLogMgr.info("IOException when getCanonicalPath");
            graphImagePath = graphImageFile.getPath();
        }
        // The graph comes after the tables, and the report is closed before it is shown.
        createHtmlReport.createGraph(graphImagePath, resUtil.getString("GraphPanelTitle"), "");
        createHtmlReport.closeReport();
        createHtmlReport.showReportFrame();
    }

    /**
     * Returns pairs [column index, 1] for each column; for 2 columns that is [0,1,1,1].
     */
    private int[] getTableColPositionArray(JTable table) {
        int[] columnPosition = new int[table.getColumnCount() * 2];

        for (int i = 0; i < table.getColumnCount(); i++) {
            columnPosition[i * 2] = i;
            columnPosition[i * 2 + 1] = 1;
        }
        return columnPosition;
    }

    /**
     * Collects the column names in view order through JTable.getColumnName.
     */
    private Vector<Object> getTableHeadVector(JTable table) {
        Vector<Object> tableColName = new Vector<Object>();

        for (int i = 0; i < table.getColumnCount(); i++) {
            tableColName.add(table.getColumnName(i));
        }

        return tableColName;
    }

    /**
     * Row 0 is the header and each data row follows, so 2 headers and 3 rows give a 4-row array. A
     * null argument or any row that is not a Vector returns null for the whole table; the bad row
     * is logged.
     */
    public static String[][] convertVectorToBiArray(Vector<Object> paramColumnNames, Vector<Object> inputDataVc) {
        if ((null == paramColumnNames) || (null == inputDataVc)) {
            return (String[][]) null;
        }
        String[][] outputData = new String[inputDataVc.size() + 1][];
        outputData[0] = convertVectorToArray(paramColumnNames);
        Object rowData = null;
        for (int i = 0; i < inputDataVc.size(); i++) {
            rowData = inputDataVc.elementAt(i);
            if (!(rowData instanceof Vector<?>)) {
                TECommonUtil.log("TEOTDRGraphMgrView.convertVectorToBiArray", "convertVectorToBiArray: " + rowData);
                return (String[][]) null;
            }
            else {
                outputData[i + 1] = convertVectorToArray((Vector<Object>) rowData);
            }
        }
        return outputData;
    }

    /**
     * Converts each element with toString, so a null cell throws NullPointerException.
     */
    public static String[] convertVectorToArray(Vector<Object> inputDataVc) {
        if (inputDataVc == null) {
            return null;
        }
        String[] outputData = new String[inputDataVc.size()];
        for (int i = 0; i < inputDataVc.size(); i++) {
            outputData[i] = inputDataVc.elementAt(i).toString();
        }
        return outputData;
    }

    /**
     * Called before the long delete and save operations so buttons cannot be pressed again while
     * requests run.
     */
    protected abstract void disableAllBtn();

    /**
     * Called from initView, from the file-tree and curve listeners, and after delete and save.
     * Implementations can consult hasOperationRight.
     */
    protected abstract void refreshBtnStatus();

    public int getTestMode() {

        return testMode;
    }

    /**
     * Sizes up to and including MAX_LENGTH pass. Anything larger shows a hint naming the file and
     * returns true.
     */
    public boolean isSorFileLengthTooLarge(File file) {
        if (file.length() > MAX_LENGTH) {
            String message = MessageFormat.format(getString("sorfiletoolarge"), file.getName());
            InmOptionPane.showMessageDialog(this, message, InmOptionPane.HINT_TXT_TITLE, 1);
            return true;
        }
        return false;
    }

    private TEOTDRParamPanel paramPanel = null;

    /**
     * Created on first call and cached; the field is also read by the resize listeners.
     */
    protected Component getParamPanel() {
        if (null == paramPanel) {
            paramPanel = new TEOTDRParamPanel(teOTDRGraphModuleMgr, teOTDRGraphEventManager, teCommonUtil);
        }

        return paramPanel;
    }

    private TEOTDRGraphPanel graphPanel = null;

    /**
     * Created on first call and cached; MainComponentListener sets its minimum size directly.
     */
    protected Component getOTDRGraphPanel() {
        if (null == graphPanel) {
            graphPanel = new TEOTDRGraphPanel(teOTDRGraphModuleMgr, teOTDRGraphEventManager, teCommonUtil);
        }
        return graphPanel;
    }

    /**
     * Returns a new panel on each call; initSplitPane calls it once.
     */
    protected Component getFileTreePanel() {

        return new TEOTDRFileTreePanel(teOTDRGraphModuleMgr, teOTDRGraphEventManager, teCommonUtil, 0);
    }

    private TEOTDRBottomTabbedPane evtPanel = null;

    /**
     * Created on first call and cached.
     */
    protected Component getEventTabPanel() {
        if (null == evtPanel) {
            evtPanel = new TEOTDRBottomTabbedPane(teOTDRGraphModuleMgr, teOTDRGraphEventManager, teCommonUtil);
        }

        return evtPanel;
    }

    /**
     * Returns a new toolbar on each call; initComponent calls it once.
     */
    protected Component getToolbar() {

        return new TEOTDRGraphToolbar(teOTDRGraphModuleMgr, teOTDRGraphEventManager, teCommonUtil, true);
    }

    protected abstract Component getBtnPanel();

    public void setIndexID(int indexID) {
        this.indexID = indexID;
    }

    public void setTestMode(int testMode) {
        this.testMode = testMode;
    }

    public int getLmiNEID() {
        return lmiNEID;
    }

    public void setLmiNEID(int lmiNEID) {
        this.lmiNEID = lmiNEID;
    }

    public int getLmiSlotID() {
        return lmiSlotID;
    }

    public void setLmiSlotID(int lmiSlotID) {
        this.lmiSlotID = lmiSlotID;
    }

    public int getLmiPortID() {
        return lmiPortID;
    }

    public void setLmiPortID(int lmiPortID) {
        this.lmiPortID = lmiPortID;
    }

    /**
     * A divider size of 0 and location 1.0 give the whole width to the graph; doShowParamPanel
     * restores the 70% split.
     */
    void doHideParamPanel() {
        graphAndParamSplit.setDividerSize(0);
        graphAndParamSplit.setDividerLocation(1.0);
    }

    void doShowParamPanel() {
        graphAndParamSplit.setDividerSize(SPLIT_DIVIDER_SIZE);
        graphAndParamSplit.setDividerLocation(GRAPHSPLIT);
    }

    /**
     * Restores the divider size and the 20% file tree width that doHideFileTree collapsed to 0.
     */
    void doShowFileTree() {
        fileTreeAndRightSplit.setDividerSize(SPLIT_DIVIDER_SIZE);
        fileTreeAndRightSplit.setDividerLocation(FILESPLIT);
    }

    /**
     * Restores the 70% top share that doHideEventTab set to 100%.
     */
    void doShowEventTab() {
        upAndEvtTabSplit.setDividerSize(SPLIT_DIVIDER_SIZE);
        upAndEvtTabSplit.setDividerLocation(EVTSPLIT);
    }

    /**
     * Location 0 with no divider gives the whole width to the right-hand panel.
     */
    void doHideFileTree() {
        fileTreeAndRightSplit.setDividerSize(0);
        fileTreeAndRightSplit.setDividerLocation(0);
    }

    /**
     * Location 1.0 with no divider gives the whole height to the upper area and hides the event
     * tabs.
     */
    void doHideEventTab() {
        upAndEvtTabSplit.setDividerSize(0);
        upAndEvtTabSplit.setDividerLocation(1.0);
    }
}
