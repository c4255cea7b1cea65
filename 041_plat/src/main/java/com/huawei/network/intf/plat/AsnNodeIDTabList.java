/*
 * Keeps an ordered list of AsnNodeIDTab entries in a raw Vector and encodes it as a SEQUENCE OF.
 * Each element is written, read and printed through the entry's own methods.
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

public class AsnNodeIDTabList extends Vector implements FStruct {

  public AsnNodeIDTabList(){}

  // copies the element references of arg
  public AsnNodeIDTabList(AsnNodeIDTabList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      // The cast throws ClassCastException if arg holds anything but AsnNodeIDTab.
      addElement((AsnNodeIDTab)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    // Elements are written in Vector order; an empty list yields a SEQUENCE OF with no elements.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnNodeIDTab)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy returns true once the encoded elements are used up. Each pass decodes one entry
    // and appends it, so elements already in the list stay ahead of the decoded ones.
    while(!dec.finishedBy(seq_of_nr)) {
      AsnNodeIDTab tmp = new AsnNodeIDTab();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os,
                    int indent) {
    int ii;
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // A comma ends every element line but the last, which ends with a newline; an empty list
      // prints only the header and the brace.
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      ((AsnNodeIDTab)e.nextElement()).print(os,indent+2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (ii=0;ii<indent;ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os,0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
