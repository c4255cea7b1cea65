/*
 * A growable list of ConfigPhyFlexE records built on a raw Vector, encoded as a sequence-of.
 * serialize writes the elements in list order inside one serializeSequenceOf/finishedBy pair, and
 * deserialize appends decoded records until the decoder reports the end. Elements are cast to
 * ConfigPhyFlexE in every method, so no other type may be added.
 */
package com.huawei.network.qasn.m_q_ip_slice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnConfigPhyFlexEReq extends Vector implements FStruct
  {

  public QAsnConfigPhyFlexEReq()
  {
  }

  /**
   * The copy shares element objects with the source rather than cloning them, so a record edited
   * through one list changes in both.
   */
  public QAsnConfigPhyFlexEReq(QAsnConfigPhyFlexEReq arg)
  {
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
    {
      addElement((ConfigPhyFlexE)e.nextElement());
    }

  }

  public void serialize(Encoder enc) throws FStruException
  {
int seq_of_nr = enc.serializeSequenceOf();
    for(Enumeration e = elements(); e.hasMoreElements();)
    {
      ((ConfigPhyFlexE)e.nextElement()).serialize(enc);  
    }
    
enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
int seq_of_nr = dec.deserializeSequenceOf();
    // Decoding repeats while finishedBy(seq_of_nr) returns false, and a zero-length sequence-of
    // leaves the list unchanged. New records are added after any elements already present.
    while(!dec.finishedBy(seq_of_nr))
    {
      ConfigPhyFlexE tmp = new ConfigPhyFlexE();
      tmp.deserialize(dec);
      addElement(tmp);  
    }
  }

  public void print(PrintStream os, int indent)
  {
// The comma is printed before each element after the first, and the final newline only after the
// last one. For three elements, that gives two separating commas and one closing newline before
// the brace.
boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for(Enumeration e = elements(); e.hasMoreElements();)
    {
      if(nonePrinted)
        nonePrinted = false;
      else
        os.println(',');
      for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
      ((ConfigPhyFlexE)e.nextElement()).print(os, indent + 2); 
      if(!(e.hasMoreElements())) os.println();
    }

    
for(int i1 = 0; i1 < indent; i1++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
