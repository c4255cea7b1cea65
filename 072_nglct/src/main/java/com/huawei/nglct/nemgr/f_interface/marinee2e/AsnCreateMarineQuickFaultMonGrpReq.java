/*
 * Carries a userID and an AsnMarineQuickFaultMonGrp in one SEQUENCE. serialize writes the integer
 * then the group, and deserialize reads them in that same order between the matching open and
 * finishedBy marker.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnCreateMarineQuickFaultMonGrpReq implements FStruct {
    /**
     * Null until it is set or decoded. print calls toString on it.
     */
    public BigInteger userID;
    public AsnMarineQuickFaultMonGrp monGrpAsn = new AsnMarineQuickFaultMonGrp();

    public AsnCreateMarineQuickFaultMonGrpReq() {
    }

    /**
     * The immutable BigInteger is shared, and the group is rebuilt through its copy constructor.
     */
    public AsnCreateMarineQuickFaultMonGrpReq(AsnCreateMarineQuickFaultMonGrpReq arg) {
        this.userID = arg.userID;
        this.monGrpAsn = new AsnMarineQuickFaultMonGrp(arg.monGrpAsn);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.monGrpAsn.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.monGrpAsn.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints each field at indent + 2 with a comma after userID. At indent 0 the lines read "
     * userID = …," and "  monGrp = …", then "}".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        // The printed label is "monGrp", which differs from the field name monGrpAsn.
        os.print("monGrp = ");
        this.monGrpAsn.print(os, indent + 2);
        os.println();

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
