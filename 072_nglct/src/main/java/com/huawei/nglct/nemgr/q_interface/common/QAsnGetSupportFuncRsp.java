/*
 * Response that holds a QAsnErrInfoReturn followed by a QAsnSupportStruList inside one SEQUENCE.
 * Each part writes and reads itself, so the order of calls here sets the order on the wire.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetSupportFuncRsp implements FStruct {
    public QAsnErrInfoReturn errorInfo;
    public QAsnSupportStruList supportList;

    /**
     * Both parts exist up front because deserialize reads into the existing objects rather than
     * replacing them.
     */
    public QAsnGetSupportFuncRsp() {
        errorInfo = new QAsnErrInfoReturn();
        supportList = new QAsnSupportStruList();
    }

    public QAsnGetSupportFuncRsp(QAsnGetSupportFuncRsp arg) {
        // QAsnErrInfoReturn's copy constructor builds a new error list only when arg has one, and
        // otherwise leaves it null.
        this.errorInfo = new QAsnErrInfoReturn(arg.errorInfo);
        this.supportList = new QAsnSupportStruList(arg.supportList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        errorInfo.serialize(enc);
        supportList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // errorInfo has to be read before supportList to match the order that serialize writes.
        errorInfo.deserialize(dec);
        supportList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetSupportFuncRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("errorInfo = ");
        errorInfo.print(os, indent + 2);
        // errorInfo's print ends on its closing brace without a newline, so this comma lands right
        // after that brace.
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("supportList = ");
        supportList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
