/*
 * Holds a request of a user id and a monitored-object list, monList. It is written as a
 * two-element sequence, read back in the same order, or dumped as indented text. The constructor
 * always allocates monList, so the other methods can call into it without a null check.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 网管查询接入侧网元门限的请求usermap
 * 
 */
@Deprecated
public class QAsnExPfmGetBsThresholdReq implements FStruct {
    public int userID;

    public QAsnExPfmMonObjList monList;

    public QAsnExPfmGetBsThresholdReq() {
        this.monList = new QAsnExPfmMonObjList();
    }

    /**
     * Copies userID by value and builds a new monList from the source's; a null arg throws
     * NullPointerException.
     */
    public QAsnExPfmGetBsThresholdReq(QAsnExPfmGetBsThresholdReq arg) {
        this.userID = arg.userID;
        this.monList = new QAsnExPfmMonObjList(arg.monList);
    }

    /**
     * Writes userID and then monList between the sequence start and finishedBy. deserialize
     * expects exactly this order.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.monList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.monList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 4, the field labels start at column six, monList prints its own lines with
     * indent six, and the closing brace lands at column four.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetBsThresholdReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("monList = ");
        this.monList.print(os, indent + 2);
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
