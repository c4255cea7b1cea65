/*
 * Holds a set of link criteria in which every field is optional, and converts it to and from an
 * encoded SEQUENCE through the Encoder or Decoder it is given, or to indented text. serialize
 * writes each non-null field in declaration order under tag numbers 0 to 9, and deserialize checks
 * the same tags in the same order, so the two methods must change together. A null field means the
 * field is not set: it is skipped when encoding and left out of printed output. toString and
 * print(PrintStream) both go through print(PrintStream, int).
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLinkFilter implements FStruct {
    
  /**
   * Every field starts null, and every method below treats null as not set; byte arrays hold raw
   * octet-string content and BigIntegers hold integer values of any size.
   */
  public byte[] name = null;
  public QAsnLinkPortInfoList portInfoList = null;
  public byte[] remark = null;
  public BigInteger almState = null;
  public byte[] userLable = null;
  public byte[] owner = null;
  public BigInteger level = null;
  public BigInteger maintype = null;
  public BigInteger poSvcStatus = null;
  public QsearchMatchCondition searchMatchCondition = null;

  public QAsnLinkFilter() {
  }
  
  /**
   * Copies arg field by field. Each byte array gets a fresh copy of the same length, so later
   * edits to arg's arrays do not reach this object. BigInteger values are reused, since BigInteger
   * is immutable, and the two nested structures are rebuilt through their own copy constructors.
   * Fields that are null in arg stay null here, and arg itself must not be null.
   */
  public QAsnLinkFilter(QAsnLinkFilter arg) {
    if (arg.name != null) {
      this.name = new byte[arg.name.length];
      System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
    }
    if (arg.portInfoList != null) {
      this.portInfoList = new QAsnLinkPortInfoList(arg.portInfoList);
    }
    if (arg.remark != null) {
      this.remark = new byte[arg.remark.length];
      System.arraycopy(arg.remark, 0, this.remark, 0, arg.remark.length);
    }
    if (arg.almState != null) {
      this.almState = arg.almState;
    }
    if (arg.userLable != null) {
      this.userLable = new byte[arg.userLable.length];
      System.arraycopy(arg.userLable, 0, this.userLable, 0, arg.userLable.length);
    }
    if (arg.owner != null) {
      this.owner = new byte[arg.owner.length];
      System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
    }
    if (arg.level != null) {
      this.level = arg.level;
    }
    if (arg.maintype != null) {
      this.maintype = arg.maintype;
    }
    if (arg.poSvcStatus != null) {
      this.poSvcStatus = arg.poSvcStatus;
    }
    if (arg.searchMatchCondition != null) {
      this.searchMatchCondition = new QsearchMatchCondition(arg.searchMatchCondition);
    }
  }

  /**
   * Opens a SEQUENCE, writes each present field, then closes it with the number the opener
   * returned. Each value comes right after setNextImplicit with its field's tag, so each pair must
   * stay together and in tag order; for example, a filter with only remark and level set writes
   * buildTag(2, 2) then buildTag(2, 6).
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    if (this.name != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.name);
    }
    if (this.portInfoList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.portInfoList.serialize(enc);
    }
    if (this.remark != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeOctetString(this.remark);
    }
    if (this.almState != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(this.almState);
    }
    if (this.userLable != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeOctetString(this.userLable);
    }
    if (this.owner != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeOctetString(this.owner);
    }
    if (this.level != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeInteger(this.level);
    }
    if (this.maintype != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeInteger(this.maintype);
    }
    if (this.poSvcStatus != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeInteger(this.poSvcStatus);
    }
    if (this.searchMatchCondition != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      this.searchMatchCondition.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the SEQUENCE back, testing tags 0 to 9 in turn with isNextOptional; a field is decoded
   * only when that call returns false, and otherwise it keeps its current value. Fields already
   * set on this object before the call are therefore not cleared when their tag is absent.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.name = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // The nested list is allocated only when its tag is present, so an absent list stays null
      // rather than empty.
      this.portInfoList = new QAsnLinkPortInfoList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.portInfoList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.remark = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.almState = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      this.userLable = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      this.owner = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      this.level = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      this.maintype = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      this.poSvcStatus = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      this.searchMatchCondition = new QsearchMatchCondition();
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      this.searchMatchCondition.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints one "name = value," line for each non-null field, indented by indent + 2 spaces. Byte
   * arrays are rendered through FStruFormat.convertToString and integers in decimal. Nested
   * structures are printed at indent + 2, starting on the current line. The closing brace is
   * indented by indent and has no newline after it, so the caller decides what follows.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    if (this.name != null) {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("name = ");
      os.print(FStruFormat.convertToString(this.name));
      os.println(',');
    }
    if (this.portInfoList != null) {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("portInfoList = ");
      this.portInfoList.print(os, indent + 2); // SEQ-OF
      os.println(',');
    }
    if (this.remark != null) {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("remark = ");
      os.print(FStruFormat.convertToString(this.remark));
      os.println(',');
    }
    if (this.almState != null) {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("almState = ");
      os.print(this.almState.toString());
      os.println(',');
    }
    if (this.userLable != null) {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("userLable = ");
      os.print(FStruFormat.convertToString(this.userLable));
      os.println(',');
    }
    if (this.owner != null) {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("owner = ");
      os.print(FStruFormat.convertToString(this.owner));
      os.println(',');
    }
    if (this.level != null) {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("level = ");
      os.print(this.level.toString());
      os.println(',');
    }
    if (this.maintype != null) {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("maintype = ");
      os.print(this.maintype.toString());
      os.println(',');
    }
    if (this.poSvcStatus != null) {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("poSvcStatus = ");
      os.print(this.poSvcStatus.toString());
      os.println(',');
    }
    if (this.searchMatchCondition != null) {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("searchMatchCondition = ");
      this.searchMatchCondition.print(os, indent + 2);
      // The last field ends its line with a bare newline instead of a comma.
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Captures the print(PrintStream) output in memory and turns it into a String using the platform
   * default charset, which both this PrintStream and ByteArrayOutputStream.toString() use.
   */
  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
