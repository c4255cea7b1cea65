/*
 * Holds an ordered list of QASNBoardMACInfo entries and converts it to and from a SEQUENCE OF
 * encoding, and also to a readable dump. serialize opens a sequence-of block, has each element
 * write itself in list order, then closes the block with the number the open call returned.
 * deserialize builds a new element for each encoded entry until the decoder reports the end of
 * that block. Enclosing types call print(os, indent) to nest the dump at their depth.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF 型构造函数
 */
public class QASNBoardMACInfoList extends Vector implements FStruct
{
    public QASNBoardMACInfoList()
    {
    }

    /**
     * The copy shares the element objects with arg, so changing a field of an element affects both
     * lists.
     */
    public QASNBoardMACInfoList(QASNBoardMACInfoList arg)
    {
        Enumeration e = arg.elements();

        while (e.hasMoreElements())
        {
            addElement((QASNBoardMACInfo)
                           ((QASNBoardMACInfo) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            ((QASNBoardMACInfo) e.nextElement()).serialize(enc);
        }

        // The number from serializeSequenceOf ties this close to its own start, even when elements
        // open nested sequences inside the block.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // An empty block reads nothing; decoded entries are appended after any elements the list
        // already holds.
        while (!dec.finishedBy(seq_of_nr))
        {
            QASNBoardMACInfo tmp = new QASNBoardMACInfo();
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
            // The comma goes before every element except the first, so three elements give "a,"
            // "b," "c" on separate lines, indented two spaces past indent.
            if (!nonePrinted)
            {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            ((QASNBoardMACInfo) e.nextElement()).print(os, indent + 2);

            // Only the last element gets a newline here, so the closing brace starts on its own
            // line.
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        // No newline follows the brace; the caller adds the following separator or line end.
        os.print('}');
    }

    /**
       * print debug content to the given stream
       */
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
