/*
 * Pairs a required link ID with an optional view ID and moves them through the fstru Encoder and
 * Decoder as one sequence, with -1 standing for an absent view ID.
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
public class AsnLinkID implements FStruct {

    public byte[] strLinkID;
    public int iViewID = -1;

    public AsnLinkID() {
    }

    /**
     * Copies the link ID bytes into a new array, so the copy does not share it with arg; throws
     * NullPointerException if arg's strLinkID is null.
     */
    public AsnLinkID(AsnLinkID arg) {
        strLinkID = new byte[arg.strLinkID.length];
        System.arraycopy(arg.strLinkID, 0, strLinkID, 0, arg.strLinkID.length);
        iViewID = arg.iViewID;

    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strLinkID);
        // A view ID of -1 is omitted, so -1 itself cannot be sent; any other value goes out under
        // the implicit tag built from (2, 0).
        if (iViewID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(iViewID);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strLinkID = dec.deserializeOctetString();
        // When this branch is skipped, iViewID keeps its current value, which is -1 on a fresh
        // object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            iViewID = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnLinkID --");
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
        // An absent view ID prints nothing here, so the following println leaves an empty line
        // before the closing brace.
        if (iViewID != -1) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("iViewID = ");
            os.print(iViewID);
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
