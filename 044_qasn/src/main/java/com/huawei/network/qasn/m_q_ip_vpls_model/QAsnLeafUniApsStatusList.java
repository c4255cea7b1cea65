/*
 * Holds an ordered list of QAsnLeafUniApsStatus elements and encodes, decodes and prints it as a
 * SEQUENCE OF. Each element does its own work, and this list supplies the opening, the closing and
 * the separators.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLeafUniApsStatusList extends Vector
    implements FStruct 
{       

    public QAsnLeafUniApsStatusList()
    {
    }

    /**
     * The copy holds the same element objects as arg, not new ones, so an element changed through
     * either list changes in both.
     */
    public QAsnLeafUniApsStatusList(final QAsnLeafUniApsStatusList arg)
    {
        Enumeration e=arg.elements();
        while (e.hasMoreElements()) 
            addElement((QAsnLeafUniApsStatus)((QAsnLeafUniApsStatus)e.nextElement()));
    }       


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr=enc.serializeSequenceOf();
        Enumeration e=elements();
        while (e.hasMoreElements()) 
            ((QAsnLeafUniApsStatus)((QAsnLeafUniApsStatus)e.nextElement())).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }       


    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr=dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnLeafUniApsStatus tmp=new QAsnLeafUniApsStatus();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }       


    /**
     * With indent 0 and two elements, the output is the header line, then two spaces and the first
     * element, then a comma ending that line. Next come two spaces and the second element, a
     * newline, and '}'. An empty list gives just the header line and '}'.
     */
    public void print(PrintStream os, int indent)
    {
boolean nonePrinted=true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e=elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(',');
            nonePrinted=false;
            for (int ii=0; ii < indent+2; ii++) os.print(' ');
            ((QAsnLeafUniApsStatus)((QAsnLeafUniApsStatus)e.nextElement())).print(os,indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }       

    public void print(PrintStream os)
    {
        print(os,0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }       


}
