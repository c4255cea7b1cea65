/*
 * A growable list of QAsnQosPolicyInfo records that encodes as a sequence-of. serialize writes
 * each record in list order between serializeSequenceOf and finishedBy. deserialize decodes
 * records into new objects until the sequence ends, and print and toString show them as an
 * indented, comma-separated block.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQosPolicyInfoList extends Vector  implements FStruct
{
  public QAsnQosPolicyInfoList() { }
  /**
   * The copy is shallow: records are shared with arg, not copied through the QAsnQosPolicyInfo
   * copy constructor.
   */
  public QAsnQosPolicyInfoList(QAsnQosPolicyInfoList  arg)
  {
    Enumeration e = arg.elements();
    while ( e.hasMoreElements()) {
      this.addElement( (QAsnQosPolicyInfo)e.nextElement() );
    }
  }

  public void serialize(Encoder enc)
  throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while ( e.hasMoreElements()) {
      ( ((QAsnQosPolicyInfo)e.nextElement() )).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
  throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each record comes from the no-arg constructor, so its optional members stay null unless
    // their tags appear. Records are appended after any existing contents.
    while ( !dec.finishedBy(seq_of_nr) ) {
      QAsnQosPolicyInfo tmp = new QAsnQosPolicyInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os , int indent)
  {
    boolean  nonePrinted = true;
    os.println ( "{ -- SEQUENCE OF --" );
    Enumeration e = elements();
    while (e.hasMoreElements()) {
        if ( !nonePrinted ) {
      os.println ( ',' );
    }
    nonePrinted = false;
    for (int ii=0; ii < indent +2; ii++) {
      os.print ( ' ' );
    }
    ((QAsnQosPolicyInfo)e.nextElement()).print(os,indent + 2);
    if (!e.hasMoreElements()) {
       os.println();
    }
  }
    for (int ii=0; ii < indent; ii++) {
      os.print ( ' ' );
    }
    os.print ( '}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * The text is the same as print(System.out-style stream, 0) would produce, collected in memory
   * and decoded with the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
