/*
 * Pairs an error-info result with a list of integer IDs and moves them through the fstru Encoder
 * and Decoder as one SEQUENCE, result before list, or prints them as indented text. The nested
 * objects do their own encoding, and this class only opens and closes the enclosing sequence
 * around them. The number returned by serializeSequence or deserializeSequence is passed back to
 * finishedBy after both fields.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;
import com.huawei.nglct.nemgr.q_interface.common.QAsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSetSquelchNodeMapRsp implements FStruct {

    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public QAsnIntList failedidList = new QAsnIntList();

    public QAsnSetSquelchNodeMapRsp() {
    }

    /**
     * Builds new result and list objects through their copy constructors instead of sharing the
     * source's references.
     */
    public QAsnSetSquelchNodeMapRsp(QAsnSetSquelchNodeMapRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        this.failedidList = new QAsnIntList(arg.failedidList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.failedidList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.failedidList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnSetSquelchNodeMapRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        // The nested print gets indent + 2 and leaves the line open after its closing brace, so
        // the comma printed next lands right after that brace.
        this.result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("failedidList = ");
        this.failedidList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
