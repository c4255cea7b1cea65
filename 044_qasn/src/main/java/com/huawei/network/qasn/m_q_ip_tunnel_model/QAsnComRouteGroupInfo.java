/*
 * Describes a route group by a name, a BFD integer and forward and backward tunnel keys, plus an
 * optional operation mask and an optional name-value attribute list. serialize writes these as one
 * sequence in declaration order, and deserialize must read them back in the same order. The two
 * optional fields carry implicit tags 0 and 1 so that their absence can be detected. The two keys
 * are owned objects filled in place, which is why the no-argument constructor creates them.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnComRouteGroupInfo implements FStruct {
public byte[] strGroupName;
public int iBFDEnbale;
public QAsnUniResID oForwardTunnelKey;
public QAsnUniResID oBackwardTunnelKey;
public Integer poOperMask;
public QAsnNVSList poAttrNVSList;
/**
 * strGroupName is left null and must be set before serialize or print; iBFDEnbale starts at -1.
 */
public QAsnComRouteGroupInfo() {
  iBFDEnbale = -1;
  oForwardTunnelKey = new QAsnUniResID();
  oBackwardTunnelKey = new QAsnUniResID();
  poOperMask = null;
  poAttrNVSList = null;
}
/**
 * Copies the name bytes and gives both keys and the attribute list new objects through their copy
 * constructors, while the immutable mask Integer is shared; arg.strGroupName must be non-null.
 */
public QAsnComRouteGroupInfo(QAsnComRouteGroupInfo arg) {
  strGroupName = new byte[arg.strGroupName.length];
  System.arraycopy(arg.strGroupName, 0, strGroupName, 0, arg.strGroupName.length);
  iBFDEnbale = arg.iBFDEnbale;
  oForwardTunnelKey = new QAsnUniResID(arg.oForwardTunnelKey);
  oBackwardTunnelKey = new QAsnUniResID(arg.oBackwardTunnelKey);
  if (arg.poOperMask != null) {
    poOperMask = arg.poOperMask;
  }
  if (arg.poAttrNVSList != null) {
    poAttrNVSList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.poAttrNVSList);
  }
}
public void serialize(Encoder enc) throws FStruException {
  int seq_nr = enc.serializeSequence();
  enc.serializeOctetString(strGroupName);
  enc.serializeInteger(BigInteger.valueOf(iBFDEnbale));
  oForwardTunnelKey.serialize(enc);
  oBackwardTunnelKey.serialize(enc);
  if (poOperMask != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
  }
  if (poAttrNVSList != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 1));
    poAttrNVSList.serialize(enc);
  }
  enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec) throws FStruException {
  int seq_nr = dec.deserializeSequence();
  strGroupName = dec.deserializeOctetString();
  // A null integer leaves iBFDEnbale at its previous value, which is -1 on a fresh object.
  BigInteger bi = dec.deserializeInteger();
  if (null != bi) {
    iBFDEnbale = (int)(bi.intValue());
  }
  // Both keys decode into the objects already held, so neither may be null here; the constructor
  // supplies them.
  oForwardTunnelKey.deserialize(dec);
  oBackwardTunnelKey.deserialize(dec);
  if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
    poOperMask = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {
      poOperMask = (int)(bi1.intValue());
    }
  }
  // A new list is created only when the field is present, so poAttrNVSList stays null when the
  // encoding omits it.
  if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
    poAttrNVSList = new QAsnNVSList();
    dec.setNextImplicit(Decoder.buildTag(2, 1));
    poAttrNVSList.deserialize(dec);
  }
  dec.finishedBy(seq_nr);
}
public void print(java.io.PrintStream os, int indent) {
  int ii;
  os.println("{ -- SEQUENCE --");
  for (ii = 0; ii < indent+2; ii++) {
    os.print(' ');
  }
  os.print("strGroupName = ");
  os.print(FStruFormat.convertToString(strGroupName));
  os.println(',');
  for (ii = 0; ii < indent+2; ii++) {
    os.print(' ');
  }
  os.print("iBFDEnbale = ");
  os.print(iBFDEnbale);
  os.println(',');
  for (ii = 0; ii < indent+2; ii++) {
    os.print(' ');
  }
  os.print("oForwardTunnelKey = ");
  // Nested values print at indent+2, so their inner fields and closing brace sit one level deeper
  // than this entry's fields.
  oForwardTunnelKey.print(os, indent+2);
  os.println(',');
  for (ii = 0; ii < indent+2; ii++) {
    os.print(' ');
  }
  os.print("oBackwardTunnelKey = ");
  oBackwardTunnelKey.print(os, indent+2);
  os.println(',');
  if (poOperMask != null) {
    for (ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("poOperMask = ");
    os.print(poOperMask.toString());
    os.println(',');
  }
  if (poAttrNVSList != null) {
    for (ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("poAttrNVSList = ");
    poAttrNVSList.print(os, indent+2);
    os.println();
  }
  for (ii = 0; ii < indent; ii++) {
    os.print(' ');
  }
  os.print('}');
}
public void print(java.io.PrintStream os) {
  this.print(os, 0);
}
public String toString() {
  java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
  java.io.PrintStream ps = new java.io.PrintStream(baos);
  this.print(ps);
  ps.close();
  return baos.toString();
}
};
