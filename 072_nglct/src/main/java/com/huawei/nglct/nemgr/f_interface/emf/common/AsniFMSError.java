/*
 * Groups an integer error value, an ASNULList detail and two optional lists of AsniFMSUnionError
 * entries into one encoded sequence. The optional lists are encoded only when non-null, each under
 * its own implicit tag, and the decoder checks for the same tags to tell which lists are present.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsniFMSError implements FStruct {

  public int lError;
  public ASNULList lDetail = new ASNULList();
  /**
   * Null means absent; a null list is left out of the encoding entirely rather than sent as an
   * empty list.
   */
  public AsniFMSErrorSeqOf successList = null;
  public AsniFMSErrorSeqOf1 errorList = null;


  // Default constructor
  public AsniFMSError() {
  }

  // Copy constructor
  public AsniFMSError(AsniFMSError arg) {
    lError =  arg.lError;
    lDetail =  new ASNULList(arg.lDetail);
    // optional members stay null when absent in the source
    successList =  arg.successList == null ? null : new AsniFMSErrorSeqOf(arg.successList);
    errorList =  arg.errorList == null ? null : new AsniFMSErrorSeqOf1(arg.errorList);
  }

  // Serialize
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(lError);
    lDetail.serialize(enc);
    if (successList != null) {
      // setNextImplicit comes right before the list's serialize so the list is written under the
      // tag built from (2, 0), which deserialize checks for.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      successList.serialize(enc);
    }
    if (errorList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      errorList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }


  // Deserialize
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    lError = dec.deserializeIntegerAsInt();
    lDetail.deserialize(dec);
    // A member is decoded only when isNextOptional returns false for its tag; otherwise the field
    // keeps its current value, which is null on a new instance. successList is tested before
    // errorList, matching the encoding order.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      successList = new AsniFMSErrorSeqOf();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      successList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      errorList = new AsniFMSErrorSeqOf1();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      errorList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }


  // Print method
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsniFMSError --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("lError = ");
    os.print(lError);
    os.println(',');
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("lDetail = ");
    lDetail.print(os, indent + 2);
    os.println(',');
    if (successList != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("successList = ");
      successList.print(os, indent + 2);
    }
    // This comma is printed whether or not successList is present, so an absent list leaves a line
    // holding only a comma.
    os.println(',');
    if (errorList != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("errorList = ");
      errorList.print(os, indent + 2);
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
