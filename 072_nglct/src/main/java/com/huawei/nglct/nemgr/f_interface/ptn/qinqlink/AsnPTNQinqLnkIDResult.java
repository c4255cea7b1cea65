/*
 * Holds one result pair, a big-integer lnkID plus an AsnSingleReturn errCode, and moves it to and
 * from the wire through the Encoder and Decoder as a single SEQUENCE. serialize and deserialize
 * visit the two fields in the same order, so that order is part of the encoding and must stay
 * matched on both sides. print renders the same fields as indented text and leaves the closing
 * brace without a newline, so an enclosing printer can append a comma or line break.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNQinqLnkIDResult implements FStruct {
    public BigInteger lnkID;
    /**
     * Created eagerly because deserialize fills this object in place rather than replacing it.
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();

    public AsnPTNQinqLnkIDResult() {
    }

    /**
     * lnkID is shared, since BigInteger is immutable, while errCode is rebuilt through its own
     * copy constructor, so arg.errCode must not be null.
     */
    public AsnPTNQinqLnkIDResult(AsnPTNQinqLnkIDResult arg) {
        this.lnkID = arg.lnkID;
        this.errCode = new AsnSingleReturn(arg.errCode);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number marks the open SEQUENCE and must be handed back to finishedBy once
        // both fields are written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.lnkID);
        this.errCode.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.lnkID = dec.deserializeInteger();
        this.errCode.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii = 0;

        // The loop first writes indent + 2 spaces before the first field, e.g. indent 0 gives two
        // spaces before "lnkID = ", then prints the fields, reusing ii for each later indent run.
        while (true) {
            if (ii >= indent + 2) {
                os.print("lnkID = ");
                // Throws NullPointerException if lnkID was never set.
                os.print(this.lnkID.toString());
                os.println(',');

                for (ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                os.print("errCode = ");
                this.errCode.print(os, indent + 2);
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
