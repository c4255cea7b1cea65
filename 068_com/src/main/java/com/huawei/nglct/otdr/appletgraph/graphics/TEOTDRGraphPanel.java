/*
 * Hosts at most one chart at a time in a Swing panel and keeps it in step with the graph event
 * manager. The constructor registers the panel as a module, then subscribes four listeners (file
 * opened, file closed, legend close and file deleted), and each of them forwards to openFile or
 * closeFiles. The chart is built lazily from the test mode read out of the first opened file name.
 * That chart is either a histogram canvas or a curve canvas with a cursor info panel below it, and
 * it is torn down whenever its opened-file list becomes empty. chart and testMode always change
 * together, and that pairing is what lets the curve-only commands cast chart after checking
 * testMode. A curve status change event follows every open, close and view switch, and destroy
 * unsubscribes the listeners and disposes the components.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventNotInitException;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileClosedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileClosedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileDeletedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileDeletedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileOpenedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileOpenedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphGraphCurveStatusChangeEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphLegendMakeFileClosedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphLegendMakeFileClosedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphToolbarChgGraphBgColorEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphToolbarChgGraphBgColorListener;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModule;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphGraphInterface;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * getInteractor and destroy are the TEOTDRGraphModule hooks; everything else is called through the
 * interactor or the event listeners below.
 */
public class TEOTDRGraphPanel extends JPanel implements TEOTDRGraphModule {
    /**
     * 当前画布
     */
    private TEOTDRChartInterface chart;
    
    /**
     * 视图模式
     */
    private String testMode = "";
    
    /**
     * 曲线下方的游标信息显示面板
     */
    private TEOTDRCursorInfoPanel cursorInfoPanel;
    
    /**
     * 画布滚动面板
     */
    private JScrollPane scrollPane;
    
    /**
     * 图形模块管理器
     */
    protected TEOTDRGraphModuleMgr teOTDRGraphModuleMgr = null;
    
    /**
     * 图形模块事件管理器
     */
    protected TEOTDRGraphEventManager teOTDRGraphEventManager = null;
    
    /**
     * Reads the testMode parameter out of file names in openFile and supplies per-file colours in
     * getFileColors; it is also handed to every canvas this panel creates.
     */
    protected TECommonUtil teCommonUtil = null;
    
    /**
     * 打开文件事件监听者
     */
    private OpenFileListener openFileListener;
    
    
    /**
     * 关闭文件事件监听者
     */
    private CloseFileListener closeFileListener;
    
    /**
     * 图例关闭文件时的监听
     */
    private LegendCloseFile legendCloseListener;
    
    /**
     * 删除文件事件监听
     */
    private DeleteFileListener deleteFileListener;
    
    

    /**
     * 图形面板构造函数
     * @param teOTDRGraphModuleMgr
     * @param teOTDRGraphEventManager
     */
    public TEOTDRGraphPanel(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,
            TEOTDRGraphEventManager teOTDRGraphEventManager,
            TECommonUtil teCommonUtil) {
        // Dependencies are stored before initPanel and registration, because registerModule and
        // registerEventListener dereference them; listeners are subscribed last, so an event
        // arriving afterwards finds the layout and background already set.
        this.teOTDRGraphModuleMgr = teOTDRGraphModuleMgr;
        this.teOTDRGraphEventManager = teOTDRGraphEventManager;
        this.teCommonUtil = teCommonUtil;
        initPanel();
        registerModule();
        registerEventListener();
    }
    
    /**
     * 面板初始化
     */
    private void initPanel() {
       // The chart's scroll pane goes to CENTER and, in curve view, the cursor info scroll pane
       // goes to SOUTH.
       BorderLayout layout = new BorderLayout();
       setLayout(layout);
       setDefualtBackGroundColor();
    }
    
    
    
    
    
    

