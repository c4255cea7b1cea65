/*
 * Models a VRF status report, made of a required routing-instance list and an optional byte flag,
 * together with its encoding, decoding and text output. serialize writes the list first and the
 * tagged flag only when set. deserialize reads the list and then checks for the flag's tag before
 * reading it. Members must keep the same order and tag in both methods.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL3vpnVrfStatusRpt implements FStruct {
  /**
   * Must never be null, since serialize, deserialize and print all call it directly.
   */
  public QAsnRoutingInstanceList l3vpnList = new QAsnRoutingInstanceList();
  public byte[] poTaskFlg = null;

  public QAsnL3vpnVrfStatusRpt() {}

  /**
   * Deep Copy Constructor.
   *
   * @param arg QAsnL3vpnVrfStatusRpt
   */
  public QAsnL3vpnVrfStatusRpt(QAsnL3vpnVrfStatusRpt arg) {
    // The list comes through QAsnRoutingInstanceList's copy constructor, and the flag is copied
    // byte by byte below.
    l3vpnList = new QAsnRoutingInstanceList(arg.l3vpnList);
    if (arg.poTaskFlg != null) {
      poTaskFlg = new byte[arg.poTaskFlg.length];
      System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
    }
  }

  /** serialize */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    l3vpnList.serialize(enc);
    if (poTaskFlg != null) {
      // The tag is set just before the flag, so the encoder applies it to this member only.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlg);
    }
    enc.finishedBy(seq_nr);
  }

  /** deserialize */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    l3vpnList.deserialize(dec);

    // When the flag's tag is reported as absent the field keeps its prior value, so a reused
    // object may carry over an old flag.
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
    os.print("l3vpnList = ");
    l3vpnList.print(os, indent + 2);
    os.println(',');

    if (poTaskFlg != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poTaskFlg = ");
      os.print(FStruFormat.convertToString(poTaskFlg));
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  /** print */
  public void print(PrintStream os) {
    // With indent 0 the members print two spaces in and the closing brace sits at column zero.
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
