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
  * This class defines structured data (ASN.1 SEQUENCE OF) for the QAsnUpdateTrailInfoList type.
  */
public class QAsnUpdateTrailInfoList
 extends Vector
 implements FStruct {


  /**
    * The default constructor.
    */
  public QAsnUpdateTrailInfoList() {
  }

  /**
    * Copy constructor; the elements themselves are shared, not copied.
    */
  public QAsnUpdateTrailInfoList(QAsnUpdateTrailInfoList original) {
    // Elements are shared with the original list, not duplicated.
    Enumeration element_enum = original.elements();
    while (element_enum.hasMoreElements()) {
      addElement((QAsnUpdateTrailInfo) element_enum.nextElement());
    }
  }


  /**
    * The serialize method is used to encode the structured data (ASN.1 SEQUENCE OF) into an ASN.1 data stream.
    * @param enc The encoder to use.
    */
  public void serialize(Encoder enc)		
  throws FStruException {
    // Every element must be a QAsnUpdateTrailInfo, or the cast in the loop throws
    // ClassCastException.
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration element_enum = elements();  element_enum.hasMoreElements();) {
      QAsnUpdateTrailInfo currElem = (QAsnUpdateTrailInfo) element_enum.nextElement();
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
    // The loop runs until the decoder reports the end of the SEQUENCE OF, so an empty sequence
    // adds nothing, and decoded elements are appended to any already held.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnUpdateTrailInfo tmp = new QAsnUpdateTrailInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }


  /**
    * The print method is used to print the structured data (ASN.1 SEQUENCE OF) to a java PrintStream.
    * @param os The PrintStream to use for output.
    */
  public void print(PrintStream os, int indent) {
    // Commas separate elements and a single newline follows the last, so nested output stays
    // aligned at indent+2.
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration element_enum = elements();  element_enum.hasMoreElements();) {
      if ( !none_printed ) {
        os.println(',');
      }
      none_printed = false;
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      ((QAsnUpdateTrailInfo) element_enum.nextElement()).print(os,indent+2);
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
