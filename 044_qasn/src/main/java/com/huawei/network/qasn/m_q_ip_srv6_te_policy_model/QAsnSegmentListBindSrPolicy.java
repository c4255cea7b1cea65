/*
 * Pairs an optional segment list key with an optional list of SRv6 TE policy keys and converts the
 * pair to and from an encoded SEQUENCE or to indented text. When a field is set, it is written
 * under an implicit tag built from (2, 0) or (2, 1) and does its own encoding. deserialize creates
 * and fills a field only when that field's tag is next, and otherwise leaves the field null.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSegmentListBindSrPolicy
implements FStruct
{

  public SegmentListKey segmentListKey = null;
  public QAsnSrv6TePolicyKeyList lstSrv6TePolicyKey = null;

public QAsnSegmentListBindSrPolicy() { };

/**
 * Builds a new key and a new key list from arg's fields through their copy constructors; fields
 * that are null in arg stay null.
 */
public QAsnSegmentListBindSrPolicy(QAsnSegmentListBindSrPolicy arg) {
  if (arg.segmentListKey != null)
  {
    segmentListKey = new SegmentListKey(arg.segmentListKey);
  }
  if (arg.lstSrv6TePolicyKey != null)
  {
    lstSrv6TePolicyKey = new QAsnSrv6TePolicyKeyList(arg.lstSrv6TePolicyKey);
  }
}

public void serialize (Encoder enc) 
  throws FStruException 
{
  int seq_nr = enc.serializeSequence();

  if (segmentListKey != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    segmentListKey.serialize(enc);
  }


  if (lstSrv6TePolicyKey != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 1));
    lstSrv6TePolicyKey.serialize(enc);
  }

  enc.finishedBy(seq_nr);
}

public void deserialize (Decoder dec) 
  throws FStruException 
{
  int seq_nr = dec.deserializeSequence();

  // The tag checks follow the write order in serialize, so the key has to be read before the
  // policy key list.
  if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
    this.segmentListKey = new SegmentListKey();
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    segmentListKey.deserialize(dec);
  }


  if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
    this.lstSrv6TePolicyKey = new QAsnSrv6TePolicyKeyList();
    dec.setNextImplicit(Decoder.buildTag(2, 1));
    lstSrv6TePolicyKey.deserialize(dec);
  }

  dec.finishedBy(seq_nr);
}


public void print(PrintStream os, int indent) {
  os.println("{ -- SEQUENCE --");
  // The key line ends with a comma and the list line with a bare newline; if only the key is set,
  // its comma is the last thing before the closing brace.
  if ( this.segmentListKey != null) {
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("segmentListKey = ");
    segmentListKey.print(os, indent+2);
    os.println(',');
  }
  if ( this.lstSrv6TePolicyKey != null) {
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("lstSrv6TePolicyKey = ");
    lstSrv6TePolicyKey.print(os, indent+2);
    os.println();
  }
  for (int ii = 0; ii < indent; ii++) os.print(' ');
  os.print('}');
}

public void print(PrintStream os) {
  this.print(os, 0);
}

public String toString() {
  ByteArrayOutputStream baos = new ByteArrayOutputStream();
  PrintStream ps = new PrintStream(baos);
  this.print(ps);
  ps.close();
  return(baos.toString());
}


}
