/*
 * Record for a displayed link inside a parent submap, with its own id, label, status and comment.
 * It joins a left object and a right object, each given by a byte id and an integer type.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatus;

import java.math.BigInteger;

@NiClass
public class AsnDispLinkTab extends BaseFStruct {
    public byte[] strParentSubmapID;
    public byte[] strDispLinkID;
    public byte[] strLabel;
    /**
     * The only field created at construction. The byte arrays and integers start null until they
     * are assigned or copied.
     */
    public AsnTopoStatus oStatus = new AsnTopoStatus();
    public byte[] strLeftObjID;
    public BigInteger iLeftObjType;
    public byte[] strRightObjID;
    public BigInteger iRightObjType;
    public byte[] strComment;

    public AsnDispLinkTab() {
    }

    public AsnDispLinkTab(AsnDispLinkTab AASNDisplayLinkRecord) {
        this.copy(AASNDisplayLinkRecord);
    }
}
