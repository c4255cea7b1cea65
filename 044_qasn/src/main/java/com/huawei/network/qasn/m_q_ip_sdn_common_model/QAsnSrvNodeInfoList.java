/*
 * Keeps an ordered list of QAsnSrvNodeInfo records in a Vector and converts it to and from an
 * fstru sequence-of encoding and to readable text. Each node is encoded, decoded and printed by
 * its own methods. QAsnPlanningInfo uses this list for its master and slave node lists.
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
 * 业务节点信息列表
 */
public class QAsnSrvNodeInfoList extends Vector implements FStruct
{
    
    /**
     * QAsnSrvNodeInfoList
     */
    public QAsnSrvNodeInfoList()
    {
    }

    /**
     * QAsnSrvNodeInfoList
     * @param arg QAsnSrvNodeInfoList
     */
    public QAsnSrvNodeInfoList(QAsnSrvNodeInfoList arg)
    {
        // Adds the same node objects as arg, so both lists share each QAsnSrvNodeInfo.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnSrvNodeInfo) ((QAsnSrvNodeInfo) e.nextElement()));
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
            ((QAsnSrvNodeInfo)((QAsnSrvNodeInfo) e.nextElement())).serialize(enc);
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
        // Decodes one node per pass until finishedBy reports the end of the sequence-of. Nodes are
        // appended after any already in the list, so reusing a list keeps its old entries.
        while (!(dec.finishedBy(seq_of_nr)))
        {
            QAsnSrvNodeInfo tmp = new QAsnSrvNodeInfo();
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
        // last. An empty list prints only the header line and the closing brace at indent.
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
            ((QAsnSrvNodeInfo)((QAsnSrvNodeInfo) e.nextElement())).print(os, indent + 2);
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
