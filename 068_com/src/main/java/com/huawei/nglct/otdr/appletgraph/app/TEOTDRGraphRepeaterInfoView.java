/*
 * Builds a Swing panel that lists repeater IDs in a combo box, draws the selected repeater's gain
 * chart in a scrollable canvas, and prints that chart into an HTML report. initRepeaterInfoView
 * must run first, because it creates the combo box, print button and canvas that every later
 * method uses. Each resize of the panel calls getRepeaterIDInfo, which sends a synchronous
 * "rptIDList" request, sorts the returned IDs into the combo box and selects the first one. A
 * selection then sends a "linechart" request for that ID and passes the returned gain string to
 * the canvas.
 */
package com.huawei.nglct.otdr.appletgraph.app;

import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.OperationData;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.report.InmHtmlReport;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmButton;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmOptionPane;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.graphics.TEOTDRRepeaterChartCanvas;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 *
 * OTDR图形显示中继信息展示界面
 *
 */
public class TEOTDRGraphRepeaterInfoView extends TEOTDRGraphMgrView {
    private static final long serialVersionUID = 1L;

    private InmButton printButton = null;

    private JComboBox repeaterComboBox = null;

    /**
     * Strings for the combo box label and the report caption come from the language-specific
     * stringresource file, while the "no data" message comes from the page string file below.
     */
    private TEMarineResourceUtil resUtil = TEMarineResourceUtil
        .getInstance("res" + File.separator + "stringresource_" + TESystemMgr.getInstance().getLanguage() + ".ini");

    private static final String STR_RES_FILE = "res/pagestringres_" + TESystemMgr.getInstance().getLanguage() + ".ini";

    private TEMarineResourceUtil pageResUtil = TEMarineResourceUtil.getInstance(STR_RES_FILE);

    /**
     * sizeX and sizeY stay 0 until their setters are called, and getSize reports them instead of
     * the component's real bounds.
     */
    private int sizeX = 0;

    private int sizeY = 0;

    private JScrollPane chartContainer;

    private TEOTDRRepeaterChartCanvas chartCanvas;

    private ViewResizeListener resizeListener = new ViewResizeListener();

    public int getSizeX() {
        return sizeX;
    }

    public void setSizeX(int sizeX) {
        this.sizeX = sizeX;
    }

    public int getSizeY() {
        return sizeY;
    }

    public void setSizeY(int sizeY) {
        this.sizeY = sizeY;
    }

    /**
     * Returns a new Dimension from the stored fields, so a caller that has not used setSizeX or
     * setSizeY gets 0 by 0.
     */
    @Override
    public Dimension getSize() {
        return new Dimension(sizeX, sizeY);
    }

    /**
     * class constructor method
     *
     * @param teOTDRGraphModuleMgr module ctrl mgr
     * @param teOTDRGraphEventManager event mgr
     * @param teCommonUtil common utility
     */
    public TEOTDRGraphRepeaterInfoView(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr, TEOTDRGraphEventManager
        teOTDRGraphEventManager, TECommonUtil teCommonUtil) {
        super(teOTDRGraphModuleMgr, teOTDRGraphEventManager, teCommonUtil);

    }

    /**
     * init repeater info view
     */
    public final void initRepeaterInfoView() {
        // The order matters: initComponent adds the combo box and print button to its panels, so
        // both must exist before it runs. The resize listener is added last, so the first ID query
        // only happens once the layout is complete.
        initRepeaterComboBox();
        initBtn();
        initComponent();
        refreshBtnStatus();
        addComponentListener(resizeListener);
    }

