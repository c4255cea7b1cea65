/*
 * Completes a netconf access key for the EQX transport by attaching communication arguments: fixed
 * local address parts, the EQX class name as the protocol, and the device's charset. The key
 * object passed in is changed in place and then returned.
 */
package com.huawei.trans.netconf;

import com.huawei.core.util.string.StringUtil;
import com.huawei.trans.netconf.transport.EQX;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.INetconfAccessInfoLookup;

public class TENetconfAccessInfoLookup implements INetconfAccessInfoLookup
{
    public NetconfAccessInfo getNetconfAccessInfo(NetconfAccessInfo netConfAccessInfoKey) throws NetconfException
    {
        CommunicateArg commuArg = new CommunicateArg(
            StringUtil.concatStringWithDot("127", "0", "0", "1"), null, null, 0);
        commuArg.setProtocol(EQX.class.getName());
        
        // The device id is unboxed with intValue, so the key must carry a device id. A null
        // charset from the manager falls back to UTF-8.
        String strCharset = TENECommMgr.getInstance().getNECharset(netConfAccessInfoKey.getDevId().intValue());
        if (strCharset == null)
        {
            commuArg.setCharset("UTF-8");
        }
        else
        {
            commuArg.setCharset(strCharset);
        }
        
        netConfAccessInfoKey.setCommArg(commuArg);
        return netConfAccessInfoKey;
    }
}
