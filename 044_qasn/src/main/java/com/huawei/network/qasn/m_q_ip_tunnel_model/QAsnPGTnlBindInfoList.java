/*
 * Keeps an ordered list of QAsnPGTnlBindInfo entries and converts it to and from a single
 * sequence-of through an Encoder and a Decoder. Each element encodes, decodes and prints itself,
 * and the list only supplies the surrounding sequence and the element order. print indents
 * elements two spaces past the caller's indent, and toString captures that output as a String.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPGTnlBindInfoList extends Vector
                implements FStruct
{

                public QAsnPGTnlBindInfoList() {}

                /**
                 * The new list refers to the same QAsnPGTnlBindInfo objects as arg, so editing an
                 * element through either list affects both.
                 */
                public QAsnPGTnlBindInfoList(QAsnPGTnlBindInfoList arg)
                {
                  Enumeration e = arg.elements();
                  while (e.hasMoreElements()) {
                    addElement((QAsnPGTnlBindInfo)(QAsnPGTnlBindInfo)e.nextElement());
                  }

                }

                public void serialize(Encoder enc) throws FStruException{
                  int seq_of_nr = enc.serializeSequenceOf();
                  Enumeration e = elements();
                  while (e.hasMoreElements()) {
                    ((QAsnPGTnlBindInfo)(QAsnPGTnlBindInfo)e.nextElement()).serialize(enc);
                  }
                  enc.finishedBy(seq_of_nr);
                }

                /**
                 * New elements are added after any existing ones. The loop asks the decoder before
                 * each element whether the sequence is finished, so an empty sequence leaves the
                 * list unchanged.
                 */
                public void deserialize(Decoder dec) throws FStruException{
                  int seq_of_nr = dec.deserializeSequenceOf();
                  while (!dec.finishedBy(seq_of_nr)) {
                    QAsnPGTnlBindInfo tmp  = new QAsnPGTnlBindInfo();
                    tmp.deserialize(dec);
                    addElement(tmp);
                  }

                }

                public void print(PrintStream os, int indent)
                {
                  boolean nonePrinted = true;
                  os.println("{ -- SEQUENCE OF --");
                  Enumeration e = elements();
                  while (e.hasMoreElements()) {
                    // The separator is printed before every element except the first. Only the
                    // last element is followed by a newline, which keeps the closing brace on its
                    // own line.
                    if (!nonePrinted)
                      os.println(',');
                    nonePrinted = false;
                    for (int ii = 0; ii < indent + 2; ii++)
                      os.print(' ');
                    ((QAsnPGTnlBindInfo)(QAsnPGTnlBindInfo)e.nextElement()).print(os, indent + 2);
                    if (!e.hasMoreElements()) {
                      os.println();
                    }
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
                  ByteArrayOutputStream baos = new ByteArrayOutputStream();
                  PrintStream ps = new PrintStream(baos);
                  print(ps);
                  ps.close();
                  return baos.toString();
                }
}
