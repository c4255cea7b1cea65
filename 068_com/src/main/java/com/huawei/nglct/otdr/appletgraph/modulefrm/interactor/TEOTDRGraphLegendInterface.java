package com.huawei.nglct.otdr.appletgraph.modulefrm.interactor;

import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphInteractor;

import java.awt.Component;

/**
 * 图形化模块参数接口类<br/>
 */
public interface TEOTDRGraphLegendInterface extends TEOTDRGraphInteractor {
    /**
     * 获得参数面板<br/>
     * 
     * @return 参数面板控件
     */
    public Component getParamTable();
}
