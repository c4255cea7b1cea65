/*
 * Holds the result of an operation on one ARP entry: a mandatory resource identifier and an
 * optional return value. serialize writes the identifier, then writes the return value under tag
 * (2, 0) only when it is set. deserialize mirrors that, creating poResult only when the decoder
 * reports the tagged element. print and toString render the fields as an indented text tree.
 */
package com.huawei.network.qasn.m_q_nml_arp_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnArpInfoOperRlt implements FStruct {

  /* member data */

  /** ARP标识. */
  public QAsnUniResID oArpFdnKey = null;

  /** 返回码. */
  public QAsnSingleReturn poResult = null;

  /**
   * Constructor containing all mandatory members.
   */
  public QAsnArpInfoOperRlt() {
    // poResult is left null, so no return value is encoded unless one is assigned.
    oArpFdnKey = new QAsnUniResID();
  }

  /**
   * Constructor for performing a deep copy.
   * 
   * @param arg the instance to be copied
   */
  public QAsnArpInfoOperRlt(final QAsnArpInfoOperRlt arg) {
    this.oArpFdnKey = new QAsnUniResID(arg.oArpFdnKey);
    // A null poResult stays null in the copy, which keeps the member absent when the copy is
    // encoded.
    if (arg.poResult != null) {
      poResult = new QAsnSingleReturn(arg.poResult);
    }
  }

  /* Methods inherited from FStruct interface */
  public void serialize(final Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    oArpFdnKey.serialize(enc);
    if (poResult != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poResult.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    oArpFdnKey.deserialize(dec);
    // When the tagged element is missing, poResult keeps whatever value it had before decoding.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poResult = new QAsnSingleReturn();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poResult.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("oArpFdnKey = ");
    oArpFdnKey.print(os, indent + 2);
    os.println(',');
    // When poResult is absent, the identifier line still ends with a comma before the closing
    // brace.
    if (poResult != null) {
      for (int ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      os.print("poResult = ");
      poResult.print(os, indent + 2);
      os.println();
    }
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
    // Closing the PrintStream flushes it, so baos holds the full printout when it is converted to
    // text.
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();

    return baos.toString();
  }
}
