/*
 * Holds a response of a QAsnExFailedInfo result and a list, objThList. It is encoded and decoded
 * as a sequence with result first, and printed field by field. Each constructor allocates both
 * members, and deserialize overwrites their contents in place rather than replacing the objects.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.network.qasn.m_q_performance.QAsnExFailedInfo;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 网管查询接入侧网元门限的响应协议结构体
 * 
 */
@Deprecated
public class QAsnExPfmGetBsThresholdRsp implements FStruct {
    public QAsnExFailedInfo result;

    public QAsnExPfmBsObjForThrList objThList;

    public QAsnExPfmGetBsThresholdRsp() {
        this.result = new QAsnExFailedInfo();
        this.objThList = new QAsnExPfmBsObjForThrList();
    }

    /**
     * Builds fresh result and objThList instances from arg's through their copy constructors
     * instead of sharing them.
     */
    public QAsnExPfmGetBsThresholdRsp(QAsnExPfmGetBsThresholdRsp arg) {
        this.result = new QAsnExFailedInfo(arg.result);
        this.objThList = new QAsnExPfmBsObjForThrList(arg.objThList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.objThList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * The sequence number from deserializeSequence is passed to finishedBy after both members are
     * read, closing the same sequence that was opened.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.objThList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Only the result line is followed by a comma; objThList, the last field, ends with a plain
     * newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetBsThresholdRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("objThList = ");
        this.objThList.print(os, indent + 2);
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
