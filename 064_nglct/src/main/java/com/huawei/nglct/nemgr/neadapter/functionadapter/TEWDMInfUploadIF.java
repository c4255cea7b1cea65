package com.huawei.nglct.nemgr.neadapter.functionadapter;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.nemgr.neadapter.NEFunctionAdapterInterface;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

/**
 * <pre>
 * 功能描述
 *      适用于WDM对接口信息的上下载.
 *
 * 使用约束
 *      无
 *
 * 访问的表
 *      无
 *
 * 特性、容量、限制
 *      无
 * </pre>
 *
 */
public interface TEWDMInfUploadIF extends NEFunctionAdapterInterface {

    /**
     * Uploads interface data for the NE described by neCfgNEInfo; the outcome comes back as an
     * error object.
     */
    public TEErrInfoReturn upLoad(TEDataCfgNEInfo neCfgNEInfo);

}
