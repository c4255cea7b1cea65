/*
 * Holds an ordered, growable list of AsnEmlNeIfEthQinQBlock entries and encodes it as a SEQUENCE
 * OF, letting each element serialize and deserialize itself in turn. print wraps the elements in
 * one pair of braces with commas between them. Each element is cast to that type every time it is
 * read, so the list must hold nothing else.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfEthQinQBlockList extends Vector
  implements FStruct
{
  public AsnEmlNeIfEthQinQBlockList()
  {
  }

  /**
   * Copies only the element references, so the entries are shared with arg rather than duplicated.
   */
  public AsnEmlNeIfEthQinQBlockList(AsnEmlNeIfEthQinQBlockList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((AsnEmlNeIfEthQinQBlock)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      AsnEmlNeIfEthQinQBlock tmp = (AsnEmlNeIfEthQinQBlock)e.nextElement();
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Keeps reading entries until finishedBy reports the end of this sequence. An empty sequence
    // adds nothing, and decoded entries are appended after any the list already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnEmlNeIfEthQinQBlock tmp = new AsnEmlNeIfEthQinQBlock();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // A comma goes before every element except the first, and a bare newline follows the last
      // one. Two entries therefore print as "  {...},", then "  {...}", then the closing "}"; an
      // empty list prints only the header line and the brace.
      if (!(nonePrinted)) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      AsnEmlNeIfEthQinQBlock obj = (AsnEmlNeIfEthQinQBlock)e.nextElement();
      obj.print(os, indent + 2);
      if (e.hasMoreElements())
        continue;
      os.println();
    }

    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
