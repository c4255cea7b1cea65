/*
 * Carries one user ID as a sequence holding a single integer, with matching encode, decode and
 * indented print.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmGetEventTableReq implements FStruct {
    public int userID;

    public QAsnExPfmGetEventTableReq() {
    }

    public QAsnExPfmGetEventTableReq(QAsnExPfmGetEventTableReq arg) {
        this.userID = arg.userID;
    }

    /**
     * The integer is written after the sequence is opened and before it is closed with the number
     * that serializeSequence returned, and deserialize follows the same steps.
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
     * At indent 0 this prints the two header lines, then userID two spaces in, then the closing
     * brace at column zero with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetEventTableReq --");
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
