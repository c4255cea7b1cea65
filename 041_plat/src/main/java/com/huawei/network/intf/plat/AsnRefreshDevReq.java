/*
 * Carries a request made of two integers (iUserID and iDevID), a required octet string strDevName,
 * and two optional octet strings (strObjectID and strParentID), encoded as a SEQUENCE. On
 * encoding, a null optional field is left out. A present one is written under an implicit tag: (2,
 * 0) for strObjectID and (2, 1) for strParentID. deserialize checks for those same tags to decide
 * whether to read each field. Tags and field order must match between serialize and deserialize
 * for a round trip to work.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** SEQUENCE AsnRefreshDevReq */
public class AsnRefreshDevReq
implements FStruct {
  public BigInteger iUserID;
  public BigInteger iDevID;
  public byte strDevName[];
  /**
   * null means absent: serialize skips the field and print omits its line.
   */
  public byte strObjectID[] = null;
  public byte strParentID[] = null;


  /** Constructor. Initializes member variables. */
  public AsnRefreshDevReq() {
  }

  /** Constructs a copy of the argument. */
  public AsnRefreshDevReq(AsnRefreshDevReq arg) {
    iUserID = arg.iUserID;
    iDevID = arg.iDevID;
    strDevName = new byte[arg.strDevName.length];
    System.arraycopy(arg.strDevName, 0, this.strDevName, 0, arg.strDevName.length);
    // The optional arrays are copied only when present, so a null in arg stays null here.
    // strDevName has no such check and must be non-null.
    if (arg.strObjectID != null) {
      strObjectID = new byte[arg.strObjectID.length];
      System.arraycopy(arg.strObjectID, 0, this.strObjectID, 0, arg.strObjectID.length);
    }
    if (arg.strParentID != null) {
      strParentID = new byte[arg.strParentID.length];
      System.arraycopy(arg.strParentID, 0, this.strParentID, 0, arg.strParentID.length);
    }
  }

  /** Implements FStruct interface. */
  public void serialize(Encoder enc)
  throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iUserID);
    enc.serializeInteger(iDevID);
    enc.serializeOctetString(strDevName);
    if (strObjectID != null) {
      // setNextImplicit is called right before the octet string it tags, so no other value is
      // written in between.
      enc.setNextImplicit(Encoder.buildTag(2,
          0));
      enc.serializeOctetString(strObjectID);
    }
    if (strParentID != null) {
      enc.setNextImplicit(Encoder.buildTag(2,
          1));
      enc.serializeOctetString(strParentID);
    }
    enc.finishedBy(seq_nr);
  }

  /** Implements FStruct interface. */
  public void deserialize(Decoder dec)
  throws FStruException {
    int seq_nr = dec.deserializeSequence();
    iUserID = dec.deserializeInteger();
    iDevID = dec.deserializeInteger();
    strDevName = dec.deserializeOctetString();
    // When isNextOptional reports tag (2, 0) as absent, strObjectID is not assigned and keeps its
    // previous value, which is null on a freshly built object.
    if (!dec.isNextOptional(Decoder.buildTag(2,
        0))) {
      dec.setNextImplicit(Decoder.buildTag(2,
          0));
      strObjectID = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,
        1))) {
      dec.setNextImplicit(Decoder.buildTag(2,
          1));
      strParentID = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  /** Implements FStruct interface. */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(iUserID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iDevID = ");
    os.print(iDevID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strDevName = ");
    os.print(FStruFormat.convertToString(strDevName));
    os.println(',');
    // For example, with strObjectID set and strParentID null, print shows the three required
    // fields and strObjectID, then the closing brace.
    if (strObjectID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("strObjectID = ");
      os.print(FStruFormat.convertToString(strObjectID));
      os.println(',');
    }
    if (strParentID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("strParentID = ");
      os.print(FStruFormat.convertToString(strParentID));
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  /** Implements FStruct interface. */
  public void print(PrintStream os) {
    print(os, 0);
  }

  /** Prints this object. */
  public String toString() {
    final java.io.ByteArrayOutputStream baos =
        new java.io.ByteArrayOutputStream();
    final java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
