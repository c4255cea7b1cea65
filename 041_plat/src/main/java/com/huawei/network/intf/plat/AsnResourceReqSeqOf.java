/*
 * Holds an ordered list of AsnResAttrTab entries in a raw Vector and encodes it as a sequence-of.
 * serialize has each element write itself, in Vector order, between serializeSequenceOf and
 * finishedBy. deserialize appends one decoded entry at a time until the decoder reports the end of
 * the sequence-of. print shows one indented block per entry, and toString returns that text.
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

public class AsnResourceReqSeqOf extends Vector implements FStruct {

    /** Creates an empty list. */
    public AsnResourceReqSeqOf() {
        super();
    }

    /**
     * The copy holds the same AsnResAttrTab objects as arg, so edits to an entry show in both
     * lists. An element of another type makes the cast throw ClassCastException.
     */
    public AsnResourceReqSeqOf(AsnResourceReqSeqOf arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((AsnResAttrTab) e.nextElement());
        }
    }

    /**
     * Serialize the information object.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements()) {
           ((AsnResAttrTab) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);

    } // End serialize

    /**
     * Deserialize the information object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // New entries are appended after any existing ones. An empty encoded sequence-of adds
        // nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnResAttrTab tmp = new AsnResAttrTab();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    } // End deserialize

    /**
     * Pretty print the contents.
     */
    public void print(PrintStream os, int indent) {
        // nonePrinted puts "," and a newline before each entry but the first, and a lone newline
        // follows the last. Two entries at indent 2 print the header, "    {...},", "    {...}",
        // then "  }".
        boolean nonePrinted = true;

        // Sequence header.
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((AsnResAttrTab) e.nextElement()).print(os, indent + 2);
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
        print(os, 0);
    }

    /**
     * Return contents as String.
     */
    public String toString() {
        // The buffer receives print's output; closing flushes it before conversion with the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
} // end class AsnResourceReqSeqOf
