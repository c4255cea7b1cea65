/*
 * Holds an ordered list of QAsnIPInterface records on top of the raw Vector and carries them
 * through the fstru encoder and decoder as a sequence-of, handing each element to QAsnIPInterface.
 * List order is wire order, and deserialize builds a fresh QAsnIPInterface for each encoded item.
 * Because the Vector is untyped, each read casts, and a wrongly typed element throws
 * ClassCastException.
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

/**
 * 参数说明:IP接口列表
 */
public class QAsnIpInterfaceList extends Vector implements FStruct {


    /**
     * Constructor of an empty QAsnIpInterfaceList element.
     */
    public QAsnIpInterfaceList()
    {
        super() ;
    }

    /**
     * Copy constructor for a QAsnIpInterfaceList element.
     */
    public QAsnIpInterfaceList(QAsnIpInterfaceList arg) 
    {
        super() ;
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            // This is a shallow copy: afterwards both lists reference the same QAsnIPInterface
            // objects.
            addElement((QAsnIPInterface) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        //BER serialization for type IPInterfaceList.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements(); )
        {
            ((QAsnIPInterface) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    } // serialize()

    public void deserialize(Decoder dec) throws FStruException
    {
        //BER deserialization for type IPInterfaceList.

        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy returns true once the sequence-of for this handle is exhausted, so zero
        // encoded items leave the list unchanged. Decoded elements are appended and do not replace
        // earlier contents.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnIPInterface tmp = new QAsnIPInterface();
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
            ((QAsnIPInterface)e.nextElement()).print(os, indent+2);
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
