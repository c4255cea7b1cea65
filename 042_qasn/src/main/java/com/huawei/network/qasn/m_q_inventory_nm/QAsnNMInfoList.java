/*
 * A growable list of network-manager records encoded as a sequence-of. serialize, deserialize and
 * print each loop over the elements and hand every one to QAsnNMInfo.
 */
package com.huawei.network.qasn.m_q_inventory_nm;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNMInfoList extends java.util.Vector implements FStruct{
	 public QAsnNMInfoList() {

	  }

	  /**
	   * The new list holds the very same QAsnNMInfo objects as ref rather than copies, so a change
	   * made to an element shows in both lists.
	   */
	  public QAsnNMInfoList(QAsnNMInfoList ref)
	  {
	    for (Enumeration e = ref.elements(); e.hasMoreElements(); )
	      addElement((QAsnNMInfo)e.nextElement());
	  }

	  public void serialize(Encoder enc) throws FStruException
	  {
	    int seq_of_nr = enc.serializeSequenceOf();
	    for (Enumeration e = elements(); e.hasMoreElements(); )
	      ((QAsnNMInfo)e.nextElement()).serialize(enc);
	    enc.finishedBy(seq_of_nr);
	  }

	  public void deserialize(Decoder dec) throws FStruException
	  {
	    int seq_of_nr = dec.deserializeSequenceOf();
	    // finishedBy is checked before each element, so an empty sequence-of adds nothing. Decoded
	    // records are appended after any existing elements.
	    while (!dec.finishedBy(seq_of_nr))
	    {
	      QAsnNMInfo tmp = new QAsnNMInfo();
	      tmp.deserialize(dec);
	      addElement(tmp);
	    }
	  }



	  /**
	   * With two elements, the output is the header line, then the first record with ',' and a
	   * line break after its closing brace, then the second record and a newline, then the closing
	   * brace at indent.
	   */
	  public void print(java.io.PrintStream os, int indent)
	  {
	    int ii;
	    boolean nonePrinted = true;
	    os.println("{ -- SEQUENCE OF --");
	    for (Enumeration e = elements(); e.hasMoreElements(); )
	    {
	      if (!nonePrinted)
	        os.println(',');
	      nonePrinted = false;
	      for (ii = 0; ii < indent + 2; ii++)
	        os.print(' ');
	      ((QAsnNMInfo)e.nextElement()).print(os, indent + 2);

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
	  public String toString()
	  {
	    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	    java.io.PrintStream ps = new java.io.PrintStream(baos);
	    print(ps);
	    ps.close();
	    return baos.toString();
	  }

}
