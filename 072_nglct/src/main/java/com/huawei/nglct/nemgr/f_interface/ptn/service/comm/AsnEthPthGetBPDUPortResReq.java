/*
 * Carries a request holding a user ID and an NE ID, written and read as a two-integer sequence by
 * the fstru Encoder and Decoder and printable for diagnostics.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPthGetBPDUPortResReq implements FStruct {
    /**
     * 用户ID
     */
    public BigInteger userID;

    /**
     * 网元ID
     */
    public BigInteger neID;

    public AsnEthPthGetBPDUPortResReq() {
        super();
    }

    /**
     * Shares arg's BigInteger references, which is enough because BigInteger is immutable.
     */
    public AsnEthPthGetBPDUPortResReq(AsnEthPthGetBPDUPortResReq arg) {
        userID = arg.userID;
        neID = arg.neID;
    }

    /**
     * userID is written before neID, and deserialize reads them in that same order.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * The last field ends with a plain newline instead of a comma. The closing brace is left
     * without a line break so an enclosing print can follow it with a separator.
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