    /**
     * 在模块管理器中注册模块
     */
    private void registerModule() {
        teOTDRGraphModuleMgr.registerModule(
                                            "graphmodule", this);
    }
    
    
    /**
     * 注册事件监听者
     */
    private void registerEventListener() {
        // The listener instances are kept in fields so destroy can hand the very same objects back
        // to removeListener.
        openFileListener = new OpenFileListener();
        teOTDRGraphEventManager.addListener(openFileListener);
        
        closeFileListener = new CloseFileListener();
        teOTDRGraphEventManager.addListener(closeFileListener);
        
        legendCloseListener = new LegendCloseFile();
        teOTDRGraphEventManager.addListener(legendCloseListener);
        
        deleteFileListener = new DeleteFileListener();
        teOTDRGraphEventManager.addListener(deleteFileListener);
    }

    /**
     * 设置默认画布背景色
     */
    private void setDefualtBackGroundColor() {
        setBackground(TEOTDRGraphicConstants.defaultBGColor);
    }

    /**
     * 画布颜色改变
     * @param color Color
     */
    public void colorChange(Color color) {
        // A null colour is ignored. The panel background is the reference colour, because openFile
        // and changeGraphType copy it onto each newly created canvas.
        if(null == color) {
            return;
        }
        setBackground(color);
        if(null != chart) {
            chart.colorChange(color);
        }
    }
    
    /**
     * 在图形窗口上打开指定的文件
     * @param fileName 文件名称
     */
    public void openFile(int neid, String fileName) {
        // Null or empty names, and names without a testMode parameter, return before any canvas is
        // built or any event is fired.
        if(null == fileName || "".equals(fileName)) {
            return;
        }
        String mode = teCommonUtil.getParamFromFileName(fileName, "testMode");
        if(null == mode || "".equals(mode)) {
            return;
        }
        // Only the first file decides the view: mode "1" builds the histogram canvas and any other
        // non-empty mode builds the curve canvas. Later files go into the existing canvas whatever
        // their own mode is.
        if(null == chart) {
            if("1".equals(mode)) {
                addChartComponent("1");
            } else {
                addChartComponent("2");
            }
            // The new canvas takes the current panel background, so a colour chosen before any
            // file was open is kept.
            chart.colorChange(getBackground());
        }
        chart.openFile(neid, fileName);
        // If the canvas reports no opened files after the call, it is discarded and testMode goes
        // back to "", so the next open starts a fresh view.
        if(null == chart.getOpenedFileNameList() 
                || 0 == chart.getOpenedFileNameList().size()) {
            removeAllChartComponent();
        }
        // The event fires even when the canvas was just discarded, so subscribers also learn of
        // the empty state.
        treggerCurveChangeEvent();
    }
    
    /**
     * 关闭指定的文件
     * @param fileNameList 文件名集合
     */
    public void closeFiles(List<String> fileNameList) {
        // With no canvas there is nothing to close, and no event is fired.
        if(null == chart) {
            return;
        }
        chart.closeFiles(fileNameList);
        // Closing the last file removes the canvas and the cursor panel; repaint clears the old
        // image, since nothing is added back.
        if(null == chart.getOpenedFileNameList() 
                || 0 == chart.getOpenedFileNameList().size()) {
            removeAllChartComponent();
            repaint();
        }
        treggerCurveChangeEvent();
    }

    
    
