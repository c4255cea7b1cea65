/*
 * Adapter that implements the WDM resource-upload interface by passing each NE's upload request to
 * the shared TEWDMInfUploadProcessor instance and returning its result unchanged.
 */
package com.huawei.nglct.nemgr.device.wdm.functionadapterimpl;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEWDMInfUploadIF;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUploadProcessor;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

/**
 * 功能描述: WDM设备资源上报实现
 */
public class TEWDMInfUploadNgwdmAdapter implements TEWDMInfUploadIF {
    @Override
    public String getInterfaceName() {
        // Qualified interface name identifying the interface this adapter implements.
        return TEWDMInfUploadIF.class.getName();
    }

    @Override
    public TEErrInfoReturn upLoad(TEDataCfgNEInfo neInfo) {
        return TEWDMInfUploadProcessor.getInstance().upLoad(neInfo);
    }
}
