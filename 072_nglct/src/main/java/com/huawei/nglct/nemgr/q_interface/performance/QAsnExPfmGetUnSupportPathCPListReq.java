/*
 * A request carrying only a user ID, encoded and decoded as a sequence of one integer and
 * printable as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmGetUnSupportPathCPListReq implements FStruct {
    public int userID;

    /**
     * userID stays 0 until it is set or deserialized.
     */
    public QAsnExPfmGetUnSupportPathCPListReq() {
    }

    public QAsnExPfmGetUnSupportPathCPListReq(QAsnExPfmGetUnSupportPathCPListReq arg) {
        this.userID = arg.userID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserializeIntegerAsInt reads the value as an int, and finishedBy then closes the sequence
     * opened above.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * No comma follows userID because it is the last field, and no newline follows the closing
     * brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetUnSupportPathCPListReq --");
        os.println("{ -- SEQUENCE --");
        int ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println();
        int ii2 = 0;
        while (ii2 < indent) {
            os.print(' ');
            ii2++;
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
