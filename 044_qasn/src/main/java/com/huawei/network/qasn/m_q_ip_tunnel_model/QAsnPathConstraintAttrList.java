/*
 * Keeps a list of QAsnPathConstraintAttr entries and encodes, decodes and prints them as one
 * sequence-of, element by element in list order. deserialize starts each new entry with empty
 * required lists and null optional members. It then lets that entry's own deserialize consume its
 * share of the input, until the decoder reports that the sequence is finished.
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

public class QAsnPathConstraintAttrList extends Vector
                implements FStruct
{

                public QAsnPathConstraintAttrList() {}

                /**
                 * Shallow copy: the new list holds the same QAsnPathConstraintAttr objects as arg.
                 * This differs from QAsnPathConstraintAttr's own copy constructor, which rebuilds
                 * its member lists.
                 */
                public QAsnPathConstraintAttrList(QAsnPathConstraintAttrList arg)
                {
                  Enumeration e = arg.elements();
                  while (e.hasMoreElements()) {
                    addElement((QAsnPathConstraintAttr)(QAsnPathConstraintAttr)e.nextElement());
                  }

                }

                /**
                 * Every element must be a QAsnPathConstraintAttr. Any other object added through
                 * the Vector methods makes the cast throw ClassCastException here, in print and in
                 * the copy constructor.
                 */
                public void serialize(Encoder enc) throws FStruException{
                  int seq_of_nr = enc.serializeSequenceOf();
                  Enumeration e = elements();
                  while (e.hasMoreElements()) {
                    ((QAsnPathConstraintAttr)(QAsnPathConstraintAttr)e.nextElement()).serialize(enc);
                  }
                  enc.finishedBy(seq_of_nr);
                }

                public void deserialize(Decoder dec) throws FStruException{
                  int seq_of_nr = dec.deserializeSequenceOf();
                  while (!dec.finishedBy(seq_of_nr)) {
                    QAsnPathConstraintAttr tmp  = new QAsnPathConstraintAttr();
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
                    if (!nonePrinted)
                      os.println(',');
                    nonePrinted = false;
                    for (int ii = 0; ii < indent + 2; ii++)
                      os.print(' ');
                    ((QAsnPathConstraintAttr)(QAsnPathConstraintAttr)e.nextElement()).print(os, indent + 2);
                    // Only the final element is followed by a newline, which puts the closing
                    // brace on its own line. Earlier elements get their comma from the check at
                    // the top of the loop.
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
