/*
 * Keeps QAsnBackupGNEInfo elements in a raw Vector and encodes them as a sequence-of, writing each
 * element with its own serialize in list order. deserialize appends decoded elements until the
 * decoder reports the sequence finished. print and toString give an indented text form with
 * elements separated by commas.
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

/*  QAsnBackupGNEInfoList */
public class QAsnBackupGNEInfoList extends Vector 
    implements FStruct {

    /** Constructor. */
    public QAsnBackupGNEInfoList() {}

    /** Copy constructor. */
    public QAsnBackupGNEInfoList(QAsnBackupGNEInfoList _o) {
        // Elements are added by reference, so the copy and the source share the same
        // QAsnBackupGNEInfo objects and only the Vector is new. An element of any other type makes
        // the cast throw ClassCastException.
        for(Enumeration _e = _o.elements(); _e.hasMoreElements();)
            this.addElement( (QAsnBackupGNEInfo) _e.nextElement());
    }

    /** Serialize. */
    public void serialize(Encoder _o) throws FStruException {
        int _seqOfNr = _o.serializeSequenceOf();

        for(Enumeration _e = this.elements(); _e.hasMoreElements();) {
            QAsnBackupGNEInfo _v = (QAsnBackupGNEInfo) _e.nextElement();
            _v.serialize(_o);
        }

        _o.finishedBy(_seqOfNr);
    }

    /** Deserialize. */
    public void deserialize(Decoder _o) throws FStruException {
        int _seqOfNr = _o.deserializeSequenceOf();

        // finishedBy serves as the loop test for the sequence opened above, so an empty encoded
        // list adds nothing. New elements are appended after any already held.
        while (!_o.finishedBy(_seqOfNr)) {
            QAsnBackupGNEInfo _v = new QAsnBackupGNEInfo();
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

        // The comma ends the previous element's line, so the last element gets a plain newline
        // instead.
        if (!_first) _os.println(',');
        _first = false;

        int zz;
        for(zz = 0; zz < _ind + 2; zz++) _os.print(' ');

        ((QAsnBackupGNEInfo) _e.nextElement()).print(_os, _ind+ 2);

        if (!_e.hasMoreElements()) {
        _os.println();
        }
    }

    // For an empty list, only the header line and this brace are printed.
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
