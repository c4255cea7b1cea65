/*
 * Describes one auto-release block as three plain ints (operationType, enable and time), each 0
 * until set, plus its own result.
 */
package com.huawei.trans.asn.config.neautorelease;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEAutoReleaseBlock extends BaseFStruct {

    public int operationType;
    public int enable;
    public int time;
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnNEAutoReleaseBlock() {
    }

    public AsnNEAutoReleaseBlock(final AsnNEAutoReleaseBlock client) {
        copy(client);
    }
}
