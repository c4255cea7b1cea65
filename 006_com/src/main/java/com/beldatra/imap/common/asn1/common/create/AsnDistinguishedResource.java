/*
 * Resource record in which only the distinguished name resDN is unmarked. The label, main type,
 * subtype, resource number, whole label and relation list are optional members with tag values 0
 * through 5.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnDistinguishedResource extends BaseFStruct {
    public byte[] resDN;
    /**
     * Optional tag values rise by one per member in declaration order. A new optional member here
     * would take the next free value, 6.
     */
    @Optional(value=0)
    public byte[] label;
    @Optional(value=1)
    public BigInteger maintype;
    @Optional(value=2)
    public BigInteger subtype;
    @Optional(value=3)
    public BigInteger iResNumber;
    @Optional(value=4)
    public byte[] wholeLabel;
    /**
     * Not created at construction, so it stays null when no relations are supplied, unlike list
     * fields initialised inline elsewhere.
     */
    @Optional(value=5)
    public AsnDistinguishedResourceSeqOf aResRelation;

    public AsnDistinguishedResource() {
    }

    public AsnDistinguishedResource(AsnDistinguishedResource ADistinguishResStruc) {
        this.copy(ADistinguishResStruc);
    }
}
