/*
 * Holds nine optional QAsnColumn members whose names match the attributes of QAsnPortInfo.
 * serialize writes only the non-null members, each under the implicit tag built from 2 and its
 * position, 0 to 8, in declaration order. deserialize checks each tag in the same order and
 * decodes a new QAsnColumn for each member that is present. Because every member is optional, a
 * template with all members null encodes as an empty sequence. print renders the members as
 * indented text.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPortInfoTemplate implements FStruct {
  /**
   * Every member starts null, meaning absent, and none is mandatory, so a default-constructed
   * template sets nothing.
   */
  public QAsnColumn name = null;
  public QAsnColumn type = null;
  public QAsnColumn level = null;
  public QAsnColumn direction = null;
  public QAsnColumn portLabel = null;
  public QAsnColumn supportFBList = null;
  public QAsnColumn userLabel = null;
  public QAsnColumn owner = null;
  public QAsnColumn exAttribList = null;

  public QAsnPortInfoTemplate() {
  }

  /**
   * Rebuilds each member through QAsnColumn's copy constructor instead of sharing it with arg.
   */
  public QAsnPortInfoTemplate(QAsnPortInfoTemplate arg) {
    name = new QAsnColumn(arg.name);
    type = new QAsnColumn(arg.type);
    level = new QAsnColumn(arg.level);
    direction = new QAsnColumn(arg.direction);
    portLabel = new QAsnColumn(arg.portLabel);
    supportFBList = new QAsnColumn(arg.supportFBList);
    userLabel = new QAsnColumn(arg.userLabel);
    owner = new QAsnColumn(arg.owner);
    exAttribList = new QAsnColumn(arg.exAttribList);
  }

  /**
   * Tag numbers follow declaration order: name is 0, type is 1, and so on up to exAttribList at 8.
   * The order of these if blocks must match deserialize, which checks each tag only once, in
   * sequence.
   */
  public void serialize(Encoder enc)
        throws FStruException {
    int seq_nr = enc.serializeSequence();
    if (name != null) {
      // setNextImplicit is called right before the member's own serialize, so the tag applies to
      // that member.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      name.serialize(enc);
    }
    if (type != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      type.serialize(enc);
    }
    if (level != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      level.serialize(enc);
    }
    if (direction != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      direction.serialize(enc);
    }
    if (portLabel != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      portLabel.serialize(enc);
    }
    if (supportFBList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      supportFBList.serialize(enc);
    }
    if (userLabel != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      userLabel.serialize(enc);
    }
    if (owner != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      owner.serialize(enc);
    }
    if (exAttribList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      exAttribList.serialize(enc);
    }
    // The number that serializeSequence returned is passed back here to close the same sequence
    // opened at the start.
    enc.finishedBy(seq_nr);
  }

  /**
   * Decodes present members into newly allocated QAsnColumn objects. An absent member keeps its
   * current value: null for a fresh instance, but possibly stale if the same template is decoded
   * twice.
   */
  public void deserialize(Decoder dec)
        throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // When isNextOptional returns false for tag (2, 0), name is read. For example, an encoding
    // holding only tags 1 and 8 fills type and exAttribList and leaves the other seven untouched.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      name = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      name.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      type = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      type.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      level = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      level.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      direction = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      direction.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      portLabel = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      portLabel.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      supportFBList = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      supportFBList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      userLabel = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      userLabel.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      owner = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      owner.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      exAttribList = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      exAttribList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints each present member on its own indented line as name = value, passing indent + 2 to the
   * nested print.
   */
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: QAsnPortInfoTemplate --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE --");
    nonePrinted = false;
    if (name != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("name = ");
      name.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (type != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("type = ");
      type.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (level != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("level = ");
      level.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (direction != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("direction = ");
      direction.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (portLabel != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("portLabel = ");
      portLabel.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (supportFBList != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("supportFBList = ");
      supportFBList.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (userLabel != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("userLabel = ");
      userLabel.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (owner != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("owner = ");
      owner.print(os, indent + 2);
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (exAttribList != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("exAttribList = ");
      exAttribList.print(os, indent + 2);
    }
    // The closing brace goes on its own line at the caller's indent, with no newline after it.
    os.println();
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
