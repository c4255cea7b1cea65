/*
 * Keeps an ordered list of QAsnGetRouteTable entries and encodes or decodes it as a SEQUENCE OF,
 * letting each entry handle its own fields. Entries come back from decoding in the order they were
 * written.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetRouteTableList extends java.util.Vector
                                   implements FStruct
{
    public
    QAsnGetRouteTableList()
    {
    }

    /**
     * The copy shares its QAsnGetRouteTable entries with arg; only the list itself is new.
     */
    public
    QAsnGetRouteTableList(QAsnGetRouteTableList arg)
    {
         java.util.Enumeration e = arg.elements();
         while(e.hasMoreElements())
               this.addElement((QAsnGetRouteTable)((QAsnGetRouteTable)e.nextElement()));
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        // Elements are cast to QAsnGetRouteTable, so any other type stored in the Vector throws
        // ClassCastException here.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();
        while(e.hasMoreElements())
        {
             ((QAsnGetRouteTable)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
         // New entries are appended after any already in the list, so a list that is not empty
         // will hold its old entries plus the decoded ones.
         int seq_of_nr = dec.deserializeSequenceOf();
         while(!dec.finishedBy(seq_of_nr))
         {
             QAsnGetRouteTable tmp = new QAsnGetRouteTable();
             tmp.deserialize(dec);
             this.addElement(tmp);
         }
    }

    /**
     * Entries are indented by indent+2 spaces. Consecutive entries are joined by a comma and
     * newline, and the last one gets a plain newline before the closing brace. An empty list
     * prints only the header and the brace.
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

            ((QAsnGetRouteTable)e.nextElement()).print(os, indent+2);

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
