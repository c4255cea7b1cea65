package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the ASN.1 type QAsnSdnPwe3LinkInfoList
 * PWE3 链路信息列表
 * QAsnSdnPwe3LinkInfoList ::= SEQUENCE OF QAsnSdnPwe3LinkInfo
 */
public class QAsnSdnPwe3LinkInfoList extends Vector implements FStruct {


  /**
   * Constructs a QAsnSdnPwe3LinkInfoList object.
   * The new vector will contain no elements.
   * @see Vector
   */
  public QAsnSdnPwe3LinkInfoList() {
  }

  /**
   * Constructs a QAsnSdnPwe3LinkInfoList object.
   * The new vector holds the elements of the template object.
   * The elements are referenced, not copied.
   * @param arg the template object whose elements are added to
   * the vector.
   */
  public QAsnSdnPwe3LinkInfoList(QAsnSdnPwe3LinkInfoList arg) {
    // Only the Vector is new, and the same element objects are shared with the template.
    for (Enumeration e = arg.elements() ; e.hasMoreElements() ;) {
        addElement((QAsnSdnPwe3LinkInfo)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    // An empty list still writes an opening and closing SEQUENCE OF, which encodes as zero
    // elements.
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements() ; e.hasMoreElements() ; ) {
        ((QAsnSdnPwe3LinkInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Elements are read until the decoder reports the end of this SEQUENCE OF. Each element is a
    // fresh object, so no decoded element is shared.
    while (!dec.finishedBy(seq_of_nr)) {
        QAsnSdnPwe3LinkInfo tmp = new QAsnSdnPwe3LinkInfo();
        tmp.deserialize(dec);
        addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    // The flag puts a comma between elements but not after the last one. An empty list prints only
    // the header line and the closing brace.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements() ; e.hasMoreElements() ;) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ii++) {
          os.print(' ');
      }
      ((QAsnSdnPwe3LinkInfo)e.nextElement()).print(os,indent+2);
      // Only the last element is followed by a plain newline, since every earlier one gets its
      // newline from the comma line.
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii=0; ii<indent; ii++) {
        os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os,0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();  }

}
