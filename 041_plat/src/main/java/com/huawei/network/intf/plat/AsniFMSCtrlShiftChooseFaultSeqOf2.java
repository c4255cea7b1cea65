/*
 * Holds an ordered list of AsniFMSCtrlChooseFault elements in a Vector, encodes it as a
 * sequence-of construct, and rebuilds it from a Decoder. serialize writes every element between an
 * opening call and a finishedBy call that uses the returned handle. deserialize reads elements
 * until finishedBy reports the end, and print and toString show the list as indented text.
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

public class AsniFMSCtrlShiftChooseFaultSeqOf2
  extends Vector
  implements FStruct
{
  public AsniFMSCtrlShiftChooseFaultSeqOf2() {}
  
  /**
   * The new list shares element objects with arg instead of copying them. A
   * non-AsniFMSCtrlChooseFault element throws ClassCastException.
   */
  public AsniFMSCtrlShiftChooseFaultSeqOf2(AsniFMSCtrlShiftChooseFaultSeqOf2 arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((AsniFMSCtrlChooseFault)((AsniFMSCtrlChooseFault)e.nextElement()));
    }
  }
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsniFMSCtrlChooseFault)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      AsniFMSCtrlChooseFault tmp = new AsniFMSCtrlChooseFault();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  /**
   * With indent 0 and two elements, the output is the header line, then each element on its own
   * line indented two spaces with a comma after all but the last, then a closing brace at column
   * 0. An empty list prints only the header and the brace.
   */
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
      ((AsniFMSCtrlChooseFault)e.nextElement()).print(os, indent + 2);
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
