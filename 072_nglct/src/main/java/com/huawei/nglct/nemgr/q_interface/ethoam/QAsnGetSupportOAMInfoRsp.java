/*
 * Holds a response made of an error-return structure followed by a BigInteger supportType, and
 * encodes or decodes them as one sequence in that order. supportType has no default value, so it
 * must be assigned or decoded before serialize or print uses it.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetSupportOAMInfoRsp implements FStruct {

    public QAsnGetSupportOAMInfoRsp() {

    }

    /**
     * The return structure is rebuilt from arg through its copy constructor, while supportType is
     * shared, which is harmless because BigInteger is immutable.
     */
    public QAsnGetSupportOAMInfoRsp(QAsnGetSupportOAMInfoRsp arg) {
        result = new QAsnErrInfoReturn(arg.result);
        supportType = arg.supportType;
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.serializeInteger(supportType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // The nested result is read first because serialize writes it first; swapping these steps
        // would misread the stream.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        supportType = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0, the result prints at indent 2 and supportType follows on its own line at two
     * spaces.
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
        os.print("supportType = ");
        os.print(supportType.toString());
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }

    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public BigInteger supportType;
}
