/*
 * Encodes, decodes, copies and prints one neighbour record made of an integer index and twelve
 * optional fields: eleven byte strings and one nested QAsnNVSList. serialize writes the fields as
 * one sequence, and deserialize reads them back in the same order. Each optional field carries its
 * own implicit tag, so the decoder can tell which fields are present. The copy constructor and
 * print follow the same field order, and both skip null fields. toString captures print output as
 * a String.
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

/**
 * A null byte-array field or a null poExAttrList means the field is absent; serialize, print and
 * the copy constructor all skip such fields.
 */
public class QAsnNeighborInfo implements FStruct
{

/**
 * This is the only field serialize writes without a null check; -1 remains when decoding yields no
 * integer.
 */
public int neighborIndex = -1;
public byte[] poManageIPAddress = null;
public byte[] poChassisID = null;
public byte[] poChassisIDSubType = null;
public byte[] poPortIDSubType = null;
public byte[] poPortID = null;
public byte[] poPortDesc = null;
public byte[] poSysName = null;
public byte[] poSysDesc = null;
public byte[] poSysCapabilitySupport = null;
public byte[] poSysCapabilityEnable = null;
public byte[] poExpiredTime = null;
public QAsnNVSList poExAttrList = null;

public QAsnNeighborInfo() {
}

/**
 * Each non-null array is copied into a new array of the same length, so editing the copy's bytes
 * leaves arg unchanged. poExAttrList goes through the QAsnNVSList copy constructor, and arg itself
 * must not be null.
 */
public QAsnNeighborInfo(QAsnNeighborInfo arg) {
  neighborIndex = arg.neighborIndex;
  if (arg.poManageIPAddress != null)
  {
    poManageIPAddress = new byte[arg.poManageIPAddress.length];
    System.arraycopy(arg.poManageIPAddress, 0, poManageIPAddress, 0, arg.poManageIPAddress.length);
  }
  if (arg.poChassisID != null)
  {
    poChassisID = new byte[arg.poChassisID.length];
    System.arraycopy(arg.poChassisID, 0, poChassisID, 0, arg.poChassisID.length);
  }
  if (arg.poChassisIDSubType != null)
  {
    poChassisIDSubType = new byte[arg.poChassisIDSubType.length];
    System.arraycopy(arg.poChassisIDSubType, 0, poChassisIDSubType, 0, arg.poChassisIDSubType.length);
  }
  if (arg.poPortIDSubType != null)
  {
    poPortIDSubType = new byte[arg.poPortIDSubType.length];
    System.arraycopy(arg.poPortIDSubType, 0, poPortIDSubType, 0, arg.poPortIDSubType.length);
  }
  if (arg.poPortID != null)
  {
    poPortID = new byte[arg.poPortID.length];
    System.arraycopy(arg.poPortID, 0, poPortID, 0, arg.poPortID.length);
  }
  if (arg.poPortDesc != null)
  {
    poPortDesc = new byte[arg.poPortDesc.length];
    System.arraycopy(arg.poPortDesc, 0, poPortDesc, 0, arg.poPortDesc.length);
  }
  if (arg.poSysName != null)
  {
    poSysName = new byte[arg.poSysName.length];
    System.arraycopy(arg.poSysName, 0, poSysName, 0, arg.poSysName.length);
  }
  if (arg.poSysDesc != null)
  {
    poSysDesc = new byte[arg.poSysDesc.length];
    System.arraycopy(arg.poSysDesc, 0, poSysDesc, 0, arg.poSysDesc.length);
  }
  if (arg.poSysCapabilitySupport != null)
  {
    poSysCapabilitySupport = new byte[arg.poSysCapabilitySupport.length];
    System.arraycopy(arg.poSysCapabilitySupport, 0, poSysCapabilitySupport, 0, arg.poSysCapabilitySupport.length);
  }
  if (arg.poSysCapabilityEnable != null)
  {
    poSysCapabilityEnable = new byte[arg.poSysCapabilityEnable.length];
    System.arraycopy(arg.poSysCapabilityEnable, 0, poSysCapabilityEnable, 0, arg.poSysCapabilityEnable.length);
  }
  if (arg.poExpiredTime != null)
  {
    poExpiredTime = new byte[arg.poExpiredTime.length];
    System.arraycopy(arg.poExpiredTime, 0, poExpiredTime, 0, arg.poExpiredTime.length);
  }
  if (arg.poExAttrList != null)
  {
    poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }
}

/**
 * The untagged neighborIndex comes first, then each present optional field under the tag
 * buildTag(2, n), with n running from 0 to 11 in field order. Tag numbers and order must match
 * deserialize, or the decoder would put values into the wrong fields.
 */
public void serialize(Encoder enc) throws FStruException {
  // The returned number identifies the open sequence; finishedBy takes it at the end to close that
  // sequence.
  int seq_nr = enc.serializeSequence();
  enc.serializeInteger(BigInteger.valueOf(neighborIndex));
  if (poManageIPAddress != null)
  {
    // setNextImplicit is set immediately before each write so the tag applies to that field's
    // octet string.
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    enc.serializeOctetString(poManageIPAddress);
  }
  if (poChassisID != null)
  {
    enc.setNextImplicit(Encoder.buildTag(2, 1));
    enc.serializeOctetString(poChassisID);
  }
  if (poChassisIDSubType != null)
  {
    enc.setNextImplicit(Encoder.buildTag(2, 2));
    enc.serializeOctetString(poChassisIDSubType);
  }
  if (poPortIDSubType != null)
  {
    enc.setNextImplicit(Encoder.buildTag(2, 3));
    enc.serializeOctetString(poPortIDSubType);
  }
  if (poPortID != null)
  {
    enc.setNextImplicit(Encoder.buildTag(2, 4));
    enc.serializeOctetString(poPortID);
  }
  if (poPortDesc != null)
  {
    enc.setNextImplicit(Encoder.buildTag(2, 5));
    enc.serializeOctetString(poPortDesc);
  }
  if (poSysName != null)
  {
    enc.setNextImplicit(Encoder.buildTag(2, 6));
    enc.serializeOctetString(poSysName);
  }
  if (poSysDesc != null)
  {
    enc.setNextImplicit(Encoder.buildTag(2, 7));
    enc.serializeOctetString(poSysDesc);
  }
  if (poSysCapabilitySupport != null)
  {
    enc.setNextImplicit(Encoder.buildTag(2, 8));
    enc.serializeOctetString(poSysCapabilitySupport);
  }
  if (poSysCapabilityEnable != null)
  {
    enc.setNextImplicit(Encoder.buildTag(2, 9));
    enc.serializeOctetString(poSysCapabilityEnable);
  }
  if (poExpiredTime != null)
  {
    enc.setNextImplicit(Encoder.buildTag(2, 10));
    enc.serializeOctetString(poExpiredTime);
  }
  if (poExAttrList != null)
  {
    // The nested list writes its own sequence-of, and the implicit tag 11 set just before it
    // applies to that.
    enc.setNextImplicit(Encoder.buildTag(2, 11));
    poExAttrList.serialize(enc);
  }
  enc.finishedBy(seq_nr);
}

/**
 * Fields are read in the order serialize wrote them. An optional field is read only when
 * isNextOptional returns false for its tag. Otherwise the field keeps its current value, which is
 * null on a new instance, so a reused object can keep values from earlier input.
 */
public void deserialize(Decoder dec) throws FStruException {
  int seq_nr = dec.deserializeSequence();
  BigInteger bi = dec.deserializeInteger();
  if (null != bi)
  {
    // intValue keeps only the low 32 bits, so a decoded value of 4294967301 (2^32 + 5) becomes 5.
    neighborIndex = bi.intValue();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
  {
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    poManageIPAddress = dec.deserializeOctetString();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
  {
    dec.setNextImplicit(Decoder.buildTag(2, 1));
    poChassisID = dec.deserializeOctetString();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
  {
    dec.setNextImplicit(Decoder.buildTag(2, 2));
    poChassisIDSubType = dec.deserializeOctetString();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
  {
    dec.setNextImplicit(Decoder.buildTag(2, 3));
    poPortIDSubType = dec.deserializeOctetString();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
  {
    dec.setNextImplicit(Decoder.buildTag(2, 4));
    poPortID = dec.deserializeOctetString();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
  {
    dec.setNextImplicit(Decoder.buildTag(2, 5));
    poPortDesc = dec.deserializeOctetString();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
  {
    dec.setNextImplicit(Decoder.buildTag(2, 6));
    poSysName = dec.deserializeOctetString();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
  {
    dec.setNextImplicit(Decoder.buildTag(2, 7));
    poSysDesc = dec.deserializeOctetString();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
  {
    dec.setNextImplicit(Decoder.buildTag(2, 8));
    poSysCapabilitySupport = dec.deserializeOctetString();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
  {
    dec.setNextImplicit(Decoder.buildTag(2, 9));
    poSysCapabilityEnable = dec.deserializeOctetString();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
  {
    dec.setNextImplicit(Decoder.buildTag(2, 10));
    poExpiredTime = dec.deserializeOctetString();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
  {
    // A new list is created so that the nested content is decoded into an empty instance.
    poExAttrList = new QAsnNVSList();
    dec.setNextImplicit(Decoder.buildTag(2, 11));
    poExAttrList.deserialize(dec);
  }
  // Pairs with the deserializeSequence call above, using the number it returned.
  dec.finishedBy(seq_nr);
}

/**
 * The opening line gets no indent, because the caller has already positioned it. Field lines are
 * indented by indent + 2, and each ends with a comma, including the last. The closing brace is
 * indented by indent and has no newline after it. With indent 0 and only neighborIndex 7, the
 * output is "{ -- SEQUENCE --", then "  neighborIndex = 7,", then "}".
 */
public void print(PrintStream os, int indent) {
  os.println("{ -- SEQUENCE --");
  for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
  os.print("neighborIndex = ");
  os.print(neighborIndex);
  os.println(',');
  if (poManageIPAddress != null)
  {
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poManageIPAddress = ");
    // Byte fields are rendered through FStruFormat.convertToString rather than printed as raw
    // bytes.
    os.print(FStruFormat.convertToString(poManageIPAddress));
    os.println(',');
  }
  if (poChassisID != null)
  {
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poChassisID = ");
    os.print(FStruFormat.convertToString(poChassisID));
    os.println(',');
  }
  if (poChassisIDSubType != null)
  {
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poChassisIDSubType = ");
    os.print(FStruFormat.convertToString(poChassisIDSubType));
    os.println(',');
  }
  if (poPortIDSubType != null)
  {
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poPortIDSubType = ");
    os.print(FStruFormat.convertToString(poPortIDSubType));
    os.println(',');
  }
  if (poPortID != null)
  {
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poPortID = ");
    os.print(FStruFormat.convertToString(poPortID));
    os.println(',');
  }
  if (poPortDesc != null)
  {
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poPortDesc = ");
    os.print(FStruFormat.convertToString(poPortDesc));
    os.println(',');
  }
  if (poSysName != null)
  {
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poSysName = ");
    os.print(FStruFormat.convertToString(poSysName));
    os.println(',');
  }
  if (poSysDesc != null)
  {
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poSysDesc = ");
    os.print(FStruFormat.convertToString(poSysDesc));
    os.println(',');
  }
  if (poSysCapabilitySupport != null)
  {
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poSysCapabilitySupport = ");
    os.print(FStruFormat.convertToString(poSysCapabilitySupport));
    os.println(',');
  }
  if (poSysCapabilityEnable != null)
  {
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poSysCapabilityEnable = ");
    os.print(FStruFormat.convertToString(poSysCapabilityEnable));
    os.println(',');
  }
  if (poExpiredTime != null)
  {
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poExpiredTime = ");
    os.print(FStruFormat.convertToString(poExpiredTime));
    os.println(',');
  }
  if (poExAttrList != null)
  {
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poExAttrList = ");
    // The nested list is printed at indent + 2 and ends without a newline, so println ends its
    // line here.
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
 * Closing the PrintStream flushes it into the buffer before the text is read. The bytes become a
 * String using the platform default charset.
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
