/*
 * Adapts the WDM interface upload call for this device family by forwarding it to the shared
 * TEWDMInfUploadProcessor singleton.
 */
package com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUploadProcessor;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEWDMInfUploadIF;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

public class TEWDMInfUploadNgwdmAdapter implements TEWDMInfUploadIF {
    @Override
    public String getInterfaceName() {
        return TEWDMInfUploadIF.class.getName();
    }

    @Override
    public TEErrInfoReturn upLoad(TEDataCfgNEInfo neInfo) {
        // The NE information is passed unchanged, and the processor's error return is handed back
        // as is.
        return TEWDMInfUploadProcessor.getInstance().upLoad(neInfo);
    }
}
