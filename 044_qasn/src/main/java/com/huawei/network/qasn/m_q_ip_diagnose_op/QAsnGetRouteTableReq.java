/*
 * Asks for a route table for a user, a list of VRF keys and a route condition, with an optional
 * session ID, and encodes or decodes them as one FStru sequence. The user ID, key list and
 * condition are required and handled in that order, and the session bytes follow under an implicit
 * tag only when set. Nested objects encode, decode and print themselves, so this class only fixes
 * their order and indentation.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

public class QAsnGetRouteTableReq implements net.quarania.fstru.FStruct {
  public int userID = -1;
  public com.huawei.network.qasn.m_q_common.QAsnUniResIDList vrfKeyList = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
  public com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL3vpnRouteCondition condition = new com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL3vpnRouteCondition();
  /**
   * null means no session ID; any non-null array, even an empty one, is written and printed.
   */
  public byte[] poSessionID = null;
  
  public QAsnGetRouteTableReq() {
  }
  
  public QAsnGetRouteTableReq(QAsnGetRouteTableReq arg) {
    userID = arg.userID;
    vrfKeyList = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(arg.vrfKeyList);
    condition = new com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL3vpnRouteCondition(arg.condition);
    // The session bytes are copied into a new array, so the two requests do not share a buffer.
    if (arg.poSessionID != null) {
      poSessionID = new byte[arg.poSessionID.length];
      System.arraycopy(arg.poSessionID, 0, poSessionID, 0, arg.poSessionID.length);
    }
  }
  
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(userID));
    vrfKeyList.serialize(enc);
    condition.serialize(enc);
    if (poSessionID != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
      enc.serializeOctetString(poSessionID);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    java.math.BigInteger userIdValue = dec.deserializeInteger();
    if (null != userIdValue) {
    	userID = userIdValue.intValue();
    }
    vrfKeyList.deserialize(dec);
    condition.deserialize(dec);
    // If the session tag is absent, the current poSessionID is left as it was rather than cleared.
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
      poSessionID = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
    os.print("vrfKeyList = ");
    // Nested objects print at two extra spaces, so their own fields indent one level deeper than
    // this sequence's.
    vrfKeyList.print(os, (indent) + 2);
    os.println(',');
    for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
    os.print("condition = ");
    condition.print(os, (indent) + 2);
    os.println(',');
    if (poSessionID != null) {
      for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
      os.print("poSessionID = ");
      os.print(net.quarania.util.FStruFormat.convertToString(poSessionID));
      os.println();
    }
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
