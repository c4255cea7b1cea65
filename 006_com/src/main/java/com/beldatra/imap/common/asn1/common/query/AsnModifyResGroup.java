/*
 * Request structure that describes a change to a resource group: a group id, an optional new
 * label, an optional parent id, and two resource DN lists, one for removal and one for addition.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.refresh.AsnResDNList;

import java.math.BigInteger;

/**
 * Both DN lists are created empty at construction, so a caller can fill them without a null check,
 * while strLabel and iParentGID stay null unless set.
 */
@NiClass
public class AsnModifyResGroup extends BaseFStruct {

    /**
     * member iGID
     */
    public BigInteger iGID;

    /**
     * member strLabel (optional)
     */
    @Optional(0)
    public byte[] strLabel;

    /**
     * member iParentGID
     */
    @Optional(1)
    public BigInteger iParentGID;

    /**
     * member lstResDNRemove
     */
    public AsnResDNList lstResDNRemove = new AsnResDNList();

    /**
     * member lstResDNAdd
     */
    public AsnResDNList lstResDNAdd = new AsnResDNList();

    /**
     * AsnModifyResGroup.
     */
    public AsnModifyResGroup() {
    }

    /**
     * AsnModifyResGroup
     * 
     * @param r AsnModifyResGroup
     */
    public AsnModifyResGroup(AsnModifyResGroup r) {
        // Fills this instance from r through the inherited copy method.
        copy(r);
    }
}
