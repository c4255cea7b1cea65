/*
 * Holds an ordered list of AsnResourceNotify records in a raw Vector and encodes it as a
 * sequence-of through the fstru Encoder and Decoder. serialize writes each element in Vector order
 * between serializeSequenceOf and finishedBy. deserialize appends newly decoded records until the
 * decoder reports the end of the sequence-of. print shows one indented block per element, and
 * toString returns that text.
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

public class AsnResourceNotifyList extends Vector implements FStruct {

    /** Creates an empty list. */
    public AsnResourceNotifyList() {
        super();
    }

    /**
     * The new list holds the same AsnResourceNotify objects as arg, not copies, so a change to an
     * element through one list shows in the other. An element of another type makes the cast throw
     * ClassCastException.
     */
    public AsnResourceNotifyList(AsnResourceNotifyList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((AsnResourceNotify) e.nextElement());
        }
    }

    /**
     * Serialize the information object.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        // Each element is cast to AsnResourceNotify and writes itself in turn.
        while (e.hasMoreElements()) {
            ((AsnResourceNotify) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);

    } // End serialize

    /**
     * Deserialize the information object.
     */
    public void deserialize(
                            Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Elements are appended to whatever the list already holds. An empty encoded sequence-of
        // adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnResourceNotify tmp = new AsnResourceNotify();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    } // End deserialize

    /**
     * Pretty print the contents.
     */
    public void print(
                      PrintStream os,
                      int indent) {
        // nonePrinted puts "," and a newline before every element except the first, and a lone
        // newline follows the last. Two elements at indent 0 print the header, "  {...},", "
        // {...}", then "}". An empty list prints only the header and "}".
        boolean nonePrinted = true;
        // Sequence header.
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((AsnResourceNotify) e.nextElement()).print(
                os,
                indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    } // end print

    // Convenience wrapper
    public void print(PrintStream os) {
        print(os,
            0);
    }

    /**
     * Return contents as String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
} // end class AsnResourceNotifyList
