/*
 * Holds an address range as three raw byte arrays (start, end and mask) and encodes them as a
 * sequence of three octet strings in that order. deserialize reads them back in the same order and
 * replaces each array with the decoder's result. The copy constructor makes independent arrays,
 * and print shows each one through a formatted stream wrapped around the given PrintStream.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnIPAddrSegment
        implements FStruct
{
  //----------------------------------------

  // FIELDS

  public byte[] strFromIP = null;
  public byte[] strToIP = null;
  public byte[] strMask = null;


  //----------------------------------------

  // CONSTRUCTORS

  public AsnIPAddrSegment () {
    /* empty */
  }

  public AsnIPAddrSegment (AsnIPAddrSegment arg) {
    // Each array is copied into a new one of the same length, so later changes to arg's bytes do
    // not reach this copy.
    strFromIP = new byte[arg.strFromIP.length];
    System.arraycopy(arg.strFromIP, 0, strFromIP, 0, arg.strFromIP.length);
    strToIP = new byte[arg.strToIP.length];
    System.arraycopy(arg.strToIP, 0, strToIP, 0, arg.strToIP.length);
    strMask = new byte[arg.strMask.length];
    System.arraycopy(arg.strMask, 0, strMask, 0, arg.strMask.length);
  }

  //----------------------------------------

  // METHODS

  // Serializers and deserializer

  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strFromIP);
    enc.serializeOctetString(strToIP);
    enc.serializeOctetString(strMask);
    enc.finishedBy(seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strFromIP = dec.deserializeOctetString();
    strToIP = dec.deserializeOctetString();
    strMask = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  // Printer

  public void print (PrintStream os, int indent) {
    os.println("-- asn file name: AsnIPAddrSegment --");
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0 ; ii < indent + 2 ; ++ii) os.print(' ');
    os.print("strFromIP = ");
    try {
      // A new formatting stream wraps os for each field. If writing fails with IOException, a
      // placeholder is printed and the remaining fields still print.
      new FormatedOutputStream(os).write(strFromIP);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (ii = 0 ; ii < indent + 2 ; ++ii) os.print(' ');
    os.print("strToIP = ");
    try {
      new FormatedOutputStream(os).write(strToIP);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (ii = 0 ; ii < indent + 2 ; ++ii) os.print(' ');
    os.print("strMask = ");
    try {
      new FormatedOutputStream(os).write(strMask);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    // The last field ends with a newline instead of a comma.
    os.println();
    for (ii = 0 ; ii < indent ; ++ii) os.print(' ');
    os.print('}');
  }
  
  public void print (PrintStream os) {
    print(os, 0);
  }
}
