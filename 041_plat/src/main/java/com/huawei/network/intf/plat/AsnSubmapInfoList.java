/*
 * Encodes and decodes a SEQUENCE OF AsnSubmapTab kept in a raw Vector, so elements are cast
 * whenever they are read. serialize writes the elements in order inside one sequence-of handle.
 * deserialize creates, fills and appends a new AsnSubmapTab until finishedBy on that handle
 * returns true. print and toString delegate each element's text to its own print at two extra
 * spaces of indent.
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

public class AsnSubmapInfoList extends Vector implements FStruct {

  public AsnSubmapInfoList() {
  }

  /**
   * Adds the same element objects rather than copies, so changes to an element show through both
   * lists. A non-AsnSubmapTab element throws ClassCastException.
   */
  public AsnSubmapInfoList(final AsnSubmapInfoList arg) {
    Enumeration e = arg.elements();
    while(e.hasMoreElements()) {
      addElement((AsnSubmapTab)e.nextElement());
    }
  }

  /**
   * Any element that is not an AsnSubmapTab makes the cast fail with ClassCastException partway
   * through encoding.
   */
  @Override
  public void serialize(final Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while(e.hasMoreElements()) {
      ((AsnSubmapTab)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  @Override
  public void deserialize(final Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while(!dec.finishedBy(seq_of_nr)) {
      final AsnSubmapTab tmp = new AsnSubmapTab();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * nonePrinted makes the separator go before every element except the first, which gives "a,\n
   * b\n" spacing. The newline after the last element keeps the closing brace on its own line.
   */
  public void print(final PrintStream os, final int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while(e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      } 
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ii++) {
        os.print(' ');      
      }
      ((AsnSubmapTab)e.nextElement()).print(os,indent+2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii=0; ii<indent; ii++) {
      os.print(' ');      
    }
    os.print('}');
  }

  public void print(final PrintStream os) {
    print(os,0);
  }

  @Override
  public String toString() {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
