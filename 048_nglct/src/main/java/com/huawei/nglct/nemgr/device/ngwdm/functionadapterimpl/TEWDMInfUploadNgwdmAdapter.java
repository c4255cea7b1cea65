/*
 * Routes WDM interface upload requests for one NE to the TEWDMInfUploadProcessor instance and
 * returns its error info unchanged.
 */
package com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEWDMInfUploadIF;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUploadProcessor;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

public class TEWDMInfUploadNgwdmAdapter implements TEWDMInfUploadIF {

    @Override
    public String getInterfaceName() {
        return TEWDMInfUploadIF.class.getName();
    }

    @Override
    public TEErrInfoReturn upLoad(TEDataCfgNEInfo neInfo) {
        // The processor is fetched with getInstance on every call, so this adapter keeps no
        // reference to it.
        return TEWDMInfUploadProcessor.getInstance().upLoad(neInfo);
    }
}
