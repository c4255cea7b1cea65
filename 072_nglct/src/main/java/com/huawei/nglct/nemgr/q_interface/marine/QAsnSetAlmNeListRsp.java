/*
 * Holds the response to the alarm NE list request: a single error and return-info structure
 * wrapped in a sequence. Encoding, decoding and printing each delegate to that structure.
 */
package com.huawei.nglct.nemgr.q_interface.marine;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSetAlmNeListRsp implements FStruct {

    /**
     * Allocated at construction so that deserialize can decode into it directly.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public QAsnSetAlmNeListRsp() {}

    /**
     * Rebuilds the result through its copy constructor rather than sharing arg's instance.
     */
    public QAsnSetAlmNeListRsp(QAsnSetAlmNeListRsp arg) {
        result = new QAsnErrInfoReturn(arg.result);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Decodes into the existing result object, replacing its contents in place rather than the
        // reference.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println("");
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
