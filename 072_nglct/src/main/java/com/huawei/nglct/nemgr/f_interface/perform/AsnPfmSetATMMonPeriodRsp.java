/*
 * Holds a response made of an integer result code and a bulk return list, and encodes or decodes
 * it as one sequence through the fstru Encoder and Decoder. serialize and deserialize visit the
 * fields in the same order, result then neRetList. print renders the same fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnBulkReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetATMMonPeriodRsp implements FStruct {

    public int result;

    public AsnBulkReturn neRetList = new AsnBulkReturn();

    public AsnPfmSetATMMonPeriodRsp() {
    }

    /**
     * The int is copied by value, and a new AsnBulkReturn is built from arg's list, so the two
     * responses do not hold the same list object.
     */
    public AsnPfmSetATMMonPeriodRsp(AsnPfmSetATMMonPeriodRsp arg) {
        result = arg.result;
        neRetList = new AsnBulkReturn(arg.neRetList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned by serializeSequence is passed to finishedBy to close this sequence,
        // so every field encoding must fall between the two calls.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        neRetList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        neRetList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, each field line starts with two spaces, the closing brace sits at column 0,
     * and no newline follows it.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetATMMonPeriodRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(result);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neRetList = ");
        neRetList.print(os, (indent + 2));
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
