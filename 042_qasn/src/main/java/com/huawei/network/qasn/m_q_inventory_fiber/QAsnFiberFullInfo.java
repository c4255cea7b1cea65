/*
 * Bundles one fiber's core record with optional details about the network elements, domain and
 * ports at its source and sink ends, and encodes them as one sequence. fiberInfo is required: it
 * is created up front, and it is copied, written and read unconditionally and without an implicit
 * tag. The six other fields are optional, with null meaning absent, and carry implicit tags 0 to
 * 5. serialize, deserialize and print all visit the fields in the same order.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPDomainInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFiberFullInfo implements FStruct {
  /**
   * Must never be null: serialize, print and the copy constructor all dereference it without a
   * check, so a null here throws NullPointerException.
   */
  public QAsnFiberInfo fiberInfo = new QAsnFiberInfo();
  public QAsnNEInfo srcNEInfo = null;
  public QAsnNEInfo snkNEInfo = null;
  public QAsnCPDomainInfo srcCPInfo = null;
  public QAsnCPDomainInfo snkCPInfo = null;
  public QAsnPortInfo srcPortInfo = null;
  public QAsnPortInfo snkPortInfo = null;

  public QAsnFiberFullInfo() {
  }

  /**
   * fiberInfo is copied unconditionally; the optional parts are copied only when they are present
   * in arg.
   */
  public QAsnFiberFullInfo(QAsnFiberFullInfo arg) {
    fiberInfo = new QAsnFiberInfo(arg.fiberInfo);
    if (arg.srcNEInfo != null) {
      srcNEInfo = new QAsnNEInfo(arg.srcNEInfo);
    }
    if (arg.snkNEInfo != null) {
      snkNEInfo = new QAsnNEInfo(arg.snkNEInfo);
    }
    if (arg.srcCPInfo != null) {
      srcCPInfo = new QAsnCPDomainInfo(arg.srcCPInfo);
    }
    if (arg.snkCPInfo != null) {
      snkCPInfo = new QAsnCPDomainInfo(arg.snkCPInfo);
    }
    if (arg.srcPortInfo != null) {
      srcPortInfo = new QAsnPortInfo(arg.srcPortInfo);
    }
    if (arg.snkPortInfo != null) {
      snkPortInfo = new QAsnPortInfo(arg.snkPortInfo);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // Written with its own tag, so it needs no setNextImplicit and its encoding always comes
    // first. The tag numbers of the optional fields below start again from 0 within this sequence.
    fiberInfo.serialize(enc);
    if (srcNEInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      srcNEInfo.serialize(enc);
    }
    if (snkNEInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      snkNEInfo.serialize(enc);
    }
    if (srcCPInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      srcCPInfo.serialize(enc);
    }
    if (snkCPInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      snkCPInfo.serialize(enc);
    }
    if (srcPortInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      srcPortInfo.serialize(enc);
    }
    if (snkPortInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      snkPortInfo.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * Expects fiberInfo first, then the optional parts in tag order, and an absent tag leaves that
   * field unchanged. fiberInfo decodes into the existing instance rather than a new one.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    fiberInfo.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      srcNEInfo = new QAsnNEInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      srcNEInfo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      snkNEInfo = new QAsnNEInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      snkNEInfo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      srcCPInfo = new QAsnCPDomainInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      srcCPInfo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      snkCPInfo = new QAsnCPDomainInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      snkCPInfo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      srcPortInfo = new QAsnPortInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      srcPortInfo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      snkPortInfo = new QAsnPortInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      snkPortInfo.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    // fiberInfo is always printed; the optional parts are printed only when set.
    for (int ii = 0; ii < indent + 2; ii++) os.print(' '); os.print("fiberInfo = ");
    fiberInfo.print(os, indent + 2);
    os.println(',');
    if (srcNEInfo != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("srcNEInfo = ");
      srcNEInfo.print(os, indent + 2);
      os.println(',');
    }
    if (snkNEInfo != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("snkNEInfo = ");
      snkNEInfo.print(os, indent + 2);
      os.println(',');
    }
    if (srcCPInfo != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("srcCPInfo = ");
      srcCPInfo.print(os, indent + 2);
      os.println(',');
    }
    if (snkCPInfo != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("snkCPInfo = ");
      snkCPInfo.print(os, indent + 2);
      os.println(',');
    }
    if (srcPortInfo != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("srcPortInfo = ");
      srcPortInfo.print(os, indent + 2);
      os.println(',');
    }
    if (snkPortInfo != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("snkPortInfo = ");
      snkPortInfo.print(os, indent + 2);
      // As the last field, snkPortInfo ends its line without a comma.
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Same in-memory rendering as print at indent 0, decoded with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
