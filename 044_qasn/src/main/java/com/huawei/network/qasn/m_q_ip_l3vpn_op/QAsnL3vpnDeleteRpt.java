/*
 * Holds a delete report made of a required key list plus two optional members: a byte flag and a
 * list of resource IDs with names. It converts the report to and from an encoded sequence and a
 * readable text form. serialize and deserialize visit the members in the same order and tag each
 * optional member so the decoder can tell which ones are present. If the two methods fall out of
 * step, decoding lands on the wrong member. print builds the text view that toString captures, and
 * the copy constructor duplicates each nested member.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnUniResIDAndNameList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL3vpnDeleteRpt implements FStruct {
  /**
   * Starts non-null because serialize, deserialize and print call into it with no null check; the
   * optional members start null, and null means the member is absent.
   */
  public QAsnUniResIDList l3vpnKeyList = new QAsnUniResIDList();
  public byte[] poTaskFlg = null;
  public QAsnUniResIDAndNameList resIDAndNameList = null;

  public QAsnL3vpnDeleteRpt() {}

  /**
   * Deep Copy Constructor.
   *
   * @param arg QAsnL3vpnDeleteRpt
   */
  public QAsnL3vpnDeleteRpt(QAsnL3vpnDeleteRpt arg) {
    l3vpnKeyList = new QAsnUniResIDList(arg.l3vpnKeyList);
    // The flag bytes are copied into a new array rather than shared, so changing the copy's bytes
    // leaves arg untouched.
    if (arg.poTaskFlg != null) {
      poTaskFlg = new byte[arg.poTaskFlg.length];
      System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
    }
    if (arg.resIDAndNameList != null) {
      resIDAndNameList = new QAsnUniResIDAndNameList(arg.resIDAndNameList);
    }
  }

  /** serialize */
  public void serialize(Encoder enc) throws FStruException {
    // The number returned here opens the enclosing sequence and must be handed back to finishedBy
    // after the last member is written.
    int seq_nr = enc.serializeSequence();
    l3vpnKeyList.serialize(enc);
    // Optional members are written only when non-null, each preceded by its own tag; the tags here
    // must match those used in deserialize.
    if (poTaskFlg != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlg);
    }
    if (resIDAndNameList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      resIDAndNameList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  /** deserialize */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    l3vpnKeyList.deserialize(dec);

    // An optional member is read only when isNextOptional reports false for its tag. Otherwise the
    // field keeps its current value: null on a fresh object, but whatever an earlier decode left
    // on a reused one.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlg = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      resIDAndNameList = new QAsnUniResIDAndNameList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      resIDAndNameList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /** print */
  public void print(PrintStream os, int indent) {
    // The opening brace ends with a newline, but the closing brace at the end does not, so the
    // caller decides what follows. With indent 0, members print at two spaces and the brace at
    // column zero.
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("l3vpnKeyList = ");
    l3vpnKeyList.print(os, indent + 2);
    os.println(',');

    if (poTaskFlg != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poTaskFlg = ");
      os.print(FStruFormat.convertToString(poTaskFlg));
      os.println(',');
    }
    if (resIDAndNameList != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("resIDAndNameList = ");
      resIDAndNameList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  /** print */
  public void print(PrintStream os) {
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
