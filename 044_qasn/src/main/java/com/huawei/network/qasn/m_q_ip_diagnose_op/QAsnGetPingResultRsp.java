/*
 * Holds the answer to a ping result query: the test case and user IDs, a single-return status, and
 * optional statistics and service identifier, and moves it to and from an FStru sequence. Required
 * members are written first in declaration order, then each optional object under its own implicit
 * tag. deserialize mirrors this and creates an optional object only when its tag is found. The
 * copy constructor copies each nested object through that object's own copy constructor.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

public class QAsnGetPingResultRsp implements net.quarania.fstru.FStruct {
  public int testCaseID = -1;
  public int userID = -1;
  public com.huawei.network.qasn.m_q_common.QAsnSingleReturn result = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn();
  /**
   * null marks the statistics as absent, so serialize skips them and print omits their line;
   * serviceFDN follows the same rule.
   */
  public com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPingStatistic statistic = null;
  public com.huawei.network.qasn.m_q_common.QAsnUniResID serviceFDN = null;
  
  public QAsnGetPingResultRsp() {
  }
  
  public QAsnGetPingResultRsp(QAsnGetPingResultRsp arg) {
    testCaseID = arg.testCaseID;
    userID = arg.userID;
    result = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn(arg.result);
    // Optional members are copied only when present, so a copy of a response without statistics or
    // service ID keeps them null.
    if (arg.statistic != null) {
      statistic = new com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPingStatistic(arg.statistic);
    }
    if (arg.serviceFDN != null) {
      serviceFDN = new com.huawei.network.qasn.m_q_common.QAsnUniResID(arg.serviceFDN);
    }
  }
  
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(testCaseID));
    enc.serializeInteger(java.math.BigInteger.valueOf(userID));
    result.serialize(enc);
    // The tags built from (2, 0) and (2, 1) match the ones deserialize checks in the same order;
    // changing either side alone breaks the round trip.
    if (statistic != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
      statistic.serialize(enc);
    }
    if (serviceFDN != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
      serviceFDN.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    java.math.BigInteger testCaseIdValue = dec.deserializeInteger();
    if (null != testCaseIdValue) {
    	testCaseID = testCaseIdValue.intValue();
    }
    java.math.BigInteger userIdValue = dec.deserializeInteger();
    if (null != userIdValue) {
    	userID = userIdValue.intValue();
    }
    result.deserialize(dec);
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
      // A fresh object is built on each decode, so earlier statistics are replaced rather than
      // merged; when the tag is absent, the old value, possibly null, is kept.
      statistic = new com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPingStatistic();
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
      statistic.deserialize(dec);
    }
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
      serviceFDN = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
      serviceFDN.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
    os.print("testCaseID = ");
    os.print(testCaseID);
    os.println(',');
    for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
    os.print("result = ");
    result.print(os, (indent) + 2);
    os.println(',');
    if (statistic != null) {
      for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
      os.print("statistic = ");
      statistic.print(os, (indent) + 2);
      os.println(',');
    }
    if (serviceFDN != null) {
      for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
      os.print("serviceFDN = ");
      serviceFDN.print(os, (indent) + 2);
      os.println();
    }
    // The closing brace uses the caller's indent, matching the level where the caller printed this
    // block's label.
    for (int ii = 0; ii < (indent) + 0; ii++) os.print(' ');
    os.print('}');
  }
  
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }
  
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
