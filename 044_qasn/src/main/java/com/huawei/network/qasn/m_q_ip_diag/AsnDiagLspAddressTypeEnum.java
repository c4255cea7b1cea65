/*
 * Holds an LSP address type as an enumeration integer and passes it unchanged through the FStruct
 * encoder, decoder and printer. The constants are not contiguous: 1, 3 to 7, 12 and 100 are
 * defined, while 2 and 8 to 11 are not.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * LSP地址类型 }
 */
public class AsnDiagLspAddressTypeEnum implements FStruct {
 /**
  * No-argument construction leaves 0, which is none of the constants. Neither serialize nor
  * deserialize restricts the value to the defined codes.
  */
 public int value;

 public static final int IPV4 =   1;            /* IPV4            */
 public static final int TE =   3;                    /* MPLS TE LSP            */
 public static final int RING =   100;                    /* 维护挂表            */
 public static final int BGP =   12;                    /* BGP VPNV4            */
 public static final int SRTE =   4;                    /* SRTE            */
 public static final int SRBE =   5;                    /* SRBE            */
 public static final int SRAUTO =   6;                    /* SRAUTO            */
 public static final int SRTEPOLICY =   7;                    /* SRTEPOLICY            */
 public AsnDiagLspAddressTypeEnum() {
 }

 /**
  * Stores arg as given, with no range check against the constants below.
  */
 public AsnDiagLspAddressTypeEnum(int arg) {
  value = arg;
 }

 public AsnDiagLspAddressTypeEnum(AsnDiagLspAddressTypeEnum arg)  {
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
  * Writes the bare number, for example 12 for BGP, so output shows codes rather than names.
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
