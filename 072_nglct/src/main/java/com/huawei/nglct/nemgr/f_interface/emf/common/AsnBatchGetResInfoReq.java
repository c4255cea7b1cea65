/*
 * Request that pairs a list of AsnResID records with a list of ints, encoded as one SEQUENCE whose
 * two members are always present. serialize and deserialize both delegate to the lists, lstResID
 * first and then lstAttrID. No implicit tag is set on either list, so both sides must keep that
 * order.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchGetResInfoReq implements FStruct {
    public AsnBatchGetResInfoReqSeqOf lstResID = new AsnBatchGetResInfoReqSeqOf();
    public AsnBatchGetResInfoReqSeqOf1 lstAttrID = new AsnBatchGetResInfoReqSeqOf1();

    public AsnBatchGetResInfoReq() {
    }

    public AsnBatchGetResInfoReq(AsnBatchGetResInfoReq arg) {
        // The AsnResID objects are shared with arg, while the int list gets its own copy of the
        // values.
        this.lstResID = new AsnBatchGetResInfoReqSeqOf(arg.lstResID);
        this.lstAttrID = new AsnBatchGetResInfoReqSeqOf1(arg.lstAttrID);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        lstResID.serialize(enc);

        lstAttrID.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Both lists are filled in place by appending. Decoding a second message into the same
        // object adds to the entries already held.
        lstResID.deserialize(dec);

        lstAttrID.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBatchGetResInfoReq --");

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lstResID = ");
        lstResID.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lstAttrID = ");
        // Only the second list ends without a comma, which keeps the dump in the same member order
        // as the encoding.
        lstAttrID.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
