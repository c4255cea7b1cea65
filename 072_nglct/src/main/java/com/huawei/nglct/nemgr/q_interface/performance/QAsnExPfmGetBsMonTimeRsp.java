/*
 * Holds a response of a QAsnErrInfoReturn result and a monitoring-time list. It converts the
 * response to and from one encoded sequence or prints it as indented text. Both members are
 * created by each constructor and handle their own encoding, while this class fixes their order:
 * result, then monTimeList.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 网管查询接入侧网元监控采集时间的响应协议结构体
 * 
 */
@Deprecated
public class QAsnExPfmGetBsMonTimeRsp implements FStruct {
    public QAsnErrInfoReturn result;

    public QAsnExPfmBsMonTimeList monTimeList;

    public QAsnExPfmGetBsMonTimeRsp() {
        this.result = new QAsnErrInfoReturn();
        this.monTimeList = new QAsnExPfmBsMonTimeList();
    }

    /**
     * Copies through each member type's copy constructor, so the new response holds different
     * member objects from arg.
     */
    public QAsnExPfmGetBsMonTimeRsp(QAsnExPfmGetBsMonTimeRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        this.monTimeList = new QAsnExPfmBsMonTimeList(arg.monTimeList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.monTimeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads result and then monTimeList into the existing members. Swapping these calls would make
     * each member parse the other's bytes.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.monTimeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The header lines ignore indent. When this struct is printed as a field of another one, they
     * follow that parent's label on the same line.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetBsMonTimeRsp --");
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
        os.print("monTimeList = ");
        this.monTimeList.print(os, indent + 2);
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
