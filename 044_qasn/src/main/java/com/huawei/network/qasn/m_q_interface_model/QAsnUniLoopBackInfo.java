/*
 * Holds one record of a resource ID, two ints and two optional fields, and converts it to and from
 * an encoded SEQUENCE through the fstru Encoder and Decoder. serialize and deserialize walk the
 * fields in the same fixed order. The two optional fields are marked by implicit tags (2, 0) and
 * (2, 1), so any change to one method must be matched in the other. print renders a nested,
 * indented text form, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
  Data structure for SEQUENCE
*/

public class QAsnUniLoopBackInfo implements FStruct {

  public QAsnUniResID sapIndex = new QAsnUniResID();
  /**
   * Both ints start at -1, and deserialize keeps that value when the decoder returns no integer.
   */
  public int uniState = -1;
  public int poOperMask = -1;
  /**
   * null marks the field as absent, so serialize skips it and print leaves out its line.
   */
  public QAsnSingleReturn operResult = null;
  public QAsnNVSList poExAttrList = null;

  public QAsnUniLoopBackInfo() {
  }

  /**
   * Deep copy: the resource ID and any present optional field are rebuilt through their own copy
   * constructors, and absent optionals stay null.
   */
  public QAsnUniLoopBackInfo(QAsnUniLoopBackInfo arg) {
    sapIndex = new QAsnUniResID(arg.sapIndex);
    uniState = arg.uniState;
    poOperMask = arg.poOperMask;
    if (arg.operResult != null)
      operResult = new QAsnSingleReturn(arg.operResult);
    if (arg.poExAttrList != null)
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }

  public void serialize(Encoder enc) throws FStruException {
    // The number returned here pairs this opening of the SEQUENCE with the finishedBy call at the
    // end; nested fields open and close their own.
    int seq_nr = enc.serializeSequence();

    sapIndex.serialize(enc);
    // BigInteger.valueOf keeps the sign, so the -1 default is written as -1.
    enc.serializeInteger(BigInteger.valueOf(uniState));
    enc.serializeInteger(BigInteger.valueOf(poOperMask));
    if (operResult != null) {
      // The implicit tag is set immediately before the field is written so it applies to that
      // field; deserialize sets the same tag before reading it.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      operResult.serialize(enc);
    }
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    sapIndex.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
    if (null != bi)
      uniState = bi.intValue();
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1)
      poOperMask = bi1.intValue();

    // The field is built and read only when isNextOptional returns false; otherwise it keeps its
    // current value, which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))){
      operResult = new QAsnSingleReturn();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      operResult.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))){
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poExAttrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;

    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("sapIndex = ");
    sapIndex.print(os, indent + 2);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("uniState = ");
    os.print(uniState);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("poOperMask = ");
    os.print(poOperMask);
    os.println(',');

    // If poExAttrList is absent, the last line printed still ends with a comma before the closing
    // brace.
    if (operResult != null) {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("operResult = ");
      operResult.print(os, indent + 2);
      os.println(',');
    }

    if (poExAttrList != null) {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println();
    }

    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }


  /**
   * Need to override toString() to print it to String
   **/
  public String toString() {
    // The record is printed at indent 0 into a buffer, and closing the PrintStream flushes it. The
    // bytes then become a String in the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }


}//end of class
