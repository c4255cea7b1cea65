/*
 * Carries three integers, userID, neID and slotID, as one encoded sequence, and can print them as
 * indented text. serialize and deserialize handle the fields in the fixed order userID, neID,
 * slotID, so changing that order on one side breaks the other.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetOTNPortModeReq implements FStruct {
    /**
     * Arbitrary-size integers that stay null until they are set or decoded; print calls toString
     * on each, so all three must be non-null before printing.
     */
    public BigInteger userID;
    public BigInteger neID;
    public BigInteger slotID;

    public AsnGetOTNPortModeReq() {
    }

    /**
     * BigInteger is immutable, so sharing arg's three references still leaves the two objects
     * independent.
     */
    public AsnGetOTNPortModeReq(AsnGetOTNPortModeReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        slotID = arg.slotID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);

        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        slotID = dec.deserializeInteger();



        dec.finishedBy(seq_nr);
    }

    /**
     * With userID 5, neID 12 and slotID 3 at indent 0, the output is the header line, then "
     * userID = 5,", "  neID = 12,", "  slotID = 3" on their own lines, and then '}' with no
     * newline.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID.toString());
        os.println();


        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
