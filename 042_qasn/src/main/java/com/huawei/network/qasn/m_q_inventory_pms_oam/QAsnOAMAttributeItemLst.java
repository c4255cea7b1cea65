/*
 * Keeps QAsnOAMAttributeItem objects in a Vector and encodes the whole list as a sequence-of, each
 * item written by its own serialize in index order. deserialize creates and reads items until the
 * decoder says the sequence-of has ended. print writes the items comma-separated between a
 * "SEQUENCE OF" header and a closing brace.
 */
package com.huawei.network.qasn.m_q_inventory_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOAMAttributeItemLst extends Vector implements FStruct
{

    public QAsnOAMAttributeItemLst()
    {
    }


    /**
     * Copies references only: the new list holds the same item objects as arg, so an item edited
     * through one list changes in both. Elements of any other type make the cast throw.
     */
    public QAsnOAMAttributeItemLst(QAsnOAMAttributeItemLst arg)
    {

        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((QAsnOAMAttributeItem) (QAsnOAMAttributeItem) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Keeps the handle for this sequence-of so finishedBy can close it once every item has
        // been written.
        int seq_of_nr = enc.serializeSequenceOf();



        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnOAMAttributeItem) (QAsnOAMAttributeItem) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each pass reads one complete key-value item. The loop stops when finishedBy reports the
        // end, which also closes the sequence-of, so empty input leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnOAMAttributeItem tmp = new QAsnOAMAttributeItem();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }


    }


    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // For three items the output puts a comma line after the first and the second, and
            // only a newline after the third.
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;


            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }



            ((QAsnOAMAttributeItem) (QAsnOAMAttributeItem) e.nextElement()).print(os, indent + 2);

            // Ends the last element's line so the closing brace starts on a fresh line at the
            // outer indent.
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
