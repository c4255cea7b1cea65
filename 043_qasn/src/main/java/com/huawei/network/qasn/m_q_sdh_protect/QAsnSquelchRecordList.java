/*
 * Collects QAsnSquelchRecord elements in order and passes them through an Encoder or Decoder as a
 * SEQUENCE OF, or writes them out as indented text. serialize lets every element encode itself
 * between opening the sequence and closing it with the returned handle. deserialize keeps reading
 * records until the decoder says that handle is finished. toString returns what print produces at
 * indent 0.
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

public class QAsnSquelchRecordList extends Vector implements FStruct
{

    public QAsnSquelchRecordList(
    ) { }

    /**
     * Copies references only, so both lists point at the same QAsnSquelchRecord objects.
     */
    public QAsnSquelchRecordList(
          QAsnSquelchRecordList arg
    ) {
     Enumeration e;
     for (e= arg.elements(); e.hasMoreElements();) {
      addElement((QAsnSquelchRecord)e.nextElement());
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
          ((QAsnSquelchRecord)e.nextElement()).serialize(enc);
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
        // Each pass starts from a fresh QAsnSquelchRecord. Its -1 defaults and empty nested
        // records are then overwritten by whatever values the decoder supplies.
        while(!dec.finishedBy(h)) {
            QAsnSquelchRecord r= new QAsnSquelchRecord();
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
          // Separators go before every element except the first, so the last one carries no
          // trailing comma.
          if (!first) os.println(',');
          first= false;
          for (int i= 0; i < indent+2; ++i) os.print(' ');
                ((QAsnSquelchRecord)e.nextElement()).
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
