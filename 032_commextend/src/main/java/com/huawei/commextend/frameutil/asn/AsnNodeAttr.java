/*
 * Attributes of a topology node: a required parent submap ID and node ID, followed by eight
 * optional fields tagged 0 to 7, all null until set. AsnEmsIfUpdateDevReq holds one as aNodeAttr.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnNodeAttr extends BaseFStruct {
    public byte[] strParentSubmapID;
    public byte[] strNodeID;
    @Optional(value = 0, tagClass = 2)
    public byte[] strLabel;
    @Optional(value = 1, tagClass = 2)
    public byte[] strSymbolType;
    @Optional(value = 2, tagClass = 2)
    public BigInteger iFixFlag;
    @Optional(value = 3, tagClass = 2)
    public byte[] strComment;
    /**
     * A BigInteger list, with the same type and name as the iRoleType field in AsnNodeTab.
     */
    @Optional(value = 4, tagClass = 2)
    public ASNULList iRoleType;
    @Optional(value = 5, tagClass = 2)
    public byte[] strNodeType;
    @Optional(value = 6, tagClass = 2)
    public BigInteger iViewID;
    @Optional(value = 7, tagClass = 2)
    public byte[] strNodeAlias;

    public AsnNodeAttr() {
    }

    public AsnNodeAttr(AsnNodeAttr arg) {
        this.copy(arg);
    }
}
