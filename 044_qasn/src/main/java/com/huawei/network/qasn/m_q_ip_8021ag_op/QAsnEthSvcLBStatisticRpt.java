/*
 * Holds a report record made of a session ID, a key, a result code, thirteen optional values and a
 * statistic block, and moves it through an encoder, a decoder and a text printer. serialize and
 * deserialize walk the members in the same fixed order. They handle the four required members
 * unconditionally and give each optional one its own tag number, 0 to 12, so the two methods must
 * be changed together. A null optional field means absent: serialize skips it, print omits it, and
 * deserialize fills it only when the next element carries its tag. The copy constructor clones
 * byte arrays and rebuilds nested members through their copy constructors, and toString captures
 * the print output as a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBKeyInfo;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBReportList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBStatistic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public  class QAsnEthSvcLBStatisticRpt implements FStruct {

  /**
   * Required key, written right after sessionID; it starts as an empty instance so deserialize can
   * fill it in place.
   */
  public QAsnEthSvcOAMLBKeyInfo oKey = new QAsnEthSvcOAMLBKeyInfo();
  /**
   * Required, with no default, so it must be set before serialize; the copy constructor reads its
   * length without a null check.
   */
  public byte[] sessionID;
  /**
   * Required result code; -1 stays in place when it was never set or when the decoder returns no
   * integer for it.
   */
  public int result = -1;

  /**
   * Optional members from here to testCaseFlag: null means absent, and in declaration order they
   * use tag numbers 0 through 11.
   */
  public Integer poSentPacketNum = null;
  public Integer poRecPacketNum = null;
  public Integer poLostPacketNum = null;
  public Integer poLossRate = null;
  public Integer poMaxDelayTime = null;
  public Integer poAvDelayTime = null;
  public Integer poMinDelayTime = null;
  public Integer poExAttr1 = null;
  public Integer poExAttr2 = null;
  public Integer poExAttr3 = null;
  public byte[] poreason = null;
  public byte[] testCaseFlag = null;

  /**
   * Required statistic block, encoded after the optional values and before polstReport.
   */
  public QAsnEthSvcOAMLBStatistic oStatistic =
    new QAsnEthSvcOAMLBStatistic();
  /**
   * Optional list using tag number 12; deserialize creates it only when that element is present.
   */
  public QAsnEthSvcOAMLBReportList polstReport = null;


  public QAsnEthSvcLBStatisticRpt() {
    // Nothing to be done
  }

  /**
   * Throws NullPointerException if arg.sessionID is null. Integer values are immutable, so sharing
   * their references is enough, while each byte array is copied into a new array.
   */
  public QAsnEthSvcLBStatisticRpt(QAsnEthSvcLBStatisticRpt arg) {

    sessionID = new byte[arg.sessionID.length];
    java.lang.System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
    oKey = new QAsnEthSvcOAMLBKeyInfo(arg.oKey);
    result = arg.result;
    // The null checks keep an absent optional member absent in the copy.
    if (arg.poSentPacketNum != null) {
      poSentPacketNum = arg.poSentPacketNum;
    }
    if (arg.poRecPacketNum != null) {
      poRecPacketNum = arg.poRecPacketNum;
    }
    if (arg.poLostPacketNum != null) {
      poLostPacketNum = arg.poLostPacketNum;
    }
    if (arg.poLossRate != null) {
      poLossRate = arg.poLossRate;
    }

    if (arg.poMaxDelayTime != null) {
      poMaxDelayTime = arg.poMaxDelayTime;
    }

    if (arg.poAvDelayTime != null) {
      poAvDelayTime = arg.poAvDelayTime;
    }

    if (arg.poMinDelayTime != null) {
      poMinDelayTime = arg.poMinDelayTime;
    }

    if (arg.poExAttr1 != null) {
      poExAttr1 = arg.poExAttr1;
    }
    if (arg.poExAttr2 != null) {
      poExAttr2 = arg.poExAttr2;
    }
    if (arg.poExAttr3 != null) {
      poExAttr3 = arg.poExAttr3;
    }

    if (arg.poreason != null) {
      poreason = new byte[arg.poreason.length];
      java.lang.System.arraycopy(arg.poreason, 0, poreason, 0, arg.poreason.length);
    }
    if (arg.testCaseFlag != null) {
      testCaseFlag = new byte[arg.testCaseFlag.length];
      java.lang.System.arraycopy(arg.testCaseFlag, 0, testCaseFlag, 0, arg.testCaseFlag.length);
    }


    // oStatistic is required and copied unconditionally; polstReport stays null when the source
    // has none.
    oStatistic = new QAsnEthSvcOAMLBStatistic(arg.oStatistic);
    if (arg.polstReport != null) {
      polstReport = new QAsnEthSvcOAMLBReportList(arg.polstReport);
    }
  }

  /**
   * Opens a sequence, writes the members, and closes it with finishedBy using the number that
   * serializeSequence returned; the member order here must match deserialize exactly.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(sessionID);
    oKey.serialize(enc);
    // The int is widened to BigInteger, so the default -1 is still encoded rather than left out.
    enc.serializeInteger(BigInteger.valueOf(result));
    if (poSentPacketNum != null) {
      // Applies the tag built from (2, 0) to the next element only, so it must come immediately
      // before the value it marks; this lets the decoder tell which optional member follows.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poSentPacketNum.intValue()));
    }
    if (poRecPacketNum != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(poRecPacketNum.intValue()));
    }
    if (poLostPacketNum != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(poLostPacketNum.intValue()));
    }
    if (poLossRate != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf(poLossRate.intValue()));
    }
    if (poMaxDelayTime != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(BigInteger.valueOf(poMaxDelayTime.intValue()));
    }
    if (poAvDelayTime != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(BigInteger.valueOf(poAvDelayTime.intValue()));
    }

    if (poMinDelayTime != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeInteger(BigInteger.valueOf(poMinDelayTime.intValue()));
    }
    if (poExAttr1 != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeInteger(BigInteger.valueOf(poExAttr1.intValue()));
    }
    if (poExAttr2 != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeInteger(BigInteger.valueOf(poExAttr2.intValue()));
    }
    if (poExAttr3 != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeInteger(BigInteger.valueOf(poExAttr3.intValue()));
    }
    if (poreason != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      enc.serializeOctetString(poreason);
    }
    if (testCaseFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      enc.serializeOctetString(testCaseFlag);
    }

    // oStatistic has no tag of its own and sits between tags 11 and 12, so its position is what
    // identifies it on decode.
    oStatistic.serialize(enc);
    if (polstReport != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 12));
      polstReport.serialize(enc);
    }
    // Closes the sequence opened at the top; seq_nr pairs the two calls.
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads members in the order serialize writes them, filling this instance in place. An absent
   * optional element leaves its field untouched, so a reused instance keeps earlier values for
   * those fields.
   */
  public void deserialize(Decoder dec) throws FStruException {

    int seq_nr = dec.deserializeSequence();

    sessionID = dec.deserializeOctetString();
    oKey.deserialize(dec);
    // If the decoder yields null, result keeps its current value (-1 on a fresh instance).
    // intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) would become 5.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      result = bi.intValue();
    }
    // A false answer from isNextOptional means the element with tag number 0 is next, so it is
    // read. The field is set to 0 first so it counts as present even if deserializeInteger returns
    // null.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poSentPacketNum = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        poSentPacketNum = bi1.intValue();
      }

    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poRecPacketNum = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        poRecPacketNum = bi1.intValue();
      }


    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      poLostPacketNum = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        poLostPacketNum = bi1.intValue();
      }


    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      poLossRate = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        poLossRate = bi1.intValue();
      }


    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      poMaxDelayTime = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        poMaxDelayTime = bi1.intValue();
      }


    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      poAvDelayTime = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        poAvDelayTime = bi1.intValue();
      }


    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      poMinDelayTime = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        poMinDelayTime = bi1.intValue();
      }


    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      poExAttr1 = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        poExAttr1 = bi1.intValue();
      }


    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      poExAttr2 = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        poExAttr2 = bi1.intValue();
      }


    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      poExAttr3 = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        poExAttr3 = bi1.intValue();
      }


    }


    // Octet strings get no placeholder; the field simply takes the array deserializeOctetString
    // returns.
    if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      poreason = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      testCaseFlag = dec.deserializeOctetString();
    }


    // Required, so it is read without a tag check, after tag 11 and before tag 12.
    oStatistic.deserialize(dec);

    // A new list is built before reading, so an earlier polstReport object is not filled again.
    if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
      polstReport = new QAsnEthSvcOAMLBReportList();
      dec.setNextImplicit(Decoder.buildTag(2, 12));
      polstReport.deserialize(dec);

    }

    // Ends the sequence opened above and must pair with seq_nr.
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints an opening line, then each present member on its own line indented by indent + 2 spaces
   * and followed by a comma, with nested members printed at that deeper indent. The closing brace
   * uses indent and no newline, so callers add their own line end; with indent 0, member lines
   * start with two spaces.
   */
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("sessionID = ");
    os.print(FStruFormat.convertToString(sessionID));
    os.println(',');

    for (ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("oKey = ");
    oKey.print(os, indent + 2);
    os.println(',');

    for (ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("result = ");
    os.print(result);
    os.println(',');
    if (poSentPacketNum != null) {
      for (ii = 0; ii < indent + 2; os.print(' '), ii++);
      os.print("poSentPacketNum = ");
      os.print(poSentPacketNum.toString());
      os.println(',');
    }
    if (poRecPacketNum != null) {
      for (ii = 0; ii < indent + 2; os.print(' '), ii++);
      os.print("poRecPacketNum = ");
      os.print(poRecPacketNum.toString());
      os.println(',');
    }
    if (poLostPacketNum != null) {
      for (ii = 0; ii < indent + 2; os.print(' '), ii++);
      os.print("poLostPacketNum = ");
      os.print(poLostPacketNum.toString());
      os.println(',');
    }

    if (poLossRate != null) {
      for (ii = 0; ii < indent + 2; os.print(' '), ii++);
      os.print("poLossRate = ");
      os.print(poLossRate.toString());
      os.println(',');
    }
    if (poMaxDelayTime != null) {
      for (ii = 0; ii < indent + 2; os.print(' '), ii++);
      os.print("poMaxDelayTime = ");
      os.print(poMaxDelayTime.toString());
      os.println(',');
    }
    if (poAvDelayTime != null) {
      for (ii = 0; ii < indent + 2; os.print(' '), ii++);
      os.print("poAvDelayTime = ");
      os.print(poAvDelayTime.toString());
      os.println(',');
    }

    if (poMinDelayTime != null) {
      for (ii = 0; ii < indent + 2; os.print(' '), ii++);
      os.print("poMinDelayTime = ");
      os.print(poMinDelayTime.toString());
      os.println(',');
    }
    if (poExAttr1 != null) {
      for (ii = 0; ii < indent + 2; os.print(' '), ii++);
      os.print("poExAttr1 = ");
      os.print(poExAttr1.toString());
      os.println(',');
    }
    if (poExAttr2 != null) {
      for (ii = 0; ii < indent + 2; os.print(' '), ii++);
      os.print("poExAttr2 = ");
      os.print(poExAttr2.toString());
      os.println(',');
    }
    if (poExAttr3 != null) {
      for (ii = 0; ii < indent + 2; os.print(' '), ii++);
      os.print("poExAttr3 = ");
      os.print(poExAttr3.toString());
      os.println(',');
    }
    if (poreason != null) {
      for (ii = 0; ii < indent + 2; os.print(' '), ii++);
      os.print("poreason = ");
      os.print(FStruFormat.convertToString(poreason));
      os.println(',');
    }

    if (testCaseFlag != null) {
      for (ii = 0; ii < indent + 2; os.print(' '), ii++);
      os.print("testCaseFlag = ");
      os.print(FStruFormat.convertToString(testCaseFlag));
      os.println(',');
    }


    for (ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("oStatistic = ");
    oStatistic.print(os, indent + 2);
    os.println(',');

    // When present, polstReport is the last member and ends with a plain newline; when it is
    // absent, the oStatistic line keeps its trailing comma.
    if (polstReport != null) {
      for (ii = 0; ii < indent + 2; os.print(' '), ii++);
      os.print("polstReport = ");
      polstReport.print(os, indent + 2);
      os.println();
    }

    for (ii = 0; ii < indent; os.print(' '), ii++);
    os.print('}');
  }

  /**
   * Top-level entry point with zero indentation.
   */
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  /**
   * Renders print output into memory. Closing ps flushes it before the buffer is read, and both
   * PrintStream and ByteArrayOutputStream.toString use the platform default charset here.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }


}
