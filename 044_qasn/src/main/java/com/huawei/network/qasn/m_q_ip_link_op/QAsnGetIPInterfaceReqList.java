/*
 * Groups QAsnGetIPInterfaceReq records in a raw Vector and sends them through the fstru encoder
 * and decoder as a sequence-of, leaving each element's encoding, decoding and printing to
 * QAsnGetIPInterfaceReq. Each element may or may not carry its optional list, so elements in one
 * batch can be encoded with or without that part. List order is kept on the wire.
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

public class QAsnGetIPInterfaceReqList extends Vector implements FStruct {


    /**
     * Constructor of an empty QAsnGetIPInterfaceReqList element.
     */
    public QAsnGetIPInterfaceReqList()
    {
        super() ;
    }

    /**
     * Copy constructor for a QAsnGetIPInterfaceReqList element.
     */
    public QAsnGetIPInterfaceReqList(QAsnGetIPInterfaceReqList arg) 
    {
        super() ;
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            // This is a shallow copy: element objects, including their optional lists, are shared
            // between arg and the new list.
            addElement((QAsnGetIPInterfaceReq) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        //BER serialization for type GetIPInterfaceReqList.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements(); )
        {
            ((QAsnGetIPInterfaceReq) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    } // serialize()

    public void deserialize(Decoder dec) throws FStruException
    {
        //BER deserialization for type GetIPInterfaceReqList.

        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads until the sequence-of ends and appends to the current contents; each element
        // decides for itself whether its optional list is present.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnGetIPInterfaceReq tmp = new QAsnGetIPInterfaceReq();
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
            ((QAsnGetIPInterfaceReq)e.nextElement()).print(os, indent+2);
            // A newline follows only the last element; an empty batch prints just the header line
            // and the indented '}'.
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
