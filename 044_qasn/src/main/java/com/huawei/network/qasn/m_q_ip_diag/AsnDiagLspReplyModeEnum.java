/*
 * Holds the LSP reply mode as an enumeration integer with constants 1 to 5, and moves it through
 * the FStruct encoder, decoder and text printer without mapping it to names.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * LSP返回消息的方式 }
 */
public class AsnDiagLspReplyModeEnum implements FStruct {
 /**
  * Left at 0 by the no-argument constructor, which is none of the reply modes. deserialize
  * overwrites it with whatever integer the input holds.
  */
 public int value;

 public static final int NOREPLY =   1;
 public static final int UDP =   2;
 public static final int UDPROUTERALERT =   3;
 public static final int LEVELCONTROLCHANNEL =   4;
 public static final int UDPVIAVPLS =   5;
 public AsnDiagLspReplyModeEnum() {
 }

 public AsnDiagLspReplyModeEnum(int arg) {
  value = arg;
 }

 public AsnDiagLspReplyModeEnum(AsnDiagLspReplyModeEnum arg)  {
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
  * Output is the number alone, for example 3 for UDPROUTERALERT, and toString returns that same
  * text.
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
