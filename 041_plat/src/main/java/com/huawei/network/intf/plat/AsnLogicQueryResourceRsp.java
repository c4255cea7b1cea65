/*
 * Represents a resource query response: a required result code and an optional
 * AsnLogicQueryResourceRspSeqOf of AsnResourceReq entries, encoded as an ASN.1 SEQUENCE. When the
 * list is present it is sent under context tag 0 instead of its own tag. deserialize checks for
 * that same tag to decide whether to read the list.
 */
package com.huawei.network.intf.plat;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnLogicQueryResourceRsp implements FStruct {

    /**
     * @asn1.integer
     */
    public BigInteger                 result;

    /**
     * @asn1.structure struct="AsnLogicQueryResourceRspSeqOf" optional=true
     *                 tag_class="CONTEXT" tag_value=0 implicit=true
     */
    public AsnLogicQueryResourceRspSeqOf resList = null;

    public AsnLogicQueryResourceRsp() {
    }

    public AsnLogicQueryResourceRsp(AsnLogicQueryResourceRsp arg) {
        result = arg.result;
        // The container is new, but its constructor adds the same element objects, so the entries
        // are shared with arg.
        if (arg.resList != null) {
            resList = new AsnLogicQueryResourceRspSeqOf(arg.resList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(result);

        if (resList != null) {
            // buildTag(2, 0) gives context tag 0, matching the field's implicit tagging.
            // deserialize must check for the identical tag, or a sent list would not be matched.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            resList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result = dec.deserializeInteger();

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A list object is created only when its tag is next. An absent list leaves resList as
            // it was, which is null on a fresh object.
            resList = new AsnLogicQueryResourceRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            resList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("result = ");

        os.print(result.toString());

        os.println(',');

        if (resList != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("resList = ");
            resList.print(os, indent + 2);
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
