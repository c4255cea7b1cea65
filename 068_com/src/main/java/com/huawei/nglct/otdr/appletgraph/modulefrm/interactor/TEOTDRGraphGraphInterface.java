package com.huawei.nglct.otdr.appletgraph.modulefrm.interactor;

import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphInteractor;

import java.awt.Color;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * 图形界面可交互接口类<br/>
 */
public interface TEOTDRGraphGraphInterface extends TEOTDRGraphInteractor {
    /**
     * 获取已经打开的文件列表<br/>
     * 
     * @return 已打开图形名称
     */
    public List<String> getOpenedFileNameList();
    
    /**
     * 获取当前选择文件的曲线为整条还是局部<br/>
     * 
     * @return 标志
     */
    public int getCurrentLineRange();
    
    /**
     * 按照给定的坐标进行局部放大<br/>
     * 
     * @param position 局部放大的坐标数组，顺序依次是：
     *        指定曲线的开始横坐标，指定曲线开始纵坐标，指定曲线结束横坐标，指定曲线结束纵坐标
     */
    public void doZoom(int[] position);
    
    /**
     * 获取当前图形的移动数据<br/>
     * 
     * @return key表示移动的类型，value输入需要移动成的目标值
     */
    public Map<String, int[]> getCurrentGraphMoveData();
    
    /**
     * 执行移动<br/>
     * 
     * @param moveData 移动类型
     */
    public void doMove(Map<String, int[]> moveData);
    
    /**
     * 适量缩小当前图形<br/>
     */
    public void doZoomOut();
    
    /**
     * 恢复当前图形到初始状态（对应于large expand），同时将曲线状态、光标、游标位置恢复到初始状态<br/>
     */
    public void doRestoreGraph();
    
    /**
     * 设置掩膜<br/>
     */
    public void doMask();
    
    /**
     * 恢复消除掩膜前样<br/>
     */
    public void undoMask();
    
    /**
     * 覆盖A棒<br/>
     */
    public void doCoverAtAPole();
    
    /**
     * 覆盖B棒<br/>
     */
    public void doCoverAtBPole();
    
    /**
     * 取消部分放大模式，并且显示回放大前的状态<br/>
     */
    public void doStopPartZoom();
    
    /**
     * 进入部分放大模式<br/>
     */
    public void doStartPartZoom();
    
    /**
     * 跳转到前一个事件<br/>
     */
    public void doLocatePreEvent();
    
    /**
     * 跳转到后一个事件<br/>
     */
    public void doLocateNextEvent();
    
    /**
     * 设置光标绑定<br/>
     */
    public void bindingCursor();
    
    /**
     * 解除光标绑定<br/>
     */
    public void unBindingCursor();
    
    /**
     * 设置游标位置<br/>
     * 
     * @param fileNameSelected 文件名
     * @param cursorPosition 游标位置
     */
    public void setCursorPos(String fileNameSelected, int cursorPosition);
    
    /**
     * 设置背景色<br/>
     * 
     * @param color 背景颜色
     */
    public void bgColorChange(Color color);
    
    /**
     * 恢复背景色<br/>
     */
    public void restoreBgColor();
    
    /**
     * 获取当前文件所有的图形的状态，上周啊表清空，全拟合，基线拟合，自动拟合，掩膜，多曲线等<br/>
     * 
     * @return 图形状态
     */
    public Map<String, Integer> getGraphStatus();
    
    /**
     * 设置切换图形类型<br/>
     */
    public void doChangeGraphType();
    
    /**
     * 设置对比曲线<br/>
     */
    public void doCompareCurve();
    
    /**
     * 取消对比曲线<br/>
     */
    public void undoCompareCurve();
    
    /**
     * 获取图形面板<br/>
     * 
     * @return 图形面板
     */
    public JPanel getGraphPanel();
    
    /**
     * 获取缩放比例<br/>
     * 
     * @return 缩放比例数组，各个值的含义如下：
     *        0:x方向的缩放比例，1：y方向的缩放比例，2：x方向的平移比例
     */
    public float[] getZoomRate();
    
    /**
     * 获取当前曲线图形类型，例如柱状图等<br/>
     * 
     * @return 图形类型
     */
    public String getCurrentViewMode();
    
    /**
     * 获取当前文件对比的状态<br/>
     * 
     * @return 当前曲线对比状态
     */
    public boolean isCompareNow();
    
    /**
     * 转换掩膜位置<br/>
     */
    public void resetMaskGap();
    
    /**
     * 获取曲线信息对应的文件名<br/>
     * 
     * @return 当前选择文件名
     */
    public String getSelectedFileName();
    
    /**
     * 获取图形界面背景色<br/>
     * 
     * @return 背景色
     */
    Color getBackgroundColor();
    
    /**
     * 获取各个文件曲线的颜色<br/>
     * 
     * @return Map关系
     */
    Map<String, Color> getFileColors();
    
    /**
     * 是否能显示mask<br/>
     * 
     * @return 能否显示mask
     */
    public boolean canShowMask();
}
