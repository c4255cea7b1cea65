/*
 * Holds a response made of a result block and a list of monitored-object states, and encodes,
 * decodes or prints it. Both nested parts are allocated by every constructor and do their own
 * encoding. This class only wraps them in one sequence, result first, so serialize and deserialize
 * must keep the same order.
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
 * 网管查询接入侧网元监控对象的响应协议结构体
 * 
 */
@Deprecated
public class QAsnExPfmGetBsMonObjRsp implements FStruct {
    public QAsnExFailedInfo result;

    public QAsnExPfmMonObjStateList objList;

    /**
     * The nested objects exist from construction because deserialize reads into them rather than
     * replacing them.
     */
    public QAsnExPfmGetBsMonObjRsp() {
        this.result = new QAsnExFailedInfo();
        this.objList = new QAsnExPfmMonObjStateList();
    }

    public QAsnExPfmGetBsMonObjRsp(QAsnExPfmGetBsMonObjRsp arg) {
        this.result = new QAsnExFailedInfo(arg.result);
        this.objList = new QAsnExPfmMonObjStateList(arg.objList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_nr ties the opening of the sequence to the finishedBy call that closes it, so every
        // nested write must happen between the two.
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.objList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.objList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetBsMonObjRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        // The nested print gets indent plus two, so its inner lines sit one level deeper than this
        // field's label.
        this.result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("objList = ");
        this.objList.print(os, indent + 2);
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
