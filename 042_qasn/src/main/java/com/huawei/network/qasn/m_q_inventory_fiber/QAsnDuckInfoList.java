/*
 * Holds an ordered, growable list of QAsnDuckInfo values and moves it to and from an encoded
 * SEQUENCE OF through an Encoder or Decoder, writing and reading the elements in list order. It
 * can also print itself as indented text, which toString captures into a string.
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

public class QAsnDuckInfoList extends Vector implements FStruct
{
    public QAsnDuckInfoList()
    {
        super();
    }

    public QAsnDuckInfoList(QAsnDuckInfoList arg)
    {
        // Copies element references, not the elements themselves; an element that is not a
        // QAsnDuckInfo throws ClassCastException.
        Enumeration e = arg.elements();
        while(e.hasMoreElements())
            addElement((QAsnDuckInfo)(QAsnDuckInfo)e.nextElement());
    } // QAsnDuckInfoList(QAsnDuckInfoList)


    public void serialize(Encoder enc)
     throws FStruException
    {
        // The number returned here is passed to finishedBy below, so the encoder closes this same
        // sequence after the elements are written.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements())
            ((QAsnDuckInfo)(QAsnDuckInfo)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    } // serialize


    public void deserialize(Decoder dec)
     throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Appends to whatever the list already holds; an empty encoded sequence adds nothing.
        while( ! dec.finishedBy(seq_of_nr)) {
            QAsnDuckInfo tmp = new QAsnDuckInfo();
            tmp.deserialize(dec);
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
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            ((QAsnDuckInfo)(QAsnDuckInfo)e.nextElement()).print(os,indent+2);
            // Only the last element is followed by a plain newline, because earlier ones end with
            // the comma line above. Two elements at indent 0 print as the header, two spaces, the
            // first element, a comma and newline, two spaces, the second element, a newline, then
            // the closing brace.
            if( ! e.hasMoreElements())
                os.println();
        }
        for(int ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    } // print

    public void print(PrintStream os) { print(os, 0); }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    } // toString

} // class QAsnDuckInfoList
