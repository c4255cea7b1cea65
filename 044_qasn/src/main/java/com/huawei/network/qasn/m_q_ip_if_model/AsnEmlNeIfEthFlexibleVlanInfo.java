/*
 * Carries five mandatory values, three integers and two octet strings, as one sequence. The
 * sequence is written to an Encoder and read from a Decoder in the fixed order iAccessType,
 * iPriType, strPriValue, strEthTypeVale, isDefault, and print follows the same order. toString
 * works through print.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlNeIfEthFlexibleVlanInfo
  implements FStruct
{
  public BigInteger iAccessType;
  public BigInteger iPriType;
  public byte[] strPriValue;
  public byte[] strEthTypeVale;
  public BigInteger isDefault;

  /**
   * Every field starts null; all five must be set before serialize or print, or before this object
   * is used as a copy source.
   */
  public AsnEmlNeIfEthFlexibleVlanInfo()
  {
  }

  /**
   * The byte arrays are duplicated with System.arraycopy, so the copy owns separate buffers. The
   * BigInteger fields are shared, which cannot pass changes along because BigInteger is immutable.
   * init's arrays must be non-null, since their length is read.
   */
  public AsnEmlNeIfEthFlexibleVlanInfo(AsnEmlNeIfEthFlexibleVlanInfo init)
  {
    this.iAccessType = init.iAccessType;
    this.iPriType = init.iPriType;
    this.strPriValue = new byte[init.strPriValue.length];
    System.arraycopy(init.strPriValue, 0, this.strPriValue, 0, init.strPriValue.length);

    this.strEthTypeVale = new byte[init.strEthTypeVale.length];
    System.arraycopy(init.strEthTypeVale, 0, this.strEthTypeVale, 0, init.strEthTypeVale.length);

    this.isDefault = init.isDefault;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(this.iAccessType);
    enc.serializeInteger(this.iPriType);
    enc.serializeOctetString(this.strPriValue);
    enc.serializeOctetString(this.strEthTypeVale);
    enc.serializeInteger(this.isDefault);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.iAccessType = dec.deserializeInteger();
    this.iPriType = dec.deserializeInteger();
    // Each octet string replaces the field's array outright, so any array that was stored here
    // earlier is not written into.
    this.strPriValue = dec.deserializeOctetString();
    this.strEthTypeVale = dec.deserializeOctetString();
    this.isDefault = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    int ii = 0;
    while (ii < indent + 2) {
      os.print(' ');

      ii++;
    }
    os.print("iAccessType = ");
    os.print(this.iAccessType.toString());
    os.println(',');

    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');

      ii++;
    }
    os.print("iPriType = ");
    os.print(this.iPriType.toString());
    os.println(',');

    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');

      ii++;
    }
    os.print("strPriValue = ");
    // The octet strings go through FStruFormat.convertToString because printing a byte array
    // directly would show only its type and identity hash.
    os.print(FStruFormat.convertToString(this.strPriValue));
    os.println(',');

    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');

      ii++;
    }
    os.print("strEthTypeVale = ");
    os.print(FStruFormat.convertToString(this.strEthTypeVale));
    os.println(',');

    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');

      ii++;
    }
    // isDefault is the last field, so its line ends with a plain newline instead of a comma, and
    // the closing brace is then indented to the caller's level.
    os.print("isDefault = ");
    os.print(this.isDefault.toString());
    os.println();

    ii = 0;
    while (ii < indent) {
      os.print(' ');

      ii++;
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
