/*
 * Stores an ordered list of QAsnTPOamResKeyResult objects in a raw Vector and carries it through
 * an fstru Encoder and Decoder as a single sequence-of, delegating each element to its own
 * serialize, deserialize and print. Any non-QAsnTPOamResKeyResult element causes a
 * ClassCastException in serialize and print.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPOamResKeyResultList extends Vector implements FStruct
  {

    public QAsnTPOamResKeyResultList()
      {
        // coder default constructor
      }

    public QAsnTPOamResKeyResultList(QAsnTPOamResKeyResultList orig)
      {
        // Only references are added, so both lists share the same element objects after copying.
        for (Enumeration e = orig.elements(); e.hasMoreElements();)
          addElement((QAsnTPOamResKeyResult) ((QAsnTPOamResKeyResult) e.nextElement()));
      }

    public void serialize(Encoder enc) throws FStruException
      {
        // The number from serializeSequenceOf must be handed to finishedBy once all elements are
        // written, so the elements are enclosed in this one sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
          ((QAsnTPOamResKeyResult) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
      }

    public void deserialize(Decoder dec) throws FStruException
      {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop reads one element per pass until finishedBy returns true; existing elements are
        // kept, so a reused list grows rather than being replaced.
        while (!dec.finishedBy(seq_of_nr))
          {
            QAsnTPOamResKeyResult tmp = new QAsnTPOamResKeyResult();
            tmp.deserialize(dec);
            addElement(tmp);
          }
      }

    public void print(PrintStream os, int indent)
      {
        boolean isActual = true;
        // Separators are written before every element after the first, so no comma follows the
        // last one; for example, three elements give two commas and one final newline before the
        // brace.
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
          {
            if (!isActual)
              {
                os.println(',');
              }
            isActual = false;
            for (int i = 0; i < indent + 2; i++)
              {
                os.print(' ');
              }
            ((QAsnTPOamResKeyResult) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
              {
                os.println();
              }
          }
        for (int i = 0; i < indent; i++)
          {
            os.print(' ');
          }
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
