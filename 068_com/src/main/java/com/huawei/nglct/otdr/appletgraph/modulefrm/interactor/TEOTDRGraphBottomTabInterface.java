package com.huawei.nglct.otdr.appletgraph.modulefrm.interactor;

import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphInteractor;

import java.awt.Component;

/**
 * 图形界面底部分页标签类<br/>
 */
public interface TEOTDRGraphBottomTabInterface extends TEOTDRGraphInteractor {
    /**
     * 获得事件表格<br/>
     * @return 事件表格
     */
    public Component getEventTable();
    
    /**
     * 获得增益信息表格<br/>
     * @return 报告增益信息表格
     */
    Component getRptGainInfoReportTable();
}
