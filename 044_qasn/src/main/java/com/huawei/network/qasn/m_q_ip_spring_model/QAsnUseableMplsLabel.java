/*
 * Carries neID, first, last, a raw mask, and optional poResult, poExAttrList and poLabelList,
 * encoded as an fstru sequence. The wire order is poResult (tag (2, 0)), the three integers, mask
 * as an octet string, poExAttrList (tag (2, 1)), then poLabelList (tag (2, 2)), and serialize and
 * deserialize follow it in lockstep. Each optional part is written only when non-null and read
 * only when the Decoder sees its tag. print renders the fields with indentation, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnUseableMplsLabel implements FStruct {

  public QAsnErrInfo poResult;
  public int neID;
  public int first;
  public int last;
  public byte[] mask;
  public QAsnNVSList poExAttrList;
  public QAsnStrList poLabelList;

  /**
   * mask is not assigned here and so starts null; the integers start at -1.
   */
  public QAsnUseableMplsLabel() {
    this.poResult = null;
    this.neID = -1;
    this.first = -1;
    this.last = -1;
    this.poExAttrList = null;
    this.poLabelList = null;
  }

  public QAsnUseableMplsLabel(QAsnUseableMplsLabel arg) {
    if (arg.poResult != null) {
      this.poResult = new QAsnErrInfo(arg.poResult);
    } else {
      this.poResult = null;
    }
    this.neID = arg.neID;
    this.first = arg.first;
    this.last = arg.last;
    // Copies the mask into a new array of the same length, so later edits to either array do not
    // affect the other; a null mask stays null.
    if (arg.mask != null) {
      this.mask = new byte[arg.mask.length];
      System.arraycopy(arg.mask, 0, this.mask, 0, arg.mask.length);
    }
    if (arg.poExAttrList != null) {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    } else {
      this.poExAttrList = null;
    }
    if (arg.poLabelList != null) {
      this.poLabelList = new QAsnStrList(arg.poLabelList);
    } else {
      this.poLabelList = null;
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    if (poResult != null) {
      enc.setNextImplicit(Encoder.buildTag (2, 0));
      poResult.serialize(enc);
    }
    enc.serializeInteger(BigInteger.valueOf(this.neID));
    enc.serializeInteger(BigInteger.valueOf(this.first));
    enc.serializeInteger(BigInteger.valueOf(this.last));
    // mask is written unconditionally, between last and the optional lists, unlike the tagged
    // members.
    enc.serializeOctetString(mask);
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag (2, 1));
      poExAttrList.serialize(enc);
    }
    if (poLabelList != null) {
      enc.setNextImplicit(Encoder.buildTag (2, 2));
      poLabelList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag (2, 0))) {
      poResult = new QAsnErrInfo();
      dec.setNextImplicit(Decoder.buildTag (2, 0));
      poResult.deserialize(dec);
    }
    final BigInteger neIDValue = dec.deserializeInteger();
    if (null != neIDValue) {
      this.neID = neIDValue.intValue();
    }
    final BigInteger firstValue = dec.deserializeInteger();
    if (null != firstValue) {
      this.first = firstValue.intValue();
    }
    final BigInteger lastValue = dec.deserializeInteger();
    if (null != lastValue) {
      this.last = lastValue.intValue();
    }
    // mask takes the decoder's result directly, whereas the integers above keep their old value on
    // null.
    mask = dec.deserializeOctetString();
    if (!dec.isNextOptional(Decoder.buildTag (2, 1))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag (2, 1));
      poExAttrList.deserialize(dec);
    }
    // Checked after poExAttrList because serialize writes tag (2, 2) last; an absent tag leaves
    // poLabelList unchanged.
    if (!dec.isNextOptional(Decoder.buildTag (2, 2))) {
      poLabelList = new QAsnStrList();
      dec.setNextImplicit(Decoder.buildTag (2, 2));
      poLabelList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    if (poResult != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poResult = ");
      poResult.print(os, indent + 2);
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("first = ");
    os.print(first);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("last = ");
    os.print(last);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("mask = ");
    // The mask bytes go through FStruFormat.convertToString rather than the array's own toString.
    os.print(net.quarania.util.FStruFormat.convertToString(mask));
    os.println(',');
    if (poExAttrList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println(',');
    }
    // Printed last, ending with a plain newline before the closing brace.
    if (poLabelList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poLabelList = ");
      poLabelList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  /**
   * Closing the PrintStream flushes it; the buffer is then decoded with the platform default
   * charset.
   */
  public String toString() {
    final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    final java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
