/*
 * Holds a two-field status-change reply, a VSI list and a task-flag byte array, both mandatory,
 * and converts it to and from an encoded SEQUENCE through the FStruct encoder and decoder. Fields
 * are written and read in the same order, and print and toString render the same fields as an
 * indented text tree.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsiList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** VSI状态改变应答信息. */
public class QAsnVplsVsiStatusChangeRpt implements FStruct {

  /* member data */

  /** 软删恢复返回VSI对象信息. */
  public QAsnVplsVsiList lstVsi = null;

  /** 任务标识. */
  public byte[] strTaskFlag = null;

  /**
   * Constructor containing all mandatory members.
   */
  public QAsnVplsVsiStatusChangeRpt() {
    // deserialize decodes into this list in place, so it must exist before decoding; strTaskFlag
    // is instead replaced by the decoded array.
    lstVsi = new QAsnVplsVsiList();
  }

  /**
   * Constructor for performing a deep copy.
   * 
   * @param arg the instance to be copied
   */
  public QAsnVplsVsiStatusChangeRpt(final QAsnVplsVsiStatusChangeRpt arg) {
    // Requires arg.strTaskFlag to be non-null; the byte array is duplicated so later changes to
    // either instance's bytes stay separate.
    this.lstVsi = new QAsnVplsVsiList(arg.lstVsi);
    strTaskFlag = new byte[arg.strTaskFlag.length];
    System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
  }

  /* Methods inherited from FStruct interface */
  public void serialize(final Encoder enc) throws FStruException {
    // The sequence number is paired with finishedBy below to close the SEQUENCE after both fields.
    int seq_nr = enc.serializeSequence();
    lstVsi.serialize(enc);
    enc.serializeOctetString(strTaskFlag);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    lstVsi.deserialize(dec);
    strTaskFlag = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("lstVsi = ");
    lstVsi.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("strTaskFlag = ");
    os.print(FStruFormat.convertToString(strTaskFlag));
    // strTaskFlag is the last field, so its line ends without a trailing comma.
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(final PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    // use the print method to get the string representation
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();

    return baos.toString();
  }
}
