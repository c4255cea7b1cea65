/*
 * Encodes, decodes, copies and prints one neighbouring record, written as a single sequence. The
 * record has an integer, two mandatory byte strings and three optional fields. Mandatory fields
 * are written and read untagged in fixed order. Each optional field carries an implicit tag so the
 * decoder can tell which ones are present. serialize and deserialize must use the same field order
 * and tag numbers.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNeighboringInfo implements FStruct
{

/**
 * -1 remains when decoding yields no integer.
 */
public int neighboringOSN = -1;
/**
 * Unlike the po* fields, destinationAddress and type are written, copied and printed without a
 * null check.
 */
public byte[] destinationAddress;
public byte[] type;
public byte[] poSubType = null;
public byte[] poInformation = null;
public QAsnNVSList poExAttrList = null;

public QAsnNeighboringInfo() {
}

/**
 * destinationAddress and type are copied without a null check, so arg must have both set, or a
 * NullPointerException follows. Optional arrays are copied into new arrays only when present.
 */
public QAsnNeighboringInfo(QAsnNeighboringInfo arg) {
  neighboringOSN = arg.neighboringOSN;
  destinationAddress = new byte[arg.destinationAddress.length];
  System.arraycopy(arg.destinationAddress, 0, destinationAddress, 0, arg.destinationAddress.length);
  type = new byte[arg.type.length];
  System.arraycopy(arg.type, 0, type, 0, arg.type.length);
  if (arg.poSubType != null)
  {
    poSubType = new byte[arg.poSubType.length];
    System.arraycopy(arg.poSubType, 0, poSubType, 0, arg.poSubType.length);
  }
  if (arg.poInformation != null)
  {
    poInformation = new byte[arg.poInformation.length];
    System.arraycopy(arg.poInformation, 0, poInformation, 0, arg.poInformation.length);
  }
  if (arg.poExAttrList != null)
  {
    poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }
}

/**
 * The integer and the two mandatory octet strings come first. They are followed by the optional
 * fields under buildTag(2, n), with n running from 0 to 2 in field order.
 */
public void serialize(Encoder enc) throws FStruException {
  int seq_nr = enc.serializeSequence();
  enc.serializeInteger(BigInteger.valueOf(neighboringOSN));
  enc.serializeOctetString(destinationAddress);
  enc.serializeOctetString(type);
  if (poSubType != null)
  {
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    enc.serializeOctetString(poSubType);
  }
  if (poInformation != null)
  {
    enc.setNextImplicit(Encoder.buildTag(2, 1));
    enc.serializeOctetString(poInformation);
  }
  if (poExAttrList != null)
  {
    enc.setNextImplicit(Encoder.buildTag(2, 2));
    poExAttrList.serialize(enc);
  }
  enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec) throws FStruException {
  int seq_nr = dec.deserializeSequence();
  BigInteger bi = dec.deserializeInteger();
  if (null != bi)
  {
    // intValue keeps only the low 32 bits, so a decoded value of 4294967301 (2^32 + 5) becomes 5.
    neighboringOSN = bi.intValue();
  }
  destinationAddress = dec.deserializeOctetString();
  type = dec.deserializeOctetString();
  // An optional field is read only when isNextOptional returns false for its tag. Otherwise it
  // keeps its current value, which is null on a new instance.
  if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
  {
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    poSubType = dec.deserializeOctetString();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
  {
    dec.setNextImplicit(Decoder.buildTag(2, 1));
    poInformation = dec.deserializeOctetString();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
  {
    // A new list is created so that the nested content is decoded into an empty instance.
    poExAttrList = new QAsnNVSList();
    dec.setNextImplicit(Decoder.buildTag(2, 2));
    poExAttrList.deserialize(dec);
  }
  dec.finishedBy(seq_nr);
}

/**
 * Field lines are indented by indent + 2 and each ends with a comma. The closing brace sits at
 * indent with no newline after it, so callers that nest this output end the line themselves.
 */
public void print(PrintStream os, int indent) {
  os.println("{ -- SEQUENCE --");
  for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
  os.print("neighboringOSN = ");
  os.print(neighboringOSN);
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
  os.print("destinationAddress = ");
  os.print(FStruFormat.convertToString(destinationAddress));
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
  os.print("type = ");
  os.print(FStruFormat.convertToString(type));
  os.println(',');
  if (poSubType != null)
  {
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poSubType = ");
    os.print(FStruFormat.convertToString(poSubType));
    os.println(',');
  }
  if (poInformation != null)
  {
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poInformation = ");
    os.print(FStruFormat.convertToString(poInformation));
    os.println(',');
  }
  if (poExAttrList != null)
  {
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poExAttrList = ");
    poExAttrList.print(os, indent + 2);
    os.println();
  }
  for (int ii = 0; ii < indent; ii++) { os.print(' '); }
  os.print('}');
}

public void print(PrintStream os) {
  print(os, 0);
}

/**
 * Closing the PrintStream flushes it before the buffer is turned into a String with the platform
 * default charset.
 */
public String toString()
{
  ByteArrayOutputStream baos = new ByteArrayOutputStream();
  PrintStream ps = new PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
}
}
