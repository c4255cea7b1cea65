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
 * SEQUENCE OF QSingleResult; the elements must all be QSingleResult or serialize and print throw
 * ClassCastException.
 */
public class QAsnBatchRspSeqOf extends Vector 
				implements FStruct
{
	
  /**
   * Constructor: Initialize superclass
   *<p>
   */
  public QAsnBatchRspSeqOf()
  {
  	super();
		return;
  }

  /**
   * Copy constructor: copies the element references
   *<p>
   */
  @SuppressWarnings("unchecked")
  public QAsnBatchRspSeqOf(QAsnBatchRspSeqOf arg)
  {
    super();
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      // Copies references only, so the new list shares its result objects with the source.
      addElement((QSingleResult)e.nextElement());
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
      ((QSingleResult)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  /**
   * Method to deserialize struct
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Stops when the decoder reports the end of this SEQUENCE OF; zero elements give an empty
    // list.
    while (!dec.finishedBy(seq_of_nr)) {
      QSingleResult tmp = new QSingleResult();
      tmp.deserialize(dec);
	  // Items are appended, so call this on an empty list to get exactly the decoded content.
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
      // A comma goes between elements and a newline after the last, so an empty list prints "{ --
      // SEQUENCE OF --" followed by "}".
      if (some_element) os.println(',');
      some_element = true;
      for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      ((QSingleResult)e.nextElement()).print(os, indent + 2);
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
