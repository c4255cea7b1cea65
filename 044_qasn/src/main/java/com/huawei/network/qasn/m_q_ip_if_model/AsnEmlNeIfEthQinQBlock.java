/*
 * Holds a record of two required integers and three optional integers, and can encode it as a
 * SEQUENCE, decode it back, copy it, and print it as indented text. serialize and deserialize must
 * visit the fields in the same order. The two required integers come first, followed by each
 * optional integer that is present, each under its own tag numbered 0, 1 or 2. A null optional
 * field means the value is absent, so serialize skips it and print leaves out its line. toString
 * feeds the same print logic into an in-memory buffer.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfEthQinQBlock implements FStruct
{
  /**
   * Required field: serialize and deserialize handle it every time, and print calls toString on
   * it, so it must be set before printing.
   */
  public BigInteger iPEVlanID;
  public BigInteger iCEVlanID;
  /**
   * Optional, like the next two fields; null means absent. It is tagged 0, poiPEProtocol is tagged
   * 1 and poiCEProtocol is tagged 2.
   */
  public BigInteger poiCEToVlanID = null;
  public BigInteger poiPEProtocol = null;
  public BigInteger poiCEProtocol = null;

  public AsnEmlNeIfEthQinQBlock()
  {
  }

  /**
   * Copies the fields one by one. BigInteger is immutable, so sharing the references is enough,
   * and optional fields that are null in arg stay null here.
   */
  public AsnEmlNeIfEthQinQBlock(AsnEmlNeIfEthQinQBlock arg)
  {
    this.iPEVlanID = arg.iPEVlanID;
    this.iCEVlanID = arg.iCEVlanID;
    if (arg.poiCEToVlanID != null) {
      this.poiCEToVlanID = arg.poiCEToVlanID;
    }
    if (arg.poiPEProtocol != null) {
      this.poiPEProtocol = arg.poiPEProtocol;
    }
    if (arg.poiCEProtocol != null) {
      this.poiCEProtocol = arg.poiCEProtocol;
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    // The returned number must be passed to finishedBy once every field has been written, which
    // closes this sequence.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iPEVlanID);
    enc.serializeInteger(this.iCEVlanID);
    if (this.poiCEToVlanID != null) {
      // This tag must match the one deserialize tests for this field. An absent field writes
      // nothing, so the reader relies on these tags to tell which optional values follow.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(this.poiCEToVlanID);
    }
    if (this.poiPEProtocol != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(this.poiPEProtocol);
    }
    if (this.poiCEProtocol != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(this.poiCEProtocol);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iPEVlanID = dec.deserializeInteger();
    this.iCEVlanID = dec.deserializeInteger();
    // The field is read only when isNextOptional is false for its tag; otherwise it keeps its
    // current value, which is null on a fresh object. The tests run in tag order 0, 1, 2, matching
    // serialize.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poiCEToVlanID = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poiPEProtocol = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.poiCEProtocol = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Fields print at indent + 2, and the closing brace sits at indent with no newline after it, so
   * a caller can append a separator. At indent 0, with only the two required fields set to 10 and
   * 20, the output is "{ -- SEQUENCE --", "  iPEVlanID = 10,", "  iCEVlanID = 20,", "}".
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iPEVlanID = ");
    os.print(this.iPEVlanID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iCEVlanID = ");
    os.print(this.iCEVlanID.toString());
    os.println(',');
    if (this.poiCEToVlanID != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poiCEToVlanID = ");
      os.print(this.poiCEToVlanID.toString());
      os.println(',');
    }
    if (this.poiPEProtocol != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poiPEProtocol = ");
      os.print(this.poiPEProtocol.toString());
      os.println(',');
    }
    if (this.poiCEProtocol != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poiCEProtocol = ");
      os.print(this.poiCEProtocol.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
  /**
   * Closing the PrintStream flushes it before the buffered bytes are turned into a String with the
   * platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
