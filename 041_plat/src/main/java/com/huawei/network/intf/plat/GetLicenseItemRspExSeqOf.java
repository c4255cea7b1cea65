/*
 * Holds a list of LicenseItemInfoEx values, the type GetLicenseItemRspEx uses for its optional
 * list, and converts it to and from an Encoder/Decoder stream. serialize brackets the elements,
 * written in list order, between serializeSequenceOf and finishedBy with the number the first call
 * returned. deserialize loops until finishedBy on that number returns true, creating and appending
 * one element per pass.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetLicenseItemRspExSeqOf extends Vector implements FStruct {
    // Constructors --------------------------------------------------------------
    public GetLicenseItemRspExSeqOf() {
    }

    /**
     * The copy shares its element objects with arg, so only the list container is new. An element
     * of any other type fails with ClassCastException.
     */
    public GetLicenseItemRspExSeqOf(GetLicenseItemRspExSeqOf arg) {
        LicenseItemInfoEx temp;
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            temp = (LicenseItemInfoEx) e.nextElement();
            addElement(temp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((LicenseItemInfoEx) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Each decoded element is added after the existing contents, so a list that is not empty keeps
     * its old entries ahead of the new ones.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!(dec.finishedBy(seq_of_nr))) {
            LicenseItemInfoEx tmp = new LicenseItemInfoEx();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        int ii;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!(nonePrinted)) {
                // This implies we had at least one previous element
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((LicenseItemInfoEx) e.nextElement()).print(os, indent + 2);
            // The newline after the final element comes from here, and the ",\n" between elements
            // comes from the comma branch. Example at indent 0 with elements x and y: "{ --
            // SEQUENCE OF --", "  x,", "  y", "}".
            if (!(e.hasMoreElements())) {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++) {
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
        return (baos.toString());
    }
} // End GetLicenseItemRspExSeqOf
