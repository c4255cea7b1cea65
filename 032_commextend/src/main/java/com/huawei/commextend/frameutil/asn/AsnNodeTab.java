/*
 * Full record of one topology node: parent submap and node IDs, device ID and IP, symbol and node
 * types, label, flags, status, level, X and Y position and comment, plus six optional fields
 * tagged 0 to 5. Lists of these records form AsnDetailDevPropertySeqOf.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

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
    /**
     * This wrapper and the one below start as non-null objects whose value is still null; set it,
     * for example, to AsnNodeTabInt.IHWDEVICE or AsnNodeTabInt1.IFIXED.
     */
    public AsnNodeTabInt iHwDevFlag = new AsnNodeTabInt();
    public AsnNodeTabInt1 iFixFlag = new AsnNodeTabInt1();
    /**
     * Starts as an empty object rather than null on a new node.
     */
    public AsnTopoStatus oStatus = new AsnTopoStatus();
    public BigInteger iLevel;
    public BigInteger iPosX;
    public BigInteger iPosY;
    public byte[] strComment;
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
    /**
     * A list of AsnTMKEY2SVAL entries that, like the other optional fields, starts null.
     */
    @Optional(value = 5, tagClass = 2)
    public AsnMAPTMKEY2SVAL asnKey2Val;

    public AsnNodeTab() {
    }

    public AsnNodeTab(AsnNodeTab arg) {
        this.copy(arg);
    }
}
