/*
 * Reports one network element's outcome: its id, its name as raw bytes, one overall errorCode, and
 * errorCodeVector. That vector holds AsnDMItemResult entries, each nesting its own sub-results.
 */
package com.huawei.trans.asn.config.configdatamgnt;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCfgDMOneNeFinishedNotify extends BaseFStruct {

    /** 网元ID */
    public int neID;

    /**
     * Starts null until a caller assigns it.
     */
    public byte[] neName;

    public AsnSingleReturn errorCode = new AsnSingleReturn();

    /** 每个待配置项的错误码 */
    public AsnDMItemResultVector errorCodeVector = new AsnDMItemResultVector();

    public AsnCfgDMOneNeFinishedNotify() {
    }

    public AsnCfgDMOneNeFinishedNotify(final AsnCfgDMOneNeFinishedNotify client) {
        copy(client);
    }
}
