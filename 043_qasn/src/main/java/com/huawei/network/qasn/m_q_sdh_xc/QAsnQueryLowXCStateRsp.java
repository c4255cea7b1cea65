/*
 * Holds one reply describing a low-order cross-connection and converts it to and from an encoded
 * sequence. The reply carries a network element ID, source and sink slot, port and two path
 * numbers each, a queried and a real level, a state, an optional reserve value and an error
 * result. serialize and deserialize walk the fields in the same fixed order, so adding, removing
 * or moving a field means changing both methods, and print as well. The two print methods and
 * toString render the same content as indented text, and toString captures the print output in
 * memory.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * GNE 反馈查询到的低阶交叉连接联接信息
 */


public class QAsnQueryLowXCStateRsp implements FStruct {
  /**
   * Leaves every int field at -1, reserve at null and result at a fresh error object, and these
   * values are what gets encoded if nothing is assigned.
   */
  public QAsnQueryLowXCStateRsp() {
  }

  /**
   * Copies each int directly and builds result through the error type's copy constructor. reserve
   * is an immutable Integer, so sharing the reference is enough, and a null reserve in arg leaves
   * this copy's reserve null too.
   */
  public QAsnQueryLowXCStateRsp(QAsnQueryLowXCStateRsp  arg) {
    neID = arg.neID;
    srcSlotID = arg.srcSlotID;
    srcPortID = arg.srcPortID;
    srcHPathNo = arg.srcHPathNo;
    srcLPathNo = arg.srcLPathNo;
    snkSlotID = arg.snkSlotID;
    snkPortID = arg.snkPortID;
    snkHPathNo = arg.snkHPathNo;
    snkLPathNo = arg.snkLPathNo;
    xcLevelQuery = arg.xcLevelQuery;
    xcLevelReal = arg.xcLevelReal;
    xcState = arg.xcState;
    if (arg.reserve != null) reserve = arg.reserve;
    result = new QAsnErrInfoReturn(arg.result);
  }

  /**
   * Writes a sequence header, then twelve integers, then reserve only when it is non-null, then
   * result, and closes with finishedBy on the number that serializeSequence returned.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence(); //sequence
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(neID)); //integer
    }
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(srcSlotID)); //integer
    }
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(srcPortID)); //integer
    }
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(srcHPathNo)); //integer
    }
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(srcLPathNo)); //integer
    }
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(snkSlotID)); //integer
    }
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(snkPortID)); //integer
    }
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(snkHPathNo)); //integer
    }
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(snkLPathNo)); //integer
    }
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(xcLevelQuery)); //integer
    }
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(xcLevelReal)); //integer
    }
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(xcState)); //integer
    }
    {
      // The implicit tag set here is the same one deserialize tests with isNextOptional, so the
      // two must change together.
      if (reserve != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 0)); //integer
        enc.serializeInteger(java.math.BigInteger.valueOf(reserve.intValue())); //integer
      }
    }

    {
      result.serialize(enc);
    }
    enc.finishedBy(seq_nr); //sequence
  }

  /**
   * Reads the fields back in exactly serialize's order. Each integer is stored only when the
   * decoder returns a non-null BigInteger; otherwise the field keeps its current value, such as
   * the -1 default.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence(); //sequence
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      // intValue keeps only the low 32 bits, so an oversized encoded value wraps silently; for
      // example 4294967301 (2^32 + 5) becomes 5.
      if (null != bi) neID = bi.intValue();
    }
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      if (null != bi) srcSlotID = bi.intValue();
    }
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      if (null != bi) srcPortID = bi.intValue();
    }
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      if (null != bi) srcHPathNo = bi.intValue();
    }
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      if (null != bi) srcLPathNo = bi.intValue();
    }
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      if (null != bi) snkSlotID = bi.intValue();
    }
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      if (null != bi) snkPortID = bi.intValue();
    }
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      if (null != bi) snkHPathNo = bi.intValue();
    }
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      if (null != bi) snkLPathNo = bi.intValue();
    }
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      if (null != bi) xcLevelQuery = bi.intValue();
    }
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      if (null != bi) xcLevelReal = bi.intValue();
    }
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      if (null != bi) xcState = bi.intValue();
    }
    // When isNextOptional reports false for the reserve tag, reserve is first set to 0 and then
    // replaced by the decoded value, so a null from the decoder leaves it at 0 rather than null.
    // When the check reports true, reserve is left as it was, so an object reused for decoding can
    // keep an earlier reserve.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      reserve = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0)); //integer
      {
        java.math.BigInteger bi = dec.deserializeInteger(); //integer
        if (null != bi) reserve = bi.intValue();
      }
    }

    {
      result.deserialize(dec);
    }
    dec.finishedBy(seq_nr); //sequence
  }

  /**
   * Prints the opening brace line, then each field on its own line indented by indent + 2 spaces
   * and ending in a comma, then the closing brace at indent spaces with no newline after it. For
   * example, indent 0 puts the fields at two spaces and the brace at column zero.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("neID = ");
      os.print(neID);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("srcSlotID = ");
      os.print(srcSlotID);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("srcPortID = ");
      os.print(srcPortID);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("srcHPathNo = ");
      os.print(srcHPathNo);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("srcLPathNo = ");
      os.print(srcLPathNo);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("snkSlotID = ");
      os.print(snkSlotID);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("snkPortID = ");
      os.print(snkPortID);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("snkHPathNo = ");
      os.print(snkHPathNo);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("snkLPathNo = ");
      os.print(snkLPathNo);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("xcLevelQuery = ");
      os.print(xcLevelQuery);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("xcLevelReal = ");
      os.print(xcLevelReal);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("xcState = ");
      os.print(xcState);
      os.println(',');
    }
    {
      if (reserve != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("reserve = ");
        os.print(reserve.toString());
        os.println(',');
      }
    }

    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("result = ");
      // result prints itself at indent + 2, so its fields and closing brace nest one level deeper.
      // As the last field it is followed by a bare newline instead of a comma.
      result.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    // Collects print output in a byte buffer. Closing the stream flushes it before the bytes are
    // turned into a String with the platform default charset.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream           ps   = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

  public int neID = -1;
  public int srcSlotID = -1;
  public int srcPortID = -1;
  public int srcHPathNo = -1;
  public int srcLPathNo = -1;
  public int snkSlotID = -1;
  public int snkPortID = -1;
  public int snkHPathNo = -1;
  public int snkLPathNo = -1;
  public int xcLevelQuery = -1;
  public int xcLevelReal = -1;
  public int xcState = -1;
  public Integer reserve = null;
  public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
