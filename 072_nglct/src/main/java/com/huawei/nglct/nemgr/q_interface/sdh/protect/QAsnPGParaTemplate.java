/*
 * Carries up to eighteen optional QAsnColumn entries, from revertive to squelchEnable, and
 * converts them to and from one encoded sequence and an indented text dump. Every field is
 * optional: null means absent, serialize writes only the non-null ones, and deserialize fills only
 * those whose tag it finds. The field at position k in declaration order uses the implicit tag
 * built from (2, k), so revertive is 0, mspID is 10 and squelchEnable is 17. serialize,
 * deserialize and print all walk the fields in that order, so the three must stay aligned when a
 * field is added or moved.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A freshly built instance has every column null, so it encodes as a sequence with no elements
 * until fields are set.
 */
@Deprecated
public class QAsnPGParaTemplate implements FStruct {
  
  /**
   * Each field below is independent; setting one to null drops it from the encoding and from the
   * printed fields without touching the others.
   */
  public QAsnColumn revertive = null;
  public QAsnColumn wtrtime = null;
  public QAsnColumn holdofftime = null;
  public QAsnColumn criteria = null;
  public QAsnColumn switchType = null;
  public QAsnColumn isSwitchFirst = null;
  public QAsnColumn switchMode = null;
  public QAsnColumn nodeID = null;
  public QAsnColumn nodeType = null;
  public QAsnColumn protocalType = null;
  public QAsnColumn mspID = null;
  public QAsnColumn dniID = null;
  public QAsnColumn sdFlag = null;
  public QAsnColumn maxMSNodeID = null;
  public QAsnColumn localMSNodeID = null;
  public QAsnColumn eastMSNodeID = null;
  public QAsnColumn westMSNodeID = null;
  public QAsnColumn squelchEnable = null;
  
  public QAsnPGParaTemplate() {
  }
  
  /**
   * Each present column is passed through the QAsnColumn copy constructor and each absent column
   * stays null, so the copy keeps the source's presence pattern.
   */
  public QAsnPGParaTemplate(QAsnPGParaTemplate arg) {
    revertive = arg.revertive == null ? null : new QAsnColumn(arg.revertive);
    wtrtime = arg.wtrtime == null ? null : new QAsnColumn(arg.wtrtime);
    holdofftime = arg.holdofftime == null ? null : new QAsnColumn(arg.holdofftime);
    criteria = arg.criteria == null ? null : new QAsnColumn(arg.criteria);
    switchType = arg.switchType == null ? null : new QAsnColumn(arg.switchType);
    isSwitchFirst = arg.isSwitchFirst == null ? null : new QAsnColumn(arg.isSwitchFirst);
    switchMode = arg.switchMode == null ? null : new QAsnColumn(arg.switchMode);
    nodeID = arg.nodeID == null ? null : new QAsnColumn(arg.nodeID);
    nodeType = arg.nodeType == null ? null : new QAsnColumn(arg.nodeType);
    protocalType = arg.protocalType == null ? null : new QAsnColumn(arg.protocalType);
    mspID = arg.mspID == null ? null : new QAsnColumn(arg.mspID);
    dniID = arg.dniID == null ? null : new QAsnColumn(arg.dniID);
    sdFlag = arg.sdFlag == null ? null : new QAsnColumn(arg.sdFlag);
    maxMSNodeID = arg.maxMSNodeID == null ? null : new QAsnColumn(arg.maxMSNodeID);
    localMSNodeID = arg.localMSNodeID == null ? null : new QAsnColumn(arg.localMSNodeID);
    eastMSNodeID = arg.eastMSNodeID == null ? null : new QAsnColumn(arg.eastMSNodeID);
    westMSNodeID = arg.westMSNodeID == null ? null : new QAsnColumn(arg.westMSNodeID);
    squelchEnable = arg.squelchEnable == null ? null : new QAsnColumn(arg.squelchEnable);
  }
  
