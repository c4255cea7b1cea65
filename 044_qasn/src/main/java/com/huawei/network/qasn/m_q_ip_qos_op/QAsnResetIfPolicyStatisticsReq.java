/*
 * Holds a request with a user ID and a list of interface policy statistics entries, encoded and
 * decoded as a two-field sequence through the fstru Encoder and Decoder. serialize and deserialize
 * handle userID first and lstStatistics second. print and toString render the same fields as
 * indented text.
 */
package com.huawei.network.qasn.m_q_ip_qos_op;

import com.huawei.network.qasn.m_q_ip_qos_model.QAsnIfPolicyStatisticsInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnResetIfPolicyStatisticsReq
  implements FStruct
{
  public int userID;
  public QAsnIfPolicyStatisticsInfoList lstStatistics;

  public QAsnResetIfPolicyStatisticsReq()
  {
    // -1 stays in userID when deserialize gets null from the decoder for it.
    this.userID = -1;
    this.lstStatistics = new QAsnIfPolicyStatisticsInfoList();
  }
  public QAsnResetIfPolicyStatisticsReq(QAsnResetIfPolicyStatisticsReq arg) {
    this.userID = arg.userID;
    // The statistics list is rebuilt through its copy constructor rather than shared with arg.
    this.lstStatistics = new QAsnIfPolicyStatisticsInfoList(arg.lstStatistics);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.userID));

    this.lstStatistics.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    BigInteger userIDValue = dec.deserializeInteger();
    if (null != userIDValue)
    {
      this.userID = userIDValue.intValue();
    }

    // The list decodes its nested content into the existing object, and this must come after
    // userID to match the order serialize writes.
    this.lstStatistics.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("lstStatistics = ");
    this.lstStatistics.print(os, indent + 2);
    // lstStatistics is the last field, so its line ends with a plain newline and no comma.
    os.println();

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
