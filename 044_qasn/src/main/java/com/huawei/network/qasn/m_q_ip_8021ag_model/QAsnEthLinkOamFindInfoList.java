/*
 * Stores loop detection records for several ports in a raw Vector and encodes them as a
 * sequence-of, writing each element in list order. deserialize reads elements back until the
 * decoder marks the end of the sequence. Every element must be a QAsnEthLinkOamFindInfo, since
 * each loop casts to that type.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthLinkOamFindInfoList extends Vector implements FStruct
{

    /**
     * constructor
     */
    public QAsnEthLinkOamFindInfoList() {
        super();
    }

    /**
     * Makes a shallow copy: the same record objects are added, so an edit through either list
     * affects both.
     */
    public QAsnEthLinkOamFindInfoList(QAsnEthLinkOamFindInfoList arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            addElement((QAsnEthLinkOamFindInfo)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnEthLinkOamFindInfo el;

        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            el = (QAsnEthLinkOamFindInfo)e.nextElement();
            el.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The end check runs before each read, so an empty encoded list adds no records; decoded
        // records are appended after any the list already holds.
        while (dec.finishedBy(seq_of_nr) == false) {
            QAsnEthLinkOamFindInfo tmp = new QAsnEthLinkOamFindInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        QAsnEthLinkOamFindInfo el;
        boolean first = true;

        // Records are joined by a comma and line break, the last one gets a plain newline, and the
        // brace closes at indent. An empty list prints only the header line and the brace.
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (first == false) {
                os.println(',');
            }
            first = false;

            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            el = (QAsnEthLinkOamFindInfo)e.nextElement();
            el.print(os, indent + 2);
            if (e.hasMoreElements() == false) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
