/*
 * Models one selector entry as an encodable structure: three required fields (an integer mode, a
 * tunnel-policy structure and an octet-string name) followed by two optional fields that are
 * written only when non-null. serialize and deserialize walk the fields in the same order inside
 * one sequence, which is opened and closed through a sequence number. Each optional field carries
 * its own tag so the reader can tell which of them follow. print renders an indented text form,
 * and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
  * SEQUENCE
  */
public class QAsnSeletorNode
  implements FStruct
{
  /**
   * Starts at -1 and keeps that value until it is assigned or read; deserialize leaves it
   * unchanged when the decoder yields no integer.
   */
  public int matchMode;
  public QAsnTnlPolicy applyTnlPolicy;
  /**
   * The no-arg constructor does not set this field, so it stays null until it is assigned or read
   * by deserialize.
   */
  public byte[] teSelectorName;

  /**
   * Optional field: null means absent, and serialize then writes nothing for it, not even its tag.
   */
  public QAsnNVSList poExAttrList;
  public Integer poCompOperMask;

public QAsnSeletorNode()
{
  this.matchMode = -1;
  this.applyTnlPolicy = new QAsnTnlPolicy();
  this.poExAttrList = null;
  this.poCompOperMask = null;
}

public QAsnSeletorNode(QAsnSeletorNode arg)
{
  this.matchMode = arg.matchMode;
  // The policy is rebuilt through its own copy constructor and the name bytes are copied into a
  // new array, so later writes to arg's array do not reach this object; the optional fields are
  // copied only when arg holds them.
  this.applyTnlPolicy = new QAsnTnlPolicy((QAsnTnlPolicy)arg.applyTnlPolicy);
  this.teSelectorName = new byte[arg.teSelectorName.length];
  System.arraycopy(arg.teSelectorName, 0, this.teSelectorName, 0, this.teSelectorName.length);



  if(arg.poExAttrList != null)
   this.poExAttrList = new QAsnNVSList((QAsnNVSList)arg.poExAttrList);
  if(arg.poCompOperMask != null)
   this.poCompOperMask = arg.poCompOperMask;
}

public void serialize(Encoder enc)
  throws FStruException
{
  // The returned number identifies the sequence just opened and is passed to finishedBy at the
  // end, so the encoder closes that same sequence.
  int seq_nr = enc.serializeSequence();
  enc.serializeInteger(BigInteger.valueOf(this.matchMode));
  this.applyTnlPolicy.serialize(enc);
  enc.serializeOctetString(this.teSelectorName);

  // The tag must be set immediately before the field it labels; tags (2,0) and (2,1) must match
  // the ones deserialize checks, in the same order.
  if(this.poExAttrList != null){
    enc.setNextImplicit(Encoder.buildTag(2,0));
    this.poExAttrList.serialize(enc);
  }
  if(this.poCompOperMask != null){
    enc.setNextImplicit(Encoder.buildTag(2,1));
    enc.serializeInteger(BigInteger.valueOf(this.poCompOperMask.intValue()));
  }

  enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec)
  throws FStruException
{
  int seq_nr = dec.deserializeSequence();


  // Fields are read in exactly the order serialize wrote them; reordering either side breaks the
  // round trip.
  BigInteger bi = dec.deserializeInteger();
  if(null != bi){
   this.matchMode = bi.intValue();
  }
  this.applyTnlPolicy.deserialize(dec);
  this.teSelectorName = dec.deserializeOctetString();

  // The optional field is allocated and read only when isNextOptional returns false for its tag;
  // otherwise it keeps its current value, which is null on a fresh object.
  if(!dec.isNextOptional(Decoder.buildTag(2,0))){
    this.poExAttrList = new QAsnNVSList();
    dec.setNextImplicit(Decoder.buildTag(2,0));
    this.poExAttrList.deserialize(dec);
  }

  if(!dec.isNextOptional(Decoder.buildTag(2,1))){
    // Starts at 0 so that a tagged integer for which the decoder yields null leaves the field as 0
    // rather than null.
    this.poCompOperMask = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2,1));
    BigInteger bi1 = dec.deserializeInteger();
    if(null != bi1){
     this.poCompOperMask = bi1.intValue();
    }
  }

  dec.finishedBy(seq_nr);
}

public void print(PrintStream os, int indent)
{
  // Each field line is indented by indent+2 spaces and ends with a comma, except poCompOperMask,
  // which ends with a bare newline when present; the closing brace is indented by indent spaces.
  // With indent 0 the output begins "{ -- SEQUENCE --" and then "  matchMode = -1," for a fresh
  // object.
  os.println("{ -- SEQUENCE --");


  for(int ii = 0; ii < indent+2; ii++) os.print(' ');
  os.print("matchMode = ");

  os.print(this.matchMode);


  os.println(',');
  for(int ii = 0; ii < indent+2; ii++) os.print(' ');
  os.print("applyTnlPolicy = ");

  this.applyTnlPolicy.print(os, indent+2);


  os.println(',');
  for(int ii = 0; ii < indent+2; ii++) os.print(' ');
  os.print("teSelectorName = ");


  os.print(FStruFormat.convertToString(this.teSelectorName));

  os.println(',');

  if(this.poExAttrList != null){
    for(int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("poExAttrList = ");

    this.poExAttrList.print(os, indent+2);
  os.println(',');
  }
  if(this.poCompOperMask != null){
    for(int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("poCompOperMask = ");

    os.print(this.poCompOperMask.toString());
    os.println();
  }

  for(int ii = 0; ii < indent; ii++) os.print(' ');
  os.print('}');
}

public void print(PrintStream os){
  print(os, 0);
}

/**
 * Renders print(os, 0) into memory and returns the bytes decoded with the platform default
 * charset.
 */
public String toString()
{
  ByteArrayOutputStream baos = new ByteArrayOutputStream();
  PrintStream ps = new PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
}
}//end class
