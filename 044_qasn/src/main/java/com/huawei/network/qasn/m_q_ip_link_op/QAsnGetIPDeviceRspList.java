/*
 * Collects QAsnGetIPDeviceRsp elements in a raw Vector and passes them through the fstru encoder
 * and decoder as a sequence-of; each element is serialized, deserialized and printed by its own
 * methods. The list relies on QAsnGetIPDeviceRsp providing a no-argument constructor plus
 * serialize, deserialize and an indented print. The order of elements on the wire is the same as
 * their order in the list.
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

public class QAsnGetIPDeviceRspList extends Vector implements FStruct {


    /**
     * Constructor of an empty QAsnGetIPDeviceRspList element.
     */
    public QAsnGetIPDeviceRspList()
    {
        super() ;
    }

    /**
     * Copy constructor for a QAsnGetIPDeviceRspList element.
     */
    public QAsnGetIPDeviceRspList(QAsnGetIPDeviceRspList arg) 
    {
        super() ;
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            // Copies references only, so both lists then hold the same response objects.
            addElement((QAsnGetIPDeviceRsp) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        //BER serialization for type GetIPDeviceRspList.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements(); )
        {
            ((QAsnGetIPDeviceRsp) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    } // serialize()

    public void deserialize(Decoder dec) throws FStruException
    {
        //BER deserialization for type GetIPDeviceRspList.

        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass allocates a fresh response and lets it read itself. The loop stops when
        // finishedBy reports that the sequence-of is done, and elements already in the list are
        // kept.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnGetIPDeviceRsp tmp = new QAsnGetIPDeviceRsp();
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
            ((QAsnGetIPDeviceRsp)e.nextElement()).print(os, indent+2);
            // Putting the final newline here, rather than after every element, lets the comma for
            // the next element sit on the previous element's last line.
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
