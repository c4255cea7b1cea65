/*
 * Holds one BGP peer session's state and message counters, and converts them to and from the fstru
 * Encoder/Decoder form through the FStruct interface. serialize and deserialize must visit the
 * fields in the same order. The seven ints come first with no tag, then the optional list and
 * mask, each behind its own tag built from (2, n). print renders the same fields as indented text,
 * and toString reuses it.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * BGP session information
 **/
public class QAsnBgpPeerSessionInfo implements FStruct {

  // FStruct interface
  public void serialize(Encoder enc) throws FStruException {
    // The number returned by serializeSequence goes back to finishedBy at the end, so every field
    // written in between belongs to this one sequence.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(state));
    enc.serializeInteger(BigInteger.valueOf(inUpdateMsgs));
    enc.serializeInteger(BigInteger.valueOf(inTotalMsgs));
    enc.serializeInteger(BigInteger.valueOf(outUpdateMsgs));
    enc.serializeInteger(BigInteger.valueOf(outTatalMsgs));
    enc.serializeInteger(BigInteger.valueOf(established));
    enc.serializeInteger(BigInteger.valueOf(connectRetryCount));
    // An optional field is written only when it is non-null, preceded by setNextImplicit with its
    // own tag; a null field writes nothing.
    if (poExAttrList != null){
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(enc);
    }
    if (poCompOperMask != null){
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // When the decoder returns null the field is left untouched, so a new object keeps its -1
    // default instead of becoming zero.
    BigInteger stateVal = dec.deserializeInteger();
    if (null != stateVal) {
      // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) is stored as 5.
      state = stateVal.intValue();
    }

    BigInteger inUpdateMsgsVal = dec.deserializeInteger();
    if (null != inUpdateMsgsVal) {
      inUpdateMsgs = inUpdateMsgsVal.intValue();
    }

    BigInteger inTotalMsgsVal = dec.deserializeInteger();
    if (null != inTotalMsgsVal) {
      inTotalMsgs = inTotalMsgsVal.intValue();
    }

    BigInteger outUpdateMsgsVal = dec.deserializeInteger();
    if (null != outUpdateMsgsVal) {
      outUpdateMsgs = outUpdateMsgsVal.intValue();
    }

    BigInteger outTatalMsgsVal = dec.deserializeInteger();
    if (null != outTatalMsgsVal) {
      outTatalMsgs = outTatalMsgsVal.intValue();
    }

    BigInteger establishedVal = dec.deserializeInteger();
    if (null != establishedVal) {
      established = establishedVal.intValue();
    }

    BigInteger connectRetryCountVal = dec.deserializeInteger();
    if (null != connectRetryCountVal) {
      connectRetryCount = connectRetryCountVal.intValue();
    }

    // The list is decoded only when isNextOptional returns false for tag (2, 0); otherwise
    // poExAttrList keeps its previous value, which is null on a new object.
    if (false == dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poExAttrList.deserialize(dec);
    }

    if (false == dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // Setting 0 first means a present tag whose integer decodes to null still leaves the mask
      // non-null with value 0.
      poCompOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger poCompOperMaskVal = dec.deserializeInteger();
      if (null != poCompOperMaskVal){
        poCompOperMask = poCompOperMaskVal.intValue();
      }
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    // Fields are indented two spaces past the caller's indent, and nested structures get indent+2
    // so their own fields sit one level deeper.
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
    os.print("state");
    os.print(" = ");
    os.print(state);
    os.println(',');

    for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
    os.print("inUpdateMsgs");
    os.print(" = ");
    os.print(inUpdateMsgs);
    os.println(',');

    for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
    os.print("inTotalMsgs");
    os.print(" = ");
    os.print(inTotalMsgs);
    os.println(',');

    for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
    os.print("outUpdateMsgs");
    os.print(" = ");
    os.print(outUpdateMsgs);
    os.println(',');

    for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
    os.print("outTatalMsgs");
    os.print(" = ");
    os.print(outTatalMsgs);
    os.println(',');

    for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
    os.print("established");
    os.print(" = ");
    os.print(established);
    os.println(',');

    for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
    os.print("connectRetryCount");
    os.print(" = ");
    os.print(connectRetryCount);
    os.println(',');

    if (poExAttrList != null){
      for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
      os.print("poExAttrList");
      os.print(" = ");
      poExAttrList.print(os, indent+2);
      os.println(',');
    }

    // Only this last line drops the comma; when the mask is null the text ends with the comma
    // after connectRetryCount.
    if (poCompOperMask != null){
      for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
      os.print("poCompOperMask");
      os.print(" = ");
      os.print(poCompOperMask.toString());
      os.println();
    }

    // The brace sits at the caller's indent with no newline, so the caller finishes the line, as
    // the nested print calls above do with their comma.
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream            ps  = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

  public QAsnBgpPeerSessionInfo() {
    // The int fields cannot be null, so -1 marks them as unset, and serialize and print output
    // that -1 unchanged.
    state = -1;
    inUpdateMsgs = -1;
    inTotalMsgs = -1;
    outUpdateMsgs = -1;
    outTatalMsgs = -1;
    established = -1;
    connectRetryCount = -1;
    poExAttrList = null;
    poCompOperMask = null;
  }

  public QAsnBgpPeerSessionInfo(QAsnBgpPeerSessionInfo arg) {
    state = arg.state;
    inUpdateMsgs = arg.inUpdateMsgs;
    inTotalMsgs = arg.inTotalMsgs;
    outUpdateMsgs = arg.outUpdateMsgs;
    outTatalMsgs = arg.outTatalMsgs;
    established = arg.established;
    connectRetryCount = arg.connectRetryCount;

    if (arg.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    if (arg.poCompOperMask != null) {
      // Integer is immutable, so sharing the reference leaves the two objects independent; the
      // list above is instead rebuilt through its own copy constructor.
      poCompOperMask = arg.poCompOperMask;
    }
  }

  public int state;
  public int inUpdateMsgs;
  public int inTotalMsgs;
  public int outUpdateMsgs;
  public int outTatalMsgs;
  public int established;
  public int connectRetryCount;
  public QAsnNVSList poExAttrList;
  public Integer poCompOperMask;
}


/* End of file */
