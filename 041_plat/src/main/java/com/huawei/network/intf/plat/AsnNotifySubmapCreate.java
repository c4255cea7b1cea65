/*
 * Carries one integer and two byte-string fields and turns them into a single SEQUENCE in the
 * Encoder stream and back. serialize and deserialize touch the fields in the same order: integer
 * first, then strParentSubmapID, then strSubmapID. That order is the wire layout, so both methods
 * must change together. Each method begins with the sequence call and ends with finishedBy on the
 * number that call returned, and print and toString render the fields as indented text.
 */
package com.huawei.network.intf.plat;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnNotifySubmapCreate implements FStruct {

    public BigInteger iUserID;
    public byte[] strParentSubmapID;
    public byte[] strSubmapID;

    public AsnNotifySubmapCreate() {
    }

    /**
     * iUserID shares arg's BigInteger, which cannot change; both byte arrays get fresh copies of
     * equal length, so arg's arrays must be non-null or a NullPointerException is thrown.
     */
    public AsnNotifySubmapCreate(AsnNotifySubmapCreate arg) {
        iUserID = arg.iUserID;
        // deep copy array
        strParentSubmapID = new byte[arg.strParentSubmapID.length];
        System.arraycopy(arg.strParentSubmapID, 0, strParentSubmapID, 0, arg.strParentSubmapID.length);
        // deep copy array
        strSubmapID = new byte[arg.strSubmapID.length];
        System.arraycopy(arg.strSubmapID, 0, strSubmapID, 0, arg.strSubmapID.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeOctetString(strParentSubmapID);
        enc.serializeOctetString(strSubmapID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeInteger();
        strParentSubmapID = dec.deserializeOctetString();
        strSubmapID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{" + " -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("iUserID" + " = ");
        // iUserID must be set before printing, since toString is called on it with no null check.
        os.print(iUserID.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("strParentSubmapID" + " = ");
        os.print(FStruFormat.convertToString(strParentSubmapID));
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("strSubmapID" + " = ");
        os.print(FStruFormat.convertToString(strSubmapID));
        // The last field ends with a plain newline instead of a comma, and then the closing brace
        // is indented to the caller's level.
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into an in-memory stream; closing the PrintStream flushes it before the
     * bytes become a String in the platform's default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