    /**
     * 切换直方图和曲线视图
     */
    public void changeGraphType() {
        // Without a canvas there is no view to switch from.
        if(testMode.equals("")) {
            return;
        }
        // The names are copied first because addChartComponent disposes the old canvas and nulls
        // chart. For example, a curve view holding A and B gives the list [A, B], then a histogram
        // canvas is built and receives initOpenFiles([A, B]).
        List<String> openedFileList = new ArrayList<String>();
        if(null != chart) {
            openedFileList.addAll(chart.getOpenedFileNameList());
        }
        // Toggles the view: histogram ("1") becomes curve ("2"), and curve becomes histogram.
        if(testMode.equals("1")) {
            addChartComponent("2");
        } else {
            addChartComponent("1");
        }
        if(0 != openedFileList.size()) {
            chart.initOpenFiles(openedFileList);
        }
        chart.colorChange(getBackground());
        treggerCurveChangeEvent();
    }
    
    
    /**
     * 切换视图
     * @param mode 视图模式
     */
    private void addChartComponent(String mode) {
        // Clearing first keeps at most one canvas and one cursor panel in the container; it also
        // resets testMode, which the branches below set again.
        removeAllChartComponent();
        if("1".equals(mode)) {
            // The histogram view has no cursor info panel, so cursorInfoPanel stays null after the
            // reset.
            chart = new TEOTDRHistogramCanvas(teOTDRGraphEventManager, teCommonUtil);
            testMode = "1";
        } else {
            // The curve view adds its cursor info panel, inside its own scroll pane, at SOUTH.
            chart = new TEOTDRCurveCanvas(teOTDRGraphModuleMgr, teOTDRGraphEventManager, teCommonUtil);
            JScrollPane bottomScrollPane = new JScrollPane();
            cursorInfoPanel = new TEOTDRCursorInfoPanel(teOTDRGraphModuleMgr, teOTDRGraphEventManager);
            bottomScrollPane.getViewport().add(cursorInfoPanel);
            add(bottomScrollPane,BorderLayout.SOUTH);
            // testMode "2" is set only here, together with a TEOTDRCurveCanvas; this pairing is
            // what makes the casts after each "2" check below hold.
            testMode = "2";
        }
        // Both scrollbars are always shown, whatever the canvas size.
        scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS
                ,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        scrollPane.getViewport().add((JPanel)chart);
        add(scrollPane,BorderLayout.CENTER);
        // validate lays out the newly added children, and repaint redraws the panel with the new
        // view.
        validate();
        repaint();
    }
    
    /**
     * 删除所有的画布
     */
    private void removeAllChartComponent() {
        // removeAll detaches the scroll panes; then dispose is called on the canvas and the cursor
        // panel, and nulling the fields plus testMode "" marks the panel as having no view.
        removeAll();
        if(null != chart) {
            chart.dispose();
        }
        chart = null;
        testMode = "";
        if(null != cursorInfoPanel) {
            cursorInfoPanel.dispose();
        }
        cursorInfoPanel = null;
    }
    
    /**
     * 清零命令
     */
    public void doCoverAtAPole() {
        // The curve-only commands share this guard: any mode but "2", including "" when there is
        // no canvas, returns silently instead of casting.
        if(!"2".equals(testMode)) {
            return;
        }
        ((TEOTDRCurveCanvas)chart).doCoverAtAPole();
    }
    
    /**
     * 清零命令
     */
    public void doCoverAtBPole() {
        if(!"2".equals(testMode)) {
            return;
        }
        ((TEOTDRCurveCanvas)chart).doCoverAtBPole();
    }
    
    /**
     * 建立遮罩
     */
    public void addMask() {
        if(!"2".equals(testMode)) {
            return;
        }
        ((TEOTDRCurveCanvas)chart).addMask();
    }
    
    /**
     * 撤消遮罩
     */
    public void undoMask() {
        if(!"2".equals(testMode)) {
            return;
        }
        ((TEOTDRCurveCanvas)chart).removeMask();
    }
   

    /**
     * 重置遮罩间隔
     */
    public void resetMaskGap() {
        if(!"2".equals(testMode)) {
            return;
        }
        ((TEOTDRCurveCanvas)chart).resetMaskGap();
    }

    /**
     * 移动命令
     * @param moveData 移动数据
     */
    public void doMove( Map<String, int[]> moveData) {
        if(!"2".equals(testMode)) {
            return;
        }
        ((TEOTDRCurveCanvas)chart).doMove(moveData);
    }

    /**
     * 恢复命令
     */
    public void doRestoreGraph() {
        if(!"2".equals(testMode)) {
            return;
        }
        ((TEOTDRCurveCanvas)chart).restore();
    }

    /**
     * 局部放大命令
     * @param zdata 局部放大数据
     */
    public void doZoom(int[] zdata) {
        if(!"2".equals(testMode)) {
            return;
        }
        ((TEOTDRCurveCanvas)chart).doZoom(zdata);
    }

