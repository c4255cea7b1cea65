/*
 * Keeps an ordered list of QAsnSnctpPGState elements and carries it through an Encoder or Decoder
 * as a SEQUENCE OF, or prints it as indented text. serialize opens the sequence, lets each element
 * write itself in list order and closes it with the handle it got back. deserialize builds
 * elements until the decoder reports that handle finished.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSnctpPGStateList extends Vector implements FStruct
{

    public QAsnSnctpPGStateList(
    ) { }

    /**
     * Shares arg's element objects rather than copying them, so a change made to an element
     * through either list shows in both.
     */
    public QAsnSnctpPGStateList(
          QAsnSnctpPGStateList arg
    ) {
     Enumeration e;
     for (e= arg.elements(); e.hasMoreElements();) {
      addElement((QAsnSnctpPGState)e.nextElement());
     }
    }

    public void serialize(
     Encoder enc
    ) throws FStruException
    {
        int h;
        h= enc.serializeSequenceOf();
        {
         Enumeration e;
         for (e= elements(); e.hasMoreElements();) {
          ((QAsnSnctpPGState)e.nextElement()).serialize(enc);
         }
        }
        enc.finishedBy(h);
    }

    public void deserialize(
     Decoder dec
    ) throws FStruException
    {
        int h;
        h= dec.deserializeSequenceOf();
        // Appends to any elements already held, since the list is not cleared first.
        while(!dec.finishedBy(h)) {
            QAsnSnctpPGState r= new QAsnSnctpPGState();
            r.deserialize(dec);
            addElement(r);
        }
    }

    public void print(
     PrintStream os,
     int indent
    ) {
         boolean first= true;
        os.println("{ -- SEQUENCE OF --");
        { Enumeration e;
         for (e= elements(); e.hasMoreElements();) {
          // The comma ends the previous element's line. For two elements at indent 0 the output is
          // the header, '  a,', '  b' and '}', each on its own line.
          if (!first) os.println(',');
          first= false;
          for (int i= 0; i < indent+2; ++i) os.print(' ');
                ((QAsnSnctpPGState)e.nextElement()).
                    print(os, indent+2);
          if (!e.hasMoreElements()) os.println();
         }}
         for (int i= 0; i < indent; ++i) os.print(' ');
        os.print('}');
    }

    public void print(
     PrintStream os
    ) {
        print(os, 0);
    }
    public String toString() {
        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
