/*
 * Managed-object model for the Telnet server feature, bound to FeatureName.TELNETS, holding two
 * boxed Boolean switches in get/set pairs, with string constants spelled exactly like those two
 * field names.
 */
package com.huawei.trans.security.fservice.nenetsvc.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class TelnetServer extends VmfMO
{
    private static final long serialVersionUID = 1310020038868823532L;
    
    public static final String TELNET_ENABLE_FIELD = "telnetSvrEnable";
    
    public static final String TELIPV6_ENABLE_FIELD = "telIpv6SrvEnble";
    
    /**
     * Boxed, so a switch can be null as well as true or false; both start null because nothing
     * here assigns them.
     */
    private Boolean telnetSvrEnable;
    
    private Boolean telIpv6SrvEnble;
    
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
    
    @Override
    public boolean equals(Object obj)
    {
        return super.equals(obj);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.TELNETS;
    }

	public Boolean getTelnetSvrEnable() {
		return telnetSvrEnable;
	}

	public Boolean getTelIpv6SrvEnble() {
		return telIpv6SrvEnble;
	}

	public void setTelnetSvrEnable(Boolean telnetSvrEnable) {
		this.telnetSvrEnable = telnetSvrEnable;
	}

	public void setTelIpv6SrvEnble(Boolean telIpv6SrvEnble) {
		this.telIpv6SrvEnble = telIpv6SrvEnble;
	}

    
}
