/*
 * Supplies NETCONF access info by attaching a communication argument to the given key object. The
 * argument uses a fixed host, the EQX class name as protocol and the NE's charset.
 */
package com.huawei.trans.cpportmgr.impl.netconf;

import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.INetconfAccessInfoLookup;

public class TENetconfAccessInfoLookup implements INetconfAccessInfoLookup {

    @Override
    public NetconfAccessInfo getNetconfAccessInfo(NetconfAccessInfo netConfAccessInfoKey) throws NetconfException {

        CommunicateArg commuArg = new CommunicateArg("127.0.0.1", null, null, 0);
        commuArg.setProtocol(EQX.class.getName());
        // The charset is looked up by device id, and UTF-8 is used when the lookup returns null.
        String strCharset = TENECommMgr.getInstance().getNECharset(netConfAccessInfoKey.getDevId().intValue());
        if (strCharset == null) {
            commuArg.setCharset("UTF-8");
        } else {
            commuArg.setCharset(strCharset);
        }
        // The key object passed in is modified and returned itself, not a new instance.
        netConfAccessInfoKey.setCommArg(commuArg);

        return netConfAccessInfoKey;
    }
}
