/*
 * Request for NE communication data filtered by user and NE identifiers. Optional conditions cover
 * connection state, GNE state, the restore and DCN lock flags, and the main and backup GNE
 * identifiers.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

// the conditional request retrieve the NE communication data
@NiClass
public class AsnCommuGetNeDataCondReq extends BaseFStruct {
    public BigInteger userId;
    public AsnNEIDList neIdList = new AsnNEIDList();
    @Optional(value = 0, tagClass = 2)
    public BigInteger misID;
    @Optional(value = 1, tagClass = 2)
    public AsnNeConnState curConnState;
    @Optional(value = 2, tagClass = 2)
    public AsnNeGneState neGneState;
    /**
     * These two flags are BigInteger here, while AsnCommuNeData holds the same properties as
     * boolean fields.
     */
    @Optional(value = 3, tagClass = 2)
    public BigInteger isRestoreAllowed;
    @Optional(value = 4, tagClass = 2)
    public BigInteger isDcnLock;
    /**
     * Each GNE condition is an AsnNEIDList rather than a single identifier, and it stays null
     * unless set.
     */
    @Optional(value = 5, tagClass = 2)
    public AsnNEIDList mainGneId;
    @Optional(value = 6, tagClass = 2)
    public AsnNEIDList backupGne1Id;
    @Optional(value = 7, tagClass = 2)
    public AsnNEIDList backupGne2Id;
    @Optional(value = 8, tagClass = 2)
    public AsnNEIDList backupGne3Id;

    public AsnCommuGetNeDataCondReq() {
    }

    public AsnCommuGetNeDataCondReq(AsnCommuGetNeDataCondReq friend) {
        copy(friend);
    }
}
