/*
 * Growable list of AsnShelfDev entries encoded as an ASN.1-style SEQUENCE OF through the fstru
 * Encoder and Decoder. Encoding opens the sequence, lets each entry write itself in list order,
 * and closes with the returned number. Decoding creates a new AsnShelfDev per element until the
 * decoder reports the sequence done.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnObtainShelfDevRspSeqOf extends Vector implements FStruct
{
  public AsnObtainShelfDevRspSeqOf()
  {
  }


  /**
   * Shallow copy: the same AsnShelfDev objects are shared with arg, which must not be null. Every
   * element must be an AsnShelfDev, or the cast throws ClassCastException.
   */
  public AsnObtainShelfDevRspSeqOf(AsnObtainShelfDevRspSeqOf arg)
  {
    AsnShelfDev tmp;
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
      tmp = (AsnShelfDev) e.nextElement();
      addElement(tmp);
    }
  }


  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    AsnShelfDev tmp;
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      // Elements are cast here too, so anything other than an AsnShelfDev added through the raw
      // Vector API makes serialize throw ClassCastException.
      tmp = (AsnShelfDev) e.nextElement();
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }


  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    AsnShelfDev tmp;
    // Each decoded entry is appended, so decoding twice into one list keeps the first batch.
    while (!dec.finishedBy(seq_of_nr))
    {
      tmp = new AsnShelfDev();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }


  /**
   * Entries print at indent + 2, separated by commas. A newline follows the last entry, detected
   * when the enumeration runs out, and then the closing brace prints at indent.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnObtainShelfDevRspSeqOf --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    AsnShelfDev iterTmp;
    for (Enumeration iterElements = elements();
         iterElements.hasMoreElements(); ) {
      iterTmp = (AsnShelfDev)iterElements.nextElement();
      if (!nonePrinted)
      {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      iterTmp.print(os, indent + 2);
      if (!iterElements.hasMoreElements())
      {
        os.println();
      }
    }
    for (int i = 0; i < indent; i++)
    {
      os.print(' ');
    }
    os.print('}');
  }


  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
