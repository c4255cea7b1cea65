/*
 * Exposes one process-wide manager for the PNP versions recorded per device type. createImpl
 * supplies a TEDeviceStaticDataMgrImpl, and each public method casts the base class's getTmp()
 * result to that type and forwards the call unchanged.
 */
package com.huawei.nglct.cbb.pnp.model;

import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.List;

/*
* static resource manager
*/
public class TEDeviceStaticDataMgr extends AbstractSDMgr<TEDeviceStaticDataMgrImpl>
{
    // create private static variable INSTANCE
    private static final TEDeviceStaticDataMgr INSTANCE = new TEDeviceStaticDataMgr();

    // private constructor
    private TEDeviceStaticDataMgr()
    {
        super();
    }

    public static TEDeviceStaticDataMgr getInstance() {
        return INSTANCE;
    }

    @Override
    public AbstractSDMgrImpl createImpl() {
        return new TEDeviceStaticDataMgrImpl();
    }

    public void AddPnpVersion(int devType, TEPnpVersion pnpVer) {
        ((TEDeviceStaticDataMgrImpl) getTmp()).AddPnpVersion(devType, pnpVer);
    }

    public void GetPnpVersion(int devType, List<TEPnpVersion> vetPnpVer) {
        ((TEDeviceStaticDataMgrImpl) getTmp()).GetPnpVersion(devType, vetPnpVer);
    }

    /**
     * True when the version may be accepted as new for devType; JPyPnPInterpreter checks this
     * before calling AddPnpVersion.
     */
    public boolean PnpVersionIsNew(int devType, TEPnpVersion pnpVer) {
        return ((TEDeviceStaticDataMgrImpl) getTmp()).PnpVersionIsNew(devType, pnpVer);
    }
}
