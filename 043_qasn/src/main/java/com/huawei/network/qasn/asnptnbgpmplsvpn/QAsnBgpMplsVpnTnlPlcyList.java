/*
 * Gives QAsnBgpMplsVpnTnlPlcy records the same list shape: a Vector that encodes as one
 * sequence-of, decodes elements until the decoder closes that sequence, and renders as an indented
 * text block.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnTnlPlcyList
  extends Vector
  implements FStruct
{
  public QAsnBgpMplsVpnTnlPlcyList() {}
  
  public QAsnBgpMplsVpnTnlPlcyList(QAsnBgpMplsVpnTnlPlcyList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement(((QAsnBgpMplsVpnTnlPlcy)e.nextElement()));
    }
  }
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The marker returned here must be the one passed to finishedBy, which closes exactly this
    // sequence.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnBgpMplsVpnTnlPlcy)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnBgpMplsVpnTnlPlcy tmp = new QAsnBgpMplsVpnTnlPlcy();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  /**
   * With indent 0 and two elements A and B, the output is the header line, then "  A," and "  B"
   * on their own lines, then "}" with no newline after it. An empty list gives only the header
   * line followed by "}".
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnBgpMplsVpnTnlPlcy)e.nextElement()).print(os, indent + 2);
      // This newline after the last element is what puts the closing brace on a line of its own.
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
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
