/*
 * Describes one submap node with identity, layout, status and display fields; the two integer
 * wrappers and the status list are created up front, while the eight @Optional fields, tagged 0 to
 * 7, stay null unless assigned.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnSubmapTab extends BaseFStruct {
    public byte[] strParentSubmapID;

    public byte[] strSubmapID;

    public byte[] strLabel;

    public byte[] strSymbolType;

    public BigInteger iSubmapType;

    /**
     * Encoded as a bare integer; IGENERALLAYOUT (0) is its only named value.
     */
    public AsnSubmapTabInt iLayoutType = new AsnSubmapTabInt();

    /**
     * Holds IFIXED (0) or INOTFIXED (1), so zero means fixed.
     */
    public AsnSubmapTabInt1 iFixFlag = new AsnSubmapTabInt1();

    /**
     * List of AsnSeviceState entries, created empty with the submap.
     */
    public AsnTopoStatus oStatus = new AsnTopoStatus();

    public BigInteger iLevel;

    public BigInteger iAppProcID;

    public BigInteger iPosX;

    public BigInteger iPosY;

    public byte[] strBackground;

    public byte[] strComment;

    /**
     * Subnet, container and shelf details take optional tags 0 to 2 in that order.
     */
    @Optional(value = 0, tagClass = 2)
    public AsnSubnetTab oSubnet;
    @Optional(value = 1, tagClass = 2)
    public AsnContainerTab oContainer;
    @Optional(value = 2, tagClass = 2)
    public AsnShelfTab oShelf;


    @Optional(value = 3, tagClass = 2)
    public BigInteger iViewID;   //View ID

    @Optional(value = 4, tagClass = 2)
    public BigInteger iUserID;  //User ID

    @Optional(value = 5, tagClass = 2)
    public byte[] strProductFDN;  //Production FDN

    @Optional(value = 6, tagClass = 2)
    public byte[] strParentFDN;//Parent FDN

    @Optional(value = 7, tagClass = 2)
    public AsnMAPTMKEY2SVAL asnKey2Val;   //Relationship of key-value

    public AsnSubmapTab() {
    }

    public AsnSubmapTab(AsnSubmapTab src) {
        copy(src);
    }
}
