/*
 * Carries a reload request made of a user ID and a request sequence number, encoded and decoded as
 * one sequence block. The two fields appear in the same order on both sides.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnMoniReloadProcessReq implements FStruct
{
    public AsnMoniReloadProcessReq() {
    }

    /**
     * The user ID is copied into a new array, so later edits to arg's bytes don't reach the copy.
     * The sequence number is shared as an immutable BigInteger. arg.strUserID must not be null.
     */
    public AsnMoniReloadProcessReq(AsnMoniReloadProcessReq arg) {
        strUserID = new byte[arg.strUserID.length];
        System.arraycopy(arg.strUserID, 0, strUserID, 0, arg.strUserID.length);
        reloadReqSequenceNo = arg.reloadReqSequenceNo;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strUserID);
        enc.serializeInteger(reloadReqSequenceNo);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strUserID = dec.deserializeOctetString();
        reloadReqSequenceNo = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0 the output is the header line, then 'strUserID = ...,' and 'reloadReqSequenceNo
     * = N' each indented two spaces, then '}'. No newline follows the '}', so the caller decides
     * what comes next.
     */
    public void print(PrintStream os,int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strUserID = ");
        os.print(FStruFormat.convertToString(strUserID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("reloadReqSequenceNo = ");
        os.print(reloadReqSequenceNo.toString());
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public byte[] strUserID;
    public BigInteger reloadReqSequenceNo;
}
