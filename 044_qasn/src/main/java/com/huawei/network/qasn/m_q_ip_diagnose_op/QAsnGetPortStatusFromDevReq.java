/*
 * Requests port status for a user and a list of port resource IDs, encoded as an FStru sequence
 * that holds the user ID integer followed by the nested list. Both fields are required, so
 * serialize and deserialize handle them in a fixed order with no tags, and print and toString give
 * a text form.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

public class QAsnGetPortStatusFromDevReq implements net.quarania.fstru.FStruct {
  public int userID = -1;
  /**
   * Created up front rather than left null, so serialize and print work on a freshly built
   * request; deserialize fills this same instance in place.
   */
  public com.huawei.network.qasn.m_q_common.QAsnUniResIDList lstPortIndex = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
  
  public QAsnGetPortStatusFromDevReq() {
  }
  
  public QAsnGetPortStatusFromDevReq(QAsnGetPortStatusFromDevReq arg) {
    userID = arg.userID;
    lstPortIndex = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(arg.lstPortIndex);
  }
  
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(userID));
    lstPortIndex.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    // A null integer from the decoder leaves userID at -1; otherwise intValue keeps the low 32
    // bits.
    java.math.BigInteger userIdValue = dec.deserializeInteger();
    if (null != userIdValue) {
    	userID = userIdValue.intValue();
    }
    lstPortIndex.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
    os.print("lstPortIndex = ");
    // The list prints at two extra spaces, so its own fields indent one level deeper than this
    // sequence's.
    lstPortIndex.print(os, (indent) + 2);
    os.println();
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
