/*
 * Holds a request made of a user id and a list of tunnel keys, and converts it to and from the
 * sequence encoding that Encoder and Decoder use. serialize opens a sequence, writes userID as an
 * integer, then has the list encode itself, and closes the sequence with the number the opening
 * call returned. deserialize reads the fields back in that same order. print and toString render
 * the same two fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerChipTnlLabelReq
 implements FStruct
{

  public int userID;
  public QAsnUniResIDList lstTunnelKey;

  /**
   * Default constructor
   */
  public QAsnVerChipTnlLabelReq()
  {
    // -1 is the value that remains after deserialize if the decoder returns no integer for userID.
    this.userID = -1;
    this.lstTunnelKey = new QAsnUniResIDList();
  }

  /**
   * Copy constructor
   */
  public QAsnVerChipTnlLabelReq(QAsnVerChipTnlLabelReq arg)
  {
    this.userID = arg.userID;
    this.lstTunnelKey = new QAsnUniResIDList(arg.lstTunnelKey);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.userID));

    this.lstTunnelKey.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    // A null integer leaves userID unchanged; otherwise intValue keeps only the low 32 bits of the
    // decoded value.
    if (null != bi) {
      this.userID = bi.intValue();
    }

    this.lstTunnelKey.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstTunnelKey = ");
    this.lstTunnelKey.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++) {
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
