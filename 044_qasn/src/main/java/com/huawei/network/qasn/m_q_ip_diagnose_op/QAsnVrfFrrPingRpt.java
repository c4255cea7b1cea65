package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

/**
 * Report record for an FRR ping over a VRF, encoded as one sequence whose field order in serialize
 * and deserialize must match exactly.
 */
public class QAsnVrfFrrPingRpt
    implements net.quarania.fstru.FStruct {
  // This is the empty constructor.
  public QAsnVrfFrrPingRpt() {}

  // This is a copy constructor,
  // that creates a deeply copied
  // representation of _o.
  public QAsnVrfFrrPingRpt(QAsnVrfFrrPingRpt _o) {
    result = new QAsnSingleReturn(_o.result);
    finished = _o.finished;
    // pingRspDesc and sessionID are copied without a null check, so both must be set before
    // copying or this throws NullPointerException; only poResKey may be null.
    pingRspDesc = new byte[_o.pingRspDesc.length];
    System.arraycopy(_o.pingRspDesc, 0, pingRspDesc, 0, _o.pingRspDesc.length);
    sessionID = new byte[_o.sessionID.length];
    System.arraycopy(_o.sessionID, 0, sessionID, 0, _o.sessionID.length);
    testCaseID = _o.testCaseID;
    if (_o.poResKey != null) {
      poResKey = new byte[_o.poResKey.length];
      System.arraycopy(_o.poResKey, 0, poResKey, 0, _o.poResKey.length);
    }
  }

  // This is the serialization function, that will
  // encode this object using the given Encoder.
  public void serialize(net.quarania.fstru.Encoder enc)
      throws net.quarania.fstru.FStruException {
    // The returned sequence number must be handed back to finishedBy so the encoder can close this
    // same sequence.
    int seq_nr = enc.serializeSequence();

    result.serialize(enc);

    enc.serializeBoolean(finished);

    enc.serializeOctetString(pingRspDesc);

    enc.serializeOctetString(sessionID);

    // An int always fits, so valueOf never loses range on the way out.
    enc.serializeInteger(java.math.BigInteger.valueOf(testCaseID));

    // Optional field, written only when present, with an implicit tag.
    if (poResKey != null) {
      // The context tag lets a decoder tell this optional field apart from whatever follows it;
      // deserialize must check for the same tag number.
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
      enc.serializeOctetString(poResKey);
    }

    enc.finishedBy(seq_nr);
  }

  // This is the deserialization function, that will
  // decode a buffer given by a Decoder, and load it's
  // contents in to this object.
  public void deserialize(net.quarania.fstru.Decoder dec)
      throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();

    result.deserialize(dec);

    finished = dec.deserializeBoolean();

    pingRspDesc = dec.deserializeOctetString();

    sessionID = dec.deserializeOctetString();

    java.math.BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      // intValue keeps only the low 32 bits, so an oversized wire value wraps silently. If no
      // integer is read, the field keeps its default of -1.
      testCaseID = bi.intValue();
    }

    // The field is read only when the next element carries this tag; otherwise poResKey stays as
    // it was, null for a fresh object.
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
      poResKey = dec.deserializeOctetString();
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
    os.print("pingRspDesc = ");
    os.print(net.quarania.util.FStruFormat.convertToString(pingRspDesc));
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
    // A trailing comma is printed even when poResKey is absent, so the output then ends in ",\n}".
    os.println(',');

    if (poResKey != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poResKey = ");
      os.print(net.quarania.util.FStruFormat.convertToString(poResKey));
      os.println();
    }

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
    // Closing the PrintStream flushes it into baos before the text is taken; the conversion uses
    // the platform default charset.
    ps.close();
    return baos.toString();
  }

  public QAsnSingleReturn result = new QAsnSingleReturn();
  public boolean finished;
  public byte[] pingRspDesc;
  public byte[] sessionID;
  public int testCaseID = -1;
  public byte[] poResKey = null;
};
