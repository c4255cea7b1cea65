package com.huawei.nglct.otdr.appletgraph.modulefrm.interactor;

import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphInteractor;

/**
 * 图形界面工具栏接口<br/>
 */
public interface TEOTDRGraphToolbarInterface extends TEOTDRGraphInteractor {
    /**
     * 关闭对比状态<br/>
     */
    public void closeCompareStatus();
    
    /**
     * 启动局部放大<br/>
     */
    public void doStartPartZoom();

    /**
     * 停用局部放大<br/>
     */
    public void doStopPartZoom();
    
    /**
     * 移除掩膜<br/>
     */
    public void removeMask();
}
