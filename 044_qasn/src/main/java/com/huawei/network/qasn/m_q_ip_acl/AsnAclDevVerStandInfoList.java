/*
 * Keeps device version records in order as a raw Vector and codes the whole list as one
 * sequence-of. serialize writes each element in list order between serializeSequenceOf and
 * finishedBy, and deserialize appends decoded records until the decoder reports that sequence
 * finished.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Exported type AsnAclDevVerStandInfoList
public class AsnAclDevVerStandInfoList extends Vector implements FStruct {
  // Constructors
  public AsnAclDevVerStandInfoList() {
  }

  /**
   * Copies references only, so both lists share the same record objects; an element of another
   * type in arg makes the cast throw ClassCastException.
   */
  public AsnAclDevVerStandInfoList(AsnAclDevVerStandInfoList arg) {
    // add the elements of the given SEQUENCE OF to this one
    for (Enumeration e = arg.elements(); e.hasMoreElements();) {
      this.addElement((AsnAclDevVerStandInfo) e.nextElement());
    }
  }

  // Coder / Decoder methodes
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();) {
      ((AsnAclDevVerStandInfo) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is tested before each read, so an empty sequence adds nothing; records are
    // appended after any the list already holds.
    for (; !dec.finishedBy(seq_of_nr);) {
      // decode new CHOICE/SEQUENCE
      AsnAclDevVerStandInfo tmp = new AsnAclDevVerStandInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  // Print method (creates human readable form)
  public void print(PrintStream os, int indent) {
    // nonePrinted puts a comma before every element but the first; only the last element is
    // followed by a newline, and an empty list prints just the header line and the brace.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();) {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((AsnAclDevVerStandInfo) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
