/*
 * Carries a userID and a bufID and converts them to and from one fstru sequence, with a readable
 * text dump. No field names or tags are passed to the encoder, so deserialize must read the two
 * integers in the same order serialize writes them.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmReleaseBufReq implements FStruct {
    public int userID;
    public int bufID;

    public AsnPfmReleaseBufReq() {}

    public AsnPfmReleaseBufReq(AsnPfmReleaseBufReq arg) {
        this.userID = arg.userID;
        this.bufID = arg.bufID;
    }

    /**
     * The number returned when the sequence is opened is handed back to finishedBy to close that
     * same sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.bufID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.bufID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * The closing brace goes at indent with no newline after it, leaving the caller to add a comma
     * or line break.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmReleaseBufReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("bufID = ");
        os.print(this.bufID);

        // last argument : don't print ","
        os.println();
        for (int ii = 0; ii < (indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
