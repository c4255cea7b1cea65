/*
 * Keeps QAsnCreatedNEByScript elements in a Vector and encodes them as one SEQUENCE OF, with each
 * element written and read through its own serialize and deserialize. Decoding keeps appending
 * elements until the Decoder reports the end of the sequence. print nests each element's dump two
 * spaces deeper.
 */
package com.huawei.network.qasn.m_asn_script;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreatedNEByScriptList extends Vector implements FStruct {

  public QAsnCreatedNEByScriptList()
  {
  }

  public QAsnCreatedNEByScriptList(QAsnCreatedNEByScriptList arg)
  {
    // Adds the very same element objects as the source, so both lists share their elements and a
    // change to one element shows in both.
    for (Enumeration e = arg.elements(); e.hasMoreElements(); )
      addElement((QAsnCreatedNEByScript)((QAsnCreatedNEByScript)e.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); )
      ((QAsnCreatedNEByScript)(QAsnCreatedNEByScript)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
	int seq_of_nr = dec.deserializeSequenceOf();
	// The loop relies on finishedBy returning true at the end of the sequence, so an empty
	// sequence adds nothing. The list is not cleared first, so decoded elements are appended after
	// any already present.
	while (!dec.finishedBy(seq_of_nr))
	{
		QAsnCreatedNEByScript tmp  = new QAsnCreatedNEByScript();
		tmp.deserialize(dec);
		addElement(tmp);
	}
  }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");
	for (Enumeration e = elements(); e.hasMoreElements();)
	{
	  if (!nonePrinted) os.println(',');
	  nonePrinted = false;
	  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((QAsnCreatedNEByScript)(QAsnCreatedNEByScript)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
	}
	for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
	  print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    	
    print(ps);
    	
    ps.close();
    return baos.toString();
  }
}
