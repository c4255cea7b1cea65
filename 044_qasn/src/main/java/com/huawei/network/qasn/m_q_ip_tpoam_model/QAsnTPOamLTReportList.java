/*
 * Keeps an ordered list of QAsnTPOamLTReport records and encodes it as a SEQUENCE OF, handing each
 * element to the record's own serialize or deserialize. Elements sit untyped in the inherited
 * Vector, and every method casts them, so each element must be a QAsnTPOamLTReport.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF mQ-LT-Report
 */
public class QAsnTPOamLTReportList
    extends Vector
    implements FStruct
{

    public QAsnTPOamLTReportList()
    {
    }

    public QAsnTPOamLTReportList(QAsnTPOamLTReportList arg)
    {
        // copies the element references, not the reports themselves
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement((QAsnTPOamLTReport)e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnTPOamLTReport)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The decoder's finishedBy reports whether the sequence contents are used up, and each
        // pass decodes one report into a new object. New reports are appended after any already
        // held, because nothing is cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTPOamLTReport tmp = new QAsnTPOamLTReport();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Separates elements with a comma and newline and ends the last one with a newline. An empty
     * list prints only the header line and the indented closing brace.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnTPOamLTReport)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Renders print(os, 0) into memory using the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
};
