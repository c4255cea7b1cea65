/*
 * Holds a FIB list reply with its error result and three optional paging fields, and turns it into
 * and out of an FStru sequence. serialize and deserialize walk the fields in the same order: the
 * two required members first, then each optional one under its own implicit tag, so a reader can
 * tell which are present. The copy constructor builds a separate instance from another one. print
 * renders the same fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

public class QAsnGetFIBRsp implements net.quarania.fstru.FStruct {
  public com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL3vpnFIBList fibList = new com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL3vpnFIBList();
  public com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn result = new com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn();
  /**
   * A primitive cannot mark its own absence, so this value is written and printed only when
   * _poFinished is true; setting it alone changes neither the encoding nor the printed form.
   */
  public boolean poFinished;
  
  public boolean _poFinished = false;
  
  public byte[] poSessionID = null;
  public java.math.BigInteger poCount = null;
  
  public QAsnGetFIBRsp() {
  }
  
  public QAsnGetFIBRsp(QAsnGetFIBRsp arg) {
    fibList = new com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL3vpnFIBList(arg.fibList);
    result = new com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn(arg.result);
    _poFinished = arg._poFinished;
    poFinished = arg.poFinished;
    // The session bytes go into a new array, so changing one instance's buffer leaves the other
    // alone; poCount is shared, which works because BigInteger is immutable.
    if (arg.poSessionID != null) {
      poSessionID = new byte[arg.poSessionID.length];
      System.arraycopy(arg.poSessionID, 0, poSessionID, 0, arg.poSessionID.length);
    }
    if (arg.poCount != null) {
      poCount = arg.poCount;
    }
  }
  
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    // The returned number identifies the opened sequence and must be passed to finishedBy after
    // the last member, so every field written in between lands inside it.
    int seq_nr = enc.serializeSequence();
    fibList.serialize(enc);
    result.serialize(enc);
    // Each optional field is written only when set, under tags built from (2, 0), (2, 1) and (2,
    // 2) in that order; deserialize probes the same tags in the same order, so reordering either
    // side breaks the round trip.
    if (_poFinished) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
      enc.serializeBoolean(poFinished);
    }
    if (poSessionID != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
      enc.serializeOctetString(poSessionID);
    }
    if (poCount != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
      enc.serializeInteger(poCount);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    fibList.deserialize(dec);
    result.deserialize(dec);
    // When poFinished is decoded, _poFinished is set with it, so re-serializing keeps it.
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
      poFinished = dec.deserializeBoolean();
      _poFinished = true;
    }
    // An absent field is not reset, so decoding into an instance that already holds a session ID
    // or count leaves the old value in place.
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
      poSessionID = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
      poCount = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
    os.print("fibList = ");
    fibList.print(os, (indent) + 2);
    os.println(',');
    for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
    os.print("result = ");
    result.print(os, (indent) + 2);
    os.println(',');
    if (_poFinished) {
      for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
      os.print("poFinished = ");
      os.print(poFinished);
      os.println(',');
    }
    if (poSessionID != null) {
      for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
      os.print("poSessionID = ");
      os.print(net.quarania.util.FStruFormat.convertToString(poSessionID));
      os.println(',');
    }
    if (poCount != null) {
      for (int ii = 0; ii < (indent) + 2; ii++) os.print(' ');
      os.print("poCount = ");
      os.print(poCount.toString());
      os.println();
    }
    // The closing brace is indented by the caller's level only, which lines it up with the line
    // where the caller printed this block's opening brace.
    for (int ii = 0; ii < (indent) + 0; ii++) os.print(' ');
    os.print('}');
  }
  
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }
  
  public String toString() {
    // print writes into an in-memory buffer, and closing the stream flushes it before the bytes
    // become a String in the platform default charset.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
