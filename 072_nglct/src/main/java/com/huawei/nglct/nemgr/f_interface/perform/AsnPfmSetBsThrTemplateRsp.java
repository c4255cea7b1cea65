/*
 * Holds a response made of two integers, a result code and a template ID, and encodes or decodes
 * them in that order as one sequence; print renders them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetBsThrTemplateRsp implements FStruct {

    public int result;

    public int tmpID;

    public AsnPfmSetBsThrTemplateRsp() {
    }

    /**
     * Both fields are plain ints, so the copy is fully independent of arg.
     */
    public AsnPfmSetBsThrTemplateRsp(AsnPfmSetBsThrTemplateRsp arg) {
        result = arg.result;
        tmpID = arg.tmpID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // result is written before tmpID, the order deserialize reads them back in.
        enc.serializeInteger(result);
        enc.serializeInteger(tmpID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each value is read as an int; the order must match serialize.
        result = dec.deserializeIntegerAsInt();
        tmpID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 and values 0 and 5, the lines are "  result = 0," and "  tmpID = 5", followed
     * by "}" at column 0 with no newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetBsThrTemplateRsp --");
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
        os.print("tmpID = ");
        os.print(tmpID);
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
