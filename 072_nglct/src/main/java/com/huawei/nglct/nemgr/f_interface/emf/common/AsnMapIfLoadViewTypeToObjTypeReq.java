/*
 * Holds a request made of a single user number and moves it to and from an fstru Encoder or
 * Decoder as a one-field SEQUENCE. print writes it as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfLoadViewTypeToObjTypeReq implements FStruct {

    // instance variables
    public int iUserID;

    // constructors
    public AsnMapIfLoadViewTypeToObjTypeReq() {
    }

    public AsnMapIfLoadViewTypeToObjTypeReq(AsnMapIfLoadViewTypeToObjTypeReq arg) {
        iUserID = arg.iUserID;
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The number returned here is passed back to finishedBy to close this one-field sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnMapIfLoadViewTypeToObjTypeReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iUserID = ");
        // With only one field there is no trailing comma, and the line ends right after the value.
        // At indent 0 the lines are "  iUserID = 5" and then "}".
        os.print(iUserID);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
