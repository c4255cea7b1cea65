/*
 * Holds one login record, made of a password-type enumeration and two octet strings, and moves it
 * to and from an encoded SEQUENCE through the Encoder/Decoder pair, or renders it as indented
 * text. serialize and deserialize visit the three fields in the same fixed order, between opening
 * the sequence and closing it with finishedBy. Any change to the fields must therefore be made in
 * both methods.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfLoginInfo implements FStruct {

  // public methods : constructor(s)
  public AsnEmlNeIfLoginInfo() {
  }

  /**
   * Deep copy: the enum is rebuilt and both byte arrays are copied into new arrays, so later edits
   * to arg do not show through. Both arrays in arg must be non-null.
   */
  public AsnEmlNeIfLoginInfo(final AsnEmlNeIfLoginInfo arg) {
    this.iPAPPasswordType = new AsnEmlNeIfPasswordTypeEnum(arg.iPAPPasswordType);
    this.strPAPLocalUserName = new byte[arg.strPAPLocalUserName.length];
    System.arraycopy(arg.strPAPLocalUserName, 0, this.strPAPLocalUserName, 0, arg.strPAPLocalUserName.length);
    this.strPAPPassword = new byte[arg.strPAPPassword.length];
    System.arraycopy(arg.strPAPPassword, 0, this.strPAPPassword, 0, arg.strPAPPassword.length);
  }

  public void serialize(final Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.iPAPPasswordType.serialize(enc);
    enc.serializeOctetString(this.strPAPLocalUserName);
    enc.serializeOctetString(this.strPAPPassword);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // The enum object is decoded in place, which relies on its declaration initializer having
    // created it. The two arrays are replaced by freshly decoded ones.
    this.iPAPPasswordType.deserialize(dec);
    this.strPAPLocalUserName = dec.deserializeOctetString();
    this.strPAPPassword = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("iPAPPasswordType = ");
    this.iPAPPasswordType.print(os, indent + 2);
    os.println(',');
    for (int ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("strPAPLocalUserName = ");
    os.print(net.quarania.util.FStruFormat.convertToString(this.strPAPLocalUserName));
    os.println(',');
    for (int ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("strPAPPassword = ");
    os.print(net.quarania.util.FStruFormat.convertToString(this.strPAPPassword));
    os.println();
    // The closing brace sits at the caller's indent with no newline after it, so a parent can
    // follow it with a comma or a line break.
    for (int ii = 0;ii < indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(final PrintStream os) {
    this.print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

  // public data
  public AsnEmlNeIfPasswordTypeEnum iPAPPasswordType = new AsnEmlNeIfPasswordTypeEnum();
  public byte [] strPAPLocalUserName;
  public byte [] strPAPPassword;
};
