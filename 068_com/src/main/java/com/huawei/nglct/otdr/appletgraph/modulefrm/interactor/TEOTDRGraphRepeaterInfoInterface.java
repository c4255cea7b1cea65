package com.huawei.nglct.otdr.appletgraph.modulefrm.interactor;

import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphInteractor;

/**
 * 图形界面中继器标签接口<br/>
 */
public interface TEOTDRGraphRepeaterInfoInterface extends TEOTDRGraphInteractor {
    /**
     * 显示中继器增益图表<br/>
     * 
     * @param filename 文件名
     */
    public void showRepeaterGainChart(String filename);
}