    /**
     * init repeater info ID combo box
     */
    private void initRepeaterComboBox() {
        repeaterComboBox = new JComboBox();
        repeaterComboBox.setPreferredSize(new Dimension(300, 28));
        // The listener does not check whether the event is a select or a deselect, and it always
        // reads the current selection. Both events of one change therefore lead to a query for the
        // newly selected ID.
        ItemListener repeaterItemListener = new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                handleRepeaterItemChanged();
            }
        };
        repeaterComboBox.addItemListener(repeaterItemListener);
    }

    /**
     * rpt item select
     */
    public void handleRepeaterItemChanged() {
        Integer rptIDInteger = (Integer)repeaterComboBox.getSelectedItem();
        // An empty combo box has no selection, so nothing is queried.
        if (null == rptIDInteger) {
            return;
        }
        int rptID = rptIDInteger.intValue();
        queryRptInfo(rptID);
    }

    /**
     * init repeater info btn
     */
    @Override
    protected void initBtn() {
        printButton = new InmButton();
        printButton.setName("printbtnid");
        printButton.setText(getString(printButton.getName()));
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doPrintGraph();
            }
        });
    }

    /**
     * print graph
     */
    private void doPrintGraph() {

        Frame frame = TECommonUtil.getTopFrame(this);
        frame.toFront();

        String sHtmlTitle = "TEOTDRGraph";
        String sHtmlActor = teCommonUtil.getNmUserName();
        // Only the actor name shown in the report header is replaced; the user passed to
        // createHead comes from getUser, not from this value.
        if ("10".equals(sHtmlActor)) {
            sHtmlActor = "admin";

        }
        InmHtmlReport createHtmlReport = new InmHtmlReport();
        createHtmlReport.createReport(teCommonUtil.getTopFrame(), sHtmlTitle);
        createHtmlReport.createHead(sHtmlTitle, sHtmlActor, null, teCommonUtil.getNeID(), teCommonUtil.getUser());

        InmHtmlReport graphReport = new InmHtmlReport();
        File graphImageFile = graphReport.createNewImageFile(teCommonUtil.getTopFrame(), "TEOTDRGraph");
        try {
            // The report has already been opened at this point, but with no canvas the method
            // shows the message and returns before the report is filled or displayed.
            if (null == this.chartCanvas) {
                InmOptionPane.showMessageDialog(TECommonUtil.getTopFrame(this), pageResUtil.getString("NO_DATA"));
                return;
            }
            int width = this.chartCanvas.getWidth();
            int height = this.chartCanvas.getHeight();
            // The snapshot takes the canvas's current on-screen size. A zero width or height makes
            // the BufferedImage constructor throw IllegalArgumentException, which these catch
            // blocks do not handle.
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
            Graphics g = image.getGraphics();
            this.chartCanvas.paintAll(g);
            FileOutputStream output = new FileOutputStream(TECommUtil.getCanonicalizedPath(graphImageFile));
            ImageIO.write(image, "jpeg", output);
            output.flush();
            output.close();
        } catch (FileNotFoundException e) {
            TEAppletLogMgr.error("TEOTDRGraphRepeaterInfoView.doPrintGraph() fail!", e);
        } catch (IOException e) {
            TEAppletLogMgr.error("TEOTDRGraphRepeaterInfoView.doPrintGraph() fail!", e);
        }

        String graphImagePath = null;
        try {
            // If the canonical path cannot be resolved, the plain path is used so that the report
            // can still reference the image.
            graphImagePath = graphImageFile.getCanonicalPath();
        } catch (IOException e) {
            TEAppletLogMgr.info("IOException when getCanonicalPath");
            graphImagePath = graphImageFile.getPath();
        }

        // The caption appends the current combo box selection, for example "... RepeaterID: 3", or
        // "null" when the box is empty.
        createHtmlReport.createGraph(graphImagePath, resUtil.getString("RepeaterTestData") + " RepeaterID: "
            + repeaterComboBox.getSelectedItem(), "");

        createHtmlReport.closeReport();

        createHtmlReport.showReportFrame();
    }

    /**
     * init component
     */
    private void initComponent() {
        setLayout(new BorderLayout());
        add(getRepaterComboBoxPanel(), BorderLayout.NORTH);
        chartCanvas = new TEOTDRRepeaterChartCanvas(teOTDRGraphModuleMgr);
        // Both scrollbars are always shown, so a chart larger than the viewport can be scrolled in
        // either direction.
        chartContainer = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        chartContainer.setBorder(BorderFactory.createEtchedBorder());
        chartContainer.getViewport().add(chartCanvas);
        add(chartContainer, BorderLayout.CENTER);
        add(getBtnPanel(), BorderLayout.SOUTH);
    }

    /**
     * repeater info view panel
     *
     * @return panel
     */
    private Component getRepaterComboBoxPanel() {
        JPanel comboBoxPanel = new JPanel();
        comboBoxPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        JLabel repeaterIDLabel = new JLabel();
        repeaterIDLabel.setText(resUtil.getString("repeaterID"));
        comboBoxPanel.add(repeaterIDLabel);
        comboBoxPanel.add(repeaterComboBox);
        return comboBoxPanel;
    }

    /**
     * return Btn panel
     */
    @Override
    protected Component getBtnPanel() {
        JPanel btnPanel = new JPanel();
        btnPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        btnPanel.add(printButton);
        return btnPanel;
    }

    /**
     * query the repeater ID list and fill the combo box
     *
     */
    public void getRepeaterIDInfo() {
        // Runs on the calling thread; sendCommand returns the response before the combo box is
        // updated.
        OperationData req = createGetRptIDInfoReq();
        Datainterface rsp = TECommUtil.sendCommand(req);
        processGetRptIDInfoRsp(rsp);
    }

    /**
     * create req param
     *
     * @return operation data
     */
    private OperationData createGetRptIDInfoReq() {
        OperationData req = new OperationData();
        req.setServletName("rptIDList");
        req.addURLParam("neID", String.valueOf(getNeID()));
        req.addURLParam("nmUser", teCommonUtil.getUser());
        req.addURLParam("indexID", getIndexID());
        return req;
    }

    /**
     * process rsp, show the data to the view
     *
     * @param rsp rsp data
     */
    private void processGetRptIDInfoRsp(Datainterface rsp) {
        // A nonzero error code shows a message built from the response with the neID and indexID
        // parameter names, and leaves the current combo box contents unchanged. A code string that
        // is not a number makes parseInt throw NumberFormatException.
        int errorCode = Integer.parseInt(rsp.getErrorMessage().getErrorcode());
        if (0 != errorCode) {
            ArrayList<String> operObjParamList = new ArrayList<String>();
            operObjParamList.add("neID");
            operObjParamList.add("indexID");
            teCommonUtil.showOptionMessage(this, rsp, operObjParamList);
            return;
        }
        String rptListData = rsp.getDataRowParamValue(0, "rptID");
        // A null or empty rptID value keeps the existing list and selection.
        if (null == rptListData || "".equals(rptListData)) {
            return;
        }

        // IDs are separated by single spaces. For example, "12 3 7" splits into three tokens,
        // while " " splits into an empty array, which the length check below handles.
        String[] rptListDataSplit = rptListData.split(" ");

        if (0 == rptListDataSplit.length) {
            return;
        }

        Integer[] repeaterIDArray = new Integer[rptListDataSplit.length];

        for (int i = 0, len = rptListDataSplit.length; i < len; i++) {
            // Each token must be a decimal integer, because Integer.valueOf throws
            // NumberFormatException for any other text, including an empty token.
            repeaterIDArray[i] = Integer.valueOf(rptListDataSplit[i]);
        }

        // Sorting the Integer values numerically turns "12 3 7" into 3, 7, 12, so the box lists
        // IDs in ascending order and index 0 is the lowest ID.
        Arrays.sort(repeaterIDArray);

        repeaterComboBox.setModel(new DefaultComboBoxModel(repeaterIDArray));

        // Every list refresh, including the one triggered by each resize, resets the selection to
        // the lowest ID.
        repeaterComboBox.setSelectedIndex(0);

        // The explicit call makes sure the chart for the first ID is loaded even when selecting
        // index 0 raises no item event. Because the listener may also fire, the same ID can be
        // queried more than once.
        handleRepeaterItemChanged();

    }

    /**
     * query the info of the given repeater
     */
    private void queryRptInfo(int rptID) {
        OperationData req = createQueryRptInfoReq(rptID);
        Datainterface rsp = TECommUtil.sendCommand(req);
        processQueryRptInfoRsp(rsp);
    }

    /**
     * create req param
     *
     * @return operation data
     */
    private OperationData createQueryRptInfoReq(int rptID) {
        OperationData req = new OperationData();
        req.setServletName("linechart");
        // repeaterID is passed as an int, while neID is converted to a String first.
        req.addURLParam("indexID", getIndexID());
        req.addURLParam("repeaterID", rptID);
        req.addURLParam("neID", String.valueOf(getNeID()));
        req.addURLParam("nmUser", teCommonUtil.getUser());
        return req;
    }

    /**
     * process rsp, show the data to the view
     *
     * @param rsp rsp data
     */
    private void processQueryRptInfoRsp(Datainterface rsp) {
        int errorCode = Integer.parseInt(rsp.getErrorMessage().getErrorcode());
        // When the query fails, the message names only the repeaterID parameter, and the canvas
        // keeps showing the previous chart.
        if (0 != errorCode) {
            ArrayList<String> operObjParamList = new ArrayList<String>();
            operObjParamList.add("repeaterID");
            teCommonUtil.showOptionMessage(this, rsp, operObjParamList);
            return;
        }
        String gainInfo = rsp.getDataRowParamValue(0, "rptGainInfo");
        // The gain string is passed to the canvas unparsed, and it may be null if the response row
        // has no rptGainInfo value.
        chartCanvas.showRepeaterGainChart(gainInfo);
    }

    /**
     * disable all Btn
     */
    @Override
    protected void disableAllBtn() {
        printButton.setEnabled(false);
    }

    /**
     * enable all Btn
     */
    @Override
    protected void refreshBtnStatus() {
        // Enables printing unconditionally, whether or not a chart has been loaded yet.
        printButton.setEnabled(true);
    }

    /**
     * return the btn cmd map
     */
    @Override
    protected Map<String, Integer> getBtn2CmdMap() {
        // Returns an empty map, so the print button has no command mapped to it.
        Map<String, Integer> rightMap = new HashMap<String, Integer>();
        return rightMap;
    }

    @Override
    public void destroy() {

    }

    /**
     * view resize listener, re-queries the repeater ID list on resize
     *
     */
    class ViewResizeListener extends ComponentAdapter {
        @Override
        public void componentResized(ComponentEvent e) {
            getRepeaterIDInfo();
        }
    }

}
