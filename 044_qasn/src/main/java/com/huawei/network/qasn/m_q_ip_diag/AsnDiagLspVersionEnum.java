/*
 * Holds the LSP protocol version as an enumeration integer with constants 1 to 3, and moves it
 * unchanged through the FStruct encoder, decoder and printer.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * LSP协议版本
 */
public class AsnDiagLspVersionEnum implements FStruct {
 /**
  * Stays 0, which matches no version, until a constructor argument or deserialize sets it;
  * serialize writes it unchecked.
  */
 public int value;

 public static final int DRAFT6 =   1;
 public static final int RFC4379 =   2;
 public static final int PTN_MODE =   3;    /* PTN 模式, 协议参数可以配置*/
 public AsnDiagLspVersionEnum() {
 }

 public AsnDiagLspVersionEnum(int arg) {
  value = arg;
 }

 public AsnDiagLspVersionEnum(AsnDiagLspVersionEnum arg)  {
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


 /**
  * Prints the number alone, for example 2 for RFC4379.
  */
 public void print(PrintStream os, int indent)
 {
  os.print(value);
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
