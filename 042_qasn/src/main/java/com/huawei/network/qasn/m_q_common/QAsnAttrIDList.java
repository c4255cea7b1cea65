package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF INTEGER stored as boxed Integer elements in a raw Vector.
 */
public class QAsnAttrIDList extends Vector 
				implements FStruct
{
	
  /**
   * Constructor: Initialize superclass
   *<p>
   */
  public QAsnAttrIDList()
  {
  	super();
		return;
  }

  /**
   * Copy constructor: copies the element references
   *<p>
   */
  @SuppressWarnings("unchecked")
  public QAsnAttrIDList(QAsnAttrIDList arg)
  {
    super();
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      // The cast throws ClassCastException if a non-Integer element was added through the raw
      // Vector API.
      addElement((Integer)e.nextElement());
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
      // A null element throws NullPointerException when it is unboxed here.
      enc.serializeInteger(BigInteger.valueOf(((Integer)e.nextElement()).intValue()));
    }

    enc.finishedBy(seq_of_nr);
  }

  /**
   * Method to deserialize struct
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();

    while (!dec.finishedBy(seq_of_nr)) {
      // Preset to -1, so an element whose integer decodes as null is kept in the list as -1 rather
      // than dropped, which keeps the list positions aligned.
      Integer tmp = new Integer(-1);
BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        tmp = bi.intValue();
	  // Appended after any existing elements, so deserializing into a used list keeps its old
	  // content.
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
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      if (some_element) os.println(',');
      some_element = true;
      for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print(((Integer)e.nextElement()).toString());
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
