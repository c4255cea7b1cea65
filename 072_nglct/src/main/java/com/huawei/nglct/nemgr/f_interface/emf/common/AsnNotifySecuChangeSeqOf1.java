/*
 * Holds a growable list of AsnPara elements that is encoded and decoded as an ASN.1-style SEQUENCE
 * OF through the fstru Encoder and Decoder, and can be dumped as indented text. Encoding opens the
 * sequence, lets each element write itself in list order, then closes it with the number the open
 * call returned. Decoding reads elements until the decoder reports that sequence finished.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.huawei.network.intf.plat.AsnPara;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNotifySecuChangeSeqOf1 extends Vector implements FStruct
{
  public AsnNotifySecuChangeSeqOf1()
  {
  }


  /**
   * Shallow copy: the new list holds the same AsnPara references as arg, so a change to an element
   * through one list shows in the other. arg must not be null.
   */
  public AsnNotifySecuChangeSeqOf1(AsnNotifySecuChangeSeqOf1 arg)
  {
    AsnPara tmp;
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
      tmp = (AsnPara) e.nextElement();
      addElement(tmp);
    }
  }


  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    AsnPara tmp;
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      tmp = (AsnPara) e.nextElement();
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }


  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    AsnPara tmp;
    // Decoded elements are appended after any already in the list, so decoding into a non-empty
    // list keeps the old entries.
    while (!dec.finishedBy(seq_of_nr))
    {
      tmp = new AsnPara();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }


  /**
   * Each element goes on its own line indented by indent + 2, with a comma ending every line but
   * the last; the closing brace is indented by indent and has no trailing newline. For elements a
   * and b at indent 0, the output after the two header lines is "  a,", "  b" and "}". An empty
   * list prints "}" right after the brace line.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnNotifySecuChangeSeqOf1 --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    AsnPara iterTmp;
    for (Enumeration iterElements = elements();
         iterElements.hasMoreElements(); ) {
      iterTmp = (AsnPara)iterElements.nextElement();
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
