package com.huawei.network.qasn.m_q_ip_diag;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * List of AsnDiagPWBaseInfo elements encoded as a SEQUENCE OF. It holds raw objects, so anything
 * added that is not an AsnDiagPWBaseInfo makes serialize, print and the copy constructor throw
 * ClassCastException.
 */
public class AsnDiagPWBaseInfoList extends java.util.Vector implements FStruct {
    /**
     * Constructor for an empty list.
     */
    public AsnDiagPWBaseInfoList() {
    }

    /**
     * Constructor that makes a shallow copy of the given list.
     * @param arg list to copy.
     */
    public AsnDiagPWBaseInfoList(AsnDiagPWBaseInfoList arg) {
        java.util.Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            // The copy shares element objects with the source, so changing an element through one
            // list changes it in both.
            addElement((AsnDiagPWBaseInfo)e.nextElement());
        }
    }

    /**
     * Encode this structure using the given Encoder.
     * @param enc Encoder.
     * @exception net.quarania.fstru.FStruException The operation failed.
     */
    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
        // The number returned here must be passed back to finishedBy so the encoder closes this
        // same SEQUENCE OF. An empty list still encodes an empty container.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((AsnDiagPWBaseInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decode this structure using the given Decoder.
     * @param dec Decoder.
     * @exception net.quarania.fstru.FStruException The operation failed.
     */
    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are read until the decoder reports the container closed, so an empty SEQUENCE
        // OF decodes to zero elements. Decoded elements are appended after any already held,
        // because the list is not cleared first.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnDiagPWBaseInfo tmp = new AsnDiagPWBaseInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Print content of this structure.
     * @param os Stream to print to.
     * @param indent Number of extra white spaces to insert at the beginning.
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while(e.hasMoreElements()) {
            // A comma goes before every element except the first, and a newline only after the
            // last, so elements end up separated by ",\n".
            if(!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            ((AsnDiagPWBaseInfo)e.nextElement()).print(os, indent+2);
            if(!e.hasMoreElements()) {
                os.println();
            }
        }
        // The closing brace is indented to the caller's level and gets no trailing newline, so the
        // enclosing structure controls what follows it.
        for(int ii = 0; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    /**
     * Print content of this structure.
     * @param os Stream to print to.
     */
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Get the content of this structure as String.
     * @return The String containing a print out of the structure.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
