/*
 * Holds the PW protocol type as an enumeration integer, 1 for LDP or 2 for BGP, and encodes,
 * decodes and prints it as that bare integer through the FStruct interfaces.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * MPLS PW 支持的协议类型 }
 */
public class AsnDiagLspVCTypeEnum implements FStruct {
 /**
  * Defaults to 0, which is neither constant; no method checks the value against LDP or BGP.
  */
 public int value;

 public static final int LDP =   1;
 public static final int BGP =   2;
 public AsnDiagLspVCTypeEnum() {
 }

 public AsnDiagLspVCTypeEnum(int arg) {
  value = arg;
 }

 public AsnDiagLspVCTypeEnum(AsnDiagLspVCTypeEnum arg)  {
  value = arg.value;
 }



 public void serialize (Encoder enc)
   throws FStruException
 {
  enc.serializeEnumeration(value);
 }


 public void deserialize (Decoder dec)
   throws FStruException
 {
  value = dec.deserializeEnumeration();
 }


 public void print(PrintStream os, int indent)
 {
  os.print(value);
 }

 public void print(PrintStream os)
 {
  print(os, 0);
 }

 /**
  * Prints into an in-memory stream. close flushes it before the bytes are turned into a String
  * with the platform default charset.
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
