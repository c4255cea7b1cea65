/*
 * Holds a response of a QAsnExFailedInfo result and an event list, cpEvtList, of type
 * QAsnExPfmObjSupportEvtList. It is serialized as a sequence with result first, deserialized into
 * the existing member instances, or printed as indented text. Each member does its own encoding
 * and printing, and this class only orders them inside one sequence.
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
 * 网管查询单板所支持的性能事件表的响应协议结构体
 * 
 */
@Deprecated
public class QAsnExPfmGetCPSupportEvtTableRsp implements FStruct {
    public QAsnExFailedInfo result;

    public QAsnExPfmObjSupportEvtList cpEvtList;

    public QAsnExPfmGetCPSupportEvtTableRsp() {
        this.result = new QAsnExFailedInfo();
        this.cpEvtList = new QAsnExPfmObjSupportEvtList();
    }

    /**
     * Copies each member through its own copy constructor, so changes to the copy's members do not
     * touch arg's objects.
     */
    public QAsnExPfmGetCPSupportEvtTableRsp(QAsnExPfmGetCPSupportEvtTableRsp arg) {
        this.result = new QAsnExFailedInfo(arg.result);
        this.cpEvtList = new QAsnExPfmObjSupportEvtList(arg.cpEvtList);
    }

    /**
     * The sequence opened here wraps both members, and finishedBy(seq_nr) closes it only after
     * cpEvtList has been written.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.cpEvtList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.cpEvtList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetCPSupportEvtTableRsp --");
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
        os.print("cpEvtList = ");
        // cpEvtList is printed with indent plus two. Its own header lines start on this label's
        // line, and its inner fields go one level deeper.
        this.cpEvtList.print(os, indent + 2);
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
