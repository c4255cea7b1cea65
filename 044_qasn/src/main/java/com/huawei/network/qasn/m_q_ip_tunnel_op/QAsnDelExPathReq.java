/*
 * Holds a request pairing a required key list with a user ID, and encodes or decodes it as one
 * SEQUENCE, list first and then the integer, with no optional fields; print and toString render it
 * as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDelExPathReq
  implements FStruct
{
  public QAsnExpathKeyList lstExpath = new QAsnExpathKeyList();

  /**
   * Defaults to -1, and deserialize keeps the previous value if the decoder returns no integer.
   */
  public int iUserID = -1;

  public QAsnDelExPathReq()
  {
  }

  public QAsnDelExPathReq(QAsnDelExPathReq arg)
  {
    // The list is rebuilt through its own copy constructor, while the int is copied by value.
    this.lstExpath = new QAsnExpathKeyList(arg.lstExpath);

    this.iUserID = arg.iUserID;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    this.lstExpath.serialize(enc);

    // Written as an untagged integer straight after the list, so deserialize must read it at the
    // same position.
    enc.serializeInteger(BigInteger.valueOf(this.iUserID));

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.lstExpath.deserialize(dec);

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
    os.print("lstExpath = ");
    this.lstExpath.print(os, indent + 2);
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
