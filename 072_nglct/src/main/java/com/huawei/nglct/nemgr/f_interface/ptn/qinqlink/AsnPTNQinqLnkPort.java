/*
 * Pairs a slotID and a portID, both big integers, and encodes them as a SEQUENCE in that order
 * through the Encoder, decoding them back in the same order. print writes them as an indented
 * two-field block closed by a brace with no trailing newline.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNQinqLnkPort implements FStruct {
    public BigInteger slotID;
    public BigInteger portID;

    public AsnPTNQinqLnkPort() {
    }

    /**
     * Both fields are immutable BigInteger references, so sharing them gives an independent copy.
     */
    public AsnPTNQinqLnkPort(AsnPTNQinqLnkPort arg) {
        this.slotID = arg.slotID;
        this.portID = arg.portID;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The sequence number from the encoder ties this open to the finishedBy call below.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.slotID);
        enc.serializeInteger(this.portID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.slotID = dec.deserializeInteger();
        this.portID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii = 0;

        // Writes indent + 2 spaces before slotID; later fields get their own indent loops and the
        // closing brace sits at indent. Both fields must be non-null or toString throws.
        while (true) {
            if (ii >= indent + 2) {
                os.print("slotID = ");
                os.print(this.slotID.toString());
                os.println(',');

                for (ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                os.print("portID = ");
                os.print(this.portID.toString());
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
