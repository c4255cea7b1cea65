package com.huawei.network.qasn.qatmtrafficdescr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Class for the ASN.1 type 'QAsnNWATMTrafficDescrList'.
public class QAsnNWATMTrafficDescrList
        extends Vector
        implements FStruct {

    public QAsnNWATMTrafficDescrList() {
    }

    // clone constructor (elements are shared, not copied)
    public QAsnNWATMTrafficDescrList(QAsnNWATMTrafficDescrList _type) {
        Enumeration e = _type.elements();
        while(e.hasMoreElements()) {
            // The cast throws ClassCastException if the source list holds anything other than a
            // QAsnNWATMTrafficDescriptor, leaving this list partly filled.
            addElement((QAsnNWATMTrafficDescriptor)e.nextElement());
        }
    }

    // Serializes the object.
    public void serialize(Encoder _encoder) throws FStruException {
        int seq_of_nr = _encoder.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) ((QAsnNWATMTrafficDescriptor)e.nextElement()).serialize(_encoder);
        _encoder.finishedBy(seq_of_nr);
    }

    // Deserializes the object.
    public void deserialize(Decoder _decoder) throws FStruException {
        // Get a marker to determine when the decoding process of
        // this object is completed.
        int seq_of_nr = _decoder.deserializeSequenceOf();
        // Elements are appended to whatever the list already holds, so decoding into a non-empty
        // list keeps the old entries ahead of the new ones.
        while(!_decoder.finishedBy(seq_of_nr)) {
            QAsnNWATMTrafficDescriptor tmp =
                    new QAsnNWATMTrafficDescriptor();
            tmp.deserialize(_decoder);
            addElement(tmp);
        }
    }

    /**
     * Prints the object in a human-readable form.
     *
     * @param _ps The print stream.
     * @param _indent The current indent value.
     */
    public void print(PrintStream _ps, int _indent) {
        boolean nonePrinted = true;
        _ps.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            // The separating comma ends the previous element's line, so no comma follows the last
            // element.
            if(!nonePrinted) _ps.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < _indent+2; ii++) _ps.print(' ');
            ((QAsnNWATMTrafficDescriptor)e.nextElement()).print(_ps, _indent+2);
            // An empty list prints "{ -- SEQUENCE OF --" followed directly by the indented closing
            // brace, with no blank line.
            if(!e.hasMoreElements()) _ps.println();
        }
        for (int ii = 0; ii < _indent; ii++) _ps.print(' ');
        _ps.print('}');
    }

    /**
     * Prints the object in a human-readable form.
     *
     * @param _ps The print stream.
     */
    public void print(PrintStream _ps) {
        print(_ps, 0);
    }

    /**
     * Prints the object in the form of a human-readable String.
     *
     * @return The created String, contain a human-readable representation of this object.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
};
