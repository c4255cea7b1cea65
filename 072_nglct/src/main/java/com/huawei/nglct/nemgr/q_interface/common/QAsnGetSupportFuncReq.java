/*
 * Request that carries a userID and a QAsnSupportStruList. It is encoded as one SEQUENCE with the
 * integer first and then the list, and it is decoded in that same order.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetSupportFuncReq implements FStruct {
    public int userID;
    public QAsnSupportStruList supportList;

    /**
     * The list is created here because deserialize fills the existing list in place; if
     * supportList were null, serialize, deserialize and print would throw NullPointerException.
     */
    public QAsnGetSupportFuncReq() {
        supportList = new QAsnSupportStruList();
    }

    public QAsnGetSupportFuncReq(QAsnGetSupportFuncReq arg) {
        this.userID = arg.userID;
        // The copy gets its own list object, built by QAsnSupportStruList's copy constructor.
        this.supportList = new QAsnSupportStruList(arg.supportList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        supportList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        supportList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetSupportFuncReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("supportList = ");
        // The list's print starts with its own header line, so that header lands right after
        // "supportList = ".
        supportList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
