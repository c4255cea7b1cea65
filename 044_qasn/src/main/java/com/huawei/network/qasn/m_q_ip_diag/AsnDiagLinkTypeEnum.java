/*
 * Wraps an enumeration value with named constants for the link scope (PE, AC or both), and moves
 * it through the FStruct encoder, decoder and printer as a bare integer.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * LSPVPN业务是否需要检测从PE到AC的整条连路 }
 */
public class AsnDiagLinkTypeEnum implements FStruct {
 /**
  * Defaults to 0, which matches none of the constants. serialize writes whatever integer is held
  * without checking it against them.
  */
 public int value;

 public static final int PE =   1;
 public static final int AC =   2;
 public static final int PEANDAC =   3;
 public AsnDiagLinkTypeEnum() {
 }

 public AsnDiagLinkTypeEnum(int arg) {
  value = arg;
 }

 public AsnDiagLinkTypeEnum(AsnDiagLinkTypeEnum arg)  {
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
  * Prints the raw number, for example 3 for PEANDAC, never the constant name; indent is unused.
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
