package com.huawei.nglct.otdr.appletgraph.modulefrm;

/**
 * 图形界面模块接口类，所有模块接口都继承该类<br/>
 * @see com.huawei.nglct.otdr.appletgraph.modulefrm
 */
public interface TEOTDRGraphInteractor {
}
