/*
 * Holds an ordered, growable list of QAsnPortQoSPolicy elements and encodes it as a SEQUENCE OF,
 * with each element encoding itself in list order between serializeSequenceOf and the matching
 * finishedBy call. deserialize rebuilds the list in the same order. print renders it as an
 * indented text block, and toString captures that text in a string.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortQoSPolicyList extends Vector
implements FStruct {
    public QAsnPortQoSPolicyList() {
    }

    /**
     * Adds the same element objects that _p holds, so the two lists share their elements. Any
     * element that is not a QAsnPortQoSPolicy fails the cast with ClassCastException.
     */
    public QAsnPortQoSPolicyList(QAsnPortQoSPolicyList _p) {
        Enumeration e = _p.elements();
        while (e.hasMoreElements())
            addElement((QAsnPortQoSPolicy) e.nextElement());
    }

    public void serialize(Encoder _enc) throws FStruException {
        final int _seq_of_nr = _enc.serializeSequenceOf();


        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnPortQoSPolicy) e.nextElement()).serialize(_enc);

        _enc.finishedBy(_seq_of_nr);
    }

    /**
     * Decoded elements are appended after whatever the list already holds. The loop stops once the
     * decoder reports the end of the sequence opened above, so an empty sequence adds nothing.
     */
    public void deserialize(Decoder _dec) throws FStruException {
        final int _seq_of_nr = _dec.deserializeSequenceOf();

        while (!_dec.finishedBy(_seq_of_nr)) {
            QAsnPortQoSPolicy _t = new QAsnPortQoSPolicy();
            _t.deserialize(_dec);
            addElement(_t);
        }
    }

    public void print(PrintStream _os, int _ind) {
        int _ii;

        boolean _first = true;

        _os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!_first)
                _os.println(',');

            _first = false;

            for (_ii = 0; _ii < _ind + 2; _ii++)
                _os.print(' ');

            ((QAsnPortQoSPolicy) e.nextElement()).print(_os, _ind + 2);

            if (!e.hasMoreElements()) {
                _os.println();
            }
        }

        for (_ii = 0; _ii < _ind; _ii++)
            _os.print(' ');

        _os.print('}');
    }

    public void print(PrintStream _os) {
        this.print(_os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
