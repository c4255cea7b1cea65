/*
 * Encodes a profile name as bytes plus a version wrapper inside one SEQUENCE, in which the version
 * element may be absent on decoding. deserialize reads the name first. It then asks the decoder
 * whether the element for the tag built from 0 and 2 is defaulted, and reads iVersion only when it
 * is not. print shows the name bytes and then the nested version value.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

// class AsnDefaultSnmpParaKey
@Deprecated
public class AsnDefaultSnmpParaKey implements FStruct
{
  // Construction
  public AsnDefaultSnmpParaKey()
  {
    // The version starts at ALLVERSION (-1). iVersion keeps this value when deserialize finds the
    // version field defaulted.
    this.iVersion = new AsnDefaultSnmpParaKeyInt(AsnDefaultSnmpParaKeyInt.ALLVERSION);
  }

  /**
   * Deep copy: the name gets a new array and the version a new wrapper. A null arg.szProfileName
   * throws NullPointerException.
   */
  public AsnDefaultSnmpParaKey(AsnDefaultSnmpParaKey arg)
  {
    // instantiate all elements by copy construction
    this.szProfileName = new byte[arg.szProfileName.length];
    System.arraycopy(arg.szProfileName, 0, this.szProfileName, 0, arg.szProfileName.length);
    this.iVersion = new AsnDefaultSnmpParaKeyInt(arg.iVersion);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(szProfileName);
    if (enc.serializeDefault() || !(((Object) this.iVersion).equals(new AsnDefaultSnmpParaKeyInt(AsnDefaultSnmpParaKeyInt.ALLVERSION)))) {
      iVersion.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    szProfileName = dec.deserializeOctetString();
    // When the decoder reports a default, iVersion is not read and keeps its current value. That
    // value is ALLVERSION after the no-arg constructor but the copied value after the copy
    // constructor.
    if (!dec.isNextDefault(Decoder.buildTag(0, 2))) {
      iVersion.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnDefaultSnmpParaKey --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("szProfileName = ");
    try {
      new FormatedOutputStream(os).write(szProfileName);
    }
    catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iVersion = ");
    iVersion.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public byte[] szProfileName;
  public AsnDefaultSnmpParaKeyInt iVersion;
}
