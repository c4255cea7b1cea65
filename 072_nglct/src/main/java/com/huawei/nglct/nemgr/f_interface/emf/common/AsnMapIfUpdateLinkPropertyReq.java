/*
 * Wraps a user id and an AsnLinkPropertyList as one SEQUENCE. It encodes and decodes the integer
 * first, then hands the encoder or decoder to the list, and prints both as indented text. The
 * write and read order must match for a round trip to work.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfUpdateLinkPropertyReq implements FStruct {
    public int iUserID;
    public AsnLinkPropertyList lstLink;

    public AsnMapIfUpdateLinkPropertyReq() {
            // The list is created at construction, so deserialize and print can use it without a
            // null check.
            this.lstLink = new AsnLinkPropertyList();
    }
    public AsnMapIfUpdateLinkPropertyReq (AsnMapIfUpdateLinkPropertyReq arg) {

                iUserID = arg.iUserID;

            // The copy gets a new AsnLinkPropertyList built from arg's list.
            lstLink = new AsnLinkPropertyList (arg.lstLink);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        lstLink.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        // The list reads its own content from the same decoder before this sequence's end is
        // checked.
        lstLink.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnMapIfUpdateLinkPropertyReq --");
        os.println("{ -- SEQUENCE --");

        int ii;
        //iUserID
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        //lstLink
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lstLink = ");
        // The nested list prints at indent + 2, and println then ends its line before the closing
        // brace.
        lstLink.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }


}
