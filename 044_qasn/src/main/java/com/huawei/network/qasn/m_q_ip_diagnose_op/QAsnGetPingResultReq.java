/*
 * Encodes and decodes a ping result query, made of a test case ID and a user ID, as a two-integer
 * FStru sequence, and prints it as indented text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

public class QAsnGetPingResultReq implements net.quarania.fstru.FStruct {
  /**
   * Both IDs start at -1 and keep that value when the decoder returns null for them.
   */
  public int testCaseID = -1;
  public int userID = -1;
  
  public QAsnGetPingResultReq() {
  }
  
  public QAsnGetPingResultReq(QAsnGetPingResultReq arg) {
    testCaseID = arg.testCaseID;
    userID = arg.userID;
  }
  
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(testCaseID));
    enc.serializeInteger(java.math.BigInteger.valueOf(userID));
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    // Fields are read in the order serialize writes them; each BigInteger is narrowed with
    // intValue, so only its low 32 bits survive.
    java.math.BigInteger testCaseIdValue = dec.deserializeInteger();
    if (null != testCaseIdValue) {
    	testCaseID = testCaseIdValue.intValue();
    }
    java.math.BigInteger userIdValue = dec.deserializeInteger();
    if (null != userIdValue) {
      userID = userIdValue.intValue();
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
    os.println();
    for (int ii = 0; ii < (indent) + 0; ii++) os.print(' ');
    os.print('}');
  }
  
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }
  
  public String toString() {
    // print fills an in-memory buffer; closing the stream flushes it before the text is read back
    // with the default charset.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
