/*
 * Implements the dispatch interface by forwarding each call unchanged to the static methods of
 * TECNEMgrService, which choose between the web transport service and the native calls, so callers
 * can depend on the interface instead.
 */
package com.huawei.nglct.jni;

import com.huawei.nglct.jni.struct.JniAsnDataType;
import com.huawei.nglct.jni.struct.TEJNIGnlReq;
import com.huawei.nglct.jni.struct.TEJNIGnlRsp;
import com.huawei.nglct.neobj.TEAsnNeInfo;

public class TECNEMgrServiceImpl implements ITECNEMgrService {

    @Override
    public long dispatch(final TEAsnNeInfo destNeInfo, final int cMethodCmd,
            final TEJNIGnlReq req, final TEJNIGnlRsp rsp) {
        return TECNEMgrService.dispatch(destNeInfo, cMethodCmd, req, rsp);
    }

    @Override
    public long dispatchAsn(final TEAsnNeInfo destNeInfo,
            final JniAsnDataType asn) {
        return TECNEMgrService.dispatchAsn(destNeInfo, asn);
    }

}
