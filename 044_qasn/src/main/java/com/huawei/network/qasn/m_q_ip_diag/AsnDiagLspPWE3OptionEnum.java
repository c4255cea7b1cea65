/*
 * Stores the PW option as an enumeration integer (1 to 3 by the constants), and encodes, decodes
 * and prints it as that integer through the FStruct interfaces.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * MPLS PW 支持的选项 }
 */
public class AsnDiagLspPWE3OptionEnum implements FStruct {
 /**
  * Starts at 0, outside the defined 1 to 3, until set by a constructor argument or by deserialize.
  */
 public int value;

 public static final int LABELALERT =   1;
 public static final int CONTROLWORD =   2;
 public static final int NORMAL =   3;
 public AsnDiagLspPWE3OptionEnum() {
 }

 public AsnDiagLspPWE3OptionEnum(int arg) {
  value = arg;
 }

 public AsnDiagLspPWE3OptionEnum(AsnDiagLspPWE3OptionEnum arg)  {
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
  * Prints only the integer, for example 2 for CONTROLWORD; the indent argument has no effect on a
  * single value.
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
