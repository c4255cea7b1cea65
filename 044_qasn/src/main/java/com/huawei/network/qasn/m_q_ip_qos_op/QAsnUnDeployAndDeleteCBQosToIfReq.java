/*
 * Holds a request with a user ID and a list of deploy information entries. It is encoded as one
 * sequence (userID, then lstDeployInfo) with the fstru Encoder and read back in the same order
 * with the Decoder. print and toString give an indented text view of both fields.
 */
package com.huawei.network.qasn.m_q_ip_qos_op;

import com.huawei.network.qasn.m_q_ip_qos_model.QAsnCBQosDeployInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnUnDeployAndDeleteCBQosToIfReq
  implements FStruct
{
  public int userID;
  public QAsnCBQosDeployInfoList lstDeployInfo;

  public QAsnUnDeployAndDeleteCBQosToIfReq()
  {
    // -1 is the unset value, and it survives deserialize when the decoder returns null for userID.
    this.userID = -1;
    this.lstDeployInfo = new QAsnCBQosDeployInfoList();
  }
  public QAsnUnDeployAndDeleteCBQosToIfReq(QAsnUnDeployAndDeleteCBQosToIfReq arg) {
    this.userID = arg.userID;
    // The copy gets its own deploy info list, built from arg's list.
    this.lstDeployInfo = new QAsnCBQosDeployInfoList(arg.lstDeployInfo);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.userID));

    this.lstDeployInfo.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // The sequence number is kept so that finishedBy can close this sequence once both fields are
    // read.
    int seq_nr = dec.deserializeSequence();

    BigInteger userIDValue = dec.deserializeInteger();
    if (null != userIDValue)
    {
      this.userID = userIDValue.intValue();
    }

    this.lstDeployInfo.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("lstDeployInfo = ");
    this.lstDeployInfo.print(os, indent + 2);
    // lstDeployInfo is the last field, so no comma follows it before the closing brace.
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
