/*
 * A Vector of QAsnVirtualNePortModel elements encoded as a SEQUENCE OF. serialize writes each
 * element in Vector order between serializeSequenceOf and finishedBy. deserialize reads elements
 * until finishedBy reports the end. print lists them inside braces, separated by commas.
 */
package com.huawei.network.qasn.m_q_trans_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVirtualNePortModelList extends Vector implements FStruct
{
    public QAsnVirtualNePortModelList()
    {
        super();
    }

    /**
     * Shallow copy: both lists end up holding the same element objects. Every element of arg must
     * be a QAsnVirtualNePortModel, or the cast throws ClassCastException.
     */
    public QAsnVirtualNePortModelList(QAsnVirtualNePortModelList arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((QAsnVirtualNePortModel) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            QAsnVirtualNePortModel tmp_obj = (QAsnVirtualNePortModel) e.nextElement();
            tmp_obj.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Elements are appended to whatever the list already holds. Each is decoded into a new object,
     * so an exAttribList absent from the stream stays null in that element.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnVirtualNePortModel tmp = new QAsnVirtualNePortModel();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With three elements, commas follow the first two and a newline follows the third. An empty
     * list prints just the header and then the closing brace at indent spaces.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (! nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            QAsnVirtualNePortModel tmp_obj = (QAsnVirtualNePortModel) e.nextElement();
            tmp_obj.print(os, indent + 2);
            if (! e.hasMoreElements()) 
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
