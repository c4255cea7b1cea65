/*
 * Carries a QoS change for one entry, identified by a UUID, together with an optional integer
 * operation mask, and converts it to and from the fstru sequence encoding and an indented text
 * form. serialize and deserialize walk the fields in the same order, and the nested QoS part is
 * delegated to its own methods. The mask is written with an implicit tag only when it is non-null
 * and is read only when the decoder finds it.
 */
package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model;

import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncModifyQos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 该结构提供了修改sncL3Qos的信息
 */
public class QAsnModifySncL3Qos
  implements FStruct
{
  /**
   * L3VPN-SNC使用的UUID,全局唯一。
   */
  public byte[] strUUID;

  /**
   * QoS信息。
   */
  public QAsnSncModifyQos sncModifyQos = new QAsnSncModifyQos();

  /**
   * 可选项，表示sncQos的操作方式。00表示按COS（8个CoS）配置
   * 01表示按用户端口配置  默认表示按COS配置
   */
  public Integer opOperMask = null;

  public QAsnModifySncL3Qos()
  {
  }

  /**
   * Copies the UUID bytes and rebuilds the nested QoS through its copy constructor, and
   * arg.strUUID must be non-null. An Integer is immutable, so sharing the mask reference is
   * enough.
   */
  public QAsnModifySncL3Qos(QAsnModifySncL3Qos arg)
  {
    strUUID = new byte[arg.strUUID.length];
    System.arraycopy(arg.strUUID, 0, strUUID, 0, arg.strUUID.length);
    sncModifyQos = new QAsnSncModifyQos(arg.sncModifyQos);
    if (arg.opOperMask != null) {
      opOperMask = arg.opOperMask;
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strUUID);
    sncModifyQos.serialize(enc);
    if (opOperMask != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      // The mask is written with the tag built from (2, 0), the same tag that deserialize checks
      // for.
      enc.serializeInteger(BigInteger.valueOf(opOperMask.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    strUUID = dec.deserializeOctetString();
    sncModifyQos.deserialize(dec);
    // Once the optional tag is found, the mask starts at 0, so a null integer from the decoder
    // yields 0 rather than null; a decoded 1 yields 1.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      opOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        opOperMask = Integer.valueOf(bi.intValue());
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strUUID = ");
    os.print(net.quarania.util.FStruFormat.convertToString(strUUID));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("sncModifyQos = ");
    sncModifyQos.print(os, indent + 2);
    os.println(',');
    // The mask line is printed only when the mask is set and ends with a newline instead of a
    // comma.
    if (opOperMask != null)
    {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("opOperMask = ");
      os.print(opOperMask.toString());
      os.println();
    }
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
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
