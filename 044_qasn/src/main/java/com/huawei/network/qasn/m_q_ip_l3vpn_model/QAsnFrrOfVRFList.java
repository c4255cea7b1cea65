/*
 * Holds an ordered, growable list of QAsnFrrOfVRF values and converts it to and from an encoded
 * SEQUENCE OF through the FStruct encoder and decoder. Each element does its own serialize,
 * deserialize and print. Elements are written and read in list order, so their positions survive a
 * round trip.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFrrOfVRFList extends java.util.Vector
                              implements FStruct
{
    public
    QAsnFrrOfVRFList()
    {
    }

    /**
     * The new list holds the same element objects as arg, not copies, so a change made to an
     * element through one list shows in the other.
     */
    public
    QAsnFrrOfVRFList(QAsnFrrOfVRFList arg)
    {
         java.util.Enumeration e = arg.elements();
         while(e.hasMoreElements())
               this.addElement((QAsnFrrOfVRF)((QAsnFrrOfVRF)e.nextElement()));
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Every element must be a QAsnFrrOfVRF; the cast below throws ClassCastException for
        // anything else added through the inherited Vector methods.
        java.util.Enumeration e = this.elements();
        while(e.hasMoreElements())
        {
             ((QAsnFrrOfVRF)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
         // Decoded elements are appended after whatever the list already holds, so start from an
         // empty list to get only the decoded values.
         int seq_of_nr = dec.deserializeSequenceOf();
         while(!dec.finishedBy(seq_of_nr))
         {
             QAsnFrrOfVRF tmp = new QAsnFrrOfVRF();
             tmp.deserialize(dec);
             this.addElement(tmp);
         }
    }

    /**
     * Example at indent 0 with two elements: the header line, two spaces and the first element, a
     * comma and newline, two spaces and the second element, a newline, then the closing brace. An
     * empty list prints only the header line and the brace.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = this.elements();
        while(e.hasMoreElements())
        {
            if(!nonePrinted)
                os.println(',');

            nonePrinted = false;
            int ii;
            for(ii=0;ii<(indent+2);ii++)
                os.print(' ');

            ((QAsnFrrOfVRF)e.nextElement()).print(os, indent+2);

            if(!e.hasMoreElements())
                os.println();
        }
        for(int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    { print(os, 0); }

    public String toString()
    {
          java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
          java.io.PrintStream ps = new java.io.PrintStream(baos);
          print(ps);
          ps.close();
          return baos.toString();
    }
}
