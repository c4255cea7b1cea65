/*
 * Keeps an ordered list of QAsnPlanningInfo records in a Vector and converts it to and from an
 * fstru sequence-of encoding and to readable text. Each element is encoded, decoded and printed by
 * its own QAsnPlanningInfo methods. An element of another type added through Vector methods makes
 * the casts throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_sdn_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 规划信息列表
 */
public class QAsnPlanningInfoList extends Vector implements FStruct
{
    
    /**
     * QAsnPlanningInfoList
     */
    public QAsnPlanningInfoList()
    {
    }

    /**
     * QAsnPlanningInfoList
     * @param arg QAsnPlanningInfoList
     */
    public QAsnPlanningInfoList(QAsnPlanningInfoList arg)
    {
        // Adds the same element objects as arg, so both lists share each QAsnPlanningInfo. A
        // change made to an element through one list shows in the other.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnPlanningInfo) ((QAsnPlanningInfo) e.nextElement()));
        }
    }

    /**
     * serialize
     * @param enc Encoder
     * @exception FStruException FStruException 
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // An empty list still writes a sequence-of that is opened and closed with no elements.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnPlanningInfo)((QAsnPlanningInfo) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    /**
     * deserialize
     * @param dec Decoder
     * @exception FStruException FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes one record per pass until finishedBy reports the end of the sequence-of. Decoded
        // records are appended after any elements already in the list.
        while (!(dec.finishedBy(seq_of_nr)))
        {
            QAsnPlanningInfo tmp = new QAsnPlanningInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /**
     * print
     * @param os PrintStream 
     * @param indent int
     */
    public void print(PrintStream os, int indent)
    {
        // A comma and newline go before every element except the first, and a newline follows the
        // last. So two elements print as the first, ",", the second, then a newline. An empty list
        // prints only the header line and the closing brace.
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
                os.print(' ');
            ((QAsnPlanningInfo)((QAsnPlanningInfo) e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }


    /**
     * print
     * @param os PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }


    /**
     * toString
     * @return String
     */
    @Override
    public String toString()
    {
        // Captures print output in memory. Closing the stream flushes it before conversion with
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
