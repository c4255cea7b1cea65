/*
 * Holds an ordered, growable list of AsnEmlQosMseQosProfileCarInfo records. It encodes the list as
 * a sequence-of by calling each record's serialize in list order. It decodes by appending freshly
 * decoded records until the decoder reports the sequence finished, and prints each record as a
 * nested indented block.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Extends raw Vector, so any object can be added. serialize, print and the copy constructor cast
 * every element to AsnEmlQosMseQosProfileCarInfo, and any other element throws ClassCastException
 * there.
 */
public class AsnEmlQosMseQosProfileCarInfoList extends Vector
    implements FStruct
{

    public AsnEmlQosMseQosProfileCarInfoList()
    {
    }

    /**
     * Copies references only: both lists hold the same record objects, so changing a record
     * through one list shows in the other.
     */
    public AsnEmlQosMseQosProfileCarInfoList(AsnEmlQosMseQosProfileCarInfoList arg)
    {
        for(Enumeration e = arg.elements(); e.hasMoreElements(); addElement((AsnEmlQosMseQosProfileCarInfo)e.nextElement()));
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements(); ((AsnEmlQosMseQosProfileCarInfo)e.nextElement()).serialize(enc));
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test. An empty sequence adds nothing, and records already in the
        // list stay, with decoded ones appended after them.
        while(!dec.finishedBy(seq_of_nr)) 
        {
            AsnEmlQosMseQosProfileCarInfo tmp = new AsnEmlQosMseQosProfileCarInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * An empty list prints the header line, then "}" at indent. Otherwise records are separated by
     * a comma and a newline, and the last one is followed by a newline only.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        Enumeration e;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        e = elements();
        do
        {
            if(!e.hasMoreElements())
                break;
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((AsnEmlQosMseQosProfileCarInfo)e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements())
                os.println();
        } while(true);
        for(ii = 0; ii < indent; ii++)
            os.print(' ');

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
