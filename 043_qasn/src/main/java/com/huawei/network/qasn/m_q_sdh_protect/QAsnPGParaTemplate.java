/*
 * Holds a set of optional protection-group parameters, each a QAsnColumn, and converts them to and
 * from a tagged sequence through the Encoder and Decoder, plus a readable text dump. A null field
 * means absent: serialize skips it, deserialize creates it only when its tag is found, and print
 * leaves it out. Every field has a fixed tag number following declaration order, 0 for revertive
 * up to 17 for squelchEnable. Serialize, deserialize and print all walk the fields in that same
 * order. The copy constructor builds new QAsnColumn objects from the source's columns.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Implements FStruct through the serialize, deserialize and print methods below. Any field added
 * here needs a matching branch in the copy constructor and in all three of those methods, under a
 * tag number not yet used, which would be 18.
 */
public class QAsnPGParaTemplate implements FStruct {
  // optional fields
  public QAsnColumn revertive = null;
  /**
   * Every field starts as null, which the methods below treat as not present rather than as an
   * empty value.
   */
  public QAsnColumn wtrtime = null;
  public QAsnColumn holdofftime = null;
  public QAsnColumn criteria = null;

  public QAsnColumn switchType = null;
  public QAsnColumn isSwitchFirst = null;

  public QAsnColumn switchMode = null;

  /// 节点id
  public QAsnColumn nodeID = null;

  /// 节点类型
  public QAsnColumn nodeType = null;

  /// 复用保护协议类型
  public QAsnColumn protocalType = null;

  /// MSPID组id
  public QAsnColumn mspID = null;

  /// DNIID组id
  public QAsnColumn dniID = null;

  // 业务d/s标识
  public QAsnColumn sdFlag = null;

  /// RPR保护组最大的MSNode个数
  public QAsnColumn maxMSNodeID = null;

  /// 本节点在保护组最大节点数是几号
  public QAsnColumn localMSNodeID = null;

  /// 东保护节点号,西保护节点号,线路侧
  public QAsnColumn eastMSNodeID = null;

  /**
   * Covered by the east/west comment above; it takes tag 16, right after eastMSNodeID's tag 15.
   */
  public QAsnColumn westMSNodeID = null;

  /// squelchEnable
  public QAsnColumn squelchEnable = null;

  /**
   * Leaves every field null, so serializing a fresh instance writes a sequence with no members.
   */
  public QAsnPGParaTemplate() {
  }

  /**
   * Each non-null column is rebuilt through QAsnColumn's copy constructor, so putting a different
   * column into a field of the copy does not change arg. A null column stays null, and arg itself
   * must not be null.
   */
  public QAsnPGParaTemplate(QAsnPGParaTemplate arg) {
    if (arg.revertive != null) {
      this.revertive = new QAsnColumn(arg.revertive);
    }
    if (arg.wtrtime != null) {
      this.wtrtime = new QAsnColumn(arg.wtrtime);
    }
    if (arg.holdofftime != null) {
      this.holdofftime = new QAsnColumn(arg.holdofftime);
    }
    if (arg.criteria != null) {
      this.criteria = new QAsnColumn(arg.criteria);
    }
    if (arg.switchType != null) {
      this.switchType = new QAsnColumn(arg.switchType);
    }
    if (arg.isSwitchFirst != null) {
      this.isSwitchFirst = new QAsnColumn(arg.isSwitchFirst);
    }
    if (arg.switchMode != null) {
      this.switchMode = new QAsnColumn(arg.switchMode);
    }
    /// 节点id
    if (arg.nodeID != null) {
      this.nodeID = new QAsnColumn(arg.nodeID);
    }
    /// 节点类型
    if (arg.nodeType != null) {
      this.nodeType = new QAsnColumn(arg.nodeType);
    }
    /// 复用保护协议类型
    if (arg.protocalType != null) {
      this.protocalType = new QAsnColumn(arg.protocalType);
    }
    /// MSPID组id
    if (arg.mspID != null) {
      this.mspID = new QAsnColumn(arg.mspID);
    }
    /// DNIID组id
    if (arg.dniID != null) {
      this.dniID = new QAsnColumn(arg.dniID);
    }
    /// 业务d/s标识
    if (arg.sdFlag != null) {
      this.sdFlag = new QAsnColumn(arg.sdFlag);
    }
    /// RPR保护组最大的MSNode个数
    if (arg.maxMSNodeID != null) {
      this.maxMSNodeID = new QAsnColumn(arg.maxMSNodeID);
    }
    /// 本节点在保护组最大节点数是几号
    if (arg.localMSNodeID != null) {
      this.localMSNodeID = new QAsnColumn(arg.localMSNodeID);
    }
    /// 东保护节点号,西保护节点号,线路侧
    if (arg.eastMSNodeID != null) {
      this.eastMSNodeID = new QAsnColumn(arg.eastMSNodeID);
    }
    if (arg.westMSNodeID != null) {
      this.westMSNodeID = new QAsnColumn(arg.westMSNodeID);
    }
    /// squelchenable
    if (arg.squelchEnable != null) {
      this.squelchEnable = new QAsnColumn(arg.squelchEnable);
    }
  }

