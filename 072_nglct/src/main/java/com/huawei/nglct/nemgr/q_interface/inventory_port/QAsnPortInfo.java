/*
 * Describes one port: its index, name, type, level, direction, label and two integer flags,
 * followed by four optional members (a tiny-int list, a user label, an owner and a name-value
 * list). serialize writes the mandatory members in a fixed order, then writes each optional member
 * only when it is non-null, under its own implicit tag. deserialize reads in the same order and
 * uses the decoder's isNextOptional check on each tag to decide whether to read that member. print
 * renders every member as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;
import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndex;
import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnPortInfo implements FStruct {
  /**
   * Never replaced by deserialize, which decodes into this existing object.
   */
  public QAsnPortIndex portIndex = new QAsnPortIndex();
  public byte[] name;
  public int type;
  public int level;
  public int direction;
  public byte[] portLabel;
  public int isPhysical;
  public int isSupFiber;
  /**
   * These four members are optional, and null means absent on encode. They stay null after
   * decoding a freshly built instance when the encoding leaves them out.
   */
  public QAsnTinyIntList supportFBList = null;
  public byte[] userLabel = null;
  public byte[] owner = null;
  public QAsnNVSList exAttribList = null;

  public QAsnPortInfo() {
  }

  /**
   * Makes a deep copy of every member. arg.name and arg.portLabel must be non-null, because their
   * lengths are read directly.
   */
  public QAsnPortInfo(QAsnPortInfo arg) {
    portIndex = new QAsnPortIndex(arg.portIndex);
    name = new byte[arg.name.length];
    System.arraycopy(arg.name, 0, name, 0, arg.name.length);
    type = arg.type;
    level = arg.level;
    direction = arg.direction;
    portLabel = new byte[arg.portLabel.length];
    System.arraycopy(arg.portLabel, 0, portLabel, 0, arg.portLabel.length);
    isPhysical = arg.isPhysical;
    isSupFiber = arg.isSupFiber;
    supportFBList = new QAsnTinyIntList(arg.supportFBList);
    userLabel = new byte[arg.userLabel.length];
    System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
    owner = new byte[arg.owner.length];
    System.arraycopy(arg.owner, 0, owner, 0, arg.owner.length);
    exAttribList = new QAsnNVSList(arg.exAttribList);
  }

  public void serialize(Encoder enc)
        throws FStruException {
    int seq_nr = enc.serializeSequence();
    portIndex.serialize(enc);
    enc.serializeOctetString(name);
    enc.serializeInteger(type);
    enc.serializeInteger(level);
    enc.serializeInteger(direction);
    enc.serializeOctetString(portLabel);
    enc.serializeInteger(isPhysical);
    enc.serializeInteger(isSupFiber);
    // Each optional member gets the implicit tag built from 2 and its position, 0 to 3, set
    // immediately before the value it tags. deserialize expects exactly these tags in this order,
    // so renumbering or reordering only one side breaks decoding.
    if (supportFBList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      supportFBList.serialize(enc);
    }
    if (userLabel != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(userLabel);
    }
    if (owner != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeOctetString(owner);
    }
    if (exAttribList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      exAttribList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
        throws FStruException {
    int seq_nr = dec.deserializeSequence();
    portIndex.deserialize(dec);
    name = dec.deserializeOctetString();
    // Reads the five integers as Java int in the order serialize wrote them: type, level and
    // direction, then isPhysical and isSupFiber after portLabel.
    type = dec.deserializeIntegerAsInt();
    level = dec.deserializeIntegerAsInt();
    direction = dec.deserializeIntegerAsInt();
    portLabel = dec.deserializeOctetString();
    isPhysical = dec.deserializeIntegerAsInt();
    isSupFiber = dec.deserializeIntegerAsInt();
    // When isNextOptional returns false for tag (2, 0), a new list is built and decoded. Otherwise
    // supportFBList keeps its prior value, which on a reused instance may be left over from an
    // earlier decode.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      supportFBList = new QAsnTinyIntList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      supportFBList.deserialize(dec);
    }
    // The same check runs for each tag, so any subset of the four optional members may be present,
    // provided those present appear in tag order.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      userLabel = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      owner = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      exAttribList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      exAttribList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: QAsnPortInfo --");
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("portIndex = ");
    portIndex.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("name = ");
    // Prints octet strings through a FormatedOutputStream over os. An IOException prints a
    // placeholder so the rest of the dump still appears.
    try {
      new FormatedOutputStream(os).write(name);
    }
    catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("type = ");
    os.print(type);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("level = ");
    os.print(level);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("direction = ");
    os.print(direction);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("portLabel = ");
    try {
      new FormatedOutputStream(os).write(portLabel);
    }
    catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("isPhysical = ");
    os.print(isPhysical);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("isSupFiber = ");
    os.print(isSupFiber);
    os.println(',');
    if (this.supportFBList != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("supportFBList = ");
      supportFBList.print(os, indent + 2);
    }
    os.println(',');
    if (this.userLabel != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("userLabel = ");
      try {
        new FormatedOutputStream(os).write(userLabel);
      }
      catch (IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    os.println(',');
    if (this.owner != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("owner = ");
      try {
        new FormatedOutputStream(os).write(owner);
      }
      catch (IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    os.println(',');
    if (this.exAttribList != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("exAttribList = ");
      exAttribList.print(os, indent + 2);
    }
    os.println();
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    // Prints the closing brace without a newline, leaving line termination to the caller, such as
    // the enclosing list's print.
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
