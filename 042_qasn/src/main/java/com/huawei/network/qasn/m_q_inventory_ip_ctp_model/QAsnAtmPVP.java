/*
 * Holds a record of a vpi with four optional parts, ingress and egress QoS policies, poOperMask
 * and poPriority, encoded as a SEQUENCE through fstru. serialize writes vpi and then each non-null
 * part under implicit tags (2,0) to (2,3). deserialize reads them back in that order and creates a
 * part only when its tag is next. print writes the fields with nested indentation, and toString
 * returns that text. Tag numbers follow this type's own field order, so poOperMask is (2,2) here
 * but (2,3) in QAsnAtmPVC.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAtmPVP implements FStruct {
  /**
   * Starts at -1, and a null integer from the decoder leaves it unchanged.
   */
  public int vpi = -1;

  public QAsnCTPQosPolicy poQosPolicyIngress = null;

  public QAsnCTPQosPolicy poQosPolicyEgress = null;

  public Integer poOperMask = null;

  public Integer poPriority = null;

  public QAsnAtmPVP() {
  }

  public QAsnAtmPVP(QAsnAtmPVP arg) {
    vpi = arg.vpi;
    // QoS policies present in arg are built anew through their copy constructor; absent ones stay
    // null.
    if (arg.poQosPolicyIngress != null)
      poQosPolicyIngress = new QAsnCTPQosPolicy(arg.poQosPolicyIngress);
    if (arg.poQosPolicyEgress != null)
      poQosPolicyEgress = new QAsnCTPQosPolicy(arg.poQosPolicyEgress);
    if (arg.poOperMask != null)
      poOperMask = arg.poOperMask;
    if (arg.poPriority != null)
      poPriority = arg.poPriority;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // vpi has no tag override and must come first to match the read in deserialize.
    enc.serializeInteger(BigInteger.valueOf(vpi));

    // optional component poQosPolicyIngress
    if (poQosPolicyIngress != null) {
        enc.setNextImplicit(Encoder.buildTag(2,0));
        poQosPolicyIngress.serialize(enc);
    }
    // optional component poQosPolicyEgress
    if (poQosPolicyEgress != null) {
        enc.setNextImplicit(Encoder.buildTag(2,1));
        poQosPolicyEgress.serialize(enc);
    }
    // optional component poOperMask
    if (poOperMask != null) {
        // Tag numbers run from 0 to 3 in field order and must equal the ones deserialize checks.
        enc.setNextImplicit(Encoder.buildTag(2,2));
        enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    // optional component poPriority
    if (poPriority != null) {
        enc.setNextImplicit(Encoder.buildTag(2,3));
        enc.serializeInteger(BigInteger.valueOf(poPriority.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    BigInteger vpiValue = dec.deserializeInteger();
    // BigInteger.intValue keeps the low 32 bits, so an out-of-range encoding wraps instead of
    // failing.
    if (null != vpiValue)
    vpi = vpiValue.intValue();
    // optional component poQosPolicyIngress
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
        // A false result from isNextOptional is taken to mean this part is present. Otherwise the
        // field keeps its value, null on a fresh object, so a reused instance keeps old optional
        // parts.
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
    // optional component poOperMask
    if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
        // Preset to 0, so a present tag with a null decoded integer yields 0.
        poOperMask = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,2));
        BigInteger poOperMaskValue = dec.deserializeInteger();
if (null != poOperMaskValue)
        poOperMask = poOperMaskValue.intValue();
    }
    // optional component poPriority
    if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
        poPriority = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,3));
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
    os.print("vpi = ");
    os.print(vpi);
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
    if (poOperMask != null) {
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("poOperMask = ");
        os.print(poOperMask.toString());
        os.println(',');
    }
    // The last field ends with a plain newline; when it is absent, the previous line keeps its
    // comma.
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
    // Closing the PrintStream flushes pending output before the buffer is converted.
    ps.close();
    return baos.toString();
  }
}
