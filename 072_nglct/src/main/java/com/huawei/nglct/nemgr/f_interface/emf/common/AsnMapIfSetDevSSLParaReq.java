/*
 * Wraps a user id and a list of AsnDevSSLPara entries as one SEQUENCE. It encodes and decodes the
 * integer before the list and prints both as indented text. The list handles its own markers and
 * elements, and this class only brackets it and places the user id first.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfSetDevSSLParaReq implements FStruct {
    public int iUserID;
    public AsnMapIfSetDevSSLParaReqSeqOf oSSLPara;

    public AsnMapIfSetDevSSLParaReq() {
            // The list is created at construction, so deserialize can fill it and print can call
            // it without a null check.
            this.oSSLPara = new AsnMapIfSetDevSSLParaReqSeqOf();
    }
    public AsnMapIfSetDevSSLParaReq (AsnMapIfSetDevSSLParaReq arg) {

                iUserID = arg.iUserID;

            // The copied list is a separate Vector holding the same element objects as arg's list.
            oSSLPara = new AsnMapIfSetDevSSLParaReqSeqOf (arg.oSSLPara);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        oSSLPara.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        // The list reads its elements up to its own end marker before this sequence is closed.
        oSSLPara.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnMapIfSetDevSSLParaReq --");
        os.println("{ -- SEQUENCE --");

        int ii;
        //iUserID
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        //oSSLPara
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oSSLPara = ");
        // The nested list prints at indent + 2 and ends without a newline, so println closes the
        // line.
        oSSLPara.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }


}
