package com.huawei.nglct.otdr.appletgraph;

import java.net.URL;

/**
 * 支持所有TE-OTDR-CLIENT applet的接口
 */
public interface TEOTDRGraphAppletInf {
    /**
     * 
     * <p>
     * 获取applet DocumentBase信息
     * </p>
     * 
     * @return applet的DocumentBase
     * 
     */
    public URL getDocumentBase();
}
