/*
 * A Vector of QAsnSimpFiberStru elements encoded as a SEQUENCE OF. serialize writes the elements
 * in Vector order between serializeSequenceOf and finishedBy. deserialize decodes elements and
 * appends them until the decoder reports the end of the sequence. print lists the elements,
 * separated by commas, inside braces.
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

public class QAsnSimpFiberStruList extends Vector implements FStruct
{
    public QAsnSimpFiberStruList()
    {
        super();
    }

    /**
     * Shallow copy: the new list holds the same element objects as arg, so a change to an element
     * is seen through both lists. Any element that is not a QAsnSimpFiberStru makes the cast throw
     * ClassCastException.
     */
    public QAsnSimpFiberStruList(QAsnSimpFiberStruList arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((QAsnSimpFiberStru) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            QAsnSimpFiberStru tmp_obj = (QAsnSimpFiberStru) e.nextElement();
            tmp_obj.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded elements are appended after any the list already holds, because the list is not
     * cleared first. finishedBy(seq_of_nr) is the loop test, so when it is true at once nothing is
     * added.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnSimpFiberStru tmp = new QAsnSimpFiberStru();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * An empty list prints only the header line and the closing brace. Otherwise the newline after
     * the last element puts the brace on its own line, and commas separate the elements.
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
            QAsnSimpFiberStru tmp_obj = (QAsnSimpFiberStru) e.nextElement();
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
