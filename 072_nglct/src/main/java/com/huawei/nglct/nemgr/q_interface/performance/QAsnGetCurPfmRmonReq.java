/*
 * Carries a request made of an integer userID and a list of RMON conditions, and converts it to
 * and from the encoded form as one sequence. serialize writes userID and then the condition list,
 * and deserialize reads them back in that same order into the existing fields. print writes an
 * indented dump, with the condition list shown under the label filterList.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.network.qasn.m_q_rmon.QAsnPfmRmonConditionList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 当前性能数据读取请求结构体（RMON）。
 */
public class QAsnGetCurPfmRmonReq implements FStruct {

    public int userID;

    public QAsnPfmRmonConditionList pfmConditionList = new QAsnPfmRmonConditionList();

    public QAsnGetCurPfmRmonReq() {
        /* empty */
    }

    /**
     * Copies userID and wraps the source's condition list in a new list object, so this request
     * does not hold the source's list reference; a null source throws NullPointerException.
     */
    public QAsnGetCurPfmRmonReq(QAsnGetCurPfmRmonReq other) {
        this.userID = other.userID;
        this.pfmConditionList = new QAsnPfmRmonConditionList(other.pfmConditionList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.pfmConditionList.serialize(enc);
        enc.finishedBy(seqNr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Fields are read in the order serialize writes them, so reordering either method breaks
        // the round trip.
        int seqNr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.pfmConditionList.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetCurPfmRmonReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("filterList = ");
        this.pfmConditionList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
