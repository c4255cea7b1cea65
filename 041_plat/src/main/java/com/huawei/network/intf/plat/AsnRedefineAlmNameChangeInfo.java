/*
 * Carries one record made of two integers followed by two octet strings (lGroupID, lAlmID,
 * strOldAlmName and strNewAlmName), encoded as a SEQUENCE in exactly that order. serialize and
 * deserialize must list the fields in the same order, since the decoder assigns values by
 * position. print writes one field per line, and toString collects that text into a String.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** SEQUENCE AsnRedefineAlmNameChangeInfo */
public class AsnRedefineAlmNameChangeInfo
implements FStruct {
  public BigInteger lGroupID;
  public BigInteger lAlmID;
  public byte strOldAlmName[];
  public byte strNewAlmName[];


  /** Constructor. Initializes member variables. */
  public AsnRedefineAlmNameChangeInfo() {
  }

  /** Constructs a copy of the argument. */
  public AsnRedefineAlmNameChangeInfo(AsnRedefineAlmNameChangeInfo arg) {
    // The BigInteger IDs are shared with arg, while both name arrays are copied. arg's two name
    // arrays must be non-null, because their lengths are read.
    lGroupID = arg.lGroupID;
    lAlmID = arg.lAlmID;
    strOldAlmName = new byte[arg.strOldAlmName.length];
    System.arraycopy(arg.strOldAlmName, 0, this.strOldAlmName, 0, arg.strOldAlmName.length);
    strNewAlmName = new byte[arg.strNewAlmName.length];
    System.arraycopy(arg.strNewAlmName, 0, this.strNewAlmName, 0, arg.strNewAlmName.length);
  }

  /** Implements FStruct interface. */
  public void serialize(Encoder enc)
  throws FStruException {
    int seq_nr = enc.serializeSequence();
    // Every field is written unconditionally, with no optional tag, so all four appear in every
    // encoded record.
    enc.serializeInteger(lGroupID);
    enc.serializeInteger(lAlmID);
    enc.serializeOctetString(strOldAlmName);
    enc.serializeOctetString(strNewAlmName);
    enc.finishedBy(seq_nr);
  }

  /** Implements FStruct interface. */
  public void deserialize(Decoder dec)
  throws FStruException {
    int seq_nr = dec.deserializeSequence();
    lGroupID = dec.deserializeInteger();
    lAlmID = dec.deserializeInteger();
    strOldAlmName = dec.deserializeOctetString();
    strNewAlmName = dec.deserializeOctetString();
    // The number from deserializeSequence is handed to finishedBy to close the same sequence it
    // opened.
    dec.finishedBy(seq_nr);
  }

  /** Implements FStruct interface. */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lGroupID = ");
    // lGroupID and lAlmID must be non-null here, since toString is called on them directly.
    os.print(lGroupID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lAlmID = ");
    os.print(lAlmID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strOldAlmName = ");
    os.print(FStruFormat.convertToString(strOldAlmName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strNewAlmName = ");
    os.print(FStruFormat.convertToString(strNewAlmName));
    os.println();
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
