/*
 * Carries a notice that work has begun on one NE: an NE id and an operation type, two ints in a
 * single SEQUENCE. The same field order is used to encode, decode and print.
 */
package com.huawei.nglct.nemgr.f_interface.asndatamanage;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCfgDMOneNeBeginNotify implements FStruct {
    public int neID;
    public int opertype;
    public AsnCfgDMOneNeBeginNotify() {
    }
    public AsnCfgDMOneNeBeginNotify(final AsnCfgDMOneNeBeginNotify arg) {
        this.neID = arg.neID;
        this.opertype = arg.opertype;
    }
    /**
     * The two integers are written in field order inside the marker that serializeSequence
     * returned.
     */
    public void serialize(Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.opertype);
        enc.finishedBy(seq_nr);
    }
    /**
     * The read order must match serialize; swapping the two reads would silently exchange neID and
     * opertype.
     */
    public void deserialize(Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.neID = dec.deserializeIntegerAsInt();
        this.opertype = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }
    /**
     * With neID = 7 and opertype = 2 at indent 0, the output is the header lines, "  neID = 7,", "
     * opertype = 2", and then "}" with no final newline.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnCfgDMOneNeBeginNotify --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("opertype = ");
        os.print(this.opertype);
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
