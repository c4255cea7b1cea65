/*
 * Describes one device by an integer id and its IP address bytes, with an optional extended
 * attribute list, and carries it through the fstru encoder and decoder. Fields are written in the
 * order id, address, then the attribute list under the tag built from (2, 0) when it is present.
 * deserialize reads them back in the same order. print and toString give a nested text rendering
 * of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_virtualcluster_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class describes the association relationship between masters and hosts
 */
public class QAsnMasterDetailInfo implements FStruct 
{
  // ne id
  public int devID = -1;
  // ip address of ne
  public byte[] neIP;
  // extend attribute list
  public QAsnNVSList poExAttrList = null;

  public QAsnMasterDetailInfo()
  {
  }

  /**
   * arg.neIP must not be null, because its length is read. The address is copied into a fresh
   * array, so the two objects do not share bytes.
   */
  public QAsnMasterDetailInfo(QAsnMasterDetailInfo arg)
  {
    this.devID = arg.devID;
    this.neIP = new byte[arg.neIP.length];
    System.arraycopy(arg.neIP, 0, this.neIP, 0, arg.neIP.length);
    if (arg.poExAttrList != null)
    {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // The int id is widened to a BigInteger for the encoder. If no id was set, the default -1 is
    // written as it is.
    enc.serializeInteger(BigInteger.valueOf(devID));
    enc.serializeOctetString(neIP);
    if (poExAttrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = null;
    bi = dec.deserializeInteger();
    // A null integer from the decoder leaves devID at its previous value, which is -1 on a new
    // object. Values outside the int range keep only their low 32 bits through intValue.
    if (null != bi)
    {
      devID = bi.intValue();
    }
    neIP = dec.deserializeOctetString();
    // This tag and its position must match serialize. The attribute list is read only when the
    // decoder does not report that tagged field as absent.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Each field line is indented by indent + 2. The opening line is not indented, because the
   * caller is expected to have placed the cursor already.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("devID = ");
    os.print(devID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("neIP = ");
    os.print(FStruFormat.convertToString(neIP));
    os.println(',');
    if (poExAttrList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }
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
