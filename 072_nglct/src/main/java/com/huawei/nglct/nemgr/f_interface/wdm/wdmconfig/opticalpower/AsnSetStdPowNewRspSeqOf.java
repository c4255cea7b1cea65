/*
 * Keeps a raw Vector of BigInteger values and encodes or decodes them as a SEQUENCE OF INTEGER,
 * one element per entry in vector order. Any element that is not a BigInteger makes the copy
 * constructor, serialize and print throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.opticalpower;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetStdPowNewRspSeqOf extends Vector implements FStruct
{
  public AsnSetStdPowNewRspSeqOf()
  {
  }
  /**
   * Adds arg's BigInteger objects themselves rather than copies; because BigInteger is immutable,
   * the two lists cannot change each other's values.
   */
  public AsnSetStdPowNewRspSeqOf(AsnSetStdPowNewRspSeqOf arg)
  {
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
      addElement((BigInteger)e.nextElement());
  }
  public void serialize(Encoder enc)
       throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();)
      enc.serializeInteger((BigInteger)e.nextElement());
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec)
       throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Loops until finishedBy reports the end of the sequence and appends each decoded integer
    // after the existing entries; for example, an encoded {5, 7} read into an empty list gives [5,
    // 7].
    while (!dec.finishedBy(seq_of_nr)) {
      BigInteger tmp = dec.deserializeInteger();
      addElement(tmp);
    }
  }
  public void print(java.io.PrintStream os, int indent)
    {
    boolean nonePrinted = true;
    int ii;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();) {
      if (!nonePrinted)
    os.println(',');
      nonePrinted = false;
      for (ii = 0; ii < indent + 2; ii++)
    os.print(' ');
      os.print(((BigInteger)e.nextElement()).toString());
      if (!e.hasMoreElements())
    os.println();
    }
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }
  public void print(java.io.PrintStream os)
  {
    print(os, 0);
  }
}
