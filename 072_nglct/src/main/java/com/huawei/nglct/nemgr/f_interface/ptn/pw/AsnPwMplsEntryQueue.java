/*
 * Groups four BigInteger values, pwMplsEntryQueueCIR, pwMplsEntryQueueCBS, pwMplsEntryQueuePIR and
 * pwMplsEntryQueuePBS, into one sequence that is encoded, decoded, copied and printed as a unit.
 * serialize and deserialize handle the four fields in the same fixed order, inside a sequence that
 * is opened by serializeSequence or deserializeSequence and closed by finishedBy with the returned
 * number. Reordering either method alone would put values into the wrong fields when they are read
 * back.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.pw;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPwMplsEntryQueue implements FStruct {
    public BigInteger pwMplsEntryQueueCIR;
    public BigInteger pwMplsEntryQueueCBS;
    public BigInteger pwMplsEntryQueuePIR;
    public BigInteger pwMplsEntryQueuePBS;

    public AsnPwMplsEntryQueue() {
        ;
    }

    /**
     * Copies the four references, and because BigInteger is immutable the copy and arg can share
     * them.
     */
    public AsnPwMplsEntryQueue(AsnPwMplsEntryQueue arg) {
        pwMplsEntryQueueCIR = arg.pwMplsEntryQueueCIR;
        pwMplsEntryQueueCBS = arg.pwMplsEntryQueueCBS;
        pwMplsEntryQueuePIR = arg.pwMplsEntryQueuePIR;
        pwMplsEntryQueuePBS = arg.pwMplsEntryQueuePBS;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(pwMplsEntryQueueCIR);
        enc.serializeInteger(pwMplsEntryQueueCBS);
        enc.serializeInteger(pwMplsEntryQueuePIR);
        enc.serializeInteger(pwMplsEntryQueuePBS);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        pwMplsEntryQueueCIR = dec.deserializeInteger();
        pwMplsEntryQueueCBS = dec.deserializeInteger();
        pwMplsEntryQueuePIR = dec.deserializeInteger();
        pwMplsEntryQueuePBS = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Calls toString on every field, so all four must be non-null before printing. Each field goes
     * on its own line at indent + 2 with a trailing comma, except after pwMplsEntryQueuePBS, and
     * the closing brace at indent has no trailing newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsEntryQueueCIR = ");
        os.print(pwMplsEntryQueueCIR.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsEntryQueueCBS = ");
        os.print(pwMplsEntryQueueCBS.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsEntryQueuePIR = ");
        os.print(pwMplsEntryQueuePIR.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsEntryQueuePBS = ");
        os.print(pwMplsEntryQueuePBS.toString());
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
