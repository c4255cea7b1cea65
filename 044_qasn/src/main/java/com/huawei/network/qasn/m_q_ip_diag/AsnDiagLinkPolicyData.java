/*
 * Carries a link policy choice plus four optional fields (three byte strings and one integer), and
 * converts it to and from the FStruct encoding and to indented text. The policy enum is always
 * written and read first. Each optional field is written only when non-null, under an implicit tag
 * built from (2, n), with n running 0 to 3 in field order. The decoder checks for each tag in that
 * same order. A field absent from the input keeps whatever value it held before deserialize, which
 * is null after the no-argument constructor.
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
 * 道路策略信息 }
 */
public class AsnDiagLinkPolicyData implements FStruct {
 /**
  * Created by both constructors, so serialize, deserialize and print call it directly without a
  * null check.
  */
 public AsnDiagNewLinkPolicyEnum iNewLinkPolicy;
 public byte []postrDevName;
 public byte []postrVrfName;
 public byte []postrHubIP;
 public BigInteger poiDevID;

 public AsnDiagLinkPolicyData() {
  iNewLinkPolicy = new AsnDiagNewLinkPolicyEnum();
  postrDevName = null;
  postrVrfName = null;
  postrHubIP = null;
  poiDevID = null;
 }

 /**
  * Deep-copies the enum and each non-null byte array; null fields stay null. poiDevID is shared by
  * reference, and since BigInteger is immutable the two objects still cannot affect each other
  * through it.
  */
 public AsnDiagLinkPolicyData(AsnDiagLinkPolicyData arg)  {

  iNewLinkPolicy = new AsnDiagNewLinkPolicyEnum(arg.iNewLinkPolicy);
  if (arg.postrDevName!=null)
  {
   postrDevName  = new byte [arg.postrDevName.length];
   System.arraycopy(arg.postrDevName, 0, postrDevName, 0, arg.postrDevName.length);
  }
  if (arg.postrVrfName!=null)
  {
   postrVrfName  = new byte [arg.postrVrfName.length];
   System.arraycopy(arg.postrVrfName, 0, postrVrfName, 0, arg.postrVrfName.length);
  }
  if (arg.postrHubIP!=null)
  {
   postrHubIP  = new byte [arg.postrHubIP.length];
   System.arraycopy(arg.postrHubIP, 0, postrHubIP, 0, arg.postrHubIP.length);
  }
  if (arg.poiDevID!=null)
  {
   poiDevID = arg.poiDevID;
  }

}
 public void serialize (Encoder enc)
   throws FStruException
 {
  int seq_nr = enc.serializeSequence();
  iNewLinkPolicy.serialize(enc);
  // A null field is left out of the encoding entirely, which is how absence of an optional field
  // is expressed.
  if (postrDevName != null)
  {
   enc.setNextImplicit(Encoder.buildTag(2,0));
   enc.serializeOctetString(postrDevName);
  }
  if (postrVrfName != null)
  {
   enc.setNextImplicit(Encoder.buildTag(2,1));
   enc.serializeOctetString(postrVrfName);
  }
  if (postrHubIP != null)
  {
   enc.setNextImplicit(Encoder.buildTag(2,2));
   enc.serializeOctetString(postrHubIP);
  }
  if (poiDevID != null)
  {
   enc.setNextImplicit(Encoder.buildTag(2,3));
   enc.serializeInteger(poiDevID);
  }
  enc.finishedBy(seq_nr);

 }


 public void deserialize (Decoder dec)
   throws FStruException
 {
  int seq_nr = dec.deserializeSequence();
  iNewLinkPolicy.deserialize(dec);
  // Tags must be probed in the same order serialize writes them. A field found present is read
  // with the implicit tag set just before the read.
  if(!dec.isNextOptional(Decoder.buildTag(2,0)))
  {
   dec.setNextImplicit(Decoder.buildTag(2,0));
   postrDevName = dec.deserializeOctetString();
  }
  if(!dec.isNextOptional(Decoder.buildTag(2,1)))
  {
   dec.setNextImplicit(Decoder.buildTag(2,1));
   postrVrfName = dec.deserializeOctetString();
  }
  if(!dec.isNextOptional(Decoder.buildTag(2,2)))
  {
   dec.setNextImplicit(Decoder.buildTag(2,2));
   postrHubIP = dec.deserializeOctetString();
  }
  if(!dec.isNextOptional(Decoder.buildTag(2,3)))
  {
   dec.setNextImplicit(Decoder.buildTag(2,3));
   poiDevID = dec.deserializeInteger();
  }
  dec.finishedBy(seq_nr);

 }


 /**
  * Only non-null optional fields get a line. Byte strings go through FStruFormat.convertToString,
  * and poiDevID prints in decimal via BigInteger.toString.
  */
 public void print(PrintStream os, int indent)
 {
  os.println("{ -- SEQUENCE --");
  for(int ii=0;ii<indent+2;ii++) os.print(' ');
 os.print("iNewLinkPolicy = ");
 iNewLinkPolicy.print(os, indent+2);
 os.println(',');
  if (postrDevName != null)
 {
  for(int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("postrDevName = ");
   os.print(FStruFormat.convertToString(postrDevName));
   os.println(',');
 }
  if (postrVrfName != null)
 {
  for(int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("postrVrfName = ");
   os.print(FStruFormat.convertToString(postrVrfName));
   os.println(',');
 }
  if (postrHubIP != null)
 {
  for(int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("postrHubIP = ");
   os.print(FStruFormat.convertToString(postrHubIP));
   os.println(',');
 }
  if (poiDevID != null)
 {
  for(int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("poiDevID = ");
   os.print(poiDevID.toString());
   os.println();
 }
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
