/*
 * Keeps an ordered list of QAsnGetRouteCondition entries and encodes or decodes it as a SEQUENCE
 * OF, passing each entry to its own serialize, deserialize and print in list order. The list is
 * read back in the same order it was written.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetRouteConditionList extends java.util.Vector
                                       implements FStruct
{
    public
    QAsnGetRouteConditionList()
    {
    }

    /**
     * Only the element references are copied into the new list, so both lists share the same
     * condition objects.
     */
    public
    QAsnGetRouteConditionList(QAsnGetRouteConditionList arg)
    {
         java.util.Enumeration e = arg.elements();
         while(e.hasMoreElements())
               this.addElement((QAsnGetRouteCondition)((QAsnGetRouteCondition)e.nextElement()));
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        // Every stored element must be a QAsnGetRouteCondition; any other object added through the
        // Vector methods makes the cast throw ClassCastException.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();
        while(e.hasMoreElements())
        {
             ((QAsnGetRouteCondition)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
         // The loop stops once finishedBy reports the sequence is done. Decoded conditions are
         // appended, so existing contents stay ahead of them.
         int seq_of_nr = dec.deserializeSequenceOf();
         while(!dec.finishedBy(seq_of_nr))
         {
             QAsnGetRouteCondition tmp = new QAsnGetRouteCondition();
             tmp.deserialize(dec);
             this.addElement(tmp);
         }
    }

    /**
     * A comma and newline separate entries, and only the last entry is followed by a bare newline.
     * With one entry at indent 0 the output is the header, two spaces, the entry, a newline and
     * the closing brace.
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

            ((QAsnGetRouteCondition)e.nextElement()).print(os, indent+2);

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

    /**
     * Same text as print at indent 0, decoded with the platform default charset.
     */
    public String toString()
    {
          java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
          java.io.PrintStream ps = new java.io.PrintStream(baos);
          print(ps);
          ps.close();
          return baos.toString();
    }
}
