/*
 * Stores an ordered collection of AsnCheckProtocolResult entries in a Vector and converts it to
 * and from the fstru encoding as a sequence-of. serialize encodes the entries in Vector order.
 * deserialize keeps decoding new entries and appending them until the decoder reports the sequence
 * is finished. print lists the entries between braces, separated by commas, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_q_ip_ptn_manager_model;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnCheckProtocolResultList
        extends Vector  implements FStruct {

    public AsnCheckProtocolResultList() {
        super();
    }

    public AsnCheckProtocolResultList(AsnCheckProtocolResultList arg) {
        // Copies only the element references, so both lists share the same AsnCheckProtocolResult
        // objects. An element of any other type in the source causes a ClassCastException from the
        // cast.
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnCheckProtocolResult)e.nextElement());
        }
    }

    public void serialize(Encoder enc)
    throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnCheckProtocolResult)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is tested before each element, so an empty encoded list adds nothing. Decoded
        // entries are appended after any elements the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnCheckProtocolResult tmp = new AsnCheckProtocolResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
    
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma closes the previous entry's line before the next entry is indented. With
            // three entries, two commas are printed, and a newline follows only the last one.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            ((AsnCheckProtocolResult)e.nextElement()).print(os, indent+2);
            // Ends the last entry's line; for an empty list only the opening line and the closing
            // brace appear.
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }


    /**
     * The buffer is closed before reading, so all printed text is flushed into the returned
     * String.
     */
    public java.lang.String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
