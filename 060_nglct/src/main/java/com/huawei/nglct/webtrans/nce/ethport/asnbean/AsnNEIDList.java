/*
 * Holds a list of BigInteger values, writes it through an FStruct Encoder as a SEQUENCE OF
 * integers, and reads integers back until the Decoder reports the sequence finished. print writes
 * one value per indented line; no toString is defined, so Vector's own toString applies.
 */
package com.huawei.nglct.webtrans.nce.ethport.asnbean;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNEIDList extends Vector<BigInteger>
    implements FStruct {

  /**
   * Fixes the Java serialization version that Vector, being Serializable, would otherwise compute
   * from the class.
   */
  private static final long serialVersionUID = 813095875777295313L;

  public AsnNEIDList() {
  }

  /**
   * Values are shared with arg rather than copied, but the list itself is new, so adding or
   * removing in one list leaves the other unchanged.
   */
  public AsnNEIDList (AsnNEIDList arg) {
    for(Enumeration<BigInteger> e = arg.elements(); e.hasMoreElements();)
      addElement((BigInteger) e.nextElement());
  }

  public void serialize( Encoder enc ) throws FStruException {
    int seqofnr = enc.serializeSequenceOf();
    for (Enumeration<BigInteger> e = elements(); e.hasMoreElements();) {
      enc.serializeInteger((BigInteger) e.nextElement());
    }
    enc.finishedBy(seqofnr);
  }

  public void deserialize( Decoder dec ) throws FStruException {
    int seqofnr = dec.deserializeSequenceOf();
    // Decoded values are appended after any the list already holds.
    while (! dec.finishedBy(seqofnr)) {
      BigInteger tmp = dec.deserializeInteger();
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    @SuppressWarnings("unused")
    int step = 2;
    for (Enumeration<BigInteger> e = elements(); e.hasMoreElements();) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print(((BigInteger) e.nextElement()).toString());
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

}
