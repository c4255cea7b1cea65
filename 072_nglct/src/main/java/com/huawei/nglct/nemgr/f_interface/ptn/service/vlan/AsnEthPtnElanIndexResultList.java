/*
 * A Vector of AsnEthPtnElanIndexResult that encodes and decodes as a sequence-of, one element
 * after another in list order. Elements are cast on use, so each entry must be an
 * AsnEthPtnElanIndexResult or a ClassCastException is thrown.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanIndexResultList extends Vector implements FStruct
{
  public AsnEthPtnElanIndexResultList()
  {
    super();
  }

  /**
   * Adds the same element objects as arg rather than copies, so the two lists share elements;
   * changing one element shows up in both.
   */
  public AsnEthPtnElanIndexResultList(AsnEthPtnElanIndexResultList arg)
  {
    super();
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
      this.addElement((AsnEthPtnElanIndexResult)e.nextElement());
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();)
    {
      ((AsnEthPtnElanIndexResult)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Loops until finishedBy reports the sequence-of done, decoding each entry into a new element
   * and appending it. It does not clear first, so decoding into a non-empty list keeps the old
   * entries ahead of the new ones. An empty encoded list adds nothing.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    AsnEthPtnElanIndexResult tmp;
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr))
    {
      tmp = new AsnEthPtnElanIndexResult();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * Puts a comma and newline between elements and a newline after the last. For example, two
   * elements at indent 0 print the header, "  {...},", "  {...}", then "}". An empty list prints
   * only the header line and the brace.
   */
  public void print(PrintStream os,int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = this.elements(); e.hasMoreElements();)
    {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii=0;ii < indent+2;ii++)
        os.print(' ');
      ((AsnEthPtnElanIndexResult)e.nextElement()).print(os,indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (int ii=0;ii < indent;ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) 
  {
    print(os,0);
  }

}
