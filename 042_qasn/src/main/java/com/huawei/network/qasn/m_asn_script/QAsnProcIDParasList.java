/*
 * A Vector of QAsnProcIDParas elements handled as one SEQUENCE OF, with encoding, decoding and
 * printing delegated to each element in list order.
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

public class QAsnProcIDParasList extends Vector implements FStruct {

  public QAsnProcIDParasList()
  {
  }

  public QAsnProcIDParasList(QAsnProcIDParasList arg)
  {
    // The copy keeps the same element objects, so changing an element through one list changes it
    // in the other.
    for (Enumeration e = arg.elements(); e.hasMoreElements(); )
      addElement((QAsnProcIDParas)((QAsnProcIDParas)e.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // An empty list still calls serializeSequenceOf and finishedBy, with no elements written
    // between them.
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); )
      ((QAsnProcIDParas)(QAsnProcIDParas)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
	int seq_of_nr = dec.deserializeSequenceOf();
	// Each pass decodes one element. The list is not cleared first, so decoding into a non-empty
	// list appends after the existing entries.
	while (!dec.finishedBy(seq_of_nr))
	{
		QAsnProcIDParas tmp  = new QAsnProcIDParas();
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
	  // Each element's header follows these spaces. Passing indent + 2 places its fields at indent
	  // + 4 and its closing brace at indent + 2.
	  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((QAsnProcIDParas)(QAsnProcIDParas)e.nextElement()).print(os, indent + 2);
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
