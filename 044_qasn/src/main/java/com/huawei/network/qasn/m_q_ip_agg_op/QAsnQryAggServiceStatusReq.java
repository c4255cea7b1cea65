package com.huawei.network.qasn.m_q_ip_agg_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 *  This class represents the following ASN.1 type declaration.
 *
 *  QAsnQryAggServiceStatusReq ::= SEQUENCE
 *  {
 *    userID         INTEGER,  --操作员ID
 *    serviceKeyList QAsnUniResIDList--业务KEY列表
 *  }

 */

public class QAsnQryAggServiceStatusReq implements FStruct {

  /** java class constructor */
  public QAsnQryAggServiceStatusReq() {
  }

  /** copy constructor */
  public QAsnQryAggServiceStatusReq(QAsnQryAggServiceStatusReq arg) {
    // serviceKeyList is rebuilt through its copy constructor, so this copy owns its own list
    // instance.
    userID = arg.userID;
    serviceKeyList = new QAsnUniResIDList(arg.serviceKeyList);
  }

  /** component userID */
  public int userID = -1;
  /* end of userID */

  /** component serviceKeyList */
  public QAsnUniResIDList serviceKeyList = new QAsnUniResIDList();
  /* end of serviceKeyList */

  /* end of QAsnQryAggServiceStatusReq' components */

  /*
   * java class serialization
   * @param enc encoder
   */
  public void serialize(Encoder enc) 
  throws FStruException {
    // The write order userID, then serviceKeyList, must match the read order in deserialize,
    // because the fields are positional.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(userID));

    serviceKeyList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  /**
   * java class deserialization
   * @param dec decoder
   */
  public void deserialize(Decoder dec) 
  throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // A null integer leaves userID at its default of -1. Oversized values lose their high bits
    // through intValue.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      userID = bi.intValue();

    serviceKeyList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  /**
   * Nested content is indented by indent + 2, and no newline follows the closing brace.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < (indent + 2); ii++)
      os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
      os.print(' ');
    os.print("serviceKeyList = ");
    serviceKeyList.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

};

/* end of file */
