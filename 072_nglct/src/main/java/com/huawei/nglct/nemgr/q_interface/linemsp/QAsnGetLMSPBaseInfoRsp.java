/*
 * Holds a reply whose list of base-info records comes before the error-info result, the reverse of
 * the result-first order in the other replies here. serialize and deserialize both keep this
 * list-then-result order inside one sequence, and print writes the fields as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetLMSPBaseInfoRsp implements FStruct {
    public QAsnLMSPBaseInfoList lstLMSPBaseInfo = new QAsnLMSPBaseInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

    public QAsnGetLMSPBaseInfoRsp() {
    }

    /**
     * Copy constructor: the list and the result are each rebuilt through their own copy
     * constructors.
     */
    public QAsnGetLMSPBaseInfoRsp(QAsnGetLMSPBaseInfoRsp arg) {
        this.lstLMSPBaseInfo = new QAsnLMSPBaseInfoList(arg.lstLMSPBaseInfo);
        this.oResult = new QAsnErrInfoReturn(arg.oResult);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstLMSPBaseInfo.serialize(enc);
        oResult.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * The list's deserialize reads records until its inner sequence-of ends, and only then is the
     * result read from the remaining input.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstLMSPBaseInfo.deserialize(dec);
        oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstLMSPBaseInfo = ");
        lstLMSPBaseInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oResult = ");
        oResult.print(os, indent + 2);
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
