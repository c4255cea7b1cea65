/*
 * Checks the request HardSpecDiffMgrImpl builds for each view type: LR gives a subtree get with no
 * rpc arguments, VR adds a single hwcontext argument, and PR gives null.
 */
package com.huawei.vmf.qat.capabilitymgr.harddiff.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.netconf.datadefination.RpcArg;

import org.junit.jupiter.api.Test;

/**
 * The NETCONF get the hard-spec queries send: a subtree get, with the VR's context as rpc argument.
 */
class HardSpecDiffMgrImplTest
{
    @Test
    void requestIsSubtreeGetWithTheVrContextOnlyForVr() throws Exception
    {
        HardSpecDiffMgrImpl mgr = new HardSpecDiffMgrImpl();

        // The last argument is the VR index. For LR it is null, and the argument list may be null
        // or empty.
        ReqCmd lr = mgr.constructReqCmd("<fei/>", "<fei/>", "LR", null);
        assertEquals(FilterType.SUBTREE, ((GetArg) lr.getOperationArg()).getFilter());
        assertTrue(lr.getRpcArgList() == null || lr.getRpcArgList().isEmpty());

        // With type VR, index 3 becomes the first rpc argument, named hwcontext with the value
        // vs=3.
        ReqCmd vr = mgr.constructReqCmd("<fei/>", "<fei/>", "VR", "3");
        RpcArg arg = vr.getRpcArgList().get(0);
        assertEquals("hwcontext", arg.getName());
        assertEquals("vs=3", arg.getValue());

        // The same index with type PR gives no request at all.
        assertNull(mgr.constructReqCmd("<fei/>", "<fei/>", "PR", "3"));
    }
}
