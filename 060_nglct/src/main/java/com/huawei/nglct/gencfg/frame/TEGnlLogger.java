package com.huawei.nglct.gencfg.frame;

/**
 * 此类提供了记录日志方法。<br>
 */
public class TEGnlLogger {
    /**
     * 指针，支持了框架响应接口
     */
    private TEGnlCfgMgr m_pGnlCfgMgr;

}
