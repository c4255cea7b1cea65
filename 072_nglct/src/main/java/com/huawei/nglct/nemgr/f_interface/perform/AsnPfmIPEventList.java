package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF event entries stored in a raw Vector; every element must be an AsnPfmIPEvent or the
 * casts in serialize and print throw ClassCastException.
 */
@Deprecated
public class AsnPfmIPEventList extends Vector implements FStruct {
    /**
     * default constructor
     */
    public AsnPfmIPEventList() {
    }

    /**
     * copy constructor; the elements themselves are shared, not copied
     * 
     * @param arg
     *            the original Object
     */
    public AsnPfmIPEventList(AsnPfmIPEventList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // Only references are added, so the new list and the original share the same event
            // objects.
            addElement((AsnPfmIPEvent)e.nextElement());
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
        // An empty list still writes an opening and closing SEQUENCE OF with no elements.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnPfmIPEvent)e.nextElement()).serialize(enc);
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
        // The loop runs until the decoder reports the end of this SEQUENCE OF, so the element
        // count comes from the encoded data; elements are appended to whatever the list already
        // holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPfmIPEvent tmp = new AsnPfmIPEvent();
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
        os.println("-- asn file name: AsnPfmIPEventList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma is printed before every element except the first, and a newline only after
            // the last, so an empty list prints just the braces.
            if (nonePrinted == false)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((AsnPfmIPEvent)e.nextElement()).print(os, indent + 2);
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