    /**
     * 完全缩放（缩回原始大小）
     */
    public void zoomOut() {
        if(!"2".equals(testMode)) {
            return;
        }
        ((TEOTDRCurveCanvas)chart).zoomOut();
    }

    /**
     * 返回当前画布的移动数据（只在曲线视图下有效）
     * @return 当前画板的移动数据
     */
    public Map<String, int[]> getCurrentGraphMoveData() {
        // Returns null outside curve view, so callers must handle null.
        if(!"2".equals(testMode)) {
            return null;
        }
        return ((TEOTDRCurveCanvas)chart).getCurrentGraphMoveData();
    }

    /**
     * 返回当前打开的文件信息的集合
     * @return 当前打开的文件信息集合
     */
    public List<String> getOpenedFileNameList() {
        // Returns null, not an empty list, when no canvas exists.
        if(null == chart) {
            return null;
        }
        return chart.getOpenedFileNameList();
    }

    /**
     * 绑定光标(只针对曲线视图有效)
     */
    public void bindingCursor() {
        if(!"2".equals(testMode)) {
            return;
        }
        ((TEOTDRCurveCanvas)chart).bindingCursor();
    }

    /**
     * 定位事件（只在曲线视图下有效）
     * @param isNextEvent Boolean
     */
    public void locateEvent(boolean isNextEvent) {
        if(!"2".equals(testMode)) {
            return;
        }
        ((TEOTDRCurveCanvas)chart).locateEvent(isNextEvent);
    }

    /**
     * 开始局部放大(只在曲线视图下有效)
     */
    public void doStartPartZoom() {
        if(!"2".equals(testMode)) {
            return;
        }
        ((TEOTDRCurveCanvas)chart).startZoomIn();
    }

    /**
     * 停止局部放大（只在曲线视图下有效）
     */
    public void doStopPartZoom() {
        if(!"2".equals(testMode)) {
            return;
        }
        ((TEOTDRCurveCanvas)chart).stopZoomIn();
    }

    /**
     * 设置游标位置（只在曲线视图下有效）
     * @param curSorStr 游标
     * @param pos 位置
     */
    public void setCursorPos(String curSorStr, int pos) {
        if(!"2".equals(testMode)) {
            return;
        }
        ((TEOTDRCurveCanvas)chart).setCursorPos(curSorStr, pos);
    }

    /**
     * 解除光标（只在曲线视图下有效）
     */
    public void unBindingCursor() {
        if(!"2".equals(testMode)) {
            return;
        }
        ((TEOTDRCurveCanvas)chart).unBindingCursor();
    }

    /**
     *  获取当前最大行长（最大范围）,此方法只支持曲线视图下
     * @return 当前最大行长
     */
    public int getCurrentLineRange() {
        // testMode is "" whenever chart is null, so this check admits only the curve view, just
        // like the "2" guard; 0 is returned otherwise.
        if(null == chart || "1".equals(testMode)) {
            return 0;
        }
        return ((TEOTDRCurveCanvas)chart).getCurrentMaxLineLength();
    }

    /**
     * 比较曲线（只在曲线视图下有效）
     */
    public void doCompareCurve() {
        if(null == chart || "1".equals(testMode)) {
            return;
        }
         ((TEOTDRCurveCanvas)chart).createCompareCurve();
    }

    /**
     * 缩放倍率（只在曲线视图下有效）
     * @return 缩放倍率
     */
    public float[] getZoomRate() {
        if(null == chart || "1".equals(testMode)) {
            return null;
        }
        return ((TEOTDRCurveCanvas)chart).getZoomRate();
    }

    /**
     * 获取用户当前所选视图模式
     * @return 当前视图模式
     */
    public String getCurrentViewMode() {
        // Returns "", "1" or "2"; "" means no canvas is present.
        return testMode;
    }

