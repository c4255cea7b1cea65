/*
 * Holds a request of a user id and a monitored-object list, moList. It is converted to and from an
 * encoded sequence in that field order, or printed as indented text. serialize and deserialize
 * mirror each other step for step, so a field added to one must be added to the other at the same
 * position.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 网管查询单板所支持的性能动态故障表的请求usermap
 * 
 */
@Deprecated
public class QAsnExPfmGetCPSupDynFBReq implements FStruct {
    public int userID;

    public QAsnExPfmMonObjList moList;

    /**
     * Allocates moList up front, because deserialize reads into it and does not create it.
     */
    public QAsnExPfmGetCPSupDynFBReq() {
        this.moList = new QAsnExPfmMonObjList();
    }

    /**
     * Copies userID and gives the copy its own moList via the list's copy constructor; a null arg
     * throws NullPointerException.
     */
    public QAsnExPfmGetCPSupDynFBReq(QAsnExPfmGetCPSupDynFBReq arg) {
        this.userID = arg.userID;
        this.moList = new QAsnExPfmMonObjList(arg.moList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.moList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.moList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The two header lines always start at column zero; only the field lines and the closing brace
     * are shifted by indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetCPSupDynFBReq --");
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
        os.print("moList = ");
        this.moList.print(os, indent + 2);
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
