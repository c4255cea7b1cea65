/*
 * Carries a request that names a network element, gives a destination as raw bytes and a user ID,
 * and may add a best-effort value, and encodes or decodes these as one FStru sequence. The three
 * required fields are always written and read in a fixed order, followed by the optional integer
 * under an implicit tag. print and toString render the same fields as text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

public class QAsnGetLspReq implements net.quarania.fstru.FStruct {
  /**
   * -1 stays in place when the decoder yields no integer for this field; the same holds for
   * iUserID.
   */
  public int neID = -1;
  public byte[] strDestination;
  public int iUserID = -1;
  public java.lang.Integer poBestEffort = null;
  
  public QAsnGetLspReq() {
  }
  
  public QAsnGetLspReq(QAsnGetLspReq arg) {
    neID = arg.neID;
    // The destination bytes are copied into a fresh array, so the copy and the source can be
    // changed independently.
    strDestination = new byte[arg.strDestination.length];
    System.arraycopy(arg.strDestination, 0, strDestination, 0, arg.strDestination.length);
    iUserID = arg.iUserID;
    if (arg.poBestEffort != null) {
      poBestEffort = arg.poBestEffort;
    }
  }
  
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(neID));
    enc.serializeOctetString(strDestination);
    enc.serializeInteger(java.math.BigInteger.valueOf(iUserID));
    if (poBestEffort != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
      enc.serializeInteger(java.math.BigInteger.valueOf(poBestEffort));
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    // Integers travel as BigInteger; intValue keeps only the low 32 bits, so a decoded 4294967301
    // (2^32 + 5) becomes 5.
    java.math.BigInteger neIdValue = dec.deserializeInteger();
    if (null != neIdValue) {
    	neID = neIdValue.intValue();
    }
    strDestination = dec.deserializeOctetString();
    java.math.BigInteger userIdValue = dec.deserializeInteger();
    if (null != userIdValue) {
    	iUserID = userIdValue.intValue();
    }
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
      // The field is set to 0 first, so it still counts as present if the decoder returns null for
      // the value; otherwise the decoded number replaces it.
      poBestEffort = new java.lang.Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
      java.math.BigInteger bestEffortValue = dec.deserializeInteger();
	    if (null != bestEffortValue) {
	    	poBestEffort = bestEffortValue.intValue();
	    }
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
    os.print("strDestination = ");
    os.print(net.quarania.util.FStruFormat.convertToString(strDestination));
    os.println(',');
    for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');
    if (poBestEffort != null) {
      for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
      os.print("poBestEffort = ");
      os.print(poBestEffort.toString());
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
