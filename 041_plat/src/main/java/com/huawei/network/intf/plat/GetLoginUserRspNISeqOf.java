/*
 * Holds a list of LoginUserInfoNI values and moves it through an Encoder or Decoder as a
 * sequence-of. serialize writes each element in list order between serializeSequenceOf and
 * finishedBy, passing finishedBy the number the first call returned. deserialize reads and appends
 * new elements until finishedBy on its number returns true. print lays the list out with
 * indentation, and toString captures that text.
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

public class GetLoginUserRspNISeqOf extends Vector implements FStruct {
    // Constructors --------------------------------------------------------------
    public GetLoginUserRspNISeqOf() {
    }

    /**
     * The copy reuses arg's element objects, so edits to an element show in both lists. An element
     * of another type throws ClassCastException.
     */
    public GetLoginUserRspNISeqOf(GetLoginUserRspNISeqOf arg) {
        LoginUserInfoNI temp;
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            temp = (LoginUserInfoNI) e.nextElement();
            addElement(temp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((LoginUserInfoNI) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Elements are added after any existing ones, so an instance that already holds entries ends
     * up with old and decoded entries mixed.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!(dec.finishedBy(seq_of_nr))) {
            LoginUserInfoNI tmp = new LoginUserInfoNI();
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
            ((LoginUserInfoNI) e.nextElement()).print(os, indent + 2);
            // The final element gets its newline here, while earlier elements end with ",\n". Two
            // elements at indent 2 print "{ -- SEQUENCE OF --", "    a,", "    b", "  }".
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
} // End GetLoginUserRspNISeqOf
