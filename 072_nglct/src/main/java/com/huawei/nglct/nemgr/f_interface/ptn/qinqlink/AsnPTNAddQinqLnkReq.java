/*
 * Carries a request made of userID, neID and one AsnPTNQinqLink, encoded and decoded as a single
 * sequence with the three parts in that fixed order. lnk starts as a fresh object so deserialize
 * can fill it in place, and print nests the link's own output two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qinqlnk.AsnPTNQinqLink;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNAddQinqLnkReq implements FStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNQinqLink lnk = new AsnPTNQinqLink();

    public AsnPTNAddQinqLnkReq() {
        ;
    }

    public AsnPTNAddQinqLnkReq(AsnPTNAddQinqLnkReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        // A new AsnPTNQinqLink is built from arg.lnk, so the copy does not hold arg's link object
        // itself, while the two immutable BigInteger IDs are shared.
        lnk = new AsnPTNQinqLink(arg.lnk);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        lnk.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in the order serialize writes them. lnk is decoded into the existing
     * object, so it must not be null here.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        lnk.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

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

        os.print("lnk = ");
        lnk.print(os, indent + 2);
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
