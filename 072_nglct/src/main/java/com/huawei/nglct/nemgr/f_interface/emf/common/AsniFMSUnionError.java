/*
 * Describes one error entry with four integer fields and two optional byte strings, and encodes it
 * as a sequence, decodes it and prints it. The byte strings are written only when non-null, each
 * under its own implicit tag, and decoding sets them only when that tag comes next. Printing
 * writes the bytes through a FormatedOutputStream and falls back to a fixed text if that fails.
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
public class AsniFMSUnionError implements FStruct {

  public int lSerialNo;
  public int lSessionID;
  public int lErrorCode;
  public int ucOPType;
  /**
   * A null array means the member is absent; an empty array still counts as present and is
   * encoded.
   */
  public byte[] strDetail = null;
  public byte[] strReserved = null;

  // Default constructor
  public AsniFMSUnionError() {
  }

  // Copy constructor
  public AsniFMSUnionError(AsniFMSUnionError arg) {
    lSerialNo =  arg.lSerialNo;
    lSessionID =  arg.lSessionID;
    lErrorCode =  arg.lErrorCode;
    ucOPType =  arg.ucOPType;
    // optional members stay null when absent in the source
    if (arg.strDetail != null) {
      // The arrays are copied element by element, so the new object never shares byte storage with
      // arg.
      strDetail =  new byte[arg.strDetail.length];
      System.arraycopy(arg.strDetail, 0, strDetail, 0, arg.strDetail.length);
    }
    if (arg.strReserved != null) {
      strReserved =  new byte[arg.strReserved.length];
      System.arraycopy(arg.strReserved, 0, strReserved, 0, arg.strReserved.length);
    }
  }

  // Serialize
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(lSerialNo);
    enc.serializeInteger(lSessionID);
    enc.serializeInteger(lErrorCode);
    enc.serializeInteger(ucOPType);
    if (strDetail != null) {
      // The tags built from (2, 0) and (2, 1) must stay distinct and in this order, since
      // deserialize tests for them in the same order.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(strDetail);
    }
    if (strReserved != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(strReserved);
    }
    enc.finishedBy(seq_nr);
  }


  // Deserialize
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    lSerialNo = dec.deserializeIntegerAsInt();
    lSessionID = dec.deserializeIntegerAsInt();
    lErrorCode = dec.deserializeIntegerAsInt();
    ucOPType = dec.deserializeIntegerAsInt();
    // When a tag is not next, the field is left untouched, so a reused instance can keep a byte
    // string from an earlier decode.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      strDetail = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      strReserved = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }


  // Print method
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsniFMSUnionError --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("lSerialNo = ");
    os.print(lSerialNo);
    os.println(',');
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("lSessionID = ");
    os.print(lSessionID);
    os.println(',');
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("lErrorCode = ");
    os.print(lErrorCode);
    os.println(',');
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("ucOPType = ");
    os.print(ucOPType);
    os.println(',');
    if (strDetail != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("strDetail = ");
      try {
        // An IOException from writing the bytes is caught so printing carries on, with a fixed
        // message in place of the value.
        new FormatedOutputStream(os).write(strDetail);
      } catch (IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    // The comma is printed even when strDetail is null, which leaves a line with only a comma.
    os.println(',');
    if (strReserved != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("strReserved = ");
      try {
        new FormatedOutputStream(os).write(strReserved);
      } catch (IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    os.println();
    for (int ii = 0 ; ii < indent ; ii++) {
      os.print(' ');
    }
    os.print('}');
  } // print

  public void print(PrintStream os) {
    print(os, 0);
  } // print

}
