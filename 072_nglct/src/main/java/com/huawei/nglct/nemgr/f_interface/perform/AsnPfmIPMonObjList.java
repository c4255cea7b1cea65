package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF monitor settings held in a raw Vector; any element that is not an AsnPfmIPMonObj
 * makes serialize and print throw ClassCastException.
 */
@Deprecated
public class AsnPfmIPMonObjList extends Vector implements FStruct {
    /**
     * default constructor
     */
    public AsnPfmIPMonObjList() {
    }

    /**
     * copy constructor; the elements themselves are shared, not copied
     * 
     * @param arg
     *            the original Object
     */
    public AsnPfmIPMonObjList(AsnPfmIPMonObjList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // Only references are copied; both lists point at the same settings objects.
            addElement((AsnPfmIPMonObj)e.nextElement());
        }
    }

    /**
     * Serializes the object with the given Encoder
     * 
     * @param enc
     *            the Encoder to write to
     * @exception FStruException
     *                Exception in encoding the object
     */
    public void serialize(Encoder enc) throws FStruException {
        // Each element encodes its own SEQUENCE with its optional fields; an empty list still
        // encodes an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnPfmIPMonObj)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserializes the object from the given Decoder
     * 
     * @param dec
     *            the Decoder to read from
     * @exception FStruException
     *                Exception in decoding the object
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are decoded until the SEQUENCE OF ends; each starts from a new object, so
        // absent optional fields decode as -1.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPfmIPMonObj tmp = new AsnPfmIPMonObj();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * prints this object on the given PrintStream
     * 
     * @param os
     *            stream to print to
     * @param indent
     *            initial indent depth
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmIPMonObjList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Commas separate elements and a newline follows only the last, so an empty list
            // prints only the header and braces.
            if (nonePrinted == false)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((AsnPfmIPMonObj)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * prints this object on the given PrintStream
     * 
     * @param os
     *            stream to print to
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
