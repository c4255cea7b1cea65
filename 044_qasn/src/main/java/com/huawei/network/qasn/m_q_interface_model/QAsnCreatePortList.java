package com.huawei.network.qasn.m_q_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnCreatePort backed by a raw Vector; every element must be a QAsnCreatePort or the
 * casts throw ClassCastException.
 */
public class QAsnCreatePortList
  extends Vector
  implements FStruct
{
  public QAsnCreatePortList()
  {
  }


  /**
   * Shallow copy: both lists share the same element objects.
   */
  public QAsnCreatePortList(QAsnCreatePortList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      this.addElement((QAsnCreatePort) e.nextElement());
    }
  }


/* 'serialize' method is invoked by application programmer     */
/* in order to encode an object of this ASN.1 structure.     */
/* Application programmer must provide an Encoder object.     */
/* If method fails it throws FStruException.     */
  public void serialize(Encoder enc) throws FStruException
  {
    
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      ((QAsnCreatePort) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }


/* Method 'deserialize' performs the reverse transformation    */
/* of method 'serialize'.     */
  public void deserialize(Decoder dec) throws FStruException
  {
    
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads elements until the decoder reports the end of this SEQUENCE OF, so an empty encoding
    // gives an empty list.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnCreatePort tmp = new QAsnCreatePort();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

/* Method 'print' prints text representation of the object     */
/* into output stream.     */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      // A comma separates elements; the last element gets a bare newline instead, and an empty
      // list prints only the braces.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnCreatePort) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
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
