/*
 * Holds a request of a user id and an NE id list, neList. It is encoded as a two-field sequence,
 * decoded in the same order, or printed as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 网管查询接入侧网元监控采集时间的请求usermap
 * 
 */
@Deprecated
public class QAsnExPfmGetBsMonTimeReq implements FStruct {
    public int userID;

    public QAsnNEIDList neList;

    /**
     * Allocates neList so deserialize has an instance to fill; userID is left at the int default
     * of zero.
     */
    public QAsnExPfmGetBsMonTimeReq() {
        this.neList = new QAsnNEIDList();
    }

    /**
     * Gives the copy its own neList built by that type's copy constructor; a null arg throws
     * NullPointerException.
     */
    public QAsnExPfmGetBsMonTimeReq(QAsnExPfmGetBsMonTimeReq arg) {
        this.userID = arg.userID;
        this.neList = new QAsnNEIDList(arg.neList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.neList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // userID is read before neList because serialize writes it first, and
        // deserializeIntegerAsInt pairs with the serializeInteger call on the way out.
        this.userID = dec.deserializeIntegerAsInt();
        this.neList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetBsMonTimeReq --");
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
        os.print("neList = ");
        this.neList.print(os, indent + 2);
        // The last field ends with a bare newline rather than a comma, which closes the field list
        // before the brace.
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
