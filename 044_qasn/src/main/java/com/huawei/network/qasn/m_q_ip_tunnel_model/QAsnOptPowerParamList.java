/*
 * Keeps an ordered list of QAsnOptPowerParam entries, writes it to an Encoder as one sequence-of,
 * reads it back from a Decoder, and prints it as indented text. serialize and deserialize both
 * walk the elements in Vector order, so the order of elements in the encoding matches the order in
 * the list. print nests each element's own print two spaces deeper, and toString reuses print.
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

public class QAsnOptPowerParamList extends Vector
                implements FStruct
{


                public QAsnOptPowerParamList() {}

                /**
                 * Copies element references, not the elements, so both lists hold the same
                 * QAsnOptPowerParam objects and a change to one element's fields shows through
                 * both lists.
                 */
                public QAsnOptPowerParamList(QAsnOptPowerParamList arg)
                {
                  Enumeration e = arg.elements();
                  while (e.hasMoreElements()) {
                    addElement((QAsnOptPowerParam)(QAsnOptPowerParam)e.nextElement());
                  }

                }

                public void serialize(Encoder enc) throws FStruException{
                  int seq_of_nr = enc.serializeSequenceOf();
                  Enumeration e = elements();
                  while (e.hasMoreElements()) {
                    ((QAsnOptPowerParam)(QAsnOptPowerParam)e.nextElement()).serialize(enc);
                  }
                  enc.finishedBy(seq_of_nr);
                }

                /**
                 * Appends to whatever the list already holds. An empty sequence adds nothing. Each
                 * element starts from the no-arg constructor and is then filled by its own
                 * deserialize.
                 */
                public void deserialize(Decoder dec) throws FStruException{
                  int seq_of_nr = dec.deserializeSequenceOf();
                  while (!dec.finishedBy(seq_of_nr)) {
                    QAsnOptPowerParam tmp  = new QAsnOptPowerParam();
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
                    // Commas go only between elements, and the last element gets a plain newline
                    // instead. Two elements at indent 0 print the header, "  a,", "  b", a newline
                    // and then "}". An empty list prints just the header line and "}".
                    if (!nonePrinted)
                      os.println(',');
                    nonePrinted = false;
                    for (int ii = 0; ii < indent + 2; ii++)
                      os.print(' ');
                    ((QAsnOptPowerParam)(QAsnOptPowerParam)e.nextElement()).print(os, indent + 2);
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
