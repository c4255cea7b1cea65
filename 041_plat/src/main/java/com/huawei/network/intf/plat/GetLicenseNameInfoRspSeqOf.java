/*
 * Holds a list of AsnAddLicItemReq values and encodes or decodes it as a sequence-of, element by
 * element in list order. The number returned by the opening serializeSequenceOf or
 * deserializeSequenceOf call must be passed to finishedBy. Decoding loops until finishedBy on that
 * number reports the end. print gives an indented multi-line form, and toString returns that text.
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

public class GetLicenseNameInfoRspSeqOf extends Vector implements FStruct {
    // Constructors --------------------------------------------------------------
    public GetLicenseNameInfoRspSeqOf() {
    }

    /**
     * The elements are shared with arg, not copied. Because the list is a raw Vector it can hold
     * any object, and a foreign type fails on the cast.
     */
    public GetLicenseNameInfoRspSeqOf(GetLicenseNameInfoRspSeqOf arg) {
        AsnAddLicItemReq temp;
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            temp = (AsnAddLicItemReq) e.nextElement();
            addElement(temp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((AsnAddLicItemReq) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded elements are appended to the current contents, so start from an empty list to get
     * exactly what was decoded.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!(dec.finishedBy(seq_of_nr))) {
            AsnAddLicItemReq tmp = new AsnAddLicItemReq();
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
            ((AsnAddLicItemReq) e.nextElement()).print(os, indent + 2);
            // Only the last element ends its line here; earlier ones end with the comma branch.
            // Three elements at indent 0 print "{ -- SEQUENCE OF --", "  a,", "  b,", "  c", "}",
            // and an empty list prints just the header line and "}".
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
} // End GetLicenseNameInfoRspSeqOf
