/*
 * Models a tunnel selector as an encodable sequence: an integer ID and an octet-string name,
 * followed by an optional node list and an optional extra-attribute list. Optional fields are
 * written only when non-null, under tags (2,0) and (2,1), and deserialize checks those tags in the
 * same order. Encoding and decoding share one field order inside a sequence that is opened and
 * closed through a sequence number. print gives an indented text form, and toString captures it as
 * a string.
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
import net.quarania.util.FStruFormat;

/**
  * SEQUENCE
  */
public class QAsnTnlSelector
  implements FStruct
{
  /**
   * Starts at -1; a decoded null integer leaves it unchanged.
   */
  public int neID;
  /**
   * The no-arg constructor does not set this field, so it stays null until it is assigned or read.
   */
  public byte[] name;

  /**
   * Optional field: null means absent and nothing is written for it.
   */
  public QAsnTnlSelectorNodeList lstTnlSelectorNode;
  public QAsnNVSList poExAttrList;

public QAsnTnlSelector()
{
  this.neID = -1;
  this.lstTnlSelectorNode = null;
  this.poExAttrList = null;
}

public QAsnTnlSelector(QAsnTnlSelector arg)
{
  this.neID = arg.neID;
  // The name bytes are copied into a new array of the same length, and each optional field is
  // rebuilt only when arg holds it.
  this.name = new byte[arg.name.length];
  System.arraycopy(arg.name, 0, this.name, 0, this.name.length);

  if(arg.lstTnlSelectorNode != null)
   this.lstTnlSelectorNode = new QAsnTnlSelectorNodeList((QAsnTnlSelectorNodeList)arg.lstTnlSelectorNode);
  if(arg.poExAttrList != null)
   this.poExAttrList = new QAsnNVSList((QAsnNVSList)arg.poExAttrList);
}

public void serialize(Encoder enc)
  throws FStruException
{
  // The sequence number obtained here is handed to finishedBy once every field is written.
  int seq_nr = enc.serializeSequence();
  enc.serializeInteger(BigInteger.valueOf(this.neID));
  enc.serializeOctetString(this.name);

  // Each tag is set right before the element it labels and must match the tag deserialize checks
  // for the same field.
  if(this.lstTnlSelectorNode != null){
    enc.setNextImplicit(Encoder.buildTag(2,0));
    this.lstTnlSelectorNode.serialize(enc);
  }
  if(this.poExAttrList != null){
    enc.setNextImplicit(Encoder.buildTag(2,1));
    this.poExAttrList.serialize(enc);
  }

  enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec)
  throws FStruException
{
  int seq_nr = dec.deserializeSequence();


  // Reads neID and then name, mirroring the write order in serialize.
  BigInteger bi = dec.deserializeInteger();
  if(null != bi){
   this.neID = bi.intValue();
  }
  this.name = dec.deserializeOctetString();

  // The node list is allocated and read only when isNextOptional returns false for tag (2,0);
  // otherwise it stays null on a fresh object.
  if(!dec.isNextOptional(Decoder.buildTag(2,0))){
    this.lstTnlSelectorNode = new QAsnTnlSelectorNodeList();
    dec.setNextImplicit(Decoder.buildTag(2,0));
    this.lstTnlSelectorNode.deserialize(dec);
  }

  if(!dec.isNextOptional(Decoder.buildTag(2,1))){
    this.poExAttrList = new QAsnNVSList();
    dec.setNextImplicit(Decoder.buildTag(2,1));
    this.poExAttrList.deserialize(dec);
  }

  dec.finishedBy(seq_nr);
}

public void print(PrintStream os, int indent)
{
  // Field lines use indent+2 spaces and end with a comma, except poExAttrList, which ends with a
  // bare newline when present; the closing brace uses indent spaces.
  os.println("{ -- SEQUENCE --");


  for(int ii = 0; ii < indent+2; ii++) os.print(' ');
  os.print("neID = ");

  os.print(this.neID);


  os.println(',');
  for(int ii = 0; ii < indent+2; ii++) os.print(' ');
  os.print("name = ");


  os.print(FStruFormat.convertToString(this.name));

  os.println(',');

  if(this.lstTnlSelectorNode != null){
    for(int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("lstTnlSelectorNode = ");

    this.lstTnlSelectorNode.print(os, indent+2);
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
  // Captures print(os, 0) in memory and decodes it with the platform default charset.
  ByteArrayOutputStream baos = new ByteArrayOutputStream();
  PrintStream ps = new PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
}
}//end class
