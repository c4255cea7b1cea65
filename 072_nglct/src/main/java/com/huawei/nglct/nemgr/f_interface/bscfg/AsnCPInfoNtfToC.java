/*
 * Carries two ints, userID and neID, with an AsnCPInfoList and encodes them in that order as one
 * SEQUENCE; deserialize reads the same order into the existing list and print writes the three
 * fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCPInfoNtfToC implements FStruct {

    public int userID;
    public int neID;
    public AsnCPInfoList info;

    /**
     * info is created up front so deserialize can decode into it and serialize and print never see
     * null.
     */
    public AsnCPInfoNtfToC() {
        info = new AsnCPInfoList();
    }

    /**
     * A new list container is made, but because AsnCPInfoList's copy constructor shares its
     * elements, the AsnCPInfo objects themselves are shared with arg.
     */
    public AsnCPInfoNtfToC(AsnCPInfoNtfToC arg) {
        userID = arg.userID;
        neID = arg.neID;
        info = new AsnCPInfoList(arg.info);
    }

    public void serialize(Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        info.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * The two ints must be read before info because serialize writes them first.
     */
    public void deserialize(Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        info.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {

        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("info = ");
        // info prints at indent + 2 so its closing brace lines up with the field names; a plain
        // newline follows because it is the last field.
        info.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
