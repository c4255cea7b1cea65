/*
 * Holds an ordered list of AsnDevMaintenanceInfo records in a raw Vector and encodes it as a
 * sequence-of. serialize has each record write itself in Vector order, framed by
 * serializeSequenceOf and finishedBy. deserialize keeps decoding and appending records until the
 * decoder reports the end of the sequence-of. print shows one indented block per record, and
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

public class AsnResourceReqSeqOf1 extends Vector implements FStruct {

    /** Creates an empty list. */
    public AsnResourceReqSeqOf1() {
        super();
    }

    /**
     * The copy holds the same AsnDevMaintenanceInfo objects as arg, not duplicates. An element of
     * another type makes the cast throw ClassCastException.
     */
    public AsnResourceReqSeqOf1(AsnResourceReqSeqOf1 arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((AsnDevMaintenanceInfo) e.nextElement());
        }
    }

    /**
     * Serialize the information object.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements()) {
           ((AsnDevMaintenanceInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);

    } // End serialize

    /**
     * Deserialize the information object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Records are appended after any already in the list. An empty encoded sequence-of adds
        // none.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnDevMaintenanceInfo tmp = new AsnDevMaintenanceInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    } // End deserialize

    /**
     * Pretty print the contents.
     */
    public void print(PrintStream os, int indent) {
        // nonePrinted puts "," and a newline before each record except the first, and a lone
        // newline follows the last. One record at indent 0 prints the header, "  {...}", then "}".
        // An empty list prints only the header and "}".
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
            ((AsnDevMaintenanceInfo) e.nextElement()).print(os, indent + 2);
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
        // The buffer collects print's output; closing flushes it before conversion with the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
} // end class AsnResourceReqSeqOf1
