/*
 * Bundles a subtask reply. It holds an overall errorCode, a per-network-element finish record in
 * retCode whose errorCodeVector nests item results, and realNeType, which reads 0 until set.
 */
package com.huawei.trans.asn.config.configdatamgnt;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCfgDMCfgMgrSubTaskRsp extends BaseFStruct {
    /** 操作结果 */
    public AsnSingleReturn errorCode = new AsnSingleReturn();

    /** 单网元完成结果 */
    public AsnCfgDMOneNeFinishedNotify retCode = new AsnCfgDMOneNeFinishedNotify();

    public int realNeType;

    public AsnCfgDMCfgMgrSubTaskRsp() {
    }

    public AsnCfgDMCfgMgrSubTaskRsp(final AsnCfgDMCfgMgrSubTaskRsp client) {
        copy(client);
    }
}
