/*
 * Holds an ordered list of byte strings in a raw Vector and encodes it as a sequence-of, with one
 * octet string per element. Elements must be byte arrays: the copy, serialize and print paths all
 * cast each element to byte[], so any other element causes a ClassCastException there. deserialize
 * appends decoded strings to whatever the list already holds, so a reused instance keeps its old
 * elements.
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
import net.quarania.util.FStruFormat;

/**
 *  Represents the ASN.1 type AsniMAPScheduleStrList
 *  
 */
public class AsniMAPScheduleStrList extends Vector implements FStruct {

    /** Create an empty (valid) instance */
    public AsniMAPScheduleStrList() {
    }

    /** Create a copy */
    public AsniMAPScheduleStrList(AsniMAPScheduleStrList arg) {
        // Copy the vector itself...
        Enumeration e = arg.elements();
        // Only element references are copied: the new list and arg share the same byte arrays, so
        // editing an array's bytes shows in both.
        while(e.hasMoreElements())
            addElement((byte[])((byte[])e.nextElement()));
    }

    /** Serialize this instance */
    public void serialize(Encoder enc) throws FStruException {
        // Elements are written in Vector order inside one sequence-of, which is closed by passing
        // its number to finishedBy.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            enc.serializeOctetString((byte[])((byte[])e.nextElement()));
        }
        enc.finishedBy(seq_of_nr);
    }

    /** Deserialize this instance */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test: octet strings are decoded one at a time until it
        // reports the sequence-of finished. An empty encoding adds nothing.
        while(!dec.finishedBy(seq_of_nr)) {
            byte[] tmp = dec.deserializeOctetString();
            addElement(tmp);
        }
    }

    /** Print this instance - with initial indentation */
    public void print(PrintStream os, int indent) {
        int ii;
        // nonePrinted puts commas only between elements. With elements A and B at indent 0, the
        // output is '{ -- SEQUENCE OF --', '  A,', '  B', '}'. An empty list prints the header
        // line followed directly by the brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print(FStruFormat.convertToString((byte[])((byte[])e.nextElement())));
            // The newline goes only after the last element, since the comma branch above ends the
            // earlier lines.
            if(!e.hasMoreElements())
                os.println();
        }
        for(ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /** Print this instance */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** Returns a string representation of the structure */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
