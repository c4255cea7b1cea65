package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnOneReturn; a non-QAsnOneReturn element makes serialize and print throw
 * ClassCastException.
 */
public class QAsnBulkReturn extends Vector 
				implements FStruct
{
	
  /**
   * Constructor: Initialize superclass
   *<p>
   */
  public QAsnBulkReturn()
  {
  	super();
		return;
  }

  /**
   * Copy constructor: copies the element references
   *<p>
   */
  @SuppressWarnings("unchecked")
  public QAsnBulkReturn(QAsnBulkReturn arg)
  {
    super();
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      // Shallow copy: both lists refer to the same QAsnOneReturn objects afterward.
      addElement((QAsnOneReturn)e.nextElement());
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
      ((QAsnOneReturn)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  /**
   * Method to deserialize struct
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Loops until the decoder reports the end of the encoded sequence; an empty sequence adds
    // nothing.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnOneReturn tmp = new QAsnOneReturn();
      tmp.deserialize(dec);
	  // New elements are added after existing ones; clear the list first for an exact decode.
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
      // A separator is printed before every element except the first, and a newline after the
      // last.
      if (some_element) os.println(',');
      some_element = true;
      for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      ((QAsnOneReturn)e.nextElement()).print(os, indent + 2);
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
