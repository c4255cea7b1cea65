/*
 * Holds an ordered list of QAsnEthSvcOAMLBReport elements and moves it through the encoder as a
 * sequence-of. serialize and deserialize delegate each element's content to the element itself and
 * only bracket the run with the sequence-of number. print nests each element's output two spaces
 * deeper, and toString captures print at indent zero as a string.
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

public class QAsnEthSvcOAMLBReportList extends Vector implements FStruct
{
    /**
     * FStruct::QAsnEthSvcOAMLBReportList constructor, sets its sub-elements to default values.
     */
    public QAsnEthSvcOAMLBReportList()
    {
    }

    /**
     * FStruct::QAsnEthSvcOAMLBReportList copy constructor, sets its sub-elements to parameter values.
     */
    public QAsnEthSvcOAMLBReportList(QAsnEthSvcOAMLBReportList other)
    {
        // Elements are shared with other rather than duplicated, so the two lists point at the
        // same report objects.
        QAsnEthSvcOAMLBReport element = null;
        
        Enumeration e = other.elements();
        while (e.hasMoreElements())
        {
            element = (QAsnEthSvcOAMLBReport) e.nextElement();
            addElement(element);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // finishedBy must receive this exact number after the last element is written. For an
        // empty list the sequence-of is opened and closed with nothing between.
        int seq_of_nr = enc.serializeSequenceOf();
        
        QAsnEthSvcOAMLBReport tmp= null;
        
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            tmp = (QAsnEthSvcOAMLBReport) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass makes a fresh report with -1 defaults and lets it consume one element. The
        // loop stops when the decoder reports the sequence-of finished, and entries are appended
        // to whatever the list already holds.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnEthSvcOAMLBReport tmp = new QAsnEthSvcOAMLBReport();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((QAsnEthSvcOAMLBReport) e.nextElement()).print(os, indent + 2);
            // The newline is written only after the last element. Earlier elements get their line
            // break from the comma line at the top of the next pass, which keeps the closing brace
            // on its own line.
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
