/*
 * Shows curve files in a plain panel that always uses a TEOTDRCurveCanvas built with false and a
 * cursor info panel placed straight below it. The canvas and both child components are created
 * lazily on the first openFile. They are dropped again when the canvas reports no opened files, so
 * chart is null exactly when nothing is shown. The panel itself registers no module and subscribes
 * no listeners; its inner listener classes forward file-opened and background-colour events to
 * openFile and colorChange.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventNotInitException;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileOpenedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileOpenedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphToolbarChgGraphBgColorEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphToolbarChgGraphBgColorListener;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * 图形显示面板
 *
 */
public class TEOTDRGraphShowPanel extends JPanel {
    /**
     * 当前画布
     */
    TEOTDRChartInterface chart;
    
    /**
     * 曲线下方的游标信息显示面板
     */
    JPanel cursorInfoPanel;
    
    /**
     * 画布滚动面板
     */
    JScrollPane scrollPane;
    
    
    /**
     * 图形模块管理器
     */
    protected TEOTDRGraphModuleMgr teOTDRGraphModuleMgr = null;
    
    /**
     * 图形模块事件管理器
     */
    protected TEOTDRGraphEventManager teOTDRGraphEventManager = null;
    
    /**
     * 构造函数
     * @param teOTDRGraphModuleMgr 图形模块管理器
     * @param teOTDRGraphEventManager 图形模块事件管理器
     */
    public TEOTDRGraphShowPanel(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr
            , TEOTDRGraphEventManager teOTDRGraphEventManager) {
        // The managers are used only for the cursor info panel; the canvas is built without them.
        this.teOTDRGraphModuleMgr = teOTDRGraphModuleMgr;
        this.teOTDRGraphEventManager = teOTDRGraphEventManager;
        this.setDefualtBackGroundColor();
        BorderLayout layout = new BorderLayout();
        setLayout(layout);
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
        // A null colour is ignored. A canvas created later by openFile is not given this colour.
        if(null == color) {
            return;
        }
        setBackground(color);
        if(null != chart) {
            chart.colorChange(color);
        }
    }
    
    /**
     * 显示指定的文件
     * @param fileName String
     */
    public void openFile(int neid, String fileName) {
        // Built on the first open: the canvas goes in an always-scrolling pane at CENTER, and the
        // cursor panel sits at SOUTH with no scroll pane.
        if(null == chart) {
            chart = new TEOTDRCurveCanvas(false);
            scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS
                    ,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            scrollPane.getViewport().add((JPanel)chart);
            add(scrollPane,BorderLayout.CENTER);
            cursorInfoPanel = new TEOTDRCursorInfoPanel(teOTDRGraphModuleMgr, teOTDRGraphEventManager);
            add(cursorInfoPanel,BorderLayout.SOUTH);
            
            validate();
            repaint();
        }
        // The name is passed to the canvas as given, with no null or empty check.
        chart.openFile(neid, fileName);
        if(null == chart.getOpenedFileNameList() 
                || 0 == chart.getOpenedFileNameList().size()) {
            // Once the canvas holds nothing, both children are detached, and the next openFile
            // builds fresh ones.
            chart = null;
            removeAll();
        }
        // revalidate queues a new layout after components were added or removed.
        revalidate();
    }
    
    /**
     * 关闭曲线文件
     * @param fileName 文件名
     */
    public void closeFiles(String fileName) {
        List<String> fileNameList = new ArrayList<String>();
        fileNameList.add(fileName);
        // Before any file is open, or after the last one closed, there is no canvas and nothing
        // to close.
        if(null == chart) {
            return;
        }
        chart.closeFiles(fileNameList);
        if(null == chart.getOpenedFileNameList() 
                || 0 == chart.getOpenedFileNameList().size()) {
            // Same teardown as in openFile: after the last close, chart is null and the panel is
            // empty.
            chart = null;
            removeAll();
        }
    }
    
    /**
     * 返回当前画布的移动数据（只在曲线视图下有效）
     */
    public Map<String, int[]> getCurrentGraphMoveData() {
        // Call only while a file is shown, because chart is cast and dereferenced with no null
        // check.
        return ((TEOTDRCurveCanvas)chart).getCurrentGraphMoveData();
    }
    
    
    /**
     * 打开文件事件监听者
     */
    class OpenFileListener 
            extends TEOTDRGraphFileTreeFileOpenedListener {
        @Override
        public void handleEvent(TEOTDRGraphEvent event) {
            // The cast assumes only file-opened events are delivered to this listener.
            TEOTDRGraphFileTreeFileOpenedEvent openFileEvent
            = (TEOTDRGraphFileTreeFileOpenedEvent)event;
            // A TEOTDRGraphEventNotInitException is logged rather than passed back to the event
            // manager.
            try {
                openFile(openFileEvent.getNeID(),openFileEvent.getFileName());
            } catch (TEOTDRGraphEventNotInitException e) {
                TEAppletLogMgr.error("TEOTDRGraphShowPanel.OpenFileListener.handleEvent() fail!", e);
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
            // colorChange ignores a null colour, so a null from the event changes nothing.
            TEOTDRGraphToolbarChgGraphBgColorEvent bgColorChgEvent
            = (TEOTDRGraphToolbarChgGraphBgColorEvent)event;
            try {
                colorChange(bgColorChgEvent.getColor());
            } catch (TEOTDRGraphEventNotInitException e) {
                TEAppletLogMgr.error("TEOTDRGraphShowPanel.BGColorChangeListener.handleEvent() fail!", e);
            }            
        }
    }
}