    /**
     * 是否处于比较曲线状态（只在曲线视图下有效）
     * @return 采用的逻辑判断，只要不是处于曲线视图，必定返回false
     */
    public boolean isCompareNow() {
        if(!"2".equals(testMode)) {
            return false;
        }
        return ((TEOTDRCurveCanvas)chart).isCompareNow();
    }
    
    /**
     * 恢复默认画布背景色
     */
    public void restoreBgColor() {
        // Unlike colorChange, this always applies, using the default constant for both the panel
        // and any canvas.
        setBackground(TEOTDRGraphicConstants.defaultBGColor);
        if(null != chart) {
            chart.colorChange(TEOTDRGraphicConstants.defaultBGColor);
        }
    }

    /**
     * 撤消曲线比较（只在曲线视图下有效）
     */
    public void undoCompareCurve() {
        if(!"2".equals(testMode)) {
            return;
        }
        ((TEOTDRCurveCanvas)chart).undoCompareCurve();
    }

    /**
     * 返回当前选中的文件名（只有曲线视图下才会起作用）
     * @return 当前选中的文件名称
     */
    public String getSelectedFileName() {
        // Returns "" when no canvas exists. A null selection from the canvas is returned as "".
        if(null == chart) {
            return "";
        }
        String selectedFileName = chart.getSelectedFileName();
        return (null == selectedFileName) ? "" : selectedFileName;
    }

    /**
     * 获取当前已打开的文件的颜色
     * @return 当前图已打开的文件的颜色
     */
    public Map<String, Color> getFileColors() {
        if(null == chart) {
            return null;
        }
        // A fresh map is built on each call, keyed by opened file name, with colours taken from
        // teCommonUtil rather than the canvas; a name listed twice gives a single entry.
        Map<String, Color> fileColros = new HashMap<String, Color>();
        List<String> fileNames = chart.getOpenedFileNameList();
        int len = fileNames.size();
        for(int i = 0 ; i < len; i ++) {
            String filename = (String) fileNames.get(i);
            fileColros.put(filename, teCommonUtil.getFileColor(filename));
        }
        return fileColros;
    }

    /**
     * 是否可以显示区域(只在曲线视图下有效)，此方法用于判断菜单是否可用。
     * @return 是否可以显示区域，
     */
    public boolean canShowMask() {
        // Returns false in histogram view or when there is no canvas.
        if(null == chart || !"2".equals(testMode)) {
            return false;
        }
        return ((TEOTDRCurveCanvas)chart).canShowMask();
    }

    /**
     * 获取图形接口器
     * @return TEOTDRGraphGraphInterface
     */
    @Override
    public TEOTDRGraphGraphInterface getInteractor() {
        // Each call wraps this panel in a new interactor object.
        return new TEOTDRGraphGraphInteractor(this);
    }

    /**
     * 打开文件事件监听者
     */
    class OpenFileListener 
    extends TEOTDRGraphFileTreeFileOpenedListener {
        @Override
        public void handleEvent(TEOTDRGraphEvent event) {
            // The cast assumes only file-opened events reach this listener; any other event type
            // would throw ClassCastException here.
            TEOTDRGraphFileTreeFileOpenedEvent openFileEvent
            = (TEOTDRGraphFileTreeFileOpenedEvent)event;
            
            // A TEOTDRGraphEventNotInitException is logged and swallowed, so it does not reach the
            // event manager.
            try {
                openFile(openFileEvent.getNeID(),openFileEvent.getFileName());
            } catch (TEOTDRGraphEventNotInitException e) {
                TEAppletLogMgr.error("TEOTDRGraphPanel.OpenFileListener.handleEvent() fail!", e);
            }
        }

    }
    
    
    /**
     * 关闭文件事件监听者
     */
    class CloseFileListener 
            extends TEOTDRGraphFileTreeFileClosedListener {
        @Override
        public void handleEvent(TEOTDRGraphEvent event) {
            TEOTDRGraphFileTreeFileClosedEvent closeFileEvent
            = (TEOTDRGraphFileTreeFileClosedEvent)event;
            try {
                // The single name is wrapped in a list because closeFiles takes a list.
                List<String> fileNameList = new ArrayList<String>();
                fileNameList.add(closeFileEvent.getFileName());
                closeFiles(fileNameList);
            } catch (TEOTDRGraphEventNotInitException e) {
                TEAppletLogMgr.error("TEOTDRGraphPanel.CloseFileListener.handleEvent() fail!", e);
            }
        }

    }
    /**
     * 图例关闭文件功能监听
     *
     */
    class LegendCloseFile extends TEOTDRGraphLegendMakeFileClosedListener {

