/*
 * Describes a set of network element info columns as an optional sequence that can be encoded,
 * decoded, copied and printed. Each of the fourteen fields is a QAsnColumn that counts as absent
 * while null. serialize and deserialize walk the fields in the same fixed order with matching
 * implicit tag numbers, so the two methods must change together. print renders the same fields as
 * indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Every field starts null, and null means absent: serialize leaves it out, print skips it and the
 * copy constructor keeps it null.
 */
public class QAsnNEInfoTemplate implements FStruct {
public QAsnColumn name = null;
public QAsnColumn version = null;
public QAsnColumn preconfig = null;
public QAsnColumn configState = null;
public QAsnColumn memo = null;
public QAsnColumn location = null;
public QAsnColumn vendor = null;
public QAsnColumn address = null;
public QAsnColumn gatewayNeList = null;
public QAsnColumn domainList = null;
public QAsnColumn userLabel = null;
public QAsnColumn owner = null;
public QAsnColumn exAttribList = null;
public QAsnColumn neType = null;

public QAsnNEInfoTemplate() {
}

/**
 * Builds a new QAsnColumn through QAsnColumn's copy constructor for each non-null column of arg,
 * so this object does not hold arg's column instances; null columns stay null. arg itself must not
 * be null.
 */
public QAsnNEInfoTemplate(QAsnNEInfoTemplate arg) {
  if (arg.name != null) {
    name = new QAsnColumn(arg.name);
  }
  if (arg.version != null) {
    version = new QAsnColumn(arg.version);
  }
  if (arg.preconfig != null) {
    preconfig = new QAsnColumn(arg.preconfig);
  }
  if (arg.configState != null) {
    configState = new QAsnColumn(arg.configState);
  }
  if (arg.memo != null) {
    memo = new QAsnColumn(arg.memo);
  }
  if (arg.location != null) {
    location = new QAsnColumn(arg.location);
  }
  if (arg.vendor != null) {
    vendor = new QAsnColumn(arg.vendor);
  }
  if (arg.address != null) {
    address = new QAsnColumn(arg.address);
  }
  if (arg.gatewayNeList != null) {
    gatewayNeList = new QAsnColumn(arg.gatewayNeList);
  }
  if (arg.domainList != null) {
    domainList = new QAsnColumn(arg.domainList);
  }
  if (arg.userLabel != null) {
    userLabel = new QAsnColumn(arg.userLabel);
  }
  if (arg.owner != null) {
    owner = new QAsnColumn(arg.owner);
  }
  if (arg.exAttribList != null) {
    exAttribList = new QAsnColumn(arg.exAttribList);
  }
  if (arg.neType != null) {
    neType = new QAsnColumn(arg.neType);
  }
}

/**
 * Opens a sequence and writes each present column in declaration order with an implicit tag. The
 * tag's second argument is the field's position, from name at 0 through neType at 13. For example,
 * with only version and owner set, the sequence holds two elements tagged 1 and 11. The sequence
 * is then closed with the number that serializeSequence returned.
 */
public void serialize(Encoder enc) throws FStruException {
  int seq_nr = enc.serializeSequence();
  if (name != null) {
    // setNextImplicit comes directly before the column's own serialize, so the tag applies to that
    // column's element and not to a later one.
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    name.serialize(enc);
  }
  if (version != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 1));
    version.serialize(enc);
  }
  if (preconfig != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 2));
    preconfig.serialize(enc);
  }
  if (configState != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 3));
    configState.serialize(enc);
  }
  if (memo != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 4));
    memo.serialize(enc);
  }
  if (location != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 5));
    location.serialize(enc);
  }
  if (vendor != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 6));
    vendor.serialize(enc);
  }
  if (address != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 7));
    address.serialize(enc);
  }
  if (gatewayNeList != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 8));
    gatewayNeList.serialize(enc);
  }
  if (domainList != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 9));
    domainList.serialize(enc);
  }
  if (userLabel != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 10));
    userLabel.serialize(enc);
  }
  if (owner != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 11));
    owner.serialize(enc);
  }
  if (exAttribList != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 12));
    exAttribList.serialize(enc);
  }
  if (neType != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 13));
    neType.serialize(enc);
  }
  // Closes the sequence opened at the top, using the number it returned.
  enc.finishedBy(seq_nr);
}

