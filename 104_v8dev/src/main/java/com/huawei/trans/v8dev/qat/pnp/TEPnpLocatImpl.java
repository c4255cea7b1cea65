/*
 * Supplies the device type and version for plug-and-play location. The type passes through
 * unchanged. The version is read from the TE NE list and is null when the NE ID is unknown.
 */
package com.huawei.trans.v8dev.qat.pnp;

import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.v8dev.TEServiceCenter;
import com.huawei.vmf.extendpoint.qat.IPnpLocatExtPoint;

public class TEPnpLocatImpl implements IPnpLocatExtPoint {

    @Override
    public String getDevExactType(String devtype, int devtypeid,
            int devVersionId) {
     return devtype;
    }

    @Override
    public String getDevVersion(int neID) {
        TETransNE tene = TEServiceCenter.getTENEListIF().getNE(neID);
        if (null != tene) {
            return tene.getVersion();
        } else {
            return null;
        }
    }

}
