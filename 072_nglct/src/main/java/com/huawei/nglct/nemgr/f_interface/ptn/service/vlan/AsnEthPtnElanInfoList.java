/*
 * A Vector of AsnEthPtnElanInfo that encodes and decodes as a sequence-of in list order, each
 * element handling its own nested structure. Elements are cast on use, so every entry must be an
 * AsnEthPtnElanInfo.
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
public class AsnEthPtnElanInfoList extends Vector implements FStruct//NOPMD
{
  public AsnEthPtnElanInfoList()
  {
    super();
  }

  /**
   * Adds arg's element objects themselves, so this list and arg share every AsnEthPtnElanInfo.
   */
  public AsnEthPtnElanInfoList(AsnEthPtnElanInfoList arg)
  {
    super();
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
      this.addElement((AsnEthPtnElanInfo)e.nextElement());
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();)
    {
      ((AsnEthPtnElanInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Appends a newly decoded AsnEthPtnElanInfo for each encoded entry until finishedBy returns
   * true. Existing entries are kept, because the list is not cleared first.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    AsnEthPtnElanInfo tmp;
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr))
    {
      tmp = new AsnEthPtnElanInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * Separates elements with a comma and newline and ends the last with a newline. An empty list
   * prints only the header and the brace.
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
      ((AsnEthPtnElanInfo)e.nextElement()).print(os,indent + 2);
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
