/*
 * A request that carries only a userID. It is encoded as a one-integer SEQUENCE and decoded in the
 * same order, and print shows the value two spaces past the caller's indent.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetAllRegPortReq implements FStruct {
    /* public member variables */
    public int userID;

    /* public constructors */
    public QAsnGetAllRegPortReq() {
    }

    /**
     * Copies the single int, so the copy shares no state with orig.
     */
    public QAsnGetAllRegPortReq(QAsnGetAllRegPortReq orig) {
        userID = orig.userID;
    }

    /* (de)serialization methods */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        // serializeSequence returns the handle that finishedBy needs to close this SEQUENCE once
        // userID is written.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;

        seq_nr = dec.deserializeSequence();
        // Reads the one integer inside the SEQUENCE before finishedBy consumes its end.
        userID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /* print routine that writes to 'os', indenting fields by 'indent' + 2 */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetAllRegPortReq --");
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        // The only field gets no trailing comma. The brace then goes at the caller's indent, with
        // no newline after it.
        os.println();
        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
