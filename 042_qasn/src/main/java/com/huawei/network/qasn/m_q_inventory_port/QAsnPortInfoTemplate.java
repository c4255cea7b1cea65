/*
 * Holds up to sixteen optional QAsnColumn values for a port template and moves them to and from an
 * encoded sequence through the Encoder/Decoder library, plus an indented text dump. A null field
 * means the element is absent. serialize writes only the non-null fields, each under the implicit
 * tag buildTag(2, n), where n is the [n] number in the schema above. deserialize probes those same
 * sixteen tags in the same ascending order and creates a column only for each tag that is present.
 * print renders the present fields, and toString captures that rendering as a String; the two
 * encode paths must keep the same field-to-tag pairing and order.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ポート情報テンプレートを格納するクラス
 *
 * <pre>
 * QAsnPortInfoTemplate ::= SEQUENCE {
 *     name                                [0] QAsnColumn OPTIONAL,
 *     type                                [1] QAsnColumn OPTIONAL,
 *     level                               [2] QAsnColumn OPTIONAL,
 *     direction                           [3] QAsnColumn OPTIONAL,
 *     portLabel                           [4] QAsnColumn OPTIONAL,
 *     isPhysical                          [5] QAsnColumn OPTIONAL,
 *     isSupFiber                          [6] QAsnColumn OPTIONAL,
 *     supportFBList                       [7] QAsnColumn OPTIONAL,
 *     userLabel                           [8] QAsnColumn OPTIONAL,
 *     owner                               [9] QAsnColumn OPTIONAL,
 *     administrativeState                 [10] QAsnColumn OPTIONAL,
 *     opertionState                       [11] QAsnColumn OPTIONAL,
 *     exAttribList                        [12] QAsnColumn OPTIONAL,
 *     poFDN                               [13] QAsnColumn OPTIONAL,
 *     poSpeed                             [14] QAsnColumn OPTIONAL,
 *     contiguousConcatenation             [15] QAsnColumn OPTIONAL
 * }
 * </pre>
 *
 */
public class QAsnPortInfoTemplate implements FStruct {

  /**
   * Each column is null when its OPTIONAL element is absent, and every method below tests for null
   * before touching a field, so leaving any of these unset is valid.
   */
  public QAsnColumn name = null;
  public QAsnColumn type = null;
  public QAsnColumn level = null;
  public QAsnColumn direction = null;
  public QAsnColumn portLabel = null;
  public QAsnColumn isPhysical = null;
  public QAsnColumn isSupFiber = null;
  public QAsnColumn supportFBList = null;
  public QAsnColumn userLabel = null;
  public QAsnColumn owner = null;
  public QAsnColumn administrativeState = null;
  public QAsnColumn opertionState = null;
  public QAsnColumn exAttribList = null;
  public QAsnColumn poFDN = null;
  public QAsnColumn poSpeed = null;
  public QAsnColumn contiguousConcatenation = null;

  /** {@link QAsnPortInfoTemplate} のコンストラクタ。 */
  public QAsnPortInfoTemplate() {
    // nothing to do
  }

  /**
   * {@link QAsnPortInfoTemplate} のコピーコンストラクタ。
   *
   * @param arg
   *            コピー元
   */
  public QAsnPortInfoTemplate(final QAsnPortInfoTemplate arg) {
    // A null source field is skipped and stays null here, so absent elements remain absent in the
    // copy. Each present field gets a new QAsnColumn built by that class's own copy constructor
    // rather than a shared reference to arg's object.
    if (arg.name != null) {
      this.name = new QAsnColumn(arg.name);
    }
    if (arg.type != null) {
      this.type = new QAsnColumn(arg.type);
    }
    if (arg.level != null) {
      this.level = new QAsnColumn(arg.level);
    }
    if (arg.direction != null) {
      this.direction = new QAsnColumn(arg.direction);
    }
    if (arg.portLabel != null) {
      this.portLabel = new QAsnColumn(arg.portLabel);
    }
    if (arg.isPhysical != null) {
      this.isPhysical = new QAsnColumn(arg.isPhysical);
    }
    if (arg.isSupFiber != null) {
      this.isSupFiber = new QAsnColumn(arg.isSupFiber);
    }
    if (arg.supportFBList != null) {
      this.supportFBList = new QAsnColumn(arg.supportFBList);
    }
    if (arg.userLabel != null) {
      this.userLabel = new QAsnColumn(arg.userLabel);
    }
    if (arg.owner != null) {
      this.owner = new QAsnColumn(arg.owner);
    }
    if (arg.administrativeState != null) {
      this.administrativeState = new QAsnColumn(arg.administrativeState);
    }
    if (arg.opertionState != null) {
      this.opertionState = new QAsnColumn(arg.opertionState);
    }
    if (arg.exAttribList != null) {
      this.exAttribList = new QAsnColumn(arg.exAttribList);
    }
    if (arg.poFDN != null) {
      this.poFDN = new QAsnColumn(arg.poFDN);
    }
    if (arg.poSpeed != null) {
      this.poSpeed = new QAsnColumn(arg.poSpeed);
    }
    if (arg.contiguousConcatenation != null) {
      this.contiguousConcatenation = new QAsnColumn(arg.contiguousConcatenation);
    }
  }