/**
 * Checks the columns in the same order and with the same tag numbers that serialize uses. A column
 * is read only when isNextOptional returns false for its tag. Otherwise the field keeps its
 * current value, which is null on a new object but may be an earlier column when an instance is
 * reused.
 */
public void deserialize(Decoder dec) throws FStruException {
  int seq_nr = dec.deserializeSequence();
  if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
    // Replaces any column the field held before, instead of decoding into it.
    name = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    name.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
    version = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 1));
    version.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
    preconfig = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 2));
    preconfig.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
    configState = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 3));
    configState.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
    memo = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 4));
    memo.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
    location = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 5));
    location.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
    vendor = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 6));
    vendor.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
    address = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 7));
    address.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
    gatewayNeList = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 8));
    gatewayNeList.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
    domainList = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 9));
    domainList.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
    userLabel = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 10));
    userLabel.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
    owner = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 11));
    owner.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
    exAttribList = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 12));
    exAttribList.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
    neType = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 13));
    neType.deserialize(dec);
  }
  // Closes the sequence with the number from deserializeSequence; the return value is not checked
  // here.
  dec.finishedBy(seq_nr);
}

/**
 * Prints a header line, then each present column on its own line. Each line is indented by indent
 * + 2 and holds the field name and a trailing comma, and the closing brace is indented by indent.
 * Nested columns are printed at indent + 2 so their closing braces line up under the field. No
 * newline follows the closing brace, so the caller decides what comes next.
 */
public void print(java.io.PrintStream os, int indent) {
  os.println("{ -- SEQUENCE --");
  if (name != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("name = ");
    name.print(os, indent + 2);
    os.println(',');
  }
  if (version != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("version = ");
    version.print(os, indent + 2);
    os.println(',');
  }
  if (preconfig != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("preconfig = ");
    preconfig.print(os, indent + 2);
    os.println(',');
  }
  if (configState != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("configState = ");
    configState.print(os, indent + 2);
    os.println(',');
  }
  if (memo != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("memo = ");
    memo.print(os, indent + 2);
    os.println(',');
  }
  if (location != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("location = ");
    location.print(os, indent + 2);
    os.println(',');
  }
  if (vendor != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("vendor = ");
    vendor.print(os, indent + 2);
    os.println(',');
  }
  if (address != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("address = ");
    address.print(os, indent + 2);
    os.println(',');
  }
  if (gatewayNeList != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("gatewayNeList = ");
    gatewayNeList.print(os, indent + 2);
    os.println(',');
  }
  if (domainList != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("domainList = ");
    domainList.print(os, indent + 2);
    os.println(',');
  }
  if (userLabel != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userLabel = ");
    userLabel.print(os, indent + 2);
    os.println(',');
  }
  if (owner != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("owner = ");
    owner.print(os, indent + 2);
    os.println(',');
  }
  if (exAttribList != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("exAttribList = ");
    exAttribList.print(os, indent + 2);
    os.println(',');
  }
  if (neType != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neType = ");
    neType.print(os, indent + 2);
    // neType is the last field, so its line ends without a comma; if neType is absent, the
    // previous printed field keeps its comma.
    os.println();
  }
  for (int ii = 0; ii < indent; ii++) {
    os.print(' ');
  }
  os.print('}');
}

/**
 * Prints the whole template at the top level with no indentation.
 */
public void print(java.io.PrintStream os) {
  print(os, 0);
}

/**
 * Prints into a byte buffer and decodes the bytes with the platform default charset. Closing the
 * PrintStream first flushes everything into the buffer.
 */
public String toString() {
  java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
  java.io.PrintStream ps = new java.io.PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
}
}
