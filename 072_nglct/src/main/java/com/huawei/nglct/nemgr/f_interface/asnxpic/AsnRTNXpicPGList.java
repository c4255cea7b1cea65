/*
 * Holds an ordered list of AsnRTNXpicPG records in a raw Vector and encodes it as a SEQUENCE OF,
 * writing each element in turn through its own serialize. Decoding reads elements until the
 * decoder reports the end of the enclosing sequence. print and toString produce the indented text
 * form.
 */
package com.huawei.nglct.nemgr.f_interface.asnxpic;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRTNXpicPGList extends Vector implements FStruct {

    public AsnRTNXpicPGList() {
    }

    /**
     * Adds the same element objects that arg holds rather than copies, so changes to an element
     * show through both lists; any element that is not an AsnRTNXpicPG throws ClassCastException.
     */
    public AsnRTNXpicPGList(AsnRTNXpicPGList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnRTNXpicPG) (e.nextElement()));
        }
    }

    /**
     * An empty list still writes the SEQUENCE OF header and its close; every element must be an
     * AsnRTNXpicPG or the cast throws.
     */
    public void serialize(Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnRTNXpicPG) (e.nextElement())).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy acts as the loop test, returning true once the sequence is used up; each pass
        // decodes one fresh element and appends it after anything the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnRTNXpicPG tmp = new AsnRTNXpicPG();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * For two elements the output is the header line, the first element, a comma and newline, the
     * second element and a newline, then the closing brace; an empty list prints only the header
     * and brace.
     */
    public void print(java.io.PrintStream os, int indent) {

        int ii;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnRTNXpicPG) (e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
