/*
 * Holds an ordered list of QAsnFiberError values and converts the whole list to and from a
 * SEQUENCE OF, handing each element to its own serialize or deserialize. print renders the list
 * with nested indentation, and toString returns that rendering as a string.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFiberErrorList extends Vector implements FStruct
{
    public QAsnFiberErrorList()
    {
        super();
    }

    public QAsnFiberErrorList(QAsnFiberErrorList arg)
    {
        Enumeration e = arg.elements();
        while(e.hasMoreElements())
            addElement((QAsnFiberError)(QAsnFiberError)e.nextElement());
    } // QAsnFiberErrorList(QAsnFiberErrorList)


    public void serialize(Encoder enc)
     throws FStruException
    {
        // Elements must be written between opening and closing the sequence; finishedBy takes the
        // number from serializeSequenceOf to close this sequence.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements())
            ((QAsnFiberError)(QAsnFiberError)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    } // serialize


    public void deserialize(Decoder dec)
     throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while( ! dec.finishedBy(seq_of_nr)) {
            QAsnFiberError tmp = new QAsnFiberError();
            tmp.deserialize(dec);
            // Each decoded element is appended, so any earlier contents stay at the front.
            addElement(tmp);
        }
    } // deserialize


    public void print(PrintStream os, int indent)
    {
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if( ! none_printed)
                os.println(',');
            none_printed = false;
            // Element lines start indent+2 spaces in, and the same depth is passed to the element
            // so that its own fields nest further.
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            ((QAsnFiberError)(QAsnFiberError)e.nextElement()).print(os,indent+2);
            if( ! e.hasMoreElements())
                os.println();
        }
        for(int ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    } // print

    public void print(PrintStream os) { print(os, 0); }

    public String toString()
    {
        // close flushes the PrintStream into the buffer, and the bytes become a string in the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    } // toString

} // class QAsnFiberErrorList
