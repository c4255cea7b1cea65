/*
 * Carries three integers, a user id, a line id and an NE id, as one encodable sequence with a
 * matching decode and an indented print. The encoded order is userId, lineId, neId, which differs
 * from the order the fields are declared in.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMarineQueryBondPortReq implements FStruct {

    /**
     * No field has a default, so all three start null and must be set before serialize or print,
     * which calls toString on each.
     */
    public BigInteger neId;

    public BigInteger userId;

    public BigInteger lineId;

    /*-----------------------------------------------------------------------*/
    /* deserialize                                                           */
    /*-----------------------------------------------------------------------*/
    public void deserialize(Decoder decoder) throws FStruException {
        // Reads userId, lineId, neId in that order, matching serialize; the field declaration
        // order plays no part in the encoding.
        int seq_nr = decoder.deserializeSequence();
        this.userId = decoder.deserializeInteger();
        this.lineId = decoder.deserializeInteger();
        this.neId = decoder.deserializeInteger();

        decoder.finishedBy(seq_nr);
    }

    /*-----------------------------------------------------------------------*/
    /* serialize                                                             */
    /*-----------------------------------------------------------------------*/
    public void serialize(Encoder encoder) throws FStruException {
        // The sequence opened here is closed by finishedBy(seq_nr) after the third integer.
        int seq_nr = encoder.serializeSequence();
        encoder.serializeInteger(this.userId);
        encoder.serializeInteger(this.lineId);
        encoder.serializeInteger(this.neId);

        encoder.finishedBy(seq_nr);
    }

    /*-----------------------------------------------------------------------*/
    /* print struct                                                          */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os, int indent) {
        // The fields print as userId, neId, lineId, each at indent + 2, with commas after the
        // first two and the brace at indent with no trailing newline.
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("userId = ");
        os.print(this.userId.toString());
        os.println(',');
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("neId = ");
        os.print(this.neId.toString());
        os.println(',');
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("lineId = ");
        os.print(this.lineId.toString());
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /*-----------------------------------------------------------------------*/
    /* print                                                                 */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
