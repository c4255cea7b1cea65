/*
 * Carries fbList and neresult as one sequence, each field encoding and decoding itself in that
 * order between the sequence start and finishedBy. Each constructor creates both fields; the copy
 * constructor rebuilds them from arg through their own copy constructors. print writes a header
 * naming the structure, then each field at indent + 2, then the closing brace at indent. It adds
 * no trailing newline, so an enclosing print can follow the brace with a comma or line break.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnNEAttrSetRetSeqOf;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnFBSuppressSeqOf;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetSuppressedAlmRsp implements FStruct {
    public AsnFBSuppressSeqOf fbList;
    public AsnNEAttrSetRetSeqOf neresult;

    public AsnGetSuppressedAlmRsp() {
        fbList = new AsnFBSuppressSeqOf();
        neresult = new AsnNEAttrSetRetSeqOf();
    }

    public AsnGetSuppressedAlmRsp(AsnGetSuppressedAlmRsp arg) {
        fbList = new AsnFBSuppressSeqOf(arg.fbList);
        neresult = new AsnNEAttrSetRetSeqOf(arg.neresult);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        fbList.serialize(enc);
        neresult.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads into the existing field objects, in the same order serialize writes them.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        fbList.deserialize(dec);
        neresult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetSuppressedAlmRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("fbList = ");
        fbList.print(os, indent + 2);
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
