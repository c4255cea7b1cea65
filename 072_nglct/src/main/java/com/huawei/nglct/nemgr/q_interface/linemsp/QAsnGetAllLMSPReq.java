/*
 * Holds a request made of the integer userID and a NE ID list, encoded as one sequence with the
 * integer first and the list second. deserialize reads the fields back in that same order, and
 * print writes them as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNEIDList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetAllLMSPReq implements FStruct {
    public BigInteger userID;
    public QAsnNEIDList neIDList = new QAsnNEIDList();

    public QAsnGetAllLMSPReq() {
    }

    /**
     * userID is shared rather than copied, which is harmless because BigInteger is immutable; the
     * list gets a new instance built from arg's list.
     */
    public QAsnGetAllLMSPReq(QAsnGetAllLMSPReq arg) {
        this.userID = arg.userID;
        this.neIDList = new QAsnNEIDList(arg.neIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * userID must be set before printing, since toString is called on it directly; nested values
     * print at indent + 2 and the closing brace at indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetAllPGReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neIDList = ");
        neIDList.print(os, indent + 2);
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
