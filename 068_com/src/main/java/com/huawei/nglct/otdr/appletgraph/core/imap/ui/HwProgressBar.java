package com.huawei.nglct.otdr.appletgraph.core.imap.ui;

import javax.swing.BoundedRangeModel;
import javax.swing.JProgressBar;

/**
 * <p>
 * <b>title:</b> HwProgressBar
 * <p>
 * <b>description：</b> 进度条定义 <br>
 * </p>
 */
public class HwProgressBar extends JProgressBar {

    /**
     * 序列号
     */
    private static final long serialVersionUID = -1695692582576648274L;

    /**
     * 初始化construct
     */
    public HwProgressBar() {
        // Default bar is horizontal with range 0 to 100.
        super();
    }

    /**
     * 初始化construct
     * 
     * @param iOrient 进度条方向
     */
    public HwProgressBar(int iOrient) {
        // The orientation must be SwingConstants.HORIZONTAL or VERTICAL; other values are rejected
        // by JProgressBar.
        super(iOrient);
    }

    /**
     * 初始化construct
     * 
     * @param iMin 最小值
     * @param iMax 最大值
     */
    public HwProgressBar(int iMin, int iMax) {
        // Horizontal bar over the given range; the initial value starts at the minimum.
        super(iMin, iMax);
    }

    /**
     * 初始化construct
     * 
     * @param iorient 进度条方向
     * @param iMin 最小值
     * @param iMax 最大值
     */
    public HwProgressBar(int iorient, int iMin, int iMax) {
        super(iorient, iMin, iMax);
    }

    /**
     * 初始化construct
     * 
     * @param newModel 范围模型
     */
    public HwProgressBar(BoundedRangeModel newModel) {
        super(newModel);
    }
}
