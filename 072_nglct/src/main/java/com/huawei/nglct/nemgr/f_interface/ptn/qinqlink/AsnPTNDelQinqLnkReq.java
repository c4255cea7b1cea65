/*
 * Carries a request of userID, neID and a list of BigInteger link IDs, encoded and decoded as one
 * sequence in that fixed order, with the ID list nested as its own sequence-of. lnkIDList starts
 * empty so deserialize can append into it, and print shows the list two spaces deeper than the
 * request's own fields.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNDelQinqLnkReq implements FStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNQinqLnkIDList lnkIDList = new AsnPTNQinqLnkIDList();

    public AsnPTNDelQinqLnkReq() {
        ;
    }

    /**
     * The new request gets its own AsnPTNQinqLnkIDList, but that list holds the same BigInteger
     * objects as arg's list.
     */
    public AsnPTNDelQinqLnkReq(AsnPTNDelQinqLnkReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        lnkIDList = new AsnPTNQinqLnkIDList(arg.lnkIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        lnkIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        lnkIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * userID and neID are printed with toString, so both must be non-null. The nested list ends
     * with its own brace, and the println after it starts the closing line.
     */
    public void print(PrintStream os, int indent) {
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

        os.print("lnkIDList = ");
        lnkIDList.print(os, indent + 2);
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
