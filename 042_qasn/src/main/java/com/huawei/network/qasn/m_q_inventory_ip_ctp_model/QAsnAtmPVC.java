/*
 * Holds a record of a name, vpi, vci and encapsulation plus five optional parts: two QoS policies,
 * IPoA settings, poOperMask and poPriority. It is encoded as a SEQUENCE through fstru. serialize
 * writes the four required fields, then each non-null optional part under implicit tags (2,0) to
 * (2,4) in a fixed order. deserialize reads in the same order and builds an optional part only
 * when its tag is next. Nested parts encode themselves through their own serialize and
 * deserialize. print renders the fields with nested indentation, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAtmPVC implements FStruct {
  /**
   * Starts null. The copy constructor reads arg.name.length, so copying a record whose name is
   * unset throws NullPointerException.
   */
  public byte[] name;

  /**
   * vpi, vci and encapsulation start at -1 and keep their current value if the decoder yields no
   * integer for them.
   */
  public int vpi = -1;

  public int vci = -1;

  public int encapsulation = -1;

  public QAsnCTPQosPolicy poQosPolicyIngress = null;

  public QAsnCTPQosPolicy poQosPolicyEgress = null;

  public QAsnAtmIPoA poIpoA = null;

  public Integer poOperMask = null;

  public Integer poPriority = null;

  public QAsnAtmPVC() {
  }

  public QAsnAtmPVC(QAsnAtmPVC arg) {
    // Copies the bytes into a new array, so a later change to one record's name does not show in
    // the other.
    name = new byte[arg.name.length];
    System.arraycopy(arg.name, 0, name, 0, arg.name.length);
    vpi = arg.vpi;
    vci = arg.vci;
    encapsulation = arg.encapsulation;
    if (arg.poQosPolicyIngress != null)
      poQosPolicyIngress = new QAsnCTPQosPolicy(arg.poQosPolicyIngress);
    if (arg.poQosPolicyEgress != null)
      poQosPolicyEgress = new QAsnCTPQosPolicy(arg.poQosPolicyEgress);
    if (arg.poIpoA != null)
      poIpoA = new QAsnAtmIPoA(arg.poIpoA);
    if (arg.poOperMask != null)
      poOperMask = arg.poOperMask;
    if (arg.poPriority != null)
      poPriority = arg.poPriority;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    // The required fields get no tag override and go out in this order, which deserialize mirrors.
    enc.serializeOctetString(name);
    enc.serializeInteger(BigInteger.valueOf(vpi));

    enc.serializeInteger(BigInteger.valueOf(vci));

    enc.serializeInteger(BigInteger.valueOf(encapsulation));

    // optional component poQosPolicyIngress
    if (poQosPolicyIngress != null) {
        // Each optional part has its own tag number, 0 to 4 in field order. The decoder tells
        // present parts apart by these numbers, so they must match the ones deserialize checks.
        enc.setNextImplicit(Encoder.buildTag(2,0));
        poQosPolicyIngress.serialize(enc);
    }
    // optional component poQosPolicyEgress
    if (poQosPolicyEgress != null) {
        enc.setNextImplicit(Encoder.buildTag(2,1));
        poQosPolicyEgress.serialize(enc);
    }
    // optional component poIpoA
    if (poIpoA != null) {
        // poIpoA goes out as a whole nested SEQUENCE carrying tag (2,2) instead of its own.
        enc.setNextImplicit(Encoder.buildTag(2,2));
        poIpoA.serialize(enc);
    }
    // optional component poOperMask
    if (poOperMask != null) {
        enc.setNextImplicit(Encoder.buildTag(2,3));
        enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    // optional component poPriority
    if (poPriority != null) {
        enc.setNextImplicit(Encoder.buildTag(2,4));
        enc.serializeInteger(BigInteger.valueOf(poPriority.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // Replaces name with the decoded array rather than filling the existing one.
    name = dec.deserializeOctetString();
    BigInteger vpiValue = dec.deserializeInteger();
    if (null != vpiValue)
    vpi = vpiValue.intValue();

    BigInteger vciValue = dec.deserializeInteger();
    if (null != vciValue)
    vci = vciValue.intValue();

    BigInteger encapsulationValue = dec.deserializeInteger();
    if (null != encapsulationValue)
    encapsulation = encapsulationValue.intValue();

    // optional component poQosPolicyIngress
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
        // This part is created only when isNextOptional returns false. Otherwise the field keeps
        // its current value, which is null on a fresh object, so a reused instance keeps its older
        // optional parts.
        poQosPolicyIngress = new QAsnCTPQosPolicy();
        dec.setNextImplicit(Decoder.buildTag(2,0));
        poQosPolicyIngress.deserialize(dec);
    }
    // optional component poQosPolicyEgress
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
        poQosPolicyEgress = new QAsnCTPQosPolicy();
        dec.setNextImplicit(Decoder.buildTag(2,1));
        poQosPolicyEgress.deserialize(dec);
    }
    // optional component poIpoA
    if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
        poIpoA = new QAsnAtmIPoA();
        dec.setNextImplicit(Decoder.buildTag(2,2));
        poIpoA.deserialize(dec);
    }
    // optional component poOperMask
    if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
        // Preset to 0, so a present tag whose integer decodes as null still leaves a non-null
        // value.
        poOperMask = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,3));
        BigInteger poOperMaskValue = dec.deserializeInteger();
if (null != poOperMaskValue)
        poOperMask = poOperMaskValue.intValue();
    }
    // optional component poPriority
    if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
        poPriority = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,4));
        BigInteger poPriorityValue = dec.deserializeInteger();
if (null != poPriorityValue)
        poPriority = poPriorityValue.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
    os.print("name = ");
    // FStruFormat turns the raw bytes into printable text.
    os.print(FStruFormat.convertToString(name));
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
    os.print("vpi = ");
    os.print(vpi);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
    os.print("vci = ");
    os.print(vci);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
    os.print("encapsulation = ");
    os.print(encapsulation);
    os.println(',');
    if (poQosPolicyIngress != null) {
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("poQosPolicyIngress = ");
        poQosPolicyIngress.print(os, indent + 2);
        os.println(',');
    }
    if (poQosPolicyEgress != null) {
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("poQosPolicyEgress = ");
        poQosPolicyEgress.print(os, indent + 2);
        os.println(',');
    }
    if (poIpoA != null) {
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("poIpoA = ");
        poIpoA.print(os, indent + 2);
        os.println(',');
    }
    if (poOperMask != null) {
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("poOperMask = ");
        os.print(poOperMask.toString());
        os.println(',');
    }
    // poPriority is the last field and ends without a comma; when it is absent, the previous
    // field's line keeps its trailing comma.
    if (poPriority != null) {
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("poPriority = ");
        os.print(poPriority.toString());
        os.println();
    }
    for(int ii = 0; ii < indent; ++ii)
        os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    // Closing the stream flushes it before the buffer is read.
    ps.close();
    return baos.toString();
  }
}
