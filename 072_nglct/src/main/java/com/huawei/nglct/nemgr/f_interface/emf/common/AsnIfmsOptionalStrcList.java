/*
 * Holds an ordered list of records and encodes, decodes and prints it as a SEQUENCE OF, passing
 * each element to the record's own methods. Elements are kept as raw Vector entries and cast back
 * to the record type whenever they are used.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnIfmsOptionalStrcList extends Vector implements FStruct {

    public AsnIfmsOptionalStrcList () {
    }

    /**
     * Adds the same element references, so both lists share their records. An element of another
     * type fails the cast with ClassCastException.
     */
    public AsnIfmsOptionalStrcList (AsnIfmsOptionalStrcList copyFrom) {
        Enumeration e = copyFrom.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnIfmsOptionalStrc) e.nextElement());
        }

    }
    
    /**
     * Each record writes its own SEQUENCE inside the SEQUENCE OF, in list order. An empty list
     * writes an empty SEQUENCE OF.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnIfmsOptionalStrc) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends decoded records to whatever the list already holds. It keeps reading until
     * finishedBy reports the end of the SEQUENCE OF, so empty input adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnIfmsOptionalStrc tmp = new AsnIfmsOptionalStrc();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }


    /**
     * A comma and newline go before every element but the first, and a newline only after the
     * last. An empty list prints its two header lines followed directly by the closing brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnIfmsOptionalStrcList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;

            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            ((AsnIfmsOptionalStrc) e.nextElement()).print(os,indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0;ii < indent;ii++) {
            os.print(' ');
        }
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }
}
