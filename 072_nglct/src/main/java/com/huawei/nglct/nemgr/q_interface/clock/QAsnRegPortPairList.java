package com.huawei.nglct.nemgr.q_interface.clock;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Class for SEQUENCE OF QAsnRegPortPairList.<br>
 */
@Deprecated
public class QAsnRegPortPairList extends java.util.Vector implements FStruct
{

  // -----------------------------------------------------------------------
  // D E F A U L T   C O N S T R U C T O R 
  // -----------------------------------------------------------------------

  public QAsnRegPortPairList()
  {
  }

  // -----------------------------------------------------------------------
  // C O P Y   C O N S T R U C T O R 
  // -----------------------------------------------------------------------

  public QAsnRegPortPairList(QAsnRegPortPairList arg)
  {
  	// The elements are added as the same object references as in arg. Changing a pair in the copy
  	// also changes it in arg.
  	QAsnRegPortPair tmp;
    java.util.Enumeration e = arg.elements();
	
    while (e.hasMoreElements())
    {
		// Any element that is not a QAsnRegPortPair throws ClassCastException here, and again in
		// serialize and print.
		tmp = (QAsnRegPortPair)e.nextElement();
		addElement(tmp);
    }
  }

  // -----------------------------------------------------------------------
  // C O D E C   M E T H O D S 
  // -----------------------------------------------------------------------

  public void serialize(Encoder enc) throws FStruException
  {
    // An empty list still encodes as an empty SEQUENCE OF.
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
    while (e.hasMoreElements())
    { ((QAsnRegPortPair)e.nextElement()).serialize(enc); }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is used as a test here: the loop reads pairs until the encoded collection ends.
    // Decoded pairs are appended after any elements already in the list.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnRegPortPair tmp  = new QAsnRegPortPair();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  // -----------------------------------------------------------------------
  // P R I N T   M E T H O D S 
  // -----------------------------------------------------------------------

  public void print(java.io.PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnRegPortPairList --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = elements();
    while (e.hasMoreElements())
    {
      // Commas go between elements only, so no comma appears before the first or after the last.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      ((QAsnRegPortPair)e.nextElement()).print(os, indent+2);
      // Only the last element ends its line. With an empty list nothing is printed between the
      // braces.
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    this.print(os, 0);
  }
  
}
