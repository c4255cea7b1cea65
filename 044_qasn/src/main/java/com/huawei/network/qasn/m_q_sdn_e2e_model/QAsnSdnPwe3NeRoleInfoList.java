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
 * This class represents the ASN.1 type QAsnSdnPwe3NeRoleInfoList
 * PWE3 段 ROLE 信息列表
 * QAsnSdnPwe3NeRoleInfoList ::= SEQUENCE OF QAsnSdnPwe3NeRoleInfo
 */
public class QAsnSdnPwe3NeRoleInfoList extends Vector implements FStruct {


  /**
   * Constructs a QAsnSdnPwe3NeRoleInfoList object.
   * The new vector will contain no elements.
   * @see Vector
   */
  public QAsnSdnPwe3NeRoleInfoList() {
  }

  /**
   * Constructs a QAsnSdnPwe3NeRoleInfoList object.
   * The new vector holds the elements of the template object.
   * The elements are referenced, not copied.
   * @param arg the template object whose elements are added to
   * the vector.
   */
  public QAsnSdnPwe3NeRoleInfoList(QAsnSdnPwe3NeRoleInfoList arg) {
    // The new Vector holds the same element objects as the template. Each element must be a
    // QAsnSdnPwe3NeRoleInfo, or the cast throws ClassCastException.
    for (Enumeration e = arg.elements() ; e.hasMoreElements() ;) {
        addElement((QAsnSdnPwe3NeRoleInfo)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    // The list is written as a SEQUENCE OF in Vector order. An empty list is written as an empty
    // SEQUENCE OF.
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements() ; e.hasMoreElements() ; ) {
        ((QAsnSdnPwe3NeRoleInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // A new element is created for each entry until the decoder reports the end of the list.
    // Decoded elements are appended after any existing ones.
    while (!dec.finishedBy(seq_of_nr)) {
        QAsnSdnPwe3NeRoleInfo tmp = new QAsnSdnPwe3NeRoleInfo();
        tmp.deserialize(dec);
        addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    // The flag puts a comma before every element except the first, and the last element ends with
    // a plain newline.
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
      ((QAsnSdnPwe3NeRoleInfo)e.nextElement()).print(os,indent+2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    // The closing brace is printed at the caller's indent with no newline, so the caller adds what
    // follows.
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
