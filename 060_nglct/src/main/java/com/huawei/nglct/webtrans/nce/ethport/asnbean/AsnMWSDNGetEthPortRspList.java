/*
 * Holds a list of AsnMWSDNGetEthPortRsp elements and carries it through an FStruct Encoder or
 * Decoder as a SEQUENCE OF, with each element handling its own fields. deserialize keeps reading
 * new elements until the Decoder reports the sequence closed. print lays the elements out one
 * block after another.
 */
package com.huawei.nglct.webtrans.nce.ethport.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNGetEthPortRspList extends Vector
    implements FStruct {

  public AsnMWSDNGetEthPortRspList() {
  }

  /**
   * The new list shares element objects with arg, so a change to one response shows in both lists.
   */
  public AsnMWSDNGetEthPortRspList (AsnMWSDNGetEthPortRspList arg) {
    for(Enumeration e = arg.elements(); e.hasMoreElements();)
      addElement((AsnMWSDNGetEthPortRsp) e.nextElement());
  }

  public void serialize( Encoder enc ) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();) {
      ((AsnMWSDNGetEthPortRsp) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize( Decoder dec ) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (! dec.finishedBy(seq_of_nr)) {
      AsnMWSDNGetEthPortRsp tmp = new AsnMWSDNGetEthPortRsp();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    // With indent 0 and two elements, the output is the header line, two spaces plus the first
    // element, ",", a newline, two spaces plus the second element, a newline, then "}"; an empty
    // list prints only the header line and "}".
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      ((AsnMWSDNGetEthPortRsp) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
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
