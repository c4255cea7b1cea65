/*
 * Batches QAsnGetIPDeviceReq records in a raw Vector and moves them through the fstru encoder and
 * decoder as a sequence-of, writing one nested sequence per element in list order. Reading creates
 * a new QAsnGetIPDeviceReq for each encoded item until the decoder reports the end. print and
 * toString render the batch by calling each element's indented print.
 */
package com.huawei.network.qasn.m_q_ip_link_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetIPDeviceReqList extends Vector implements FStruct {


    /**
     * Constructor of an empty QAsnGetIPDeviceReqList element.
     */
    public QAsnGetIPDeviceReqList()
    {
        super() ;
    }

    /**
     * Copy constructor for a QAsnGetIPDeviceReqList element.
     */
    public QAsnGetIPDeviceReqList(QAsnGetIPDeviceReqList arg) 
    {
        super() ;
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            // Element references are shared with arg, not duplicated; an element in arg that is
            // not a QAsnGetIPDeviceReq throws ClassCastException here.
            addElement((QAsnGetIPDeviceReq) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        //BER serialization for type GetIPDeviceReqList.
        int seq_of_nr = enc.serializeSequenceOf();
        // Encoding follows Vector order, so index 0 is the first item on the wire. An empty list
        // still opens and closes the sequence-of.
        for(Enumeration e = elements(); e.hasMoreElements(); )
        {
            ((QAsnGetIPDeviceReq) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    } // serialize()

    public void deserialize(Decoder dec) throws FStruException
    {
        //BER deserialization for type GetIPDeviceReqList.

        int seq_of_nr = dec.deserializeSequenceOf();
        // Appends without clearing, so calling deserialize on a non-empty list keeps the old
        // requests in front of the decoded ones.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnGetIPDeviceReq tmp = new QAsnGetIPDeviceReq();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    } // deserialize()

    public void print(PrintStream os, int indent)
    {
        int ii;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements(); )
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;

            for(ii = 0; ii < indent+2; ++ii)
                os.print(' ');
            ((QAsnGetIPDeviceReq)e.nextElement()).print(os, indent+2);
            if(!e.hasMoreElements())
                os.println();
        }

        for(ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    } // print()

    public void print(PrintStream os)
    {
        print(os, 0);
    } // print()

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
}
