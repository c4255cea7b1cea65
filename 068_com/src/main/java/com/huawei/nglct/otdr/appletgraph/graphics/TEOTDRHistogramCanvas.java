package com.huawei.nglct.otdr.appletgraph.graphics;

import com.huawei.nglct.otdr.appletgraph.chartinfo.TEOTDRGraphTraceInfo;
import com.huawei.nglct.otdr.appletgraph.chartinfo.TEOTDRGraphTraceReperterInfo;
import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventNotInitException;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphLegendChangeGraphColorListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphLegendMakeFileSelectedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphLegendMakeFileSelectedListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

/**
 * <functional overview>
 * Pannel to draw histogram.
 * Its size can be changed, which controls by ViewPort.
 *
 */
public class TEOTDRHistogramCanvas extends JPanel implements TEOTDRChartInterface,
    MouseMotionListener, MouseListener {

    /**
     * Initial background; colorChange replaces it, and the constructor applies it before any file
     * is opened.
     */
    private Color backgroundColor = TEOTDRGraphicConstants.defaultBGColor;

    /**
     * Every histogram and the left axis get the same gain range, top MAXGAIN down to MINGAIN, so
     * all traces share one vertical scale.
     */
    private static float MAXGAIN = 40.0f;
    private static float MINGAIN = 0.0f;

    private Map<String, TEOTDRHistogram> histogramMap;
    //All files which is opened
    private List<String> openedFileList = new ArrayList<String>();
    //Selected file in the towed list.
    private String selectedFileName = "";

    //Left and Bottom axis
    private TEOTDRChartLeftAxis leftAxis;
    private TEOTDRChartRepeaterAxis repeaterAxis;

    // JScrollPane
    private JScrollPane parent;
    // Current size of the parent
    private Dimension parentSize;
    // Current size of the panel
    private Dimension size;

    private FileColorChangeListener fileColorChangeListener;

    private SelectFileListener selectFileListener;

    private boolean mouseEnter = false;

    protected TEOTDRGraphEventManager teOTDRGraphEventManager = null;
    protected TECommonUtil teCommonUtil = null;

    /**
     * Registers this canvas with the event manager at construction; dispose must be called to
     * remove those registrations.
     */
    public TEOTDRHistogramCanvas(TEOTDRGraphEventManager teOTDRGraphEventManager, TECommonUtil teCommonUtil) {
        this.teOTDRGraphEventManager = teOTDRGraphEventManager;
        this.teCommonUtil = teCommonUtil;

        // Null layout: the axes are placed by their own bounds, not by a layout manager.
        setLayout(null);
        setBackground(backgroundColor);
        addEventListeners();
    }

    /**
     * Overriden Method
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        drawHistogram(g);
    }

    /**
     * Add all event listeners
     */
    private void addEventListeners() {
        fileColorChangeListener = new FileColorChangeListener();
        teOTDRGraphEventManager.addListener(fileColorChangeListener);
        selectFileListener = new SelectFileListener();
        teOTDRGraphEventManager.addListener(selectFileListener);

        addMouseMotionListener(this);
        addMouseListener(this);
    }

    /**
     * Reset the content of the panel with new axises and new
     * repaint the panel.
     */
    private void repaintComponents() {
        // Axes are re-added from scratch each time so they are present only while at least one
        // histogram exists.
        removeAll();
        //No files are draw, then return.
        if (null == histogramMap || 0 == histogramMap.size()) {
            //Nothing to do
        } else {
            add(leftAxis);
            add(repeaterAxis);
        }
        repaint();
    }

    /**
     * Draw histogram in the panel
     */
    private void drawHistogram(Graphics g) {
        // No file has been opened yet, or the panel has been disposed
        if (null == parent || null == histogramMap) {
            return;
        }
        // Resize the panel when the parent resized
        if ((parent.getWidth() != parentSize.width) || (parent.getHeight() != parentSize.height)) {
            // A size change of the scroll pane is detected during paint; the panel rescales and
            // the repaint requested inside parentPnlResize draws the histograms, so this pass
            // draws nothing.
            parentPnlResize();
            return;
        }
        // Draw all the histogram currentlly valid
        Iterator<Map.Entry<String, TEOTDRHistogram>> it = histogramMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, TEOTDRHistogram> entry = it.next();
            TEOTDRHistogram histogram = entry.getValue();
            // Color is fetched on every paint so a legend color change shows after a plain
            // repaint.
            histogram.setColor(teCommonUtil.getFileColor(entry.getKey()));
            // The selected file's histogram will be drawn in a highlight mode.
            if (entry.getKey().equals(selectedFileName)) {
                histogram.drawHistogram(g, true);
            } else {
                histogram.drawHistogram(g, false);
            }
        }
    }

    /**
     * Resize the panel when the parent resized
     */
    private void parentPnlResize() {
        if (null == histogramMap || 0 == histogramMap.size()) {
            //Nothing needed.
        } else {
            // Reset the record of the current parent size
            parentSize.setSize(parent.getSize());
            //Change the size and paintrectangle of all the axises
            leftAxis.changeAxis(new Point(0, 0), getViewHeight(), getViewHeight());
            repeaterAxis.changeAxisRpt(getViewWidth(), getViewHeight());

            //Change the ranges and paintrectangle of all histograms
            Iterator<Map.Entry<String, TEOTDRHistogram>> it = histogramMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, TEOTDRHistogram> entry = it.next();
                TEOTDRHistogram histogram = entry.getValue();
                histogram.resize(getViewHeight());
            }

            //Repaint the panel
            repaint();
        }
    }

    /**
     * Close the trace file with the given name
     *
     * @param fileNameList The name lists of trace files which will be closed
     */
    public void closeFiles(List<String> fileNameList) {
        // Null or empty input and an empty canvas are both no-ops; no repaint happens then.
        if (null == fileNameList || 0 == fileNameList.size()) {
            //Nothing to do
        } else if (null == histogramMap || 0 == histogramMap.size()) {
            //Nothing to do
        } else {
            int listLen = fileNameList.size();
            for (int i = 0;i < listLen;i ++) {
                String filename = fileNameList.get(i);
                if (histogramMap.containsKey(filename)) {
                    // Names not currently shown are skipped, so duplicates in the list are
                    // harmless.
                    histogramMap.remove(filename);
                    openedFileList.remove(filename);
                }
            }
            // If the selected file was closed, the selection becomes empty rather than moving to
            // another file.
            if (!histogramMap.containsKey(selectedFileName)) {
                selectedFileName = "";
            }
            //the content of the trace file had been removed, repaint the panel.
            repaintComponents();
        }
    }

    /**
     * Interface implemented Method, implements TEOTDRChartInterface
     */
    public void colorChange(Color color) {
        if (null != color) {
            backgroundColor = color;
            setBackground(color);
        }
    }

    /**
     * Interface implemented Method, implements TEOTDRChartInterface
     * @param neid networks element id.
     * @param fileName file names to open.
     */
    public void openFile(int neid, String fileName) {
        //file name is valid?
        if ("".equals(fileName) || (null != histogramMap && histogramMap.containsKey(fileName))) {
            //Nothing to do
        } else {
            TEOTDRGraphTraceInfo traceInfo = teCommonUtil.getTraceInfo(fileName);
            if (null == traceInfo) {
                //Nothing to do
                return;
            } else {
                // Init Jscrollpanel's reference
                if (null == parent) {
                    // Assumes this panel sits directly in a JScrollPane's viewport; any other
                    // parent makes this cast throw ClassCastException.
                    parent = (JScrollPane) ((JViewport) getParent()).getParent();
                }
                float[] repeaterGains;
                String[] repeaterNames;

                //Get gains and names information about all repeaters
                Map<Integer, TEOTDRGraphTraceReperterInfo> repeaterInfoMap = traceInfo.getTraceSpanInfo();
                // The entry with the lowest id after sorting is dropped, so a map with one entry
                // yields no repeaters and null arrays. Example: ids {0,3,5} give gains and names
                // for 3 and 5 in that order.
                if (null != repeaterInfoMap && repeaterInfoMap.size() > 1) {
                    // calculate the number of repeaters
                    repeaterGains = new float[repeaterInfoMap.size() - 1];
                    repeaterNames = new String[repeaterInfoMap.size() - 1];
                    List<Integer> repeaterIdList = new ArrayList<Integer>(repeaterInfoMap.keySet());
                    Collections.sort(repeaterIdList);
                    int len = repeaterInfoMap.size();
                    for (int i = 1; i < len; i++) {
                        int curID = repeaterIdList.get(i);
                        repeaterGains[i - 1] = repeaterInfoMap.get(curID).getRepeatorGain();
                        if (i >= 1) {
                            repeaterNames[i - 1] = repeaterInfoMap.get(curID).getRepeaterName();
                        }
                    }
                } else {
                    repeaterGains = null;
                    repeaterNames = null;
                }
                // Distriute a valid id for the new file
                int index = distributeIndex();
                // Distribute the range of gain to the trace
                float[] rangeData = new float[2];
                rangeData[0] = MAXGAIN;
                rangeData[1] = MINGAIN;
                // To distinguish whether the creation of this histogram is based
                // on the initial creation of all histograms or the real creation of one
                // of history or not.
                if (null == histogramMap) {
                    parentSize = new Dimension(parent.getWidth(), parent.getHeight());
                    histogramMap = new HashMap<String, TEOTDRHistogram>();

                    leftAxis = new TEOTDRChartLeftAxis(new Point(0, 0), getViewHeight(),
                        getViewHeight(), rangeData);
                    repeaterAxis = new TEOTDRChartRepeaterAxis(getViewWidth(), getViewHeight(),
                        repeaterGains, repeaterNames);

                    // Based on the initial reference, initiate one histogram,
                    //and reset actual preferred size of the JScrollPanel.
                    size = new Dimension(repeaterAxis.getWidth() + 40, getViewHeight());
                    setPreferredSize(size);
                } else if (null != repeaterGains && repeaterGains.length > repeaterAxis.getRepeaterGainNum()) {
                    repeaterAxis.changeAxisRpt(repeaterGains);
                    // Reset actual preferred size of the JScrollPanel
                    size = new Dimension(repeaterAxis.getWidth() + 40, getViewHeight());
                    // setSize as well as setPreferredSize so the new width takes effect without
                    // waiting for the viewport to revalidate.
                    setSize(size);
                    setPreferredSize(size);
                } else {
                    // there are no additional repeaters, so there is no need to reset the size of the panel.
                }
                //set the height of the histogram
                int canvasHeight = getViewHeight();
                //Create the new histogram
                TEOTDRHistogram histogram = new TEOTDRHistogram(repeaterGains,
                    teCommonUtil.getFileColor(fileName), canvasHeight, index, rangeData);
                //set the trace as the selected trace
                selectedFileName = fileName;
                //reset the name lists of the opened traces,
                //and add the new trace to it
                openedFileList.add(fileName);
                histogramMap.put(fileName, histogram);
                //Repaint the panel
                repaintComponents();
            }
        }
    }

    /**
     * Get the valid width of the histogram panel
     */
    private int getViewWidth() {
        // 18 pixels are taken off each dimension of the scroll pane; parent must be set, so these
        // are only valid after the first openFile.
        return parent.getWidth() - 18;
    }

    /**
     * Get the valid height of the histogram panel
     */
    private int getViewHeight() {
        return parent.getHeight() - 18;
    }

    /**
     * Distribute the valid index to the new trace file
     */
    private int distributeIndex() {
        // Six slots: at most six histograms get distinct indexes. An index of 6 or more on an
        // existing histogram throws ArrayIndexOutOfBoundsException.
        String[] indexs = new String[6];

        if (null == histogramMap) {
            return 0;
        }
        //Get all distributed indexs of the current existing traces
        Iterator<Map.Entry<String, TEOTDRHistogram>> it = histogramMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, TEOTDRHistogram> entry = it.next();
            // Marks the slot as used by storing the file name; the lowest free slot is returned,
            // so indexes freed by closeFiles are reused.
            if (entry.getValue().getIndex() >= 0) {
                indexs[entry.getValue().getIndex()] = entry.getKey();
            }
        }
        //Get the first found index which has not been distributed
        int len = indexs.length;
        for (int i = 0; i < len; i++) {
            if (null == indexs[i]) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Select a new trace file to be the current selected trace file, and repaint the viewer
     */
    private void selectFile(String fileName) {
        //set the new file as selected file.
        if (null == fileName || "".equals(fileName)) {
        } else {
            selectedFileName = fileName;
            //Repaint the panel.
            repaint();
        }
    }

    /**
     * This method is used to init current viewer when the application is resumed.
     *
     * @param openedFileList
     */
    public void initOpenFiles(List<String> openedFileList) {
        // The list is emptied first because openFile appends each name again; files already in
        // histogramMap are skipped and so are not re-added to the list.
        this.openedFileList = new ArrayList<String>();

        List<String> fileNames = openedFileList;
        int len = fileNames.size();
        for (int i = 0; i < len; i++) {
            openFile(0, fileNames.get(i));
        }
    }

    /**
     * Get all the opened file names
     */
    public List<String> getOpenedFileNameList() {
        // Returns the live list, not a copy; it is null after dispose.
        return openedFileList;
    }

    /**
     * Get the selected file name
     */
    public String getSelectedFileName() {
        return selectedFileName;
    }

    /**
     * Dispose all the data of this JAVA object.
     */
    public void dispose() {
        // Clearing histogramMap makes paint and mouse handlers return early afterwards.
        histogramMap = null;

        openedFileList = null;

        teOTDRGraphEventManager.removeListener(fileColorChangeListener);
        teOTDRGraphEventManager.removeListener(selectFileListener);
    }

    /**
     * <functional overview>
     * event listener while the color changed.
     *
     */
    class FileColorChangeListener extends TEOTDRGraphLegendChangeGraphColorListener {
        public void handleEvent(TEOTDRGraphEvent event) {
            repaint();
        }
    }

    /**
     * <functional overview>
     *
     * event listener for selecting a file in toward list.
     *
     */
    class SelectFileListener extends TEOTDRGraphLegendMakeFileSelectedListener {
        public void handleEvent(TEOTDRGraphEvent event) {
            TEOTDRGraphLegendMakeFileSelectedEvent selectFileEvent;
            // The cast relies on this listener only receiving file-selected events.
            selectFileEvent = (TEOTDRGraphLegendMakeFileSelectedEvent) event;
            try {
                selectFile(selectFileEvent.getFileName());
            } catch (TEOTDRGraphEventNotInitException e) {
                TEAppletLogMgr.error("TEOTDRHistogramCanvas.SelectFileListener.handleEvent() fail!", e);
            }
        }
    }

    /**
     * Interface implemented Method, implements MouseMotionListener
     */
    public void mouseDragged(MouseEvent e) {
    }

    /**
     * Interface implemented Method, implements MouseMotionListener
     */
    public void mouseMoved(MouseEvent e) {
        // Hover tracking only runs while the pointer is inside the panel and histograms exist.
        if (!mouseEnter || null == histogramMap) {
            return;
        }
        Iterator<TEOTDRHistogram> it = histogramMap.values().iterator();
        while (it.hasNext()) {
            // The result of contains is discarded; the call is made for its effect on each
            // histogram before the repaint.
            it.next().contains(e.getPoint());
        }
        repaint();
    }

    /**
     * Interface implemented Method, implements MouseListener
     */
    public void mouseClicked(MouseEvent e) {

    }

    /**
     * Interface implemented Method, implements MouseListener
     */
    public void mouseEntered(MouseEvent e) {
        this.mouseEnter = true;
        repaint();
    }

    /**
     * Interface implemented Method, implements MouseListener
     */
    public void mouseExited(MouseEvent e) {
        this.mouseEnter = false;
        repaint();
    }

    /**
     * Interface implemented Method, implements MouseListener
     */
    public void mousePressed(MouseEvent e) {
    }

    /**
     * Interface implemented Method, implements MouseListener
     */
    public void mouseReleased(MouseEvent e) {
    }
}
