/*
 * Pairs a tunnel key with an integer backup status and converts the pair to and from the fstru
 * encoding as a two-member sequence with no optional parts. The status defaults to -1 and is
 * always written; print and toString give the same indented text form as the other structures
 * here.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Description: 信令隧道备份状态信息<br>
 */
public class QAsnRsvpTunnelBackUpStatusInfo
  implements FStruct
{
  public QAsnUniResID oNotifyTnlKey = new QAsnUniResID();
  public int iBackUpStatus = -1;

  public QAsnRsvpTunnelBackUpStatusInfo()
  {
  }

  public QAsnRsvpTunnelBackUpStatusInfo(QAsnRsvpTunnelBackUpStatusInfo arg)
  {
    // Copies the key through its own copy constructor; the int is copied by value.
    oNotifyTnlKey = new QAsnUniResID(arg.oNotifyTnlKey);
    iBackUpStatus = arg.iBackUpStatus;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    oNotifyTnlKey.serialize(enc);
    // The int is widened to BigInteger for the encoder; the members go out in declared order,
    // which deserialize relies on.
    enc.serializeInteger(BigInteger.valueOf(iBackUpStatus));

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    oNotifyTnlKey.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    // If the decoder yields null, the status keeps its prior value, which is -1 on a fresh object.
    if(null != bi)
    {
        iBackUpStatus = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("oNotifyTnlKey = ");
    oNotifyTnlKey.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iBackUpStatus = ");
    os.print(iBackUpStatus);
    os.println();

    for (int ii = 0; ii < indent; ii++)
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
