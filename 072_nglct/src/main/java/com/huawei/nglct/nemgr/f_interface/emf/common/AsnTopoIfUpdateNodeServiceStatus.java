/*
 * Holds one node service status record: a nested AsnSeviceState plus five optional items, which
 * are a device number, node and parent identifiers as raw bytes, a view number and a return code.
 * The record is written to and read from one sequence through the fstru Encoder and Decoder. The
 * nested state always comes first, then each present optional item under its own implicit tag,
 * built from (2, 0) through (2, 4). An int item equal to -1 or a byte array equal to null counts
 * as absent, so serialize skips it and print leaves out its value.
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
public class  AsnTopoIfUpdateNodeServiceStatus implements FStruct {
  /**
   * Always encoded, and created by the default constructor so serialize, deserialize and print can
   * call into it at once.
   */
  public AsnSeviceState oAsnSeviceState;
  /**
   * -1 means absent, so the value -1 itself can never be sent for this item; iViewID and
   * iReturnCode follow the same rule.
   */
  public int iDevID;
  /**
   * null means absent; any non-null array, even one of length zero, is encoded as an octet string.
   */
  public byte[] strNodeID;
  public byte[] strParentID;
  public int iViewID;
  public int iReturnCode;

  public AsnTopoIfUpdateNodeServiceStatus() {
    oAsnSeviceState = new AsnSeviceState();
    iDevID = -1;
    strNodeID = null;
    strParentID = null;
    iViewID = -1;
    iReturnCode = -1;
  }

  /**
   * The service state goes through its own copy constructor, and each byte array is duplicated
   * into a new array, so editing the copy's bytes leaves arg unchanged; a null array stays null
   * here.
   */
  public AsnTopoIfUpdateNodeServiceStatus(AsnTopoIfUpdateNodeServiceStatus arg) {
    this.oAsnSeviceState = new AsnSeviceState(arg.oAsnSeviceState);
    this.iDevID = arg.iDevID;
    if (arg.strNodeID != null) {
      this.strNodeID = new byte[arg.strNodeID.length];
      System.arraycopy(arg.strNodeID, 0, this.strNodeID, 0, arg.strNodeID.length);
    }
    if (arg.strParentID != null) {
      this.strParentID = new byte[arg.strParentID.length];
      System.arraycopy(arg.strParentID, 0, this.strParentID, 0, arg.strParentID.length);
    }
    this.iViewID = arg.iViewID;
    this.iReturnCode = arg.iReturnCode;
  }

  public void serialize(Encoder enc) throws FStruException {
    // The returned number must be handed to finishedBy after the last item so that this sequence
    // is the one closed.
    int seq_nr = enc.serializeSequence();
    oAsnSeviceState.serialize(enc);
    // Items are written in tag order 0 to 4, which is the order deserialize checks them in;
    // reordering these blocks on one side only breaks round trips.
    if (iDevID != -1) {
      // The implicit tag is set just before the value it labels, and each optional item uses its
      // own second argument so the reader can tell which items were skipped.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(iDevID);
    }
    if (strNodeID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(strNodeID);
    }
    if (strParentID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeOctetString(strParentID);
    }
    if (iViewID != -1) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(iViewID);
    }
    if (iReturnCode != -1) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(iReturnCode);
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * Each optional item is read only when isNextOptional for its tag returns false. When it returns
   * true the field keeps its earlier value, which on a freshly built object is the -1 or null from
   * the default constructor; an object reused for a second decode can keep values from the first.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    oAsnSeviceState.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      iDevID = dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      strNodeID = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      strParentID = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      iViewID = dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      iReturnCode = dec.deserializeIntegerAsInt();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * The nested state is printed at indent + 2, present items each follow on a line indented by
   * indent + 2, and the closing brace is indented by indent.
   */
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: AsnTopoIfUpdateNodeServiceStatus --");
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("oAsnSeviceState = ");
    oAsnSeviceState.print(os, indent + 2);
    os.println(',');
    if (iDevID != -1) {
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("iDevID = ");
    os.print(iDevID);
     }
    os.println(',');
    if (strNodeID != null) {
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("strNodeID = ");
    // If writing the bytes through FormatedOutputStream throws IOException, placeholder text is
    // printed instead and the remaining items are still printed.
    try {
      (new FormatedOutputStream(os)).write(strNodeID);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
     }
    os.println(',');
    if (strParentID != null) {
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("strParentID = ");
    try {
      (new FormatedOutputStream(os)).write(strParentID);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
     }
    os.println(',');
    if (iViewID != -1) {
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("iViewID = ");
    os.print(iViewID);
     }
    os.println(',');
    if (iReturnCode != -1) {
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("iReturnCode = ");
    os.print(iReturnCode);
     }
    os.println();
    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
