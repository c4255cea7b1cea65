/*
 * Holds a two-field response, brdList followed by neresult, and moves it through an Encoder or
 * Decoder as one sequence. Each field writes or reads its own content between the sequence start
 * and finishedBy. serialize and deserialize must visit the fields in the same order, since each
 * field is read from where the other side wrote it. print writes a readable dump using the same
 * order and the indentation scheme shared by the other structures here.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnNEAttrSetRetSeqOf;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetInversedRsp implements FStruct {
    public AsnBrdInverseSeqOf brdList;
    public AsnNEAttrSetRetSeqOf neresult;

    public AsnGetInversedRsp() {
        brdList = new AsnBrdInverseSeqOf();
        neresult = new AsnNEAttrSetRetSeqOf();
    }

    /**
     * Builds each field through its own copy constructor from arg, so arg and both of its fields
     * must be non-null.
     */
    public AsnGetInversedRsp(AsnGetInversedRsp arg) {
        brdList = new AsnBrdInverseSeqOf(arg.brdList);
        neresult = new AsnNEAttrSetRetSeqOf(arg.neresult);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        brdList.serialize(enc);
        neresult.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        brdList.deserialize(dec);
        neresult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetInversedRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("brdList = ");
        brdList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neresult = ");
        neresult.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
