/*
 * Describes one topology node row, with identifiers and text as raw byte arrays and numeric fields
 * as BigInteger. The device flag, the fixed flag and the status are nested wrapper structures, all
 * created at construction.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Table structure describing nodes
 *
 */
@NiClass
public class AsnNodeTab extends BaseFStruct {
    public byte[] strParentSubmapID;
    public byte[] strNodeID;
    public BigInteger iDevID;
    public byte[] strSymbolType;
    public byte[] strNodeType;
    public byte[] strLabel;
    public byte[] strDevIP;
    public BigInteger iDaemoniProcID;
    public AsnNodeTabInt iHwDevFlag = new AsnNodeTabInt();
    public AsnNodeTabInt1 iFixFlag = new AsnNodeTabInt1();
    public AsnTopoStatus oStatus = new AsnTopoStatus();
    public BigInteger iLevel;
    public BigInteger iPosX;
    public BigInteger iPosY;
    public byte[] strComment;

    /**
     * The six annotated fields use tag class 2 with consecutive values 0 through 5, and they stay
     * null unless set. asnKey2Val reuses the AsnMAPTMKEY2SVAL list type.
     */
    @Optional(value = 0, tagClass = 2)
    public BigInteger iViewID;

    @Optional(value = 1, tagClass = 2)
    public ASNULList iRoleType;
    @Optional(value = 2, tagClass = 2)
    public BigInteger iUserID;
    @Optional(value = 3, tagClass = 2)
    public BigInteger iRoleDmProcID;
    @Optional(value = 4, tagClass = 2)
    public byte[] strNodeAlias;
    @Optional(value = 5, tagClass = 2)
    public AsnMAPTMKEY2SVAL asnKey2Val;

    public AsnNodeTab() {}

    public AsnNodeTab(AsnNodeTab arg) {
        copy(arg);
    }
}
