/*
 * Holds an ordered list of QAsnFiberErrorCode records and encodes them as a SEQUENCE OF by
 * serializing each one in list order. It rebuilds the list by decoding records until the decoder
 * reports that the sequence is finished. Printing nests each record two spaces deeper than the
 * list, and toString returns that printed text.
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

public class QAsnFiberErrorCodeList extends Vector implements FStruct
{
    public QAsnFiberErrorCodeList()
    {
        super();
    }

    public QAsnFiberErrorCodeList(QAsnFiberErrorCodeList arg)
    {
        Enumeration e = arg.elements();
        while(e.hasMoreElements())
            addElement((QAsnFiberErrorCode)(QAsnFiberErrorCode)e.nextElement());
    } // QAsnFiberErrorCodeList(QAsnFiberErrorCodeList)


    public void serialize(Encoder enc)
     throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements())
            ((QAsnFiberErrorCode)(QAsnFiberErrorCode)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    } // serialize


    public void deserialize(Decoder dec)
     throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each record, so an empty sequence never calls
        // QAsnFiberErrorCode.deserialize.
        while( ! dec.finishedBy(seq_of_nr)) {
            QAsnFiberErrorCode tmp = new QAsnFiberErrorCode();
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
            ((QAsnFiberErrorCode)(QAsnFiberErrorCode)e.nextElement()).print(os,indent+2);
            if( ! e.hasMoreElements())
                os.println();
        }
        // No newline follows the closing brace, so the caller decides what comes after it, as this
        // list does after each element.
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

} // class QAsnFiberErrorCodeList
