/*
 * Associates a required link ID with an optional list of integer view IDs and encodes both as one
 * sequence. Encoding, decoding and printing of the list are delegated to AsnLinkInViewSeqOf,
 * nested under the implicit tag built from (2, 0).
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnLinkInView implements FStruct {

    public byte[] strLinkID;
    /**
     * Null means absent: serialize omits it and print skips its line.
     */
    public AsnLinkInViewSeqOf lstViewID = null;

    public AsnLinkInView() {
    }

    /**
     * Copies the link ID bytes and the list values. The list's copy constructor treats a null
     * source as empty, so the copy always holds a non-null list, and serialize then writes that
     * list even if it has no values.
     */
    public AsnLinkInView(AsnLinkInView arg) {
        strLinkID = new byte[arg.strLinkID.length];
        System.arraycopy(arg.strLinkID, 0, strLinkID, 0, arg.strLinkID.length);
        lstViewID = new AsnLinkInViewSeqOf(arg.lstViewID);

    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strLinkID);
        if (lstViewID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            lstViewID.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strLinkID = dec.deserializeOctetString();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A list is created only when the tag is present, so decoding a message without one
            // into a fresh object leaves lstViewID null.
            lstViewID = new AsnLinkInViewSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lstViewID.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnLinkInView --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("strLinkID = ");
        try {
            new FormatedOutputStream(os).write(strLinkID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        if (lstViewID != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("lstViewID = ");
            lstViewID.print(os, indent + 2);
        }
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
