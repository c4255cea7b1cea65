/*
 * Holds a request made of a user id, a list of monitored objects and a query type, and turns it
 * into an encoded sequence, back again, or an indented text dump. serialize and deserialize walk
 * the fields in one fixed order: userID, objList, qryType. The decoder reads them back by
 * position, so the two methods must always change together.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 网管查询接入侧网元监控对象的请求usermap
 * 
 */
@Deprecated
public class QAsnExPfmGetBsMonObjReq implements FStruct {
    public int userID;

    public QAsnExPfmMonObjList objList;

    public int qryType;

    /**
     * The list is allocated here because deserialize fills it in place and print calls into it; a
     * null field would throw.
     */
    public QAsnExPfmGetBsMonObjReq() {
        this.objList = new QAsnExPfmMonObjList();
    }

    /**
     * Makes a new list from the source's through its copy constructor instead of sharing the
     * reference; a null arg throws NullPointerException.
     */
    public QAsnExPfmGetBsMonObjReq(QAsnExPfmGetBsMonObjReq arg) {
        this.userID = arg.userID;
        this.objList = new QAsnExPfmMonObjList(arg.objList);
        this.qryType = arg.qryType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.objList.serialize(enc);
        enc.serializeInteger(this.qryType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.objList.deserialize(dec);
        this.qryType = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines are indented by indent plus two spaces and the closing brace by indent, with no
     * newline after it; with indent 0 the fields start at column two and the brace at column zero.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetBsMonObjReq --");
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
        os.print("objList = ");
        this.objList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("qryType = ");
        os.print(this.qryType);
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
