/*
 * Holds an ordered list of QAsnPtpMacLimit elements and encodes it as a SEQUENCE OF, with each
 * element writing its own SEQUENCE in list order. deserialize builds elements one at a time until
 * the decoder reports the end of that sequence. print and toString render the list as indented
 * text.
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

public class QAsnPtpMacLimitList extends Vector
implements FStruct {
    public QAsnPtpMacLimitList() {
    }

    /**
     * The new list holds the same QAsnPtpMacLimit objects as _p, not copies, so a change to an
     * element through either list shows in both.
     */
    public QAsnPtpMacLimitList(QAsnPtpMacLimitList _p) {
        Enumeration e = _p.elements();
        while (e.hasMoreElements())
            addElement((QAsnPtpMacLimit) e.nextElement());
    }

    public void serialize(Encoder _enc) throws FStruException {
        final int _seq_of_nr = _enc.serializeSequenceOf();


        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnPtpMacLimit) e.nextElement()).serialize(_enc);

        _enc.finishedBy(_seq_of_nr);
    }

    public void deserialize(Decoder _dec) throws FStruException {
        final int _seq_of_nr = _dec.deserializeSequenceOf();

        while (!_dec.finishedBy(_seq_of_nr)) {
            QAsnPtpMacLimit _t = new QAsnPtpMacLimit();
            _t.deserialize(_dec);
            addElement(_t);
        }
    }

    /**
     * With two elements at _ind 0, the output is the header line, then two spaces and the first
     * element followed by a comma line, then two spaces and the second element with a newline,
     * then a closing brace. An empty list prints only the header and the brace.
     */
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

            ((QAsnPtpMacLimit) e.nextElement()).print(_os, _ind + 2);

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