  /**
   * {@link QAsnPortInfoTemplate} のデータをシリアライズするメソッド。
   *
   * @param enc
   *            {@link Encoder}
   *
   * @throws FStruException
   *             F構造体ユーティリティ実行時のエラー
   */
  @Override
  public void serialize(final Encoder enc) throws FStruException {
    // The number returned here identifies the open sequence and must be handed back to finishedBy
    // at the end to close it; every field written in between becomes part of this sequence.
    int seq_nr = enc.serializeSequence();

    // The tag is set immediately before the column's serialize call so that this column is written
    // under the schema's [0] tag; the pattern repeats for tags 1 to 15. Fields are written in
    // ascending tag order, and deserialize probes in the same order, so reordering these blocks
    // would desynchronise the two.
    if (this.name != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.name.serialize(enc);
    }

    if (this.type != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.type.serialize(enc);
    }

    if (this.level != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      this.level.serialize(enc);
    }

    if (this.direction != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      this.direction.serialize(enc);
    }

    if (this.portLabel != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      this.portLabel.serialize(enc);
    }

    if (this.isPhysical != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      this.isPhysical.serialize(enc);
    }

    if (this.isSupFiber != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      this.isSupFiber.serialize(enc);
    }

    if (this.supportFBList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      this.supportFBList.serialize(enc);
    }

    if (this.userLabel != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      this.userLabel.serialize(enc);
    }

    if (this.owner != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      this.owner.serialize(enc);
    }

    if (this.administrativeState != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      this.administrativeState.serialize(enc);
    }

    if (this.opertionState != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      this.opertionState.serialize(enc);
    }

    if (this.exAttribList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 12));
      this.exAttribList.serialize(enc);
    }

    if (this.poFDN != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 13));
      this.poFDN.serialize(enc);
    }

    if (this.poSpeed != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 14));
      this.poSpeed.serialize(enc);
    }

    if (this.contiguousConcatenation != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 15));
      this.contiguousConcatenation.serialize(enc);
    }

    // Closes the sequence opened at the start using the number that serializeSequence returned.
    enc.finishedBy(seq_nr);
  }

  /**
   * {@link QAsnPortInfoTemplate} のデータをデシリアライズするメソッド。
   *
   * @param dec
   *            {@link Decoder}
   *
   * @throws FStruException
   *             F構造体ユーティリティ実行時のエラー
   */
  @Override
  public void deserialize(final Decoder dec) throws FStruException {
    // The number from deserializeSequence pairs with the finishedBy call at the end of this
    // method, just as in serialize.
    int seq_nr = dec.deserializeSequence();

    // isNextOptional returning false means the next element carries tag [0], so a column is
    // created, the expected implicit tag is set, and the column reads itself. Otherwise the field
    // is left unchanged, which is null on a freshly constructed object. For example, if the input
    // holds only [2] and [9], the probes for [0] and [1] are skipped, level is filled, tags [3] to
    // [8] are skipped, owner is filled, and the rest stay null.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.name = new QAsnColumn();
      // The implicit tag must be set after the presence check and before the column's deserialize
      // call so that the column expects tag [0] and not its own default.
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.name.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      this.type = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.type.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      this.level = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.level.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      this.direction = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.direction.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      this.portLabel = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      this.portLabel.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      this.isPhysical = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      this.isPhysical.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      this.isSupFiber = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      this.isSupFiber.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      this.supportFBList = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      this.supportFBList.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      this.userLabel = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      this.userLabel.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      this.owner = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      this.owner.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
      this.administrativeState = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      this.administrativeState.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
      this.opertionState = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      this.opertionState.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
      this.exAttribList = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 12));
      this.exAttribList.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
      this.poFDN = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 13));
      this.poFDN.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
      this.poSpeed = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 14));
      this.poSpeed.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
      this.contiguousConcatenation = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 15));
      this.contiguousConcatenation.deserialize(dec);
    }

    // Ends the sequence opened above; the return value is not used here.
    dec.finishedBy(seq_nr);
  }

  /**
   * {@link QAsnPortInfoTemplate} にインデントつけてデータを出力するメソッド。
   *
   * @param os
   *            出力先オブジェクト
   * @param indent
   *            インデント
   */
  public void print(final PrintStream os, final int indent) {

    // Output opens with this header line. Each present field then gets its own line, indented by
    // indent + 2 spaces, and the nested column is printed with indent + 2 so its own block lines
    // up one level deeper.
    os.println("{ -- SEQUENCE --");

    // Worked example with indent 0 and only name set: the output is the header, then two spaces,
    // "name = ", the column's text and a comma with a newline, then "}". Absent fields print
    // nothing at all.
    if (this.name != null) {
      for (int i = 0; i < indent + 2; i++) {
        os.print(' ');
      }
      os.print("name = ");
      this.name.print(os, indent + 2);
      // Each field from name through poSpeed ends with a comma and a newline, whether or not
      // another field follows.
      os.println(',');
    }

    if (this.type != null) {
      for (int i = 0; i < indent + 2; i++) {
        os.print(' ');
      }
      os.print("type = ");
      this.type.print(os, indent + 2);
      os.println(',');
    }

    if (this.level != null) {
      for (int i = 0; i < indent + 2; i++) {
        os.print(' ');
      }
      os.print("level = ");
      this.level.print(os, indent + 2);
      os.println(',');
    }

    if (this.direction != null) {
      for (int i = 0; i < indent + 2; i++) {
        os.print(' ');
      }
      os.print("direction = ");
      this.direction.print(os, indent + 2);
      os.println(',');
    }

    if (this.portLabel != null) {
      for (int i = 0; i < indent + 2; i++) {
        os.print(' ');
      }
      os.print("portLabel = ");
      this.portLabel.print(os, indent + 2);
      os.println(',');
    }

    if (this.isPhysical != null) {
      for (int i = 0; i < indent + 2; i++) {
        os.print(' ');
      }
      os.print("isPhysical = ");
      this.isPhysical.print(os, indent + 2);
      os.println(',');
    }

    if (this.isSupFiber != null) {
      for (int i = 0; i < indent + 2; i++) {
        os.print(' ');
      }
      os.print("isSupFiber = ");
      this.isSupFiber.print(os, indent + 2);
      os.println(',');
    }

    if (this.supportFBList != null) {
      for (int i = 0; i < indent + 2; i++) {
        os.print(' ');
      }
      os.print("supportFBList = ");
      this.supportFBList.print(os, indent + 2);
      os.println(',');
    }

    if (this.userLabel != null) {
      for (int i = 0; i < indent + 2; i++) {
        os.print(' ');
      }
      os.print("userLabel = ");
      this.userLabel.print(os, indent + 2);
      os.println(',');
    }

    if (this.owner != null) {
      for (int i = 0; i < indent + 2; i++) {
        os.print(' ');
      }
      os.print("owner = ");
      this.owner.print(os, indent + 2);
      os.println(',');
    }

    if (this.administrativeState != null) {
      for (int i = 0; i < indent + 2; i++) {
        os.print(' ');
      }
      os.print("administrativeState = ");
      this.administrativeState.print(os, indent + 2);
      os.println(',');
    }

    if (this.opertionState != null) {
      for (int i = 0; i < indent + 2; i++) {
        os.print(' ');
      }
      os.print("opertionState = ");
      this.opertionState.print(os, indent + 2);
      os.println(',');
    }

    if (this.exAttribList != null) {
      for (int i = 0; i < indent + 2; i++) {
        os.print(' ');
      }
      os.print("exAttribList = ");
      this.exAttribList.print(os, indent + 2);
      os.println(',');
    }

    if (this.poFDN != null) {
      for (int i = 0; i < indent + 2; i++) {
        os.print(' ');
      }
      os.print("poFDN = ");
      this.poFDN.print(os, indent + 2);
      os.println(',');
    }

    if (this.poSpeed != null) {
      for (int i = 0; i < indent + 2; i++) {
        os.print(' ');
      }
      os.print("poSpeed = ");
      this.poSpeed.print(os, indent + 2);
      os.println(',');
    }

    // The last schema field ends with a bare newline instead of a comma.
    if (this.contiguousConcatenation != null) {
      for (int i = 0; i < indent + 2; i++) {
        os.print(' ');
      }
      os.print("contiguousConcatenation = ");
      this.contiguousConcatenation.print(os, indent + 2);
      os.println();
    }

    // The closing brace is indented by indent only, not indent + 2, so it lines up with the line
    // that started this block in the caller's output.
    for (int i = 0; i < indent; i++) {
      os.print(' ');
    }

    // No newline follows the brace, so an enclosing print can append its own comma or newline
    // right after it.
    os.print('}');
  }

  /**
   * {@link QAsnPortInfoTemplate} にデータを出力するメソッド。
   *
   * @param os
   *          出力先オブジェクト
   */
  public void print(final PrintStream os) {
    // An indent of 0 starts the block at the left margin, with fields indented by two spaces.
    print(os, 0);
  }

  /**
   * {@link QAsnPortInfoTemplate} のデータを {@link String} 型に変換するメソッド。
   *
   * @return データ文字列
   */
  public String toString() {

    // print runs against an in-memory PrintStream. Closing the stream flushes it before the buffer
    // is read, and ByteArrayOutputStream.toString decodes the bytes with the platform default
    // charset.
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();

    return baos.toString();
  }

}
