package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPingList;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPingStatistic;

/**
 * Report record for an MPLS ping over a VRF. Unlike the FRR report, finished is an int here and is
 * encoded as an integer, not a boolean.
 */
public class QAsnVrfMplsPingRpt
    implements net.quarania.fstru.FStruct {
  // This is the empty constructor.
  public QAsnVrfMplsPingRpt() {}

  // This is a copy constructor,
  // that creates a deeply copied
  // representation of _o.
  public QAsnVrfMplsPingRpt(QAsnVrfMplsPingRpt _o) {
    // Each nested object is rebuilt through its own copy constructor, and sessionID must be
    // non-null or the copy throws.
    pingList = new QAsnPingList(_o.pingList);
    statistic = new QAsnPingStatistic(_o.statistic);
    result = new QAsnSingleReturn(_o.result);
    finished = _o.finished;
    sessionID = new byte[_o.sessionID.length];
    System.arraycopy(_o.sessionID, 0, sessionID, 0, _o.sessionID.length);
    testCaseID = _o.testCaseID;
  }

  // This is the serialization function, that will
  // encode this object using the given Encoder.
  public void serialize(net.quarania.fstru.Encoder enc)
      throws net.quarania.fstru.FStruException {
    // Fields are written in declaration order, and deserialize must read them back in exactly this
    // order, since no field here is optional.
    int seq_nr = enc.serializeSequence();

    pingList.serialize(enc);

    statistic.serialize(enc);

    result.serialize(enc);

    // finished goes on the wire as an integer, so a peer expecting a boolean will not decode it.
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

    // The nested objects decode into the instances already held, so those fields must not be null
    // when this runs.
    pingList.deserialize(dec);

    statistic.deserialize(dec);

    result.deserialize(dec);

    java.math.BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      // If no integer is read, finished keeps its default of -1; a value wider than 32 bits is
      // truncated by intValue.
      finished = bi.intValue();
    }

    sessionID = dec.deserializeOctetString();

    java.math.BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {
      // testCaseID keeps -1 when absent, just like finished.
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
    os.print("pingList = ");
    pingList.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("statistic = ");
    statistic.print(os, indent + 2);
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

  public QAsnPingList pingList = new QAsnPingList();
  public QAsnPingStatistic statistic = new QAsnPingStatistic();
  public QAsnSingleReturn result = new QAsnSingleReturn();
  public int finished = -1;
  public byte[] sessionID;
  public int testCaseID = -1;
};
