/*
 * Encodes, decodes and prints a request holding a list of port resource IDs and a user ID, both
 * required. serialize and deserialize handle the list, then the user ID, inside one sequence that
 * is closed with the number returned when it was opened.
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

public class QAsnQueryMplsSubPortReq
  implements FStruct
{
  public QAsnUniResIDList lstPortIndex = new QAsnUniResIDList();
  /**
   * Stays -1 unless set; deserialize leaves it unchanged when the decoder returns a null integer.
   */
  public int iUserID = -1;

  public QAsnQueryMplsSubPortReq()
  {
  }

  public QAsnQueryMplsSubPortReq(QAsnQueryMplsSubPortReq arg)
  {
    // A new list object is built from arg's list through its copy constructor.
    this.lstPortIndex = new QAsnUniResIDList(arg.lstPortIndex);
    this.iUserID = arg.iUserID;
  }

  public void serialize(Encoder enc)
		  throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.lstPortIndex.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.iUserID));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
		  throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.lstPortIndex.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.iUserID = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * For indent 0 the output is the header line, two field lines indented by two spaces and a
   * closing brace at column 0; the last field ends with a newline rather than a comma.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("lstPortIndex = ");
    this.lstPortIndex.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println();

    for (int ii = 0; ii < indent; ++ii) os.print(' ');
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
