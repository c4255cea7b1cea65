/*
 * Holds a response made of an error-return structure followed by a list of MP entries, and encodes
 * or decodes them as one sequence in that order. Both fields are created at declaration, so
 * deserialize fills the existing objects by calling their own deserialize rather than assigning
 * new ones.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetAllMPRsp implements FStruct {

    public QAsnGetAllMPRsp() {

    }

    /**
     * Each nested field is rebuilt from arg through its own copy constructor.
     */
    public QAsnGetAllMPRsp(QAsnGetAllMPRsp arg) {
        result = new QAsnErrInfoReturn(arg.result);
        mpList = new QAsnMPInfoList(arg.mpList);
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        mpList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        mpList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each nested field prints at indent + 2, so a block printed at indent 4 places its children
     * at indent 6 and its closing brace at column 4.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("mpList = ");
        mpList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }

    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnMPInfoList mpList = new QAsnMPInfoList();
}
