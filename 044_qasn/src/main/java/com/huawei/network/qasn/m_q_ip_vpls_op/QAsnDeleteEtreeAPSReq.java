/*
 * Request that names entries to delete through a list of resource IDs, with a raw-byte task flag
 * and an optional status list. It is encoded as a SEQUENCE of key list and task flag, followed by
 * the status list only when that list is non-null, under implicit tag (2,0). deserialize creates
 * the status list only when the decoder does not report that tag absent, so after decoding, null
 * means the field was not in the input.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnVplsKeyStatusInfoList;

public class QAsnDeleteEtreeAPSReq implements net.quarania.fstru.FStruct
{
  public QAsnUniResIDList lstETreeAPSKey = new QAsnUniResIDList();
  public byte[] strTaskFlag;
  /**
   * Optional: leaving it null drops it from the encoding and from the print output.
   */
  public QAsnVplsKeyStatusInfoList poEtreeApsStatusList = null;

  public QAsnDeleteEtreeAPSReq()
  {
  }

  public QAsnDeleteEtreeAPSReq(QAsnDeleteEtreeAPSReq arg)
  {
    lstETreeAPSKey = new QAsnUniResIDList(arg.lstETreeAPSKey);
    // Needs a non-null arg.strTaskFlag; the copy gets its own array holding the same bytes.
    strTaskFlag = new byte[arg.strTaskFlag.length];
    System.arraycopy(arg.strTaskFlag,0,strTaskFlag,0,arg.strTaskFlag.length);
    if (arg.poEtreeApsStatusList != null)
      poEtreeApsStatusList = new QAsnVplsKeyStatusInfoList(arg.poEtreeApsStatusList);

  }

  public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
  {
    int seq_nr = enc.serializeSequence();
    lstETreeAPSKey.serialize(enc);
    enc.serializeOctetString(strTaskFlag);
    if (poEtreeApsStatusList != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,0));
      poEtreeApsStatusList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
  {
    int seq_nr = dec.deserializeSequence();
    lstETreeAPSKey.deserialize(dec);
    strTaskFlag = dec.deserializeOctetString();
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,0)))
    {
      // A new list is created before reading, so items from an earlier decode into this object are
      // not kept.
      poEtreeApsStatusList = new QAsnVplsKeyStatusInfoList();
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,0));
      poEtreeApsStatusList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os,int indent)
  {
    {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ++ii)os.print(' ');
      os.print("lstETreeAPSKey = ");
      lstETreeAPSKey.print(os,indent + 2);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii)os.print(' ');
      os.print("strTaskFlag = ");
      os.print(net.quarania.util.FStruFormat.convertToString(strTaskFlag));
      os.println(',');
      if(poEtreeApsStatusList != null)
      {
        for (int ii = 0; ii < indent + 2; ++ii)os.print(' ');
        os.print("poEtreeApsStatusList = ");
        poEtreeApsStatusList.print(os,indent + 2);
        os.println();
      }
      for (int ii = 0; ii < indent; ++ii)os.print(' ');
      os.print('}');
    }

  }

  public void print(java.io.PrintStream os)
  {
    print(os,0);
  }

  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
