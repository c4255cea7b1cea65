/*
 * Holds four big-integer fields, cir, cbs, pir and pbs, and encodes them as a SEQUENCE in that
 * order, decoding them back in the same order. It sits nested inside AsnPTNQinqLnkQos, which
 * serializes, decodes and prints it in place. print writes the four values one per line, indented
 * by indent + 2, and closes with a brace at indent and no trailing newline.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNQinqLnkQueue implements FStruct {
    public BigInteger cir;
    public BigInteger cbs;
    public BigInteger pir;
    public BigInteger pbs;

    public AsnPTNQinqLnkQueue() {
    }

    /**
     * Shares the four immutable BigInteger references, so the copy is independent; arg must be
     * non-null.
     */
    public AsnPTNQinqLnkQueue(AsnPTNQinqLnkQueue arg) {
        this.cir = arg.cir;
        this.cbs = arg.cbs;
        this.pir = arg.pir;
        this.pbs = arg.pbs;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open SEQUENCE; passing it to finishedBy after
        // pbs closes it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.cir);
        enc.serializeInteger(this.cbs);
        enc.serializeInteger(this.pir);
        enc.serializeInteger(this.pbs);
        enc.finishedBy(seq_nr);
    }

    /**
     * Overwrites all four fields with decoded values in encoded order; any order mismatch with
     * serialize would assign values to the wrong fields.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.cir = dec.deserializeInteger();
        this.cbs = dec.deserializeInteger();
        this.pir = dec.deserializeInteger();
        this.pbs = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii = 0;

        // Prints indent + 2 spaces first; nested in AsnPTNQinqLnkQos printed at indent 0 it is
        // called with indent 2, so its fields start after four spaces and its brace after two.
        while (true) {
            if (ii >= indent + 2) {
                os.print("cir = ");
                // Every field must have been set, since a null value throws NullPointerException
                // from toString.
                os.print(this.cir.toString());
                os.println(',');

                for (ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                os.print("cbs = ");
                os.print(this.cbs.toString());
                os.println(',');

                for (ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                os.print("pir = ");
                os.print(this.pir.toString());
                os.println(',');

                for (ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                os.print("pbs = ");
                os.print(this.pbs.toString());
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
