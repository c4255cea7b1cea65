/*
 * Holds a related-resource query: a nested AsnResDNList, a required main type and an optional
 * subtype, encoded as one ASN.1 SEQUENCE. serialize and deserialize visit these members in the
 * same order. A null subtype marks it absent in serialize, print and the copy constructor.
 */
package com.huawei.network.intf.plat;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnLogicQueryRelatedResReq implements FStruct {

    /**
     * @asn1.structure struct="AsnResDNList"
     */
    public AsnResDNList aResDN        = new AsnResDNList();

    /**
     * @asn1.integer
     */
    public BigInteger   maintype;

    /**
     * @asn1.integer optional=true
     */
    public BigInteger   subtype  = null;

    public AsnLogicQueryRelatedResReq() {
    }

    public AsnLogicQueryRelatedResReq(AsnLogicQueryRelatedResReq arg) {
        // aResDN is rebuilt through its own copy constructor, so arg.aResDN must be non-null. The
        // immutable BigInteger values are shared by reference.
        aResDN = new AsnResDNList(arg.aResDN);
        maintype = arg.maintype;
        if (arg.subtype != null) {
            subtype = arg.subtype;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        aResDN.serialize(enc);

        enc.serializeInteger(maintype);

        // A null subtype is left out of the encoding entirely; no placeholder is written.
        if (subtype != null) {
            enc.serializeInteger(subtype);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        aResDN.deserialize(dec);

        maintype = dec.deserializeInteger();

        // subtype is read only when the next tag is the universal INTEGER tag. Otherwise it keeps
        // its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(0, 2))) {
            subtype = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("aResDN = ");
        // The nested list prints at indent + 2, so its closing brace sits at the same depth as
        // this field's name.
        aResDN.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("maintype = ");

        os.print(maintype.toString());

        os.println(',');

        if (subtype != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("subtype = ");

            os.print(subtype.toString());

            os.println();
        }

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
