/*
 * Carries a request made of a user number, two byte-string identifiers and an optional view
 * number, written as one fstru SEQUENCE in that order. The value -1 in iViewID marks the optional
 * field as absent. serialize skips the field in that case, deserialize overwrites it only when the
 * decoder finds it, and print leaves it out.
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
public class AsnEmsIfGetPhyLinkByObjIDReq implements FStruct {

  public int iUserID;
  public byte[] oLeftID;
  public byte[] oRightID;
  /**
   * The -1 sentinel means the field is not set, so a real view number of -1 cannot be sent.
   */
  public int iViewID = -1;

  public AsnEmsIfGetPhyLinkByObjIDReq() {
  }

  /**
   * Both byte arrays are duplicated, so arg.oLeftID and arg.oRightID must be non-null or a
   * NullPointerException is thrown.
   */
  public AsnEmsIfGetPhyLinkByObjIDReq(AsnEmsIfGetPhyLinkByObjIDReq arg) {
    this.iUserID = arg.iUserID;
    this.oLeftID = new byte[arg.oLeftID.length];
    System.arraycopy(arg.oLeftID, 0, this.oLeftID, 0, arg.oLeftID.length);
    this.oRightID = new byte[arg.oRightID.length];
    System.arraycopy(arg.oRightID, 0, this.oRightID, 0, arg.oRightID.length);
    this.iViewID = arg.iViewID;
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iUserID = dec.deserializeIntegerAsInt();
    this.oLeftID = dec.deserializeOctetString();
    this.oRightID = dec.deserializeOctetString();
    // iViewID is read only when isNextOptional returns false for the implicit tag. Otherwise the
    // field keeps its current value, which is -1 on a fresh instance.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.iViewID = dec.deserializeIntegerAsInt();
    }
    dec.finishedBy(seq_nr);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iUserID);
    enc.serializeOctetString(this.oLeftID);
    enc.serializeOctetString(this.oRightID);
    // For example, iViewID = 7 is written under the implicit tag from buildTag(2, 0), while -1
    // writes nothing, which matches the decode check.
    if (this.iViewID != -1) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(this.iViewID);
    }
    enc.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnEmsIfGetPhyLinkByObjIDReq --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oLeftID = ");
    try {
      new FormatedOutputStream(os).write(this.oLeftID);
    } catch (IOException e) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oRightID = ");
    try {
      new FormatedOutputStream(os).write(this.oRightID);
    } catch (IOException e) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    if (this.iViewID != -1) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("iViewID = ");
      os.print(this.iViewID);
    }
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
