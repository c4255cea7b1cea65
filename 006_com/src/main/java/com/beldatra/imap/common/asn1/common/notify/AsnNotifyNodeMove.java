/*
 * Structure with two byte-array submap fields, strSrcSubmap and strDstSubmap, plus lstDevID, a
 * BigInteger list that is assigned a new instance at construction.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNotifyNodeMove extends BaseFStruct {

    public byte[] strSrcSubmap;

    public byte[] strDstSubmap;

    public AsnNotifyNodeMoveSeqOf lstDevID = new AsnNotifyNodeMoveSeqOf();

    public AsnNotifyNodeMove() {

    }

    public AsnNotifyNodeMove(AsnNotifyNodeMove value) {
        copy(value);
    }
}
