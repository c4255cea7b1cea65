/*
 * Holds a QoS record: a service identifier, an integer active state (-1 when unset) and two nested
 * QoS entries, one for ingress and one for egress. serialize writes these four as one sequence in
 * the order identifier, active state, ingress, egress, and deserialize reads them back in the same
 * order. Each nested object encodes, decodes and prints itself, with this class only opening and
 * closing the surrounding sequence. print and toString give an indented text form.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwQosInfo implements FStruct
{
  public QAsnPwServiceID pwID = new QAsnPwServiceID();
  public int activeState = -1;
  /**
   * Both QoS entries are built eagerly, so they are never null and deserialize can fill them in
   * place.
   */
  public QAsnPwMplsEntryQos pwIngressQos = new QAsnPwMplsEntryQos();
  public QAsnPwMplsEntryQos pwEgressQos = new QAsnPwMplsEntryQos();
  public QAsnPwQosInfo()
  {
  }

  /**
   * Every nested object is rebuilt through its copy constructor, so the copy shares no mutable
   * parts with arg.
   */
  public QAsnPwQosInfo(QAsnPwQosInfo arg)
  {
    this.pwID = new QAsnPwServiceID(arg.pwID);
    this.activeState = arg.activeState;
    this.pwIngressQos = new QAsnPwMplsEntryQos(arg.pwIngressQos);
    this.pwEgressQos = new QAsnPwMplsEntryQos(arg.pwEgressQos);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // Ingress is written before egress. Swapping these two lines, here or in deserialize, would
    // swap the two entries on the wire.
    int seq_nr = enc.serializeSequence();
    this.pwID.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.activeState));
    this.pwIngressQos.serialize(enc);
    this.pwEgressQos.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.pwID.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    // A null result leaves activeState unchanged, which is -1 on a fresh object.
    if (null != bi)
      this.activeState = bi.intValue();
    this.pwIngressQos.deserialize(dec);
    this.pwEgressQos.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Each nested print is given indent+2 so that its inner fields line up one level deeper. Each
   * nested print ends without a newline, so the comma or newline after it is added here.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("pwID = ");
    this.pwID.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("activeState = ");
    os.print(this.activeState);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("pwIngressQos = ");
    this.pwIngressQos.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("pwEgressQos = ");
    this.pwEgressQos.print(os, indent + 2);

    os.println();
    for (int ii = 0; ii < indent; ++ii)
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
    ps.close();
    return baos.toString();
  }
}
