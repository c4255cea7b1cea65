/*
 * Describes one node as byte-array strings, BigInteger numbers and three nested structs, followed
 * by six members marked optional. The default constructor creates the three nested structs so they
 * are never null after construction, although the values inside them are still null. The optional
 * members and all plain fields start null.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.query.AsnMAPTMKEY2SVAL;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatus;

@NiClass
public class AsnNodeTab extends BaseFStruct {
    public byte[] strParentSubmapID;
    public byte[] strNodeID;
    public java.math.BigInteger iDevID;
    public byte[] strSymbolType;
    public byte[] strNodeType;
    public byte[] strLabel;
    public byte[] strDevIP;
    public java.math.BigInteger iDaemoniProcID;
    /**
     * Typed wrappers, not raw integers, so these two flags go through the integer-only serialize
     * overrides of AsnNodeTabInt and AsnNodeTabInt1.
     */
    public AsnNodeTabInt iHwDevFlag;
    public AsnNodeTabInt1 iFixFlag;
    public AsnTopoStatus oStatus;
    public java.math.BigInteger iLevel;
    public java.math.BigInteger iPosX;
    public java.math.BigInteger iPosY;
    public byte[] strComment;
    @Optional(0)

    public java.math.BigInteger iViewID;
    @Optional(1)

    public ASNULList iRoleType;
    @Optional(2)

    public java.math.BigInteger iUserID;
    @Optional(3)

    public java.math.BigInteger iRoleDmProcID;
    @Optional(4)

    public byte[] strNodeAlias;
    @Optional(5)

    public AsnMAPTMKEY2SVAL asnKey2Val;

    /**
     * Only the three mandatory nested structs are created here; asnKey2Val and iRoleType, although
     * they are structs, are optional and left null.
     */
    public AsnNodeTab() {
        iHwDevFlag = new AsnNodeTabInt();
        iFixFlag = new AsnNodeTabInt1();
        oStatus = new AsnTopoStatus();
    }

    public AsnNodeTab(AsnNodeTab value) {
        // this() creates the nested structs before copy, so copy has existing objects to fill.
        this();
        copy(value);
    }
}
