/*
 * Stores QAsnSquelchNodeInfo elements in list order and moves them to or from an Encoder or
 * Decoder as a SEQUENCE OF, or renders them as indented text. Writing opens the sequence, has each
 * element serialize itself and closes it with the returned handle. Reading creates elements until
 * the decoder reports that handle finished.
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

public class QAsnSquelchNodeInfoList extends Vector implements FStruct
{

    public QAsnSquelchNodeInfoList(
    ) { }

    /**
     * The new list holds the very same element objects as arg, not copies of them. An element of
     * another type throws ClassCastException here.
     */
    public QAsnSquelchNodeInfoList(
          QAsnSquelchNodeInfoList arg
    ) {
     Enumeration e;
     for (e= arg.elements(); e.hasMoreElements();) {
      addElement((QAsnSquelchNodeInfo)e.nextElement());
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
          ((QAsnSquelchNodeInfo)e.nextElement()).serialize(enc);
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
        // Decoded elements are added after any already present, because nothing clears the list
        // first.
        while(!dec.finishedBy(h)) {
            QAsnSquelchNodeInfo r= new QAsnSquelchNodeInfo();
            r.deserialize(dec);
            addElement(r);
        }
    }

    public void print(
     PrintStream os,
     int indent
    ) {
         // With no elements the loop body never runs, so only the header line and the indented '}'
         // come out.
         boolean first= true;
        os.println("{ -- SEQUENCE OF --");
        { Enumeration e;
         for (e= elements(); e.hasMoreElements();) {
          if (!first) os.println(',');
          first= false;
          for (int i= 0; i < indent+2; ++i) os.print(' ');
                ((QAsnSquelchNodeInfo)e.nextElement()).
                    print(os, indent+2);
          // The newline after the last element puts the closing brace on its own line.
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
