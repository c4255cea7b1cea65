/*
 * Holds a request that names tunnel groups by a list of resource IDs plus a user ID. It encodes or
 * decodes them as one SEQUENCE, list first and the integer second, with neither field optional.
 * print lays the two fields out at indent + 2, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteAssociateTunnelGroupReq
  implements FStruct
{
  public QAsnUniResIDList lstTunnelGroupKey = new QAsnUniResIDList();

  /**
   * Starts at -1; deserialize keeps the earlier value when the decoder gives back null.
   */
  public int iUserID = -1;

  public QAsnDeleteAssociateTunnelGroupReq()
  {
  }

  public QAsnDeleteAssociateTunnelGroupReq(QAsnDeleteAssociateTunnelGroupReq arg)
  {
    this.lstTunnelGroupKey = new QAsnUniResIDList(arg.lstTunnelGroupKey);

    this.iUserID = arg.iUserID;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    this.lstTunnelGroupKey.serialize(enc);

    enc.serializeInteger(BigInteger.valueOf(this.iUserID));

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    // Fields must be read in the order serialize wrote them, and finishedBy takes this number to
    // close the SEQUENCE.
    int seq_nr = dec.deserializeSequence();

    this.lstTunnelGroupKey.deserialize(dec);

    BigInteger bi = dec.deserializeInteger();
    if (null != bi) this.iUserID = bi.intValue();

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii = 0;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstTunnelGroupKey = ");
    // The nested print ends without a newline, so the comma printed after it ends the line.
    this.lstTunnelGroupKey.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println();

    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