  /**
   * Opens a sequence, writes each present column under its tag in ascending tag order, and closes
   * the sequence with the number serializeSequence returned.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // Only non-null columns are written; a null one contributes nothing, not even its tag.
    if (revertive != null) {
      // The tag is set right before revertive.serialize so that this column's element carries tag
      // (2, 0); the same pair of calls repeats for every field below with the next tag number.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      revertive.serialize(enc);
    }
    if (wtrtime != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      wtrtime.serialize(enc);
    }
    if (holdofftime != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      holdofftime.serialize(enc);
    }
    if (criteria != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      criteria.serialize(enc);
    }
    if (switchType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      switchType.serialize(enc);
    }
    if (isSwitchFirst != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      isSwitchFirst.serialize(enc);
    }
    if (switchMode != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      switchMode.serialize(enc);
    }
    if (nodeID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      nodeID.serialize(enc);
    }
    if (nodeType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      nodeType.serialize(enc);
    }
    if (protocalType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      protocalType.serialize(enc);
    }
    // mspID takes tag 10, and the remaining fields continue one tag per field up to squelchEnable
    // at 17.
    if (mspID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      mspID.serialize(enc);
    }
    if (dniID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      dniID.serialize(enc);
    }
    if (sdFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 12));
      sdFlag.serialize(enc);
    }
    if (maxMSNodeID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 13));
      maxMSNodeID.serialize(enc);
    }
    if (localMSNodeID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 14));
      localMSNodeID.serialize(enc);
    }
    if (eastMSNodeID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 15));
      eastMSNodeID.serialize(enc);
    }
    if (westMSNodeID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 16));
      westMSNodeID.serialize(enc);
    }
    // squelchEnable is written last under tag 17, matching its last place in deserialize and
    // print.
    if (squelchEnable != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 17));
      squelchEnable.serialize(enc);
    }
    // finishedBy receives the seq_nr from the matching serializeSequence call, which closes the
    // sequence opened at the start of this method.
    enc.finishedBy(seq_nr);
  }
  
  /**
   * Mirrors serialize: opens the sequence, then tests tags 0 to 17 in the same order serialize
   * writes them, and builds and decodes a QAsnColumn only for the tags present.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // When isNextOptional returns false, this tag is read: a fresh column replaces any existing
    // one, and the implicit tag is set before its deserialize call.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // A new QAsnColumn is allocated before decoding, so the old column object in this field is
      // replaced rather than decoded into.
      revertive = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      revertive.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      wtrtime = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      wtrtime.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      holdofftime = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      holdofftime.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      criteria = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      criteria.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      switchType = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      switchType.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      isSwitchFirst = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      isSwitchFirst.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      switchMode = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      switchMode.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      nodeID = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      nodeID.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      nodeType = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      nodeType.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      protocalType = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      protocalType.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
      mspID = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      mspID.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
      dniID = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      dniID.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
      sdFlag = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 12));
      sdFlag.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
      maxMSNodeID = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 13));
      maxMSNodeID.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
      localMSNodeID = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 14));
      localMSNodeID.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
      eastMSNodeID = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 15));
      eastMSNodeID.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
      westMSNodeID = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 16));
      westMSNodeID.deserialize(dec);
    }
    // An absent tag leaves its field untouched, so decoding into a reused instance can keep
    // columns from an earlier decode; on a new instance those fields end up null.
    if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
      squelchEnable = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 17));
      squelchEnable.deserialize(dec);
    }
    // Closes the sequence with the number deserializeSequence returned.
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Prints a header line and an opening brace, then one slot per field, and finally the closing
   * brace at indent. Each present column goes on its own line, indented by indent + 2, and
   * receives indent + 2 for its nested output.
   */
  public void print(PrintStream os, int indent) {
    // The header and the opening brace are printed without indentation, whatever indent is.
    os.println("-- asn file name: QAsnPGParaTemplate --");
    // nonePrinted is set to false before every slot, so each if (!nonePrinted) test passes. A
    // comma line therefore follows every slot but the last, 17 in all, even when the column before
    // it is null.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE --");
    nonePrinted = false;
    if (revertive != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("revertive = ");
      revertive.print(os, indent + 2);
    }
    // When revertive is null, the slot prints nothing and only the comma line appears, so an
    // all-null template prints 17 comma lines between the braces.
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (wtrtime != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("wtrtime = ");
      wtrtime.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (holdofftime != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("holdofftime = ");
      holdofftime.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (criteria != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("criteria = ");
      criteria.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (switchType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("switchType = ");
      switchType.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (isSwitchFirst != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("isSwitchFirst = ");
      isSwitchFirst.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (switchMode != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("switchMode = ");
      switchMode.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (nodeID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("nodeID = ");
      nodeID.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (nodeType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("nodeType = ");
      nodeType.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (protocalType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("protocalType = ");
      protocalType.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (mspID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("mspID = ");
      mspID.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (dniID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("dniID = ");
      dniID.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (sdFlag != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("sdFlag = ");
      sdFlag.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (maxMSNodeID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("maxMSNodeID = ");
      maxMSNodeID.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (localMSNodeID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("localMSNodeID = ");
      localMSNodeID.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (eastMSNodeID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("eastMSNodeID = ");
      eastMSNodeID.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (westMSNodeID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("westMSNodeID = ");
      westMSNodeID.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (squelchEnable != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("squelchEnable = ");
      squelchEnable.print(os, indent + 2);
    }
    // The last slot, squelchEnable, takes no comma; this println ends its line before the closing
    // brace.
    os.println();
    // The closing brace is indented by indent, two less than the fields, and is printed without a
    // line break, which leaves the caller to end the line.
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  /**
   * Prints with zero outer indentation, so the fields are indented by two spaces.
   */
  public void print(PrintStream os) {
    print(os, 0);
  }
}
