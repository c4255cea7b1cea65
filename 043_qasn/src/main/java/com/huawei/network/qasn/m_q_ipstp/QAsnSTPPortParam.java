/*
 * Holds one port's spanning-tree settings as a record and converts it to and from an encoder or
 * decoder stream. serialize and deserialize walk the same fixed order: the nested etherIF record,
 * six mandatory integers, then up to three optional integers, each marked by its own implicit tag.
 * A null optional field is not written at all, and on reading, an optional field that is not found
 * keeps its current value. print renders the same fields as indented text, and toString captures
 * that text as a String.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnSTPPortParam implements FStruct
{
  public com.huawei.network.qasn.m_q_ipstp.QAsnEtherIF etherIF;
  /**
   * The six int fields start at -1 in the no-arg constructor, and serialize always writes them, so
   * a field nobody set goes out as -1.
   */
  public int portID;
  public int path;
  public int priority;
  public int changeDetectionEnable;
  public int portState;
  public int edgePortAttr;
  /* OPTIONAL fields */
  public Integer portEnable;
  public Integer protocolEnable;
  public Integer portDetectEnable;

  /**
   * Starts every mandatory integer at -1 and every optional field at null, so a fresh object
   * serializes with -1 values and none of the optional entries.
   */
  public QAsnSTPPortParam() {
    super();
    this.etherIF = new com.huawei.network.qasn.m_q_ipstp.QAsnEtherIF();
    this.portID = -1;
    this.path = -1;
    this.priority = -1;
    this.changeDetectionEnable = -1;
    this.portState = -1;
    this.edgePortAttr = -1;
    this.portEnable = null;
    this.protocolEnable = null;
    this.portDetectEnable = null;
  }

  /**
   * Builds a new etherIF from arg's instead of sharing the same object; the int and Integer fields
   * are assigned directly, and an optional field that is null in arg stays null here.
   */
  public QAsnSTPPortParam(com.huawei.network.qasn.m_q_ipstp.QAsnSTPPortParam arg) {
    super();
    this.etherIF = new com.huawei.network.qasn.m_q_ipstp.QAsnEtherIF(arg.etherIF);
    this.portID = arg.portID;
    this.path = arg.path;
    this.priority = arg.priority;
    this.changeDetectionEnable = arg.changeDetectionEnable;
    this.portState = arg.portState;
    this.edgePortAttr = arg.edgePortAttr;
    if (arg.portEnable != null) {
      this.portEnable = arg.portEnable;
    }
    if (arg.protocolEnable != null) {
      this.protocolEnable = arg.protocolEnable;
    }
    if (arg.portDetectEnable != null) {
      this.portDetectEnable = arg.portDetectEnable;
    }
  }

  /**
   * Opens a sequence, writes the members in declaration order and closes it with the number
   * serializeSequence returned; deserialize reads in exactly this order, so reordering one side
   * breaks the other.
   */
  public void serialize(Encoder enc)
    throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    this.etherIF.serialize(enc);
    enc.serializeInteger(java.math.BigInteger.valueOf(this.portID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.path));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.priority));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.changeDetectionEnable));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.portState));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.edgePortAttr));
    // Before each optional value, setNextImplicit applies the tag built from (2, n), where n is 0,
    // 1 or 2 in field order, and that tag is what the reader checks to find the field; a null
    // field writes nothing.
    if (this.portEnable != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
      enc.serializeInteger(java.math.BigInteger.valueOf(this.portEnable.intValue()));
    }
    if (this.protocolEnable != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
      enc.serializeInteger(java.math.BigInteger.valueOf(this.protocolEnable.intValue()));
    }
    if (this.portDetectEnable != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
      enc.serializeInteger(java.math.BigInteger.valueOf(this.portDetectEnable.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * Fills this object in place from dec, mirroring serialize's order, so dec must hold a sequence
   * written in that order.
   */
  public void deserialize(Decoder dec)
    throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    this.etherIF.deserialize(dec);
    java.math.BigInteger portIDValue = dec.deserializeInteger();
    // When deserializeInteger yields null, the field keeps its current value, which is -1 on a
    // fresh object. BigInteger.intValue keeps only the low 32 bits, so a decoded value outside the
    // int range wraps: 2^32 + 5 becomes 5.
    if (null != portIDValue) {
      this.portID = portIDValue.intValue();
    }
    java.math.BigInteger pathValue = dec.deserializeInteger();
    if (null != pathValue) {
      this.path = pathValue.intValue();
    }
    java.math.BigInteger priorityValue = dec.deserializeInteger();
    if (null != priorityValue) {
      this.priority = priorityValue.intValue();
    }
    java.math.BigInteger changeDetectionEnableValue = dec.deserializeInteger();
    if (null != changeDetectionEnableValue) {
      this.changeDetectionEnable = changeDetectionEnableValue.intValue();
    }
    java.math.BigInteger portStateValue = dec.deserializeInteger();
    if (null != portStateValue) {
      this.portState = portStateValue.intValue();
    }
    java.math.BigInteger edgePortAttrValue = dec.deserializeInteger();
    if (null != edgePortAttrValue) {
      this.edgePortAttr = edgePortAttrValue.intValue();
    }
    // Reads portEnable only if isNextOptional returns false for tag (2, 0), and sets that tag
    // again with setNextImplicit before reading, matching how serialize wrote it. If the check
    // returns true, the field is left as it was and not reset to null, so a reused object can
    // carry an old optional value into a second decode.
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
      // The placeholder 0 makes the field non-null, and it stays 0 if the decoder then yields
      // null.
      this.portEnable = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
      java.math.BigInteger portEnableValue = dec.deserializeInteger();
      if (null != portEnableValue) {
        this.portEnable = portEnableValue.intValue();
      }
    }
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
      this.protocolEnable = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
      java.math.BigInteger protocolEnableValue = dec.deserializeInteger();
      if (null != protocolEnableValue) {
        this.protocolEnable = protocolEnableValue.intValue();
      }
    }
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2))) {
      this.portDetectEnable = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
      java.math.BigInteger portDetectEnableValue = dec.deserializeInteger();
      if (null != portDetectEnableValue) {
        this.portDetectEnable = portDetectEnableValue.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints a header line, then each field on its own line indented by indent + 2 spaces, with
   * nested records printed at indent + 2. The closing brace is indented by indent and has no
   * trailing newline, so the caller can append a comma. For indent 0 a field line reads "portID =
   * 7," after two spaces.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("etherIF = ");
    this.etherIF.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("portID = ");
    os.print(this.portID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("path = ");
    os.print(this.path);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("priority = ");
    os.print(this.priority);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("changeDetectionEnable = ");
    os.print(this.changeDetectionEnable);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("portState = ");
    os.print(this.portState);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("edgePortAttr = ");
    os.print(this.edgePortAttr);
    os.println(',');
    // An optional field that is null is left out of the text entirely, not printed as null.
    if (this.portEnable != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("portEnable = ");
      os.print(this.portEnable.toString());
      os.println(',');
    }
    if (this.protocolEnable != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("protocolEnable = ");
      os.print(this.protocolEnable.toString());
      os.println(',');
    }
    if (this.portDetectEnable != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("portDetectEnable = ");
      os.print(this.portDetectEnable.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Closing the PrintStream flushes it before the buffer is read, and the bytes become a String in
   * the platform's default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
