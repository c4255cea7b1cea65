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
 * SEQUENCE OF QAsnInterfaceSrvInfo on a raw Vector; elements of any other type throw
 * ClassCastException during serialize or print.
 */
public class QAsnInterfaceSrvInfoList
  extends Vector
  implements FStruct
{
  public QAsnInterfaceSrvInfoList()
  {
  }


  /**
   * Shallow copy: the elements are not cloned and are shared with arg.
   */
  public QAsnInterfaceSrvInfoList(QAsnInterfaceSrvInfoList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      this.addElement((QAsnInterfaceSrvInfo) e.nextElement());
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
      ((QAsnInterfaceSrvInfo) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }


/* Method 'deserialize' performs the reverse transformation    */
/* of method 'serialize'.     */
  public void deserialize(Decoder dec) throws FStruException
  {
    
    int seq_of_nr = dec.deserializeSequenceOf();
    // Keeps decoding elements until the decoder marks the end of this SEQUENCE OF; an empty
    // encoding yields an empty list.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnInterfaceSrvInfo tmp = new QAsnInterfaceSrvInfo();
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
      // The separator comma comes before every element but the first, and the last element is
      // followed by a newline. An empty list prints only the header and "}".
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnInterfaceSrvInfo) e.nextElement()).print(os, indent + 2);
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
