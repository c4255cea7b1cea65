/*
 * Keeps an ordered list of QAsnPtpMacLimitMaxEntry elements, the type QAsnPtpMacLimit uses for
 * maxEntryCfgList, and encodes it as a SEQUENCE OF with each entry in list order. deserialize
 * appends entries until the decoder closes the sequence. print and toString give the indented text
 * form.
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

public class QAsnPtpMacLimitMaxEntryList extends Vector
implements FStruct {
    public QAsnPtpMacLimitMaxEntryList() {
    }

    /**
     * Copies references only: the new list and _p hold the same entry objects, so
     * QAsnPtpMacLimit's copy constructor ends up sharing entries with its source.
     */
    public QAsnPtpMacLimitMaxEntryList(QAsnPtpMacLimitMaxEntryList _p) {
        Enumeration e = _p.elements();
        while (e.hasMoreElements())
            addElement((QAsnPtpMacLimitMaxEntry) e.nextElement());
    }

    public void serialize(Encoder _enc) throws FStruException {
        final int _seq_of_nr = _enc.serializeSequenceOf();


        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnPtpMacLimitMaxEntry) e.nextElement()).serialize(_enc);

        _enc.finishedBy(_seq_of_nr);
    }

    /**
     * finishedBy is checked before each element, so a SEQUENCE OF with no elements leaves the list
     * unchanged. If an element fails to decode, FStruException propagates and the elements already
     * added stay in the list.
     */
    public void deserialize(Decoder _dec) throws FStruException {
        final int _seq_of_nr = _dec.deserializeSequenceOf();

        while (!_dec.finishedBy(_seq_of_nr)) {
            QAsnPtpMacLimitMaxEntry _t = new QAsnPtpMacLimitMaxEntry();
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

            ((QAsnPtpMacLimitMaxEntry) e.nextElement()).print(_os, _ind + 2);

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
