/*
 * Packs two byte strings, the old and then the new submap ID, into one SEQUENCE for the Encoder
 * and reads them back in the same order. Both fields have the same type, so the type alone cannot
 * tell them apart. Only matching the order in serialize and deserialize keeps old and new in their
 * places.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnNotifySubmapMove implements FStruct {

    public byte[] strOldSubmapID;
    public byte[] strNewSubmapID;

    public AsnNotifySubmapMove() {
    }

    /**
     * Both arrays are copied into new ones of equal length, so later writes to arg's arrays do not
     * reach this object; neither array may be null.
     */
    public AsnNotifySubmapMove(AsnNotifySubmapMove arg) {
        // deep copy array
        strOldSubmapID = new byte[arg.strOldSubmapID.length];
        System.arraycopy(arg.strOldSubmapID, 0, strOldSubmapID, 0, arg.strOldSubmapID.length);
        // deep copy array
        strNewSubmapID = new byte[arg.strNewSubmapID.length];
        System.arraycopy(arg.strNewSubmapID, 0, strNewSubmapID, 0, arg.strNewSubmapID.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strOldSubmapID);
        enc.serializeOctetString(strNewSubmapID);
        enc.finishedBy(seq_nr);
    }

    /**
     * Both fields are replaced by freshly decoded arrays, and finishedBy then closes the sequence
     * that deserializeSequence opened.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strOldSubmapID = dec.deserializeOctetString();
        strNewSubmapID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 4 the field lines start after six spaces and the closing brace after four; there
     * is no trailing newline, so a parent can add a comma or newline after it.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{" + " -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("strOldSubmapID" + " = ");
        os.print(FStruFormat.convertToString(strOldSubmapID));
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("strNewSubmapID" + " = ");
        os.print(FStruFormat.convertToString(strNewSubmapID));
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
