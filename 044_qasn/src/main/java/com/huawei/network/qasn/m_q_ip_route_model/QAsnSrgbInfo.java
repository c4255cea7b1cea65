/*
 * Models SRGB information for one network element and instance as an encodable sequence: two
 * integers and a required SRGB list, followed by three optional fields (a circuit list, an
 * operation result and an extra-attribute list). Optional fields are written only when non-null,
 * each with its own tag from (2,0) to (2,2), and deserialize checks those tags in the same order.
 * serialize and deserialize share one field order inside a sequence that is opened and closed
 * through a sequence number. print renders an indented text form, which toString captures as a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
  * SEQUENCE
  */
public class QAsnSrgbInfo
  implements FStruct
{
  /**
   * Starts at -1; deserialize overwrites it only when the decoder yields an integer.
   */
  public int neId;
  public int instanceId;
  /**
   * Required field that the no-arg constructor always creates, so deserialize can read into it
   * without allocating it first.
   */
  public QAsnIsisSrgbList isisSrgbList;

  /**
   * The three optional fields below start null; null means absent on the wire.
   */
  public QAsnIsisCircuitList poIsisCircuitList;
  public QAsnSingleReturn poOperResult;
  public QAsnNVSList poExAttrList;

public QAsnSrgbInfo()
{
  this.neId = -1;
  this.instanceId = -1;
  this.isisSrgbList = new QAsnIsisSrgbList();
  this.poIsisCircuitList = null;
  this.poOperResult = null;
  this.poExAttrList = null;
}

public QAsnSrgbInfo(QAsnSrgbInfo arg)
{
  this.neId = arg.neId;
  this.instanceId = arg.instanceId;
  // The required list and each optional field that is present are rebuilt through their own copy
  // constructors; absent optional fields stay null.
  this.isisSrgbList = new QAsnIsisSrgbList((QAsnIsisSrgbList)arg.isisSrgbList);


  if(arg.poIsisCircuitList != null)
   this.poIsisCircuitList = new QAsnIsisCircuitList((QAsnIsisCircuitList)arg.poIsisCircuitList);
  if(arg.poOperResult != null)
   this.poOperResult = new QAsnSingleReturn((QAsnSingleReturn)arg.poOperResult);
  if(arg.poExAttrList != null)
   this.poExAttrList = new QAsnNVSList((QAsnNVSList)arg.poExAttrList);
}

public void serialize(Encoder enc)
  throws FStruException
{
  // The sequence number returned here must reach finishedBy at the end so the encoder closes this
  // sequence.
  int seq_nr = enc.serializeSequence();
  enc.serializeInteger(BigInteger.valueOf(this.neId));
  enc.serializeInteger(BigInteger.valueOf(this.instanceId));
  this.isisSrgbList.serialize(enc);

  // Each tag is set immediately before the field it labels; reordering these blocks, or changing a
  // tag without changing deserialize, breaks decoding.
  if(this.poIsisCircuitList != null){
    enc.setNextImplicit(Encoder.buildTag(2,0));
    this.poIsisCircuitList.serialize(enc);
  }
  if(this.poOperResult != null){
    enc.setNextImplicit(Encoder.buildTag(2,1));
    this.poOperResult.serialize(enc);
  }
  if(this.poExAttrList != null){
    enc.setNextImplicit(Encoder.buildTag(2,2));
    this.poExAttrList.serialize(enc);
  }

  enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec)
  throws FStruException
{
  int seq_nr = dec.deserializeSequence();


  // Two separate reads in the written order: neId first, then instanceId; a null result leaves the
  // prior value, -1 on a fresh object.
  BigInteger bi = dec.deserializeInteger();
  if(null != bi){
   this.neId = bi.intValue();
  }
  BigInteger bi2 = dec.deserializeInteger();
  if(null != bi2){
   this.instanceId = bi2.intValue();
  }
  this.isisSrgbList.deserialize(dec);

  // A field is allocated and read only when isNextOptional returns false for its tag; otherwise it
  // stays as it was, null on a fresh object.
  if(!dec.isNextOptional(Decoder.buildTag(2,0))){
    this.poIsisCircuitList = new QAsnIsisCircuitList();
    dec.setNextImplicit(Decoder.buildTag(2,0));
    this.poIsisCircuitList.deserialize(dec);
  }

  if(!dec.isNextOptional(Decoder.buildTag(2,1))){
    this.poOperResult = new QAsnSingleReturn();
    dec.setNextImplicit(Decoder.buildTag(2,1));
    this.poOperResult.deserialize(dec);
  }

  if(!dec.isNextOptional(Decoder.buildTag(2,2))){
    this.poExAttrList = new QAsnNVSList();
    dec.setNextImplicit(Decoder.buildTag(2,2));
    this.poExAttrList.deserialize(dec);
  }

  dec.finishedBy(seq_nr);
}

public void print(PrintStream os, int indent)
{
  // Field lines use indent+2 spaces and end with a comma; poExAttrList, when present, ends with a
  // bare newline instead, and the closing brace uses indent spaces. For a fresh object at indent 0
  // the first field line is "  neId = -1,".
  os.println("{ -- SEQUENCE --");


  for(int ii = 0; ii < indent+2; ii++) os.print(' ');
  os.print("neId = ");

  os.print(this.neId);


  os.println(',');
  for(int ii = 0; ii < indent+2; ii++) os.print(' ');
  os.print("instanceId = ");

  os.print(this.instanceId);



  os.println(',');
  for(int ii = 0; ii < indent+2; ii++) os.print(' ');
  os.print("isisSrgbList = ");

  this.isisSrgbList.print(os, indent+2);


  os.println(',');

  if(this.poIsisCircuitList != null){
    for(int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("poIsisCircuitList = ");

    this.poIsisCircuitList.print(os, indent+2);
  os.println(',');
  }
  if(this.poOperResult != null){
    for(int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("poOperResult = ");

    this.poOperResult.print(os, indent+2);
  os.println(',');
  }
  if(this.poExAttrList != null){
    for(int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("poExAttrList = ");

    this.poExAttrList.print(os, indent+2);
    os.println();
  }

  for(int ii = 0; ii < indent; ii++) os.print(' ');
  os.print('}');
}

public void print(PrintStream os){
  print(os, 0);
}

public String toString()
{
  // Captures print(os, 0) in memory and returns it decoded with the platform default charset.
  ByteArrayOutputStream baos = new ByteArrayOutputStream();
  PrintStream ps = new PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
}
}//end class
