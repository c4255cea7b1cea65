package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF historical data records held in a raw Vector; any element that is not an
 * AsnPfmIPHisData makes serialize and print throw ClassCastException.
 */
@Deprecated
public class AsnPfmIPHisDataList extends Vector implements FStruct {
    /**
     * default constructor
     */
    public AsnPfmIPHisDataList() {
    }

    /**
     * copy constructor; the elements themselves are shared, not copied
     * 
     * @param arg
     *            the original Object
     */
    public AsnPfmIPHisDataList(AsnPfmIPHisDataList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // Elements are shared by reference, not copied, between the two lists.
            addElement((AsnPfmIPHisData)e.nextElement());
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
        // Each element writes its own SEQUENCE inside this SEQUENCE OF; an empty list encodes with
        // no elements.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnPfmIPHisData)e.nextElement()).serialize(enc);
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
        // The element count is taken from the encoded data; each record is decoded into a new
        // object and appended after any existing elements.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPfmIPHisData tmp = new AsnPfmIPHisData();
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
        os.println("-- asn file name: AsnPfmIPHisDataList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma goes between elements and a newline only after the last, so an empty list
            // prints only the header and braces.
            if (nonePrinted == false)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((AsnPfmIPHisData)e.nextElement()).print(os, indent + 2);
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
