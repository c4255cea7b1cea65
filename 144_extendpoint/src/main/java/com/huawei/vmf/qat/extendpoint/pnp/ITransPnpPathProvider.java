package com.huawei.vmf.qat.extendpoint.pnp;

import com.huawei.vmf.common.pnp.domain.PnpPath;

/**
 * Resolves a PnpPath by either its numeric ID or its IP string.
 */
public interface ITransPnpPathProvider {
    /**
         * 通过pnpID获取PnpPath
         * pnpID
         * 
         * @return PnpPath
         */
    public PnpPath getPnpPathById(int pnpId);

    /**
         * 通过pnpIP获取PnpPath
         * pnpIP
         * 
         * @return PnpPath
         */
    public PnpPath getPnpPathByIp(String pnpIp);
}
