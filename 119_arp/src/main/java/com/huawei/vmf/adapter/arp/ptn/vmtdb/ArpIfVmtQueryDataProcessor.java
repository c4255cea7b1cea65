package com.huawei.vmf.adapter.arp.ptn.vmtdb;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.qat.persistence.vmtdb.DefaultVmtQueryDataProcessor;
import com.huawei.vmf.qat.persistence.vmtdb.LightMoData;
import com.huawei.vmf.qat.persistence.vmtdb.MoDataContext;
import com.huawei.vmf.qat.persistence.vmtdb.VmfMoData;

/**
 * Query processor of the stored ARP interface settings (ArpInterface): an interface's settings are
 * found by device and interface name, as the part's own queries find them, whatever their deploy
 * status.
 */
public class ArpIfVmtQueryDataProcessor extends DefaultVmtQueryDataProcessor {

    /**
     * Rows are matched on device ID and interface name only, the same two fields GetIfSecuArpTask
     * queries by, so a match holds whatever the deploy status.
     */
    @Override
    protected String[] getFilteNames(LightMoData lightMoData, VmfMoData vmfMoData, MoDataContext context)
            throws VMFException {
        return new String[] {"devID", "ifName"};
    }
}
