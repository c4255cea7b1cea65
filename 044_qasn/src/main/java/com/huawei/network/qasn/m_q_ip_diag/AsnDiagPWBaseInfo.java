/*
 * Describes one PW by its VC ID, its PWE3 type, and the device ID, device name and inbound
 * interface name at each end, and converts it to and from the FStruct encoding and indented text.
 * All eight members are mandatory. serialize writes them inside one sequence in declaration order,
 * and deserialize reads them back in exactly that order, so the two methods must change together.
 * The PWE3 type is an object created by the constructor and decoded in place, while the other
 * members are replaced by freshly decoded values.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * PW基本信息 }
 */
public class AsnDiagPWBaseInfo implements FStruct {
 public byte []strVCID;
 public AsnDiagPWE3TypeEnum iPWE3Type;
 public BigInteger iSrcDevID;
 public byte []strSrcDevName;
 public byte []strSrcInboundIFName;
 public BigInteger iDestDevID;
 public byte []strDestDevName;
 public byte []strDestInboundIFName;

 /**
  * Only iPWE3Type is created. The byte arrays and BigIntegers stay null until deserialize or
  * direct assignment, and print calls toString on both IDs, so fill them first.
  */
 public AsnDiagPWBaseInfo() {
  iPWE3Type = new AsnDiagPWE3TypeEnum();
 }

 /**
  * Every byte array in arg must be non-null, because each copy is sized from its length; a null
  * one throws NullPointerException. The arrays are copied and the enum is rebuilt. The two
  * BigInteger IDs are shared, which is harmless because BigInteger is immutable.
  */
 public AsnDiagPWBaseInfo(AsnDiagPWBaseInfo arg)  {

  strVCID  = new byte [arg.strVCID.length];
  System.arraycopy(arg.strVCID, 0, strVCID, 0, arg.strVCID.length);
  iPWE3Type = new AsnDiagPWE3TypeEnum(arg.iPWE3Type);
  iSrcDevID = arg.iSrcDevID;
  strSrcDevName  = new byte [arg.strSrcDevName.length];
  System.arraycopy(arg.strSrcDevName, 0, strSrcDevName, 0, arg.strSrcDevName.length);
  strSrcInboundIFName  = new byte [arg.strSrcInboundIFName.length];
  System.arraycopy(arg.strSrcInboundIFName, 0, strSrcInboundIFName, 0, arg.strSrcInboundIFName.length);
  iDestDevID = arg.iDestDevID;
  strDestDevName  = new byte [arg.strDestDevName.length];
  System.arraycopy(arg.strDestDevName, 0, strDestDevName, 0, arg.strDestDevName.length);
  strDestInboundIFName  = new byte [arg.strDestInboundIFName.length];
  System.arraycopy(arg.strDestInboundIFName, 0, strDestInboundIFName, 0, arg.strDestInboundIFName.length);

}
 /**
  * No member is optional or tagged here, so the encoder sees the same eight items in a fixed order
  * every time. The handle from serializeSequence closes that sequence.
  */
 public void serialize (Encoder enc)
   throws FStruException
 {
  int seq_nr = enc.serializeSequence();
  enc.serializeOctetString(strVCID);
  iPWE3Type.serialize(enc);
  enc.serializeInteger(iSrcDevID);
  enc.serializeOctetString(strSrcDevName);
  enc.serializeOctetString(strSrcInboundIFName);
  enc.serializeInteger(iDestDevID);
  enc.serializeOctetString(strDestDevName);
  enc.serializeOctetString(strDestInboundIFName);
  enc.finishedBy(seq_nr);

 }


 /**
  * Reads without tag checks, so the input must hold all eight members in serialize's order.
  * iPWE3Type must already exist, which both constructors ensure.
  */
 public void deserialize (Decoder dec)
   throws FStruException
 {
  int seq_nr = dec.deserializeSequence();
  strVCID = dec.deserializeOctetString();
  iPWE3Type.deserialize(dec);
  iSrcDevID = dec.deserializeInteger();
  strSrcDevName = dec.deserializeOctetString();
  strSrcInboundIFName = dec.deserializeOctetString();
  iDestDevID = dec.deserializeInteger();
  strDestDevName = dec.deserializeOctetString();
  strDestInboundIFName = dec.deserializeOctetString();
  dec.finishedBy(seq_nr);

 }


 /**
  * Every member gets its own line at indent+2, and each line ends with a comma except the last,
  * which ends with a plain newline before the closing brace at indent. Byte strings pass through
  * FStruFormat.convertToString.
  */
 public void print(PrintStream os, int indent)
 {
  os.println("{ -- SEQUENCE --");
  for(int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("strVCID = ");
   os.print(FStruFormat.convertToString(strVCID));
   os.println(',');
 for(int ii=0;ii<indent+2;ii++) os.print(' ');
 os.print("iPWE3Type = ");
 iPWE3Type.print(os, indent+2);
 os.println(',');
  for(int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("iSrcDevID = ");
   os.print(iSrcDevID.toString());
   os.println(',');
  for(int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("strSrcDevName = ");
   os.print(FStruFormat.convertToString(strSrcDevName));
   os.println(',');
  for(int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("strSrcInboundIFName = ");
   os.print(FStruFormat.convertToString(strSrcInboundIFName));
   os.println(',');
  for(int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("iDestDevID = ");
   os.print(iDestDevID.toString());
   os.println(',');
  for(int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("strDestDevName = ");
   os.print(FStruFormat.convertToString(strDestDevName));
   os.println(',');
  for(int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("strDestInboundIFName = ");
   os.print(FStruFormat.convertToString(strDestInboundIFName));
   os.println();
  for(int ii=0;ii<indent;ii++) os.print(' ');
  os.print('}');
 }

 public void print(PrintStream os)
 {
  print(os, 0);
 }

 public String toString()
 {
  ByteArrayOutputStream baos = new ByteArrayOutputStream();
  PrintStream ps = new PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
 }
}
