/*
 * Adapts the graph interface to a single TEOTDRGraphPanel. Every operation except getGraphStatus
 * and getGraphPanel forwards straight to the panel, sometimes under a different method name, and
 * returns whatever the panel returns. Apart from the panel reference no state is kept, so any
 * call-order rules and checks belong to the panel.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphGraphInterface;

import java.awt.Color;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * 图形类业务操作适配器
 * 
 */
public class TEOTDRGraphGraphInteractor implements TEOTDRGraphGraphInterface
{
    /**
     * Panel容器有引用图形类的panel
     */
    private TEOTDRGraphPanel graphPanel = null;

    /**
     * 构造函数
     * 
     * @param graphPanel 图形panel
     */
    public TEOTDRGraphGraphInteractor(TEOTDRGraphPanel graphPanel)
    {
        // A null panel is stored as given, and every forwarding method then dereferences it.
        this.graphPanel = graphPanel;
    }

    @Override
    public void doCoverAtAPole()
    {
        graphPanel.doCoverAtAPole();
    }

    @Override
    public void doCoverAtBPole()
    {
        graphPanel.doCoverAtBPole();
    }

    @Override
    public void doMask()
    {
        // On the panel side the mask is added through addMask.
        graphPanel.addMask();
    }

    @Override
    public void doMove(Map<String, int[]> moveData)
    {
        graphPanel.doMove(moveData);
    }

    @Override
    public void doRestoreGraph()
    {
        graphPanel.doRestoreGraph();
    }

    @Override
    public void doZoom(int[] zdata)
    {
        graphPanel.doZoom(zdata);
    }

    @Override
    public void doZoomOut()
    {
        // Forwards to the panel's zoomOut.
        graphPanel.zoomOut();
    }

    @Override
    public Map<String, int[]> getCurrentGraphMoveData()
    {
        return graphPanel.getCurrentGraphMoveData();
    }

    @Override
    public List<String> getOpenedFileNameList()
    {
        return graphPanel.getOpenedFileNameList();
    }

    @Override
    public void bindingCursor()
    {
        graphPanel.bindingCursor();
    }

    @Override
    public void doLocateNextEvent()
    {
        // Both locate methods share locateEvent; true is passed here for the next event and false
        // below for the previous one.
        graphPanel.locateEvent(true);
    }

    @Override
    public void doLocatePreEvent()
    {
        graphPanel.locateEvent(false);
    }

    @Override
    public void doStartPartZoom()
    {
        graphPanel.doStartPartZoom();
    }

    @Override
    public void doStopPartZoom()
    {
        graphPanel.doStopPartZoom();
    }

    @Override
    public int getCurrentLineRange()
    {
        return graphPanel.getCurrentLineRange();
    }

    @Override
    public void setCursorPos(String curSorStr, int pos)
    {
        graphPanel.setCursorPos(curSorStr, pos);
    }

    @Override
    public void unBindingCursor()
    {
        graphPanel.unBindingCursor();
    }

    @Override
    public void bgColorChange(Color newColor)
    {
        // Forwards the new colour to the panel's colorChange.
        graphPanel.colorChange(newColor);
    }

    @Override
    public Map<String, Integer> getGraphStatus()
    {
        // Does not consult the panel: each call returns a new, empty, modifiable HashMap.
        return new HashMap<String, Integer>();
    }

    @Override
    public void doChangeGraphType()
    {
        graphPanel.changeGraphType();
    }

    @Override
    public void doCompareCurve()
    {
        graphPanel.doCompareCurve();
    }

    @Override
    public JPanel getGraphPanel()
    {
        // Returns the panel object itself rather than a wrapper, so callers use it directly as a
        // JPanel.
        return graphPanel;
    }

    @Override
    public float[] getZoomRate()
    {

        return graphPanel.getZoomRate();
    }

    @Override
    public String getCurrentViewMode()
    {
        return graphPanel.getCurrentViewMode();
    }

    @Override
    public boolean isCompareNow()
    {
        return graphPanel.isCompareNow();
    }

    @Override
    public void undoCompareCurve()
    {
        graphPanel.undoCompareCurve();
    }

    @Override
    public void restoreBgColor()
    {
        graphPanel.restoreBgColor();
    }

    @Override
    public void resetMaskGap()
    {
        graphPanel.resetMaskGap();
    }

    @Override
    public void undoMask()
    {
        graphPanel.undoMask();
    }

    @Override
    public String getSelectedFileName()
    {
        return graphPanel.getSelectedFileName();
    }

    @Override
    public Color getBackgroundColor()
    {
        // Uses the background colour the panel inherits as a Swing component, not a separate
        // setting.
        return graphPanel.getBackground();
    }

    @Override
    public Map<String, Color> getFileColors()
    {
        return graphPanel.getFileColors();
    }

    @Override
    public boolean canShowMask()
    {
        return graphPanel.canShowMask();
    }

}
