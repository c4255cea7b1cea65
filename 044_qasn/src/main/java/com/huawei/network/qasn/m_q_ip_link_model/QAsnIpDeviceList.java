/*
 * Keeps an ordered, growable list of QAsnIpDevice records on top of the raw Vector and writes or
 * reads them as a sequence-of. Each element's serialize, deserialize and print does the per-record
 * work. The order of elements in the list is the order on the wire. Elements are stored untyped,
 * so every access casts, and an object of another type in the list causes a ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_link_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIpDeviceList extends Vector implements FStruct {


    /**
     * Constructor of an empty QAsnIpDeviceList element.
     */
    public QAsnIpDeviceList()
    {
        super() ;
    }

    /**
     * Copy constructor for a QAsnIpDeviceList element.
     */
    public QAsnIpDeviceList(QAsnIpDeviceList arg) 
    {
        super() ;
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            // Adds the same element objects rather than copies, so a change to a QAsnIpDevice
            // shows through both lists.
            addElement((QAsnIpDevice) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        //BER serialization for type IpDeviceList.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements(); )
        {
            ((QAsnIpDevice) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    } // serialize()

    public void deserialize(Decoder dec) throws FStruException
    {
        //BER deserialization for type IpDeviceList.

        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until the decoder reports the end of the sequence-of. New elements are appended
        // after any the list already holds, because the list is not cleared first. An empty
        // sequence adds nothing.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnIpDevice tmp = new QAsnIpDevice();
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
            ((QAsnIpDevice)e.nextElement()).print(os, indent+2);
            // Only the last element gets a plain newline; earlier elements get their ',' at the
            // top of the next pass. An empty list prints the header line and then the closing
            // brace.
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
