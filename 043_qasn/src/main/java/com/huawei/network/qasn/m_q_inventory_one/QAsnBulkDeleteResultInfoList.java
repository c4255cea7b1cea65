/*
 * Keeps QAsnBulkDeleteResultInfo elements in a raw Vector and encodes them as a sequence-of, each
 * element written in order with its own serialize. deserialize keeps decoding and appending
 * elements until the decoder reports the end of the sequence. print and toString produce an
 * indented, comma-separated text form.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*  QAsnBulkDeleteResultInfoList */
public class QAsnBulkDeleteResultInfoList extends Vector 
    implements FStruct {

    /** Constructor. */
    public QAsnBulkDeleteResultInfoList() {}

    /** Copy constructor. */
    public QAsnBulkDeleteResultInfoList(QAsnBulkDeleteResultInfoList _o) {
        // Elements are added by reference, so both lists share the same QAsnBulkDeleteResultInfo
        // objects. Any element of another type makes the cast throw ClassCastException.
        for(Enumeration _e = _o.elements(); _e.hasMoreElements();)
            this.addElement( (QAsnBulkDeleteResultInfo) _e.nextElement());
    }

    /** Serialize. */
    public void serialize(Encoder _o) throws FStruException {
        int _seqOfNr = _o.serializeSequenceOf();

        for(Enumeration _e = this.elements(); _e.hasMoreElements();) {
            QAsnBulkDeleteResultInfo _v = (QAsnBulkDeleteResultInfo) _e.nextElement();
            _v.serialize(_o);
        }

        _o.finishedBy(_seqOfNr);
    }

    /** Deserialize. */
    public void deserialize(Decoder _o) throws FStruException {
        int _seqOfNr = _o.deserializeSequenceOf();

        // finishedBy is the loop condition, so an empty encoded list adds nothing. Decoded
        // elements are appended after any already present.
        while (!_o.finishedBy(_seqOfNr)) {
            QAsnBulkDeleteResultInfo _v = new QAsnBulkDeleteResultInfo();
            _v.deserialize(_o);
            this.addElement(_v);
        }
        return ;
    }

    /** Print complex type to stream. */
    public void print(PrintStream _os, int _ind) {
        boolean _first = true;

    _os.println("{ -- SEQUENCE OF --");

    for(Enumeration _e = this.elements(); _e.hasMoreElements();) {

        // Separators go before every element but the first. For example, two elements print
        // header, first element, ",", second element, newline, closing brace.
        if (!_first) _os.println(',');
        _first = false;

        int zz;
        for(zz = 0; zz < _ind + 2; zz++) _os.print(' ');

        ((QAsnBulkDeleteResultInfo) _e.nextElement()).print(_os, _ind+ 2);

        if (!_e.hasMoreElements()) {
        _os.println();
        }
    }

    // An empty list prints only the header line followed by this brace.
    for(int zz = 0; zz < _ind; zz= zz + 1 ) _os.print(' ');
    _os.print('}');
    }

    /** Print complex type to stream. */
    public void print(PrintStream _os) { 
        print(_os, 0);
    }

    /** Return complex type as string. */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream( );
        PrintStream ps = new PrintStream( baos );
        print(ps);
        ps.close();
        return baos.toString();
    }
}
