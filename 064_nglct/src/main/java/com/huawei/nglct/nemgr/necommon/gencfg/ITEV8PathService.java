package com.huawei.nglct.nemgr.necommon.gencfg;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransPort;

/**
 * Path operations on V8 ports; both calls report their outcome through a Result rather than by
 * throwing.
 */
public interface ITEV8PathService
{
    /**
     * clear by port
     * 
     * @param moProp  当前单板的端口
     */
    Result<?> clearByPort(TETransPort moProp);
    /**
     * 
     * v8 addpath by id
     * 
     * @param ptIndex 端口
     * @return 执行结果
     */
    Result<?> addPortPath(TETransPort ptIndex);
}
