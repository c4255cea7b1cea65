/*
 * Holds the reply to a current RMON performance read: a return code followed by a list of RMON
 * result records. serialize and deserialize wrap both in one sequence, handling retCode before
 * resultList. print emits an indented dump, with fields at indent + 2 and the closing brace at
 * indent.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.network.qasn.m_q_rmon.QAsnRmonResultRecordList;
import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 当前性能数据读取响应结构体（RMON）。
 */
public class QAsnGetCurPfmRmonRsp implements FStruct {
    public QAsnSingleReturn retCode = new QAsnSingleReturn();

    public QAsnRmonResultRecordList resultList = new QAsnRmonResultRecordList();

    public QAsnGetCurPfmRmonRsp() {
        /* empty */
    }

    /**
     * Each member is rebuilt through its own copy constructor, so the copy owns distinct retCode
     * and resultList objects; a null source throws NullPointerException.
     */
    public QAsnGetCurPfmRmonRsp(QAsnGetCurPfmRmonRsp other) {
        this.retCode = new QAsnSingleReturn(other.retCode);
        this.resultList = new QAsnRmonResultRecordList(other.resultList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence and must be passed to finishedBy
        // once both members are written.
        int seqNr = enc.serializeSequence();
        this.retCode.serialize(enc);
        this.resultList.serialize(enc);
        enc.finishedBy(seqNr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // retCode must be consumed before resultList to match the write order in serialize.
        int seqNr = dec.deserializeSequence();
        this.retCode.deserialize(dec);
        this.resultList.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetCurPfmRmonRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("retCode = ");
        this.retCode.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("resultList = ");
        this.resultList.print(os, indent + 2);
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
