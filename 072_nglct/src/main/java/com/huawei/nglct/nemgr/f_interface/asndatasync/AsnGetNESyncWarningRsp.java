/*
 * Wraps one AsnNeResultList as the only member of a SEQUENCE, adding the outer framing around the
 * list's own encoding for FStruct encoders and decoders. It also prints the list as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asndatasync;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNeResultList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnGetNESyncWarningRsp.
 */
@Deprecated
public class AsnGetNESyncWarningRsp implements FStruct {
    /**
     * AsnNeResultList resultList
     */
    public AsnNeResultList resultList;

    /**
     * resultList is created up front so deserialize decodes into an existing object. The field
     * must stay non-null for every other method.
     */
    public AsnGetNESyncWarningRsp() {
        resultList = new AsnNeResultList();
    }

    /**
     * AsnGetNESyncWarningRsp
     *
     * @param arg arg
     */
    public AsnGetNESyncWarningRsp(AsnGetNESyncWarningRsp arg) {
        // Built through AsnNeResultList's copy constructor, so the new instance does not share
        // arg's list object.
        resultList = new AsnNeResultList(arg.resultList);
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        resultList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        resultList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The header line is printed without indent. Only the field line and the closing brace use
     * indent, and the brace is left without a line break for the caller.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetNESyncWarningRsp --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("resultList = ");
        resultList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
