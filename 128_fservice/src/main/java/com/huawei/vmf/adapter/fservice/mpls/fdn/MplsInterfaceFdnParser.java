/*
 * Lets MplsInterface objects share the plain interface FDN scheme. Both directions copy device id,
 * VR id and interface name into or out of an Interface object. The InterfaceFdnParser held in the
 * field does the actual encoding and decoding, so an MPLS interface and its plain interface get
 * the same FDN.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

public class MplsInterfaceFdnParser extends AbstractFdnParser<MplsInterface>
{
    /**
     * Created once in the constructor and reused by every getFdn and getIndexMo call on this
     * instance.
     */
    private IFdnParser<Interface> fdnParser;
    
    public MplsInterfaceFdnParser()
    {
        this.fdnParser = new InterfaceFdnParser();
    }
    
    @Override
    public String getFdn(MplsInterface mo)
    {
        Interface ifm = new Interface();
        ifm.setDevID(mo.getDevID());
        ifm.setVrID(mo.getVrID());
        ifm.setIfName(mo.getInterfaceName());
        
        return fdnParser.getFdn(ifm);
    }
    
    @Override
    public MplsInterface getIndexMo(String fdn)
    {
        Interface ifm = fdnParser.getIndexMo(fdn);
        MplsInterface mifm = new MplsInterface();
        
        // A null result from the interface parser still produces a non-null MplsInterface with no
        // fields set.
        if (ifm == null)
        {
            return mifm;
        }
        
        mifm.setDevID(ifm.getDevID());
        mifm.setVrID(ifm.getVrID());
        mifm.setInterfaceName(ifm.getIfName());
        
        return mifm;
    }
    
    @Override
    public Class<MplsInterface> getMoClass()
    {
        return MplsInterface.class;
    }
    
}
