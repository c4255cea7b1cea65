/*
 * Request to set a backup GNE for the listed NEs. It carries the user, a setBackupGne value, the
 * NE identifier list and the backup GNE identifier.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnCommuSetBackupGneReq extends BaseFStruct {
    public BigInteger userId;
    /**
     * Unlike neIdList, setBackupGne and backupGneId are not created at construction and start null
     * until set.
     */
    public BigInteger setBackupGne;
    public AsnNEIDList neIdList = new AsnNEIDList();
    public BigInteger backupGneId;

    public AsnCommuSetBackupGneReq() {
    }

    public AsnCommuSetBackupGneReq(AsnCommuSetBackupGneReq friend) {
        copy(friend);
    }

    public Vector<Object> getObjList() {
        return this.neIdList;
    }
}
