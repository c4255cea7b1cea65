/*
 * Wraps an AsniFMSError and two lists into one encoded sequence; all three members are always
 * written and read, in the same order, with no optional handling.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsniFMSUnionErrorSruct implements FStruct {

  /**
   * Each member starts as a new empty object and must stay non-null, since serialize, deserialize
   * and print call methods on it directly.
   */
  public AsniFMSError errorCode = new AsniFMSError();
  public AsniFMSUnionErrorSructSeqOf successList = new AsniFMSUnionErrorSructSeqOf();
  public AsniFMSUnionErrorSructSeqOf1 errorList = new AsniFMSUnionErrorSructSeqOf1();


  // Default constructor
  public AsniFMSUnionErrorSruct() {
  }

  // Copy constructor
  public AsniFMSUnionErrorSruct(AsniFMSUnionErrorSruct arg) {
    // errorCode is rebuilt through the AsniFMSError copy constructor, which creates a new lDetail
    // and new optional lists rather than pointing at the ones in arg.
    errorCode =  new AsniFMSError(arg.errorCode);
    successList =  new AsniFMSUnionErrorSructSeqOf(arg.successList);
    errorList =  new AsniFMSUnionErrorSructSeqOf1(arg.errorList);
  }

  // Serialize
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    errorCode.serialize(enc);
    successList.serialize(enc);
    errorList.serialize(enc);
    enc.finishedBy(seq_nr);
  }


  // Deserialize
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // The members are read in this fixed order, matching serialize; changing either order alone
    // would hand one member's data to another.
    errorCode.deserialize(dec);
    successList.deserialize(dec);
    errorList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }


  // Print method
  public void print(PrintStream os, int indent) {
    // Nested members print with indent + 2, so their own fields sit two spaces deeper than this
    // object's member names.
    os.println("-- asn file name: AsniFMSUnionErrorSruct --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("errorCode = ");
    errorCode.print(os, indent + 2);
    os.println(',');
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("successList = ");
    successList.print(os, indent + 2);
    os.println(',');
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("errorList = ");
    errorList.print(os, indent + 2);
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
