/*
 * Holds a reply made of an error-info result followed by a bulk list of failures, encoded as one
 * sequence. serialize and deserialize visit the two fields in the same order between one sequence
 * open and its matching finishedBy, and print renders the same fields as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnBulkReturn;
import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnDeleteLMSPRsp implements FStruct {
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnBulkReturn failedList = new QAsnBulkReturn();

    public QAsnDeleteLMSPRsp() {
    }

    /**
     * Copy constructor: both fields are rebuilt through their own copy constructors rather than
     * shared with arg.
     */
    public QAsnDeleteLMSPRsp(QAsnDeleteLMSPRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        this.failedList = new QAsnBulkReturn(arg.failedList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number from serializeSequence is handed back to finishedBy to close that same
        // sequence, so both fields written between the two calls land inside it.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        failedList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        failedList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnDeletePGRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("failedList = ");
        failedList.print(os, indent + 2);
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
