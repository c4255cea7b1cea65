/*
 * Holds a request of a user id and a monitored-object list, monObjList. It is encoded as a
 * two-field sequence, decoded in the same order, and printed as indented text. The constructors
 * always leave monObjList non-null, which serialize, deserialize and print all rely on.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 网管查询单板所支持的性能事件表的请求usermap
 * 
 */
@Deprecated
public class QAsnExPfmGetCPSupportEvtTableReq implements FStruct {
    public int userID;

    public QAsnExPfmMonObjList monObjList;

    public QAsnExPfmGetCPSupportEvtTableReq() {
        this.monObjList = new QAsnExPfmMonObjList();
    }

    /**
     * Makes an independent monObjList from arg's through that type's copy constructor; a null arg
     * throws NullPointerException.
     */
    public QAsnExPfmGetCPSupportEvtTableReq(QAsnExPfmGetCPSupportEvtTableReq arg) {
        this.userID = arg.userID;
        this.monObjList = new QAsnExPfmMonObjList(arg.monObjList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.monObjList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * userID is read as an int first and monObjList second, mirroring serialize. A different order
     * would misread both fields.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.monObjList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * For indent 2, the field labels go at column four and the closing brace at column two, with
     * no newline after the brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetCPSupportEvtTableReq --");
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
        os.print("monObjList = ");
        this.monObjList.print(os, indent + 2);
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
