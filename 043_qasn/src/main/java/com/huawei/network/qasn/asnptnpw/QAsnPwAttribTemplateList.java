/*
 * Holds QAsnPwAttribTemplate entries in a Vector and encodes them as a sequence-of, one element
 * after another. Decoding creates a fresh template per element until finishedBy reports the end.
 * print separates the entries with commas.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwAttribTemplateList extends Vector implements FStruct {
  public QAsnPwAttribTemplateList()
  {
    super();
  }

  /**
   * Only the element references are copied, so both lists share the same template objects. A
   * non-template element in arg fails the cast with ClassCastException.
   */
  public QAsnPwAttribTemplateList(QAsnPwAttribTemplateList arg)
  {
    super();
    for (Enumeration e = arg.elements(); e.hasMoreElements(); )
      addElement((QAsnPwAttribTemplate)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); )
      ((QAsnPwAttribTemplate)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Here finishedBy's boolean result drives the loop: each pass decodes one more template until
    // it returns true. Elements are appended, so decoding into a non-empty list keeps its earlier
    // entries.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnPwAttribTemplate tmp = new QAsnPwAttribTemplate();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * For an empty list only the header line and the closing brace at indent are written. Otherwise
   * a comma ends every entry but the last, which gets a newline.
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); )
    {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      ((QAsnPwAttribTemplate)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
