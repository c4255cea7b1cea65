package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnTracertList;

/**
 * Report record for an MPLS traceroute over a VRF, with the same layout as the MPLS ping report
 * minus the statistic field.
 */
public class QAsnVrfMplsTracertRpt
    implements net.quarania.fstru.FStruct {
  // This is the empty constructor.
  public QAsnVrfMplsTracertRpt() {}

  // This is a copy constructor,
  // that creates a deeply copied
  // representation of _o.
  public QAsnVrfMplsTracertRpt(QAsnVrfMplsTracertRpt _o) {
    tracertList = new QAsnTracertList(_o.tracertList);
    result = new QAsnSingleReturn(_o.result);
    finished = _o.finished;
    // sessionID is copied without a null check, so the source must carry a session ID or this
    // throws NullPointerException.
    sessionID = new byte[_o.sessionID.length];
    System.arraycopy(_o.sessionID, 0, sessionID, 0, _o.sessionID.length);
    testCaseID = _o.testCaseID;
  }

  // This is the serialization function, that will
  // encode this object using the given Encoder.
  public void serialize(net.quarania.fstru.Encoder enc)
      throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();

    tracertList.serialize(enc);

    result.serialize(enc);

    // finished is encoded as an integer, with -1 used when it was never set.
    enc.serializeInteger(java.math.BigInteger.valueOf(finished));

    enc.serializeOctetString(sessionID);

    enc.serializeInteger(java.math.BigInteger.valueOf(testCaseID));

    enc.finishedBy(seq_nr);
  }

  // This is the deserialization function, that will
  // decode a buffer given by a Decoder, and load it's
  // contents in to this object.
  public void deserialize(net.quarania.fstru.Decoder dec)
      throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();

    // The list decodes into its existing instance, so the tracertList and result fields must not
    // be null.
    tracertList.deserialize(dec);

    result.deserialize(dec);

    java.math.BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      // If no integer is read, the -1 default stays; a wider wire value wraps to 32 bits.
      finished = bi.intValue();
    }

    sessionID = dec.deserializeOctetString();

    java.math.BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {
      testCaseID = bi1.intValue();
    }

    dec.finishedBy(seq_nr);
  }

  // This is the print function, that will
  // print all variables in a formated manner to the
  // given PrintStream.
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("tracertList = ");
    tracertList.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("finished = ");
    os.print(finished);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("sessionID = ");
    os.print(net.quarania.util.FStruFormat.convertToString(sessionID));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("testCaseID = ");
    os.print(testCaseID);
    // The last field ends without a comma, so the closing brace follows on the next line.
    os.println();

    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  // This is a convenient print function, that
  // will print with an ident of 0.
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  // This method produces a String representation
  // of this object.
  @Override
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

  public QAsnTracertList tracertList = new QAsnTracertList();
  public QAsnSingleReturn result = new QAsnSingleReturn();
  /**
   * -1 marks a value that was neither set nor decoded.
   */
  public int finished = -1;
  public byte[] sessionID;
  public int testCaseID = -1;
};
