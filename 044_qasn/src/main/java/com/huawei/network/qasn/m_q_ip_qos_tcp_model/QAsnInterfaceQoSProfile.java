/*
 * Pairs a mandatory interface key with an optional CTP QoS policy and encodes them as a sequence.
 * serialize writes interfaceKey and, only when poCTPQosPolicy is non-null, the policy under
 * implicit tag (2, 0). deserialize reads the key, then creates and fills a new policy object only
 * when isNextOptional returns false for that tag. print and toString show the same fields as
 * indented text.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnInterfaceQoSProfile
  implements FStruct
{
  public QAsnUniResID interfaceKey;
  public QAsnCTPQos poCTPQosPolicy;

  public QAsnInterfaceQoSProfile()
  {
    this.interfaceKey = new QAsnUniResID();
    // null means no policy, and such a profile is encoded with the key alone.
    this.poCTPQosPolicy = null;
  }
  public QAsnInterfaceQoSProfile(QAsnInterfaceQoSProfile arg) {
    this.interfaceKey = new QAsnUniResID(arg.interfaceKey);
    if (arg.poCTPQosPolicy != null)
    {
      // The policy is deep-copied through its copy constructor only when arg has one; otherwise it
      // stays null.
      this.poCTPQosPolicy = new QAsnCTPQos(arg.poCTPQosPolicy);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.interfaceKey.serialize(enc);

    if (this.poCTPQosPolicy != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poCTPQosPolicy.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.interfaceKey.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // A fresh object is made before decoding, so any policy held from before is replaced, not
      // merged.
      this.poCTPQosPolicy = new QAsnCTPQos();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poCTPQosPolicy.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("interfaceKey = ");
    this.interfaceKey.print(os, indent + 2);
    os.println(',');
    if (this.poCTPQosPolicy != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poCTPQosPolicy = ");
      // The nested policy prints at indent + 2, so its own fields land two columns deeper than
      // this profile's fields.
      this.poCTPQosPolicy.print(os, indent + 2);
      os.println();
    }

    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
