package com.huawei.nglct.otdr.appletgraph.modulefrm;

/**
 * 其他类调用图形界面的公共类<br/>
 */
public interface TEOTDRGraphModule {
    /**
     * 获得标签的可交互接口类<br/>
     * 
     * @return 接口类
     */
    TEOTDRGraphInteractor getInteractor();
    
    /**
     * 当标签被删除时需要消除数据<br/>
     */
    void destroy();
}
