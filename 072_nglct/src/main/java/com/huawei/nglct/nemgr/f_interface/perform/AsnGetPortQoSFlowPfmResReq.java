/*
 * Carries two arbitrary-size integers, userID then neID, encoded as one SEQUENCE in that fixed
 * order and decoded in the same order; print lists both fields one per line.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetPortQoSFlowPfmResReq implements FStruct {

    public BigInteger userID;

    public BigInteger neID;

    public AsnGetPortQoSFlowPfmResReq() {
        super();
    }

    /**
     * BigInteger values are immutable, so sharing the references with arg still gives an
     * independent copy.
     */
    public AsnGetPortQoSFlowPfmResReq(AsnGetPortQoSFlowPfmResReq arg) {
        super();
        this.userID = arg.userID;
        this.neID = arg.neID;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // Field order here must match deserialize, which reads the values back by position in this
        // order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        // Both fields must be non-null here, because toString is called on them directly. At
        // indent 0 the fields sit two spaces in, and the brace ends at column 0 with no newline
        // after it.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
