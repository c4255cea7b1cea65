package com.huawei.network.qasn.m_q_checkhealth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCheckHealthItemList extends Vector 
				implements FStruct
{
	
  /**
   * Constructor: Initialize superclass
   *<p>
   */
  public QAsnCheckHealthItemList()
  {
  	super();
		return;
  }

  /**
   * Copy constructor: copies the element references
   *<p>
   */
  @SuppressWarnings("unchecked")
  public QAsnCheckHealthItemList(QAsnCheckHealthItemList arg)
  {
    super();
    // Elements are shared, not cloned, so changing an item through one list is visible through the
    // other.
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      addElement((QAsnCheckHealthItem)e.nextElement());
    }
	}

  /**
   * Method to serialize struct
   */
  @SuppressWarnings("unchecked")
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();

    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      ((QAsnCheckHealthItem)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  /**
   * Method to deserialize struct
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Reads items until the decoder reports the end of this SEQUENCE OF, so an empty encoding
    // yields an empty list.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnCheckHealthItem tmp = new QAsnCheckHealthItem();
      tmp.deserialize(dec);
	  // Elements are appended to any already present, so deserializing into a non-empty list keeps
	  // the old items.
	  addElement(tmp);
    }
  }

  /**
   * Method to print out textual representation of the object
   */
  @SuppressWarnings("unchecked")
  public void print(PrintStream os, int indent)
  {
    int ii;
    boolean some_element = false;
    os.println("{ -- SEQUENCE OF --"); //SEQUENCE OF
    // The element separator goes before every element after the first; the last element gets a
    // newline instead, and an empty list prints only the braces.
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      if (some_element) os.println(',');
      some_element = true;
      for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      ((QAsnCheckHealthItem)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (ii = 0; ii < indent; ii++) { os.print(' '); };
    os.print('}');
  }

  /**
   * Method to send textual representation of the object to the given stream
   */
  public void print(PrintStream os) { this.print(os, 0); };

  /**
   * Method to return textual representation of the object
   */
  @Override
  public String toString() {

    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
	}
}
