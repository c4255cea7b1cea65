/*
 * Carries a reply holding a test case identifier, a nested return value and an optional result key
 * as octets, encoded as one SEQUENCE. The optional key is written under an implicit tag built from
 * (2, 0) only when non-null. On decoding, it is read only when isNextOptional returns false for
 * that tag. print and toString render the fields and skip the key line when it is absent.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/***************************************************************
 * Module asn.1 Message QAsnStartVrfFrrPingRsp.
 * VRF FRR测试请求应答
 ***************************************************************/
public class QAsnStartVrfFrrPingRsp implements FStruct {
  /** 默认值: -1 */
  public int testCaseID = -1;

  /** 操作返回值*/
  public QAsnSingleReturn result = new QAsnSingleReturn();

  /** 结果键值 */
  public byte[] poResKey = null;

  public QAsnStartVrfFrrPingRsp() {
  }

  /**
   * A null key stays null in the copy. A non-null key is copied into a new array, so the two
   * objects never share key bytes.
   */
  public QAsnStartVrfFrrPingRsp(QAsnStartVrfFrrPingRsp source) {
    testCaseID = source.testCaseID; 
    result = new QAsnSingleReturn(source.result); 
    if (source.poResKey != null) {
      poResKey = new byte[source.poResKey.length];
      System.arraycopy(source.poResKey, 0, poResKey, 0, source.poResKey.length);
    }
  }


  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // The fields are written in a fixed order: identifier, return value, then the optional key.
    enc.serializeInteger(BigInteger.valueOf(testCaseID));
    result.serialize(enc);
    // A null key writes nothing at all, so a reader sees the SEQUENCE end right after the return
    // value.
    if (poResKey != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poResKey);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    
    // A null integer leaves testCaseID as it was, -1 on a new object. Larger values keep only
    // their low 32 bits.
    bi = dec.deserializeInteger();
    if (null != bi) {
      testCaseID = bi.intValue();
    }
    result.deserialize(dec);
    // When the tag is not next, poResKey keeps its current value: null on a fresh object, or an
    // earlier key on a reused one.
    if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // The implicit tag must be set right before the read, so that the octet string is matched
      // under that tag.
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poResKey = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("testCaseID = ");
    os.print(testCaseID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');
    // The key line is printed only when a key is present, matching what serialize emits.
    if (poResKey != null) {
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poResKey = ");
    os.print(FStruFormat.convertToString(poResKey));
    os.println();
    }
    for (ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * The PrintStream is closed so its output is flushed into the byte buffer before conversion.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print (ps);
    ps.close();
    return baos.toString();
  }
}
