/*
 * Holds a set of optional fiber query criteria, converts them to and from an encoded sequence, and
 * produces a readable dump. Every field starts null, and null means absent. serialize writes only
 * the non-null fields, each under an implicit tag numbered 0 to 15 in declaration order, and
 * deserialize reads them back in that same order, filling only the tags it finds. Byte-array
 * fields are encoded as octet strings, nested types encode themselves, and emsID is encoded as an
 * integer. print walks the fields in the same order, and toString captures print at indent 0.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_common.QAsnLayerRateList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnFiberFilter implements FStruct {
  /**
   * Raw octets, not a String; print renders them through FStruFormat.convertToString.
   */
  public byte[] fiberName = null;
  public QAsnNEIDPairList srcNeList = null;
  public QAsnPortIndex srcPortIndex = null;
  public QAsnNEIDPairList snkNeList = null;
  public QAsnPortIndex snkPortIndex = null;
  public QAsnLayerRateList stmLevelList = null;
  public byte[] fiberLength1 = null;
  public byte[] fiberLength2 = null;
  public byte[] fiberWane1 = null;
  public byte[] fiberWane2 = null;
  public QAsnDateTimeType buildTime1 = null;
  public QAsnDateTimeType buildTime2 = null;
  public byte[] buildPerson = null;
  public byte[] maintainPerson = null;
  public byte[] jumperName = null;
  /**
   * Held as a BigInteger, so its value is not limited to the range of a long.
   */
  public BigInteger emsID = null;

  public QAsnFiberFilter() {
  }

  /**
   * Copies every non-null field of arg, and a null field stays null here. Byte arrays get fresh
   * arrays, so later writes to either object's array do not reach the other, while nested types go
   * through their own copy constructors. A null arg throws NullPointerException on the first field
   * read.
   */
  public QAsnFiberFilter(QAsnFiberFilter arg) {
    if (arg.fiberName != null) {
      fiberName = new byte[arg.fiberName.length];
      System.arraycopy(arg.fiberName, 0, fiberName, 0, arg.fiberName.length);
    }
    if (arg.srcNeList != null) {
      srcNeList = new QAsnNEIDPairList(arg.srcNeList);
    }
    if (arg.srcPortIndex != null) {
      srcPortIndex = new QAsnPortIndex(arg.srcPortIndex);
    }
    if (arg.snkNeList != null) {
      snkNeList = new QAsnNEIDPairList(arg.snkNeList);
    }
    if (arg.snkPortIndex != null) {
      snkPortIndex = new QAsnPortIndex(arg.snkPortIndex);
    }
    if (arg.stmLevelList != null) {
      stmLevelList = new QAsnLayerRateList(arg.stmLevelList);
    }
    if (arg.fiberLength1 != null) {
      fiberLength1 = new byte[arg.fiberLength1.length];
      System.arraycopy(arg.fiberLength1, 0, fiberLength1, 0, arg.fiberLength1.length);
    }
    if (arg.fiberLength2 != null) {
      fiberLength2 = new byte[arg.fiberLength2.length];
      System.arraycopy(arg.fiberLength2, 0, fiberLength2, 0, arg.fiberLength2.length);
    }
    if (arg.fiberWane1 != null) {
      fiberWane1 = new byte[arg.fiberWane1.length];
      System.arraycopy(arg.fiberWane1, 0, fiberWane1, 0, arg.fiberWane1.length);
    }
    if (arg.fiberWane2 != null) {
      fiberWane2 = new byte[arg.fiberWane2.length];
      System.arraycopy(arg.fiberWane2, 0, fiberWane2, 0, arg.fiberWane2.length);
    }
    if (arg.buildTime1 != null) {
      buildTime1 = new QAsnDateTimeType(arg.buildTime1);
    }
    if (arg.buildTime2 != null) {
      buildTime2 = new QAsnDateTimeType(arg.buildTime2);
    }
    if (arg.buildPerson != null) {
      buildPerson = new byte[arg.buildPerson.length];
      System.arraycopy(arg.buildPerson, 0, buildPerson, 0, arg.buildPerson.length);
    }
    if (arg.maintainPerson != null) {
      maintainPerson = new byte[arg.maintainPerson.length];
      System.arraycopy(arg.maintainPerson, 0, maintainPerson, 0, arg.maintainPerson.length);
    }
    if (arg.jumperName != null) {
      jumperName = new byte[arg.jumperName.length];
      System.arraycopy(arg.jumperName, 0, jumperName, 0, arg.jumperName.length);
    }
    // BigInteger is immutable, so the same instance is shared rather than duplicated.
    if (arg.emsID != null) {
      emsID = arg.emsID;
    }
  }

  /**
   * Opens a sequence, writes each non-null field and closes the sequence. The tag number given to
   * each field must match the one deserialize checks for that field, and fields must be written in
   * the order deserialize reads them. Renumbering or reordering on one side only makes decoded
   * data land in the wrong field or fail to decode.
   */
  public void serialize(Encoder enc) throws FStruException {
    // seq_nr identifies this open sequence, and finishedBy at the end must receive the same value
    // to close it.
    int seq_nr = enc.serializeSequence();
    if (fiberName != null) {
      // setNextImplicit must come right before the value it tags, because it applies to the next
      // value written.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(fiberName);
    }
    if (srcNeList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      srcNeList.serialize(enc);
    }
    if (srcPortIndex != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      srcPortIndex.serialize(enc);
    }
    if (snkNeList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      snkNeList.serialize(enc);
    }
    if (snkPortIndex != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      snkPortIndex.serialize(enc);
    }
    if (stmLevelList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      stmLevelList.serialize(enc);
    }
    if (fiberLength1 != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeOctetString(fiberLength1);
    }
    if (fiberLength2 != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeOctetString(fiberLength2);
    }
    if (fiberWane1 != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeOctetString(fiberWane1);
    }
    if (fiberWane2 != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeOctetString(fiberWane2);
    }
    if (buildTime1 != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      buildTime1.serialize(enc);
    }
    if (buildTime2 != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      buildTime2.serialize(enc);
    }
    if (buildPerson != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 12));
      enc.serializeOctetString(buildPerson);
    }
    if (maintainPerson != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 13));
      enc.serializeOctetString(maintainPerson);
    }
    if (jumperName != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 14));
      enc.serializeOctetString(jumperName);
    }
    // Highest tag, 15. A new field would take tag 16 both here and in deserialize.
    if (emsID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 15));
      enc.serializeInteger(emsID);
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads fields in tag order 0 to 15. For each one, isNextOptional is asked whether that tag is
   * missing, and if it is, the field is skipped and keeps its current value. Decoding into a
   * reused object therefore leaves old values in absent fields. Nested objects are always created
   * fresh before decoding into them.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // Example: if the input holds only tags 0 and 15, only fiberName and emsID are set, and the
    // fourteen checks in between all report the tag absent.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      fiberName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      srcNeList = new QAsnNEIDPairList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      srcNeList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      srcPortIndex = new QAsnPortIndex();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      srcPortIndex.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      snkNeList = new QAsnNEIDPairList();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      snkNeList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      snkPortIndex = new QAsnPortIndex();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      snkPortIndex.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      stmLevelList = new QAsnLayerRateList();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      stmLevelList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      fiberLength1 = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      fiberLength2 = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      fiberWane1 = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      fiberWane2 = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
      buildTime1 = new QAsnDateTimeType();
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      buildTime1.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
      buildTime2 = new QAsnDateTimeType();
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      buildTime2.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
      dec.setNextImplicit(Decoder.buildTag(2, 12));
      buildPerson = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
      dec.setNextImplicit(Decoder.buildTag(2, 13));
      maintainPerson = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
      dec.setNextImplicit(Decoder.buildTag(2, 14));
      jumperName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
      dec.setNextImplicit(Decoder.buildTag(2, 15));
      emsID = dec.deserializeInteger();
    }
    // Closes the sequence opened above; its return value is ignored here, unlike in the list
    // type's read loop.
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints "{ -- SEQUENCE --", then one line per non-null field indented by indent + 2 spaces,
   * then the closing brace at indent spaces with no newline after it. Nested values receive indent
   * + 2. Example: at indent 0 with only fiberName and srcNeList set, fiberName's line starts at
   * column 2, srcNeList.print is called with indent 2, and a comma follows on the line where that
   * nested print stops.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    if (fiberName != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("fiberName = ");
      os.print(FStruFormat.convertToString(fiberName));
      os.println(',');
    }
    if (srcNeList != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("srcNeList = ");
      srcNeList.print(os, indent + 2);
      // The nested print ends without a newline, so this println both adds the separator and ends
      // the line.
      os.println(',');
    }
    if (srcPortIndex != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("srcPortIndex = ");
      srcPortIndex.print(os, indent + 2);
      os.println(',');
    }
    if (snkNeList != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("snkNeList = ");
      snkNeList.print(os, indent + 2);
      os.println(',');
    }
    if (snkPortIndex != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("snkPortIndex = ");
      snkPortIndex.print(os, indent + 2);
      os.println(',');
    }
    if (stmLevelList != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("stmLevelList = ");
      stmLevelList.print(os, indent + 2);
      os.println(',');
    }
    if (fiberLength1 != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("fiberLength1 = ");
      os.print(FStruFormat.convertToString(fiberLength1));
      os.println(',');
    }
    if (fiberLength2 != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("fiberLength2 = ");
      os.print(FStruFormat.convertToString(fiberLength2));
      os.println(',');
    }
    if (fiberWane1 != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("fiberWane1 = ");
      os.print(FStruFormat.convertToString(fiberWane1));
      os.println(',');
    }
    if (fiberWane2 != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("fiberWane2 = ");
      os.print(FStruFormat.convertToString(fiberWane2));
      os.println(',');
    }
    if (buildTime1 != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("buildTime1 = ");
      buildTime1.print(os, indent + 2);
      os.println(',');
    }
    if (buildTime2 != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("buildTime2 = ");
      buildTime2.print(os, indent + 2);
      os.println(',');
    }
    if (buildPerson != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("buildPerson = ");
      os.print(FStruFormat.convertToString(buildPerson));
      os.println(',');
    }
    if (maintainPerson != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("maintainPerson = ");
      os.print(FStruFormat.convertToString(maintainPerson));
      os.println(',');
    }
    if (jumperName != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("jumperName = ");
      os.print(FStruFormat.convertToString(jumperName));
      os.println(',');
    }
    if (emsID != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("emsID = ");
      os.print(emsID.toString());
      // emsID is printed last and gets a bare newline with no trailing comma.
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    // No newline follows the brace, so an enclosing print can add its comma on the same line.
    os.print('}');
  }

  /**
   * Same layout with no base indent.
   */
  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Renders print at indent 0 into memory. close flushes the PrintStream before the buffer is
   * read, and the bytes are turned into text with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
