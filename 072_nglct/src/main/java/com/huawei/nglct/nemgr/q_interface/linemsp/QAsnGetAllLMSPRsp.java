/*
 * Holds a reply made of an error-info result followed by a QAsnLMSPInfoList named pglist, encoded
 * as one sequence. serialize and deserialize walk the two fields in the same order between a
 * sequence open and its matching finishedBy, and print writes them as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetAllLMSPRsp implements FStruct {
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnLMSPInfoList pglist = new QAsnLMSPInfoList();

    public QAsnGetAllLMSPRsp() {
    }

    /**
     * Copy constructor: both fields are rebuilt through their own copy constructors, so the copy
     * shares no field object with arg.
     */
    public QAsnGetAllLMSPRsp(QAsnGetAllLMSPRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        this.pglist = new QAsnLMSPInfoList(arg.pglist);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        pglist.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * The result is read before pglist, the same order serialize writes them; changing the order
     * on one side only would misalign decoding.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        pglist.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetAllPGRsp --");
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
        os.print("pglist = ");
        pglist.print(os, indent + 2);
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
