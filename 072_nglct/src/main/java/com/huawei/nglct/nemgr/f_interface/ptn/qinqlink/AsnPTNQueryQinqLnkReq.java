/*
 * Request carrying userID, neID, missionID and an isRealRate flag, encoded as a SEQUENCE of three
 * integers followed by a boolean. serialize and deserialize use the same field order, and
 * deserialize overwrites every field. print writes the four values as an indented block, the flag
 * as true or false.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNQueryQinqLnkReq implements FStruct {
    public BigInteger userID;
    public BigInteger neID;
    public BigInteger missionID;
    /**
     * Primitive, so it defaults to false in a new object and cannot be null, unlike the three
     * BigInteger fields.
     */
    public boolean isRealRate;

    public AsnPTNQueryQinqLnkReq() {
    }

    /**
     * All four fields are immutable or primitive, so copying them yields an independent request.
     */
    public AsnPTNQueryQinqLnkReq(AsnPTNQueryQinqLnkReq arg) {
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.missionID = arg.missionID;
        this.isRealRate = arg.isRealRate;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.missionID);
        // Written with the encoder's boolean call rather than as an integer, so the decoder must
        // read it with deserializeBoolean in the same position.
        enc.serializeBoolean(this.isRealRate);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.neID = dec.deserializeInteger();
        this.missionID = dec.deserializeInteger();
        this.isRealRate = dec.deserializeBoolean();
        // The result of finishedBy is not used here; the call only closes the sequence opened
        // above.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii = 0;

        // Lays down indent + 2 spaces before userID, e.g. two spaces at indent 0, then prints each
        // field on its own line.
        while (true) {
            if (ii >= indent + 2) {
                os.print("userID = ");
                os.print(this.userID.toString());
                os.println(',');

                for (ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                os.print("neID = ");
                os.print(this.neID.toString());
                os.println(',');

                for (ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                os.print("missionID = ");
                os.print(this.missionID.toString());
                os.println(',');

                for (ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                os.print("isRealRate = ");
                // PrintStream.print(boolean) writes "true" or "false".
                os.print(this.isRealRate);
                os.println();

                for (ii = 0; ii < indent; ++ii) {
                    os.print(' ');
                }

                os.print('}');
                return;
            }

            os.print(' ');
            ++ii;
        }
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