        @Override
        public void handleEvent(TEOTDRGraphEvent event) {
            TEOTDRGraphLegendMakeFileClosedEvent closeSingleFileEvent
            = (TEOTDRGraphLegendMakeFileClosedEvent) event;
            // A close requested from the legend takes the same path as a close from the file tree.
            List<String> fileNameList = new ArrayList<String>();
            try {
                fileNameList.add(closeSingleFileEvent.getFileName());
                closeFiles(fileNameList);
            } catch (TEOTDRGraphEventNotInitException e) {
                TEAppletLogMgr.error("TEOTDRGraphPanel.LegendCloseFile.handleEvent() fail!", e);
            }
        }
        
    }
    
    /**
     * 删除文件事件监听
     *
     */
    class DeleteFileListener extends TEOTDRGraphFileTreeFileDeletedListener {

        @Override
        public void handleEvent(TEOTDRGraphEvent event) {
            TEOTDRGraphFileTreeFileDeletedEvent deleteFileEvent = (TEOTDRGraphFileTreeFileDeletedEvent) event;
            try {
                // All the deleted names go to the canvas in one call; the panel is torn down only
                // if nothing is left open.
                closeFiles(deleteFileEvent.getFileNameList());
            } catch (TEOTDRGraphEventNotInitException e) {
                TEAppletLogMgr.error("TEOTDRGraphPanel.DeleteFileListener.handleEvent() fail!", e);
            }
        }
        
    }
    
    
    /**
    * 背景色切换
    */
    class BGColorChangeListener 
    extends TEOTDRGraphToolbarChgGraphBgColorListener {
        @Override
        public void handleEvent(TEOTDRGraphEvent event) {
            // A null colour from the event is ignored by colorChange.
            TEOTDRGraphToolbarChgGraphBgColorEvent bgColorChgEvent
            = (TEOTDRGraphToolbarChgGraphBgColorEvent)event;
            try {
                colorChange(bgColorChgEvent.getColor());
            } catch (TEOTDRGraphEventNotInitException e) {
                TEAppletLogMgr.error("TEOTDRGraphPanel.BGColorChangeListener.handleEvent() fail!", e);
            }
        }
    }

    
    /**
     * 图形状态改变
     */
    private void treggerCurveChangeEvent() {
        // Fired after every open, close and view switch, even when the canvas was just discarded,
        // so subscribers can read getOpenedFileNameList and getCurrentViewMode again.
        TEOTDRGraphGraphCurveStatusChangeEvent event = TEOTDRGraphGraphCurveStatusChangeEvent.getEvent();
        teOTDRGraphEventManager.triggerEvent(event);
        TEOTDRGraphToolUtil.log("Graph tregger TEOTDRGraphGraphOpenedFileChangeListener!");
    }
    
   
    /**
     * 信息日志输出
     * @param logInfo String
     */
    private void writeLog(String logInfo) {
        TELogFactory.getNormalLogger().info(logInfo);
    }

    /**
     * 销毁工作
     */
    @Override
    public void destroy() {
        // Unsubscribing first stops events from opening or closing files on a panel that is being
        // torn down; the final step disposes the canvas and the cursor panel.
        teOTDRGraphEventManager.removeListener(openFileListener);
        teOTDRGraphEventManager.removeListener(closeFileListener);
        teOTDRGraphEventManager.removeListener(legendCloseListener);
        teOTDRGraphEventManager.removeListener(deleteFileListener);
        removeAllChartComponent();
    }

}
