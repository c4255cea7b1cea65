/*
 * Models a growable list of QAsnGetOAMMCPItem objects on top of Vector and encodes them as a
 * sequence-of in element order. serialize writes each element with the element's own serialize.
 * deserialize keeps reading items until the decoder reports the end of the sequence-of. print lays
 * the elements out comma-separated, each as an indented block.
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

/**
 * OAM服务提供者的处理负荷查询结果列表。
 */
public class QAsnGetOAMMCPItemLst extends Vector implements FStruct
{

    public QAsnGetOAMMCPItemLst()
    {
    }


    /**
     * Adds the source's element references, not copies, so an item changed through one list is
     * seen through the other; an element of another type makes the cast throw ClassCastException.
     */
    public QAsnGetOAMMCPItemLst(QAsnGetOAMMCPItemLst arg)
    {

        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((QAsnGetOAMMCPItem) (QAsnGetOAMMCPItem) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The returned handle marks this sequence-of and is passed to finishedBy after the last
        // element so the encoder can close it.
        int seq_of_nr = enc.serializeSequenceOf();



        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnGetOAMMCPItem) (QAsnGetOAMMCPItem) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy acts both as the end test and as the closing step, so no separate finishedBy
        // follows the loop. An empty sequence-of adds nothing, and decoded items are appended
        // after any elements already in the list.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnGetOAMMCPItem tmp = new QAsnGetOAMMCPItem();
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
            // Writes a comma and newline before every element except the first; with two items the
            // output is the header, item one, the comma line, item two, a newline, then the
            // closing brace.
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;


            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }



            ((QAsnGetOAMMCPItem) (QAsnGetOAMMCPItem) e.nextElement()).print(os, indent + 2);

            // Only the last element ends with a bare newline, so an empty list prints the header
            // line followed directly by the indent and "}".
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
