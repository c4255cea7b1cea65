/*
 * Holds a request with a single userID field. It is encoded as a one-element sequence, decoded
 * back in the same way, or printed as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 网管查询单板所支持的性能FB表的请求usermap
 * 
 */
@Deprecated
public class QAsnExPfmGetCPSupportFBTableReq implements FStruct {
    public int userID;

    /**
     * Nothing needs allocating, since the only field is an int that starts at zero.
     */
    public QAsnExPfmGetCPSupportFBTableReq() {
    }

    public QAsnExPfmGetCPSupportFBTableReq(QAsnExPfmGetCPSupportFBTableReq arg) {
        this.userID = arg.userID;
    }

    /**
     * Even the single integer is wrapped in a sequence, and deserialize expects that wrapper
     * before reading it.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 this prints the two header lines, then userID at column two followed by a
     * newline, then the closing brace at column zero with no newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetCPSupportFBTableReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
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
