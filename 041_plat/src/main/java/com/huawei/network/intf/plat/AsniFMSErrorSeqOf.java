/*
 * Stores AsniFMSUnionError entries in a Vector and converts them to and from a sequence-of
 * encoding. Elements are written in list order between an opening call and a finishedBy call with
 * the returned handle. Decoding appends entries until the decoder reports that the sequence is
 * finished. print and toString give an indented text view.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsniFMSErrorSeqOf
  extends Vector
  implements FStruct
{
  public AsniFMSErrorSeqOf() {}
  
  /**
   * The new list holds the same AsniFMSUnionError objects as arg rather than copies. Any other
   * element type throws ClassCastException.
   */
  public AsniFMSErrorSeqOf(AsniFMSErrorSeqOf arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((AsniFMSUnionError)((AsniFMSUnionError)e.nextElement()));
    }
  }
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsniFMSUnionError)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // A new element is created and appended on each pass, so existing contents are kept ahead of
    // the decoded ones.
    while (!dec.finishedBy(seq_of_nr)) {
      AsniFMSUnionError tmp = new AsniFMSUnionError();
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
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((AsniFMSUnionError)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os) { print(os, 0); }
  
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
