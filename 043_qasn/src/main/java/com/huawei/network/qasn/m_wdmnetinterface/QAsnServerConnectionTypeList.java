package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
  * This class defines structured data (ASN.1 SEQUENCE OF) for the QAsnServerConnectionTypeList type.
  */
public class QAsnServerConnectionTypeList
 extends Vector
 implements FStruct {


  /**
    * The default constructor.
    */
  public QAsnServerConnectionTypeList() {
  }

  /**
    * Copy constructor; the elements themselves are shared, not copied.
    */
  public QAsnServerConnectionTypeList(QAsnServerConnectionTypeList original) {
    // Only references are copied, so changing an element through either list is seen through the
    // other.
    Enumeration element_enum = original.elements();
    while (element_enum.hasMoreElements()) {
      addElement((QAsnServerConnectionType) element_enum.nextElement());
    }
  }


  /**
    * The serialize method is used to encode the structured data (ASN.1 SEQUENCE OF) into an ASN.1 data stream.
    * @param enc The encoder to use.
    */
  public void serialize(Encoder enc)		
  throws FStruException {
    // Elements are encoded in vector order; an empty list still encodes an empty SEQUENCE OF.
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration element_enum = elements();  element_enum.hasMoreElements();) {
      QAsnServerConnectionType currElem = (QAsnServerConnectionType) element_enum.nextElement();
      // A non-QAsnServerConnectionType element fails here with ClassCastException.
      currElem.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
    * The deserialize method is used to decode the structured data (ASN.1 SEQUENCE OF) from an ASN.1 data stream.
    * @param dec The decoder to use.
    */
  public void deserialize(Decoder dec)		
  throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The decoder's end check drives the loop, so any number of elements, including zero, is
    // accepted; elements are appended to what the list already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnServerConnectionType tmp = new QAsnServerConnectionType();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }


  /**
    * The print method is used to print the structured data (ASN.1 SEQUENCE OF) to a java PrintStream.
    * @param os The PrintStream to use for output.
    */
  public void print(PrintStream os, int indent) {
    // Commas go before every element but the first, and a newline only after the last, so an empty
    // list prints just the header and closing brace.
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration element_enum = elements();  element_enum.hasMoreElements();) {
      if ( !none_printed ) {
        os.println(',');
      }
      none_printed = false;
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      ((QAsnServerConnectionType) element_enum.nextElement()).print(os,indent+2);
      if (!element_enum.hasMoreElements())
        os.println();
    }
    for (int ii=0; ii<indent; ii++)
      os.print(' ');
    os.print('}');
  }

  /**
    * The print method is used to print the structured data (ASN.1 SEQUENCE OF) to a java PrintStream.
    * @param os The PrintStream to use for output.
    */
  public void print(PrintStream os) {
    this.print(os,0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

}
