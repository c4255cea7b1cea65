/*
 * Keeps an ordered list of aggregate routes in a Vector and encodes it as a sequence-of. Each
 * element is written and read by the route's own serialize and deserialize. print lists the
 * elements comma-separated inside braces.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnAggrRouteList extends Vector implements FStruct
  {
    public QAsnSdnAggrRouteList()
    {
      //Noop
    }

    /**
     * The new list holds the same route objects as arg, so a change to a route shows through both
     * lists.
     */
    public QAsnSdnAggrRouteList(QAsnSdnAggrRouteList arg)
    {
      final Enumeration e = arg.elements();
      while (e.hasMoreElements())
      this.addElement((QAsnSdnAggrRoute)((QAsnSdnAggrRoute)e.nextElement()));
    }

    public void serialize(Encoder enc)throws FStruException
      {
        final int seq_of_nr = enc.serializeSequenceOf();
        for (final Enumeration e = elements(); e.hasMoreElements();)
          ((QAsnSdnAggrRoute)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
      }

    public void deserialize(Decoder dec)throws FStruException
      {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Routes are read until finishedBy reports the end of the sequence, so an empty sequence
        // yields no elements. New routes are appended after anything already in this list.
        while (!dec.finishedBy(seq_of_nr))
          {
            final QAsnSdnAggrRoute tmp = new QAsnSdnAggrRoute();
            tmp.deserialize(dec);
            addElement(tmp);
          }
      }

    public void print(PrintStream os, final int indent)
      {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(final Enumeration e = elements(); e.hasMoreElements();)
           {
             // A comma and newline come before every element except the first, and a newline
             // follows only the last. An empty list prints the header line and then the closing
             // brace.
             if (!nonePrinted)
                os.println(',');
             nonePrinted = false;
             for(int ii = 0; ii < indent + 2; ii++)
               os.print(' ');
             ((QAsnSdnAggrRoute)e.nextElement()).print(os, indent + 2);
             if (e.hasMoreElements() == false)
                os.println();
           }
        for (int ii = 0; ii < indent; ii++)
          os.print(' ');
        os.print('}');
      }

    public void print(PrintStream os)
      {
        print(os, 0);
      }

    public String toString()
      {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
      }
  }
