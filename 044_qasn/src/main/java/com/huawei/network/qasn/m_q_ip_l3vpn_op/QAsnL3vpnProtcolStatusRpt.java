/*
 * Holds a protocol status report made of a required protocol list and an optional byte flag, and
 * converts it to and from an encoded sequence and indented text. Encoding writes the list and
 * then, if it is set, the tagged flag. Decoding reads them back in that same order, so the two
 * methods must change together.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnProtocolList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL3vpnProtcolStatusRpt implements FStruct {
  /**
   * Always present: it is created here and every method uses it without a null check.
   */
  public QAsnProtocolList protocolList = new QAsnProtocolList();
  public byte[] poTaskFlg = null;

  public QAsnL3vpnProtcolStatusRpt() {}

  /**
   * Deep Copy Constructor.
   *
   * @param arg QAsnL3vpnProtcolStatusRpt
   */
  public QAsnL3vpnProtcolStatusRpt(QAsnL3vpnProtcolStatusRpt arg) {
    protocolList = new QAsnProtocolList(arg.protocolList);
    // A null flag stays null in the copy, while a non-null one gets its own array of the same
    // length.
    if (arg.poTaskFlg != null) {
      poTaskFlg = new byte[arg.poTaskFlg.length];
      System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
    }
  }

  /** serialize */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    protocolList.serialize(enc);
    if (poTaskFlg != null) {
      // The flag is written only when non-null, preceded by the tag that deserialize tests for
      // with isNextOptional.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlg);
    }
    enc.finishedBy(seq_nr);
  }

  /** deserialize */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    protocolList.deserialize(dec);

    // When isNextOptional reports false for this tag the flag is read; otherwise poTaskFlg keeps
    // whatever it already held.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlg = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  /** print */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("protocolList = ");
    protocolList.print(os, indent + 2);
    os.println(',');

    if (poTaskFlg != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poTaskFlg = ");
      os.print(FStruFormat.convertToString(poTaskFlg));
      os.println();
    }
    // The closing brace goes at the caller's indent with no newline after it; nested members are
    // printed at indent plus two.
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  /** print */
  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Prints into an in-memory buffer; closing the stream flushes it before the bytes are turned
   * into a String using the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
