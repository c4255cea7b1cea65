/*
 * Request carrying a user ID and a list of resource keys to back out, encoded as a sequence of
 * exactly these two fields in that order. Both fields are mandatory, so serialize writes them
 * unconditionally and deserialize expects them in the same order. print and toString give an
 * indented text form.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBackoutCTPInfoReq implements FStruct {

  public int userID = -1;
  public QAsnUniResIDList olstBackoutCtpKey = new QAsnUniResIDList();

  public QAsnBackoutCTPInfoReq() {}

  public QAsnBackoutCTPInfoReq(QAsnBackoutCTPInfoReq arg) {
    // The key list is rebuilt through its copy constructor instead of being shared.
    this.userID = arg.userID;
    this.olstBackoutCtpKey = new QAsnUniResIDList(arg.olstBackoutCtpKey);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    olstBackoutCtpKey.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    bi = dec.deserializeInteger();
      // If the decoder gives no integer, userID keeps its previous value, which is -1 on a fresh
      // instance.
      if(null != bi)
        userID = bi.intValue();
    olstBackoutCtpKey.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * The list is the last field, so its line ends with a newline instead of a comma.
   */
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("olstBackoutCtpKey = ");
    olstBackoutCtpKey.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
