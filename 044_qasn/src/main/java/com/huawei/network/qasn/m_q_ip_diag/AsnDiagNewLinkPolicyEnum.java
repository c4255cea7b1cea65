/*
 * Holds the link policy choice as an enumeration integer with constants 1 to 3. It is the first
 * member that AsnDiagLinkPolicyData encodes and decodes.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 是否使用新道路策略 }
 */
public class AsnDiagNewLinkPolicyEnum implements FStruct {
 /**
  * Set to 0 by the no-argument constructor, as in a freshly built AsnDiagLinkPolicyData, and 0
  * matches none of the constants. No method checks the range.
  */
 public int value;

 public static final int ALLLINK =   1;	/* 使用全部链路 */
 public static final int STARTLINK =   2;	/* 使用发起链路 */
 public static final int DOUBLELINK =   3;	/* 双端配置相同链路 */
 public AsnDiagNewLinkPolicyEnum() {
 }

 public AsnDiagNewLinkPolicyEnum(int arg) {
  value = arg;
 }

 /**
  * Copies only the int, so the copy made in AsnDiagLinkPolicyData's copy constructor is
  * independent of the original.
  */
 public AsnDiagNewLinkPolicyEnum(AsnDiagNewLinkPolicyEnum arg)  {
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
  * Prints the bare integer, for example 1 for ALLLINK.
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
