/*
 * A request made of a userID, a name kept as bytes and a service group list, encoded and decoded
 * as one sequence in that order. The copy constructor duplicates the name bytes and builds a new
 * list from the source's list. print shows the name through a FormatedOutputStream rather than as
 * converted text.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnGetBUServiceGroupReq implements FStruct {
    /* <SEQUENCE> */
    public BigInteger userID;
    public byte[] buName;
    public AsnMarineBUServiceGroupList serviceGroupList = new AsnMarineBUServiceGroupList();
    /* </SEQUENCE> */

    public AsnGetBUServiceGroupReq() {
    }

    public AsnGetBUServiceGroupReq(final AsnGetBUServiceGroupReq arg) {
        this.userID = arg.userID;
        // arg.buName must be non-null. A new array of the same length receives every byte, so a
        // 5-byte name becomes a separate 5-byte array with the same contents.
        this.buName = new byte[arg.buName.length];
        System.arraycopy(arg.buName, 0, this.buName, 0, arg.buName.length);
        // Builds a new list object from the source's list through its copy constructor, so the two
        // requests do not hold the same list object.
        this.serviceGroupList = new AsnMarineBUServiceGroupList(arg.serviceGroupList);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeOctetString(this.buName);
        this.serviceGroupList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.buName = dec.deserializeOctetString();
        // The list is decoded into the object created at construction, after userID and buName,
        // matching the order serialize writes them.
        this.serviceGroupList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("buName = ");
        // A new FormatedOutputStream is wrapped round os for this one write. An IOException from
        // it is caught and replaced by a placeholder text, so it does not leave print.
        try {
            new FormatedOutputStream(os).write(this.buName);
        } catch (final IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceGroupList = ");
        this.serviceGroupList.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }
}
