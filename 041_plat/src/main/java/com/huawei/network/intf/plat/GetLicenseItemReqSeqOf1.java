/*
 * Holds a list of LicenseItemInfo values and moves it to and from an Encoder/Decoder stream, and
 * also renders it as indented text. serialize opens a sequence-of, has each element write itself
 * in list order, then closes with the number the opening call returned. deserialize keeps reading
 * elements until the decoder reports that number finished. toString builds on print, which builds
 * on each element's own print.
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

public class GetLicenseItemReqSeqOf1 extends Vector implements FStruct {
    // Constructors --------------------------------------------------------------
    public GetLicenseItemReqSeqOf1() {
    }

    /**
     * Copy constructor. The new list holds the same element objects in the same order, not copies,
     * so a change to an element through one list shows in the other. Any element that is not a
     * LicenseItemInfo fails here with ClassCastException.
     */
    public GetLicenseItemReqSeqOf1(GetLicenseItemReqSeqOf1 arg) {
        LicenseItemInfo temp;
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            temp = (LicenseItemInfo) e.nextElement();
            addElement(temp);
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((LicenseItemInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded elements are appended after whatever the list already holds, so call this on an
     * empty instance to get only the decoded elements.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!(dec.finishedBy(seq_of_nr))) {
            LicenseItemInfo tmp = new LicenseItemInfo();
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
            ((LicenseItemInfo) e.nextElement()).print(os, indent + 2);
            // Only the last element ends its line here; earlier elements get their newline from
            // the comma branch. For two elements at indent 0 the output is "{ -- SEQUENCE OF --",
            // "  a,", "  b", "}". An empty list prints only the header line and "}".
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
} // End GetLicenseItemReqSeqOf1
