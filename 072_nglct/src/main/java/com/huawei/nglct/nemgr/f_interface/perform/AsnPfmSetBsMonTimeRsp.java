/*
 * Holds a response made of a single return value and a list of monitoring times, and encodes or
 * decodes it as one sequence. Fields go in the same order both ways, result then monTimeList, and
 * print renders them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetBsMonTimeRsp implements FStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPfmBsMonTimeList monTimeList = new AsnPfmBsMonTimeList();

    public AsnPfmSetBsMonTimeRsp() {
    }

    /**
     * Both fields are rebuilt as new objects from arg's, so the copy holds neither of arg's field
     * objects.
     */
    public AsnPfmSetBsMonTimeRsp(AsnPfmSetBsMonTimeRsp arg) {
        result = new AsnSingleReturn(arg.result);
        monTimeList = new AsnPfmBsMonTimeList(arg.monTimeList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // result must come before monTimeList, the order deserialize reads them in.
        result.serialize(enc);
        monTimeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decoding fills the existing objects in place, which relies on both being created at
        // declaration.
        result.deserialize(dec);
        monTimeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested values print with indent + 2; with indent 0, the closing brace is at column 0, with
     * no trailing newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetBsMonTimeRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("monTimeList = ");
        monTimeList.print(os, (indent + 2));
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
