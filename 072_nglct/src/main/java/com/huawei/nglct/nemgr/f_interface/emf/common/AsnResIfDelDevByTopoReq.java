/*
 * A request holding two integers, a user id and a device id, which are written and read as one
 * sequence in that order; print gives an indented text dump.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResIfDelDevByTopoReq implements FStruct {

    public int iUserID;
    public int iDevID;

    public AsnResIfDelDevByTopoReq () { }

    /**
     * Both fields are primitives, so the copy shares nothing with arg.
     */
    public AsnResIfDelDevByTopoReq (AsnResIfDelDevByTopoReq arg) {
        iUserID = arg.iUserID;
        iDevID = arg.iDevID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeInteger(iDevID);
        enc.finishedBy(seq_nr);
    }

    /**
     * Both ids are read by position as plain integers, so this order must match the order
     * serialize writes them in, or the two values come back swapped.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        iDevID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * For ids 3 and 9 at indent 0, the output is the two header lines, then "  iUserID = 3,", then
     * "  iDevID = 9", then a closing brace with no trailing newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnResIfDelDevByTopoReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
        os.print("iDevID = ");
        os.print(iDevID);
        os.println();
        for (int ii = 0 ; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
