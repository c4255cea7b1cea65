/*
 * Keeps an ordered list of QAsnGetVrfBindingTunnel entries and encodes or decodes it as a SEQUENCE
 * OF, passing each entry its own serialize, deserialize and print. The list order is what appears
 * in the encoding and in the printed text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetVrfBindingTunnelList extends java.util.Vector
                                         implements FStruct
{
    public
    QAsnGetVrfBindingTunnelList()
    {
    }

    /**
     * The new list refers to the same QAsnGetVrfBindingTunnel objects as arg, so editing an entry
     * affects both lists.
     */
    public
    QAsnGetVrfBindingTunnelList(QAsnGetVrfBindingTunnelList arg)
    {
         java.util.Enumeration e = arg.elements();
         while(e.hasMoreElements())
               this.addElement((QAsnGetVrfBindingTunnel)((QAsnGetVrfBindingTunnel)e.nextElement()));
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        // Each element is cast to QAsnGetVrfBindingTunnel, so storing any other type through the
        // Vector methods ends in ClassCastException here.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();
        while(e.hasMoreElements())
        {
             ((QAsnGetVrfBindingTunnel)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
         // Each pass builds a fresh entry, fills it from the decoder and appends it. The loop ends
         // when finishedBy says the sequence is used up, and earlier contents are kept in front.
         int seq_of_nr = dec.deserializeSequenceOf();
         while(!dec.finishedBy(seq_of_nr))
         {
             QAsnGetVrfBindingTunnel tmp = new QAsnGetVrfBindingTunnel();
             tmp.deserialize(dec);
             this.addElement(tmp);
         }
    }

    /**
     * Example with two entries at indent 2: the header, four spaces and entry one, a comma and
     * newline, four spaces and entry two, a newline, then two spaces and the closing brace.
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

            ((QAsnGetVrfBindingTunnel)e.nextElement()).print(os, indent+2);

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
