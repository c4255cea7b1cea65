/*
 * Ordered list of QAsnCPInfo entries held in a raw Vector, encoded as a SEQUENCE OF and printed
 * one entry after another.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Description: CP信息列表，已废弃.<br>
 */
@Deprecated
public class QAsnCPInfoList extends Vector implements FStruct
{
  public QAsnCPInfoList(){}
  /**
   * Adds arg's elements themselves, so both lists share the same QAsnCPInfo objects. The cast
   * throws ClassCastException if arg holds anything else.
   */
  public QAsnCPInfoList(QAsnCPInfoList arg)
  {
    for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();)
    {
        this.addElement((QAsnCPInfo) e.nextElement());
    }
  }
	
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (java.util.Enumeration e = elements(); e.hasMoreElements();)
    {
        ((QAsnCPInfo) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
	
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy serves as the loop test: while it returns false, another QAsnCPInfo is decoded
    // and appended. Existing elements are not cleared first.
    while(!dec.finishedBy(seq_of_nr))
    {
      QAsnCPInfo tmp = new QAsnCPInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnCPInfoList --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (java.util.Enumeration e = elements(); e.hasMoreElements();)
    {
      // A comma line goes before every element but the first, and a newline after the last. An
      // empty list prints only the opening line and the closing brace.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      ((QAsnCPInfo) e.nextElement()).print(os,indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }                            
}
