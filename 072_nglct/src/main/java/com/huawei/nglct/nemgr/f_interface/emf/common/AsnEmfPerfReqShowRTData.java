/*
 * Holds a request for real-time performance data as a SEQUENCE of five mandatory fields and two
 * optional integers, and moves it to and from an Encoder or Decoder. serialize and deserialize
 * visit the fields in the same order, because the decoder reads them by position. The two optional
 * integers are the only tagged fields, marked with implicit tags built from (2, 1) and (2, 2).
 * print writes the same structure as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmfPerfReqShowRTData implements FStruct {

  public int ulUserID;
  public int ucType;
  public AsnDistinguishedResource oObjLocInfo = new AsnDistinguishedResource();
  public int ulTmplID;
  public int ulIndiID;
  /**
   * The value -1 marks maintype2 and subtype2 as absent, and any other value, including 0, is
   * encoded. A real value of -1 therefore cannot be sent.
   */
  public int maintype2 = -1;
  public int subtype2 = -1;

  public AsnEmfPerfReqShowRTData() {
  }

  /**
   * Copies the integers and builds a new oObjLocInfo through its copy constructor, so the copy
   * does not hold the source's nested instance.
   */
  public AsnEmfPerfReqShowRTData(AsnEmfPerfReqShowRTData arg) {
    ulUserID = arg.ulUserID;
    ucType = arg.ucType;
    oObjLocInfo = new AsnDistinguishedResource(arg.oObjLocInfo);
    ulTmplID = arg.ulTmplID;
    ulIndiID = arg.ulIndiID;
    maintype2 = arg.maintype2;
    subtype2 = arg.subtype2;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(ulUserID);
    enc.serializeInteger(ucType);
    oObjLocInfo.serialize(enc);
    enc.serializeInteger(ulTmplID);
    enc.serializeInteger(ulIndiID);
    // setNextImplicit is called just before the integer so the tag applies to it. subtype2 gets a
    // different tag number so the decoder can tell the two fields apart when only one is present.
    if (maintype2 != -1) {
      enc.setNextImplicit(Encoder.buildTag(
          2, 1));
      enc.serializeInteger(maintype2);
    }
    if (subtype2 != -1) {
      enc.setNextImplicit(Encoder.buildTag(
          2, 2));
      enc.serializeInteger(subtype2);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    ulUserID = dec.deserializeIntegerAsInt();
    ucType = dec.deserializeIntegerAsInt();
    oObjLocInfo.deserialize(dec);
    ulTmplID = dec.deserializeIntegerAsInt();
    ulIndiID = dec.deserializeIntegerAsInt();
    // The field is read only when the check returns false for this tag. Otherwise maintype2 keeps
    // its current value, which is -1 on a new object, and subtype2 behaves the same way.
    if (! dec.isNextOptional(Decoder.buildTag(
            2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(
              2, 1));
      maintype2 = dec.deserializeIntegerAsInt();
    }
    if (! dec.isNextOptional(Decoder.buildTag(
            2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(
              2, 2));
      subtype2 = dec.deserializeIntegerAsInt();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnEmfPerfReqShowRTData --");
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("ulUserID = ");
    os.print(ulUserID);
    os.println(',');
    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("ucType = ");
    os.print(ucType);
    os.println(',');
    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("oObjLocInfo = ");
    oObjLocInfo.print(os, indent+2);
    os.println(',');
    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("ulTmplID = ");
    os.print(ulTmplID);
    os.println(',');
    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("ulIndiID = ");
    os.print(ulIndiID);
    os.println(',');
    // A field equal to -1 is left out of the text, but the comma line after maintype2 is printed
    // in either case.
    if (maintype2 != -1) {
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("maintype2 = ");
      os.print(maintype2);
    }
    os.println(',');
    if (subtype2 != -1) {
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("subtype2 = ");
      os.print(subtype2);
    }
    os.println();
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');

  }

  public void print(PrintStream os) {
    print(os, 0);
  }

}