  /**
   * Opens a sequence, writes each present field under its own tag, then closes the sequence with
   * the number serializeSequence returned. For example, with only wtrtime and nodeID set, the
   * sequence holds two members, tagged 1 and 7, in that order.
   */
  public void serialize(Encoder enc) throws FStruException {
    // seq_nr pairs this opening with finishedBy at the end; every column write must happen between
    // the two.
    int seq_nr = enc.serializeSequence();
    if (this.revertive != null) {
      // The tag is set right before the column's own serialize call, so it applies to that
      // column's encoding.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.revertive.serialize(enc);
    }
    if (this.wtrtime != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.wtrtime.serialize(enc);
    }
    if (this.holdofftime != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      this.holdofftime.serialize(enc);
    }
    if (this.criteria != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      this.criteria.serialize(enc);
    }
    if (this.switchType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      this.switchType.serialize(enc);
    }
    if (this.isSwitchFirst != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      this.isSwitchFirst.serialize(enc);
    }
    if (this.switchMode != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      this.switchMode.serialize(enc);
    }
    if (this.nodeID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      this.nodeID.serialize(enc);
    }

    if (this.nodeType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      this.nodeType.serialize(enc);
    }

    if (this.protocalType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      this.protocalType.serialize(enc);
    }
    if (this.mspID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      this.mspID.serialize(enc);
    }

    if (this.dniID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      this.dniID.serialize(enc);
    }

    if (this.sdFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 12));
      this.sdFlag.serialize(enc);
    }

    if (this.maxMSNodeID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 13));
      this.maxMSNodeID.serialize(enc);
    }

    if (this.localMSNodeID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 14));
      this.localMSNodeID.serialize(enc);
    }

    if (this.eastMSNodeID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 15));
      this.eastMSNodeID.serialize(enc);
    }

    if (this.westMSNodeID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 16));
      this.westMSNodeID.serialize(enc);
    }

    if (this.squelchEnable != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 17));
      this.squelchEnable.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the sequence back in the tag order serialize uses, 0 to 17. A field whose tag is not
   * found is left untouched, not reset to null. Deserializing into an already filled instance can
   * therefore keep old columns that the input lacks, so use a new instance for a clean read.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // A false result means this tag is present: a new column is made, given the same tag and
    // decoded from the input.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.revertive = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.revertive.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      this.wtrtime = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.wtrtime.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      this.holdofftime = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.holdofftime.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      this.criteria = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.criteria.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      this.switchType = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      this.switchType.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      this.isSwitchFirst = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      this.isSwitchFirst.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      this.switchMode = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      this.switchMode.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      this.nodeID = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      this.nodeID.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      this.nodeType = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      this.nodeType.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      this.protocalType = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      this.protocalType.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
      this.mspID = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      this.mspID.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
      this.dniID = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      this.dniID.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
      this.sdFlag = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 12));
      this.sdFlag.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
      this.maxMSNodeID = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 13));
      this.maxMSNodeID.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
      this.localMSNodeID = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 14));
      this.localMSNodeID.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
      this.eastMSNodeID = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 15));
      this.eastMSNodeID.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
      this.westMSNodeID = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 16));
      this.westMSNodeID.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
      this.squelchEnable = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 17));
      this.squelchEnable.deserialize(dec);
    }

    // Closes the sequence opened above, mirroring the seq_nr pairing in serialize.
    dec.finishedBy(seq_nr);
  }

  /**
   * Writes the header without leading spaces, since the caller has already placed the cursor. It
   * then writes one line per present field, indented by indent + 2, and finally the closing brace
   * indented by indent, with no newline after it. With indent 0 and only revertive set, the output
   * is the header, then "  revertive = " with the column's text and a comma, then "}".
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    if (this.revertive != null) {
      // Pads the field line by indent + 2 spaces; the nested column receives that same deeper
      // indent.
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("revertive = ");
      this.revertive.print(os, indent + 2);
      // Each field but squelchEnable ends with a comma and newline; squelchEnable, printed last,
      // ends with a bare newline.
      os.println(',');
    }
    if (this.wtrtime != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("wtrtime = ");
      this.wtrtime.print(os, indent + 2);
      os.println(',');
    }
    if (this.holdofftime != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("holdofftime = ");
      this.holdofftime.print(os, indent + 2);
      os.println(',');
    }
    if (this.criteria != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("criteria = ");
      this.criteria.print(os, indent + 2);
      os.println(',');
    }
    if (this.switchType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("switchType = ");
      this.switchType.print(os, indent + 2);
      os.println(',');
    }
    if (this.isSwitchFirst != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("isSwitchFirst = ");
      this.isSwitchFirst.print(os, indent + 2);
      os.println(',');
    }
    if (this.switchMode != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("switchMode = ");
      this.switchMode.print(os, indent + 2);
      os.println(',');
    }
    if (this.nodeID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("nodeID = ");
      this.nodeID.print(os, indent + 2);
      os.println(',');
    }

    if (this.nodeType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("nodeType = ");
      this.nodeType.print(os, indent + 2);
      os.println(',');
    }
    if (this.protocalType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("protocalType = ");
      this.protocalType.print(os, indent + 2);
      os.println(',');
    }
    if (this.mspID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("mspID = ");
      this.mspID.print(os, indent + 2);
      os.println(',');
    }
    if (this.dniID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("dniID = ");
      this.dniID.print(os, indent + 2);
      os.println(',');
    }
    if (this.sdFlag != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("sdFlag = ");
      this.sdFlag.print(os, indent + 2);
      os.println(',');
    }

    if (this.maxMSNodeID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("maxMSNodeID = ");
      this.maxMSNodeID.print(os, indent + 2);
      os.println(',');
    }
    if (this.localMSNodeID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("localMSNodeID = ");
      this.localMSNodeID.print(os, indent + 2);
      os.println(',');
    }
    if (this.eastMSNodeID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("eastMSNodeID = ");
      this.eastMSNodeID.print(os, indent + 2);
      os.println(',');
    }
    if (this.westMSNodeID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("westMSNodeID = ");
      this.westMSNodeID.print(os, indent + 2);
      os.println(',');
    }
    if (this.squelchEnable != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("squelchEnable = ");
      this.squelchEnable.print(os, indent + 2);
      os.println();
    }
    // The closing brace goes back to the caller's indent.
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  /**
   * Starts at indent 0, for a top-level dump.
   */
  public void print(java.io.PrintStream os) {
    this.print(os, 0);
  }

  @Override
  public String toString() {
    // Captures the print output in memory. Closing the PrintStream flushes it before the bytes
    // become a String in the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
