/*
 * A Vector of QAsnDevTypePara encoded as one SEQUENCE OF. serialize writes each element in list
 * order, and deserialize appends decoded elements until the Decoder reports the end. print lists
 * the element dumps separated by commas.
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

public class QAsnDevTypeParaList extends Vector implements FStruct {

  public QAsnDevTypeParaList()
  {
  }

  public QAsnDevTypeParaList(QAsnDevTypeParaList arg)
  {
    // A shallow copy: the new list refers to the same element objects as arg.
    for (Enumeration e = arg.elements(); e.hasMoreElements(); )
      addElement((QAsnDevTypePara)((QAsnDevTypePara)e.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); )
      ((QAsnDevTypePara)(QAsnDevTypePara)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
	int seq_of_nr = dec.deserializeSequenceOf();
	while (!dec.finishedBy(seq_of_nr))
	{
		QAsnDevTypePara tmp  = new QAsnDevTypePara();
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
	  // A comma goes before every element but the first, and the final newline is printed only
	  // after a last element exists. With two elements the output is the header, element one, a
	  // comma line, element two, a newline and the brace. An empty list prints only the header
	  // line and the brace.
	  if (!nonePrinted) os.println(',');
	  nonePrinted = false;
	  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((QAsnDevTypePara)(QAsnDevTypePara)e.nextElement()).print(os, indent + 2);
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
