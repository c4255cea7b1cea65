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
 *  QAsnQryAggServiceReq ::= SEQUENCE
 *  {
 *    userID         INTEGER,  --操作员ID
 *    serviceKeyList QAsnUniResIDList,--业务Key 列表
 *  }

 */

public class QAsnQryAggServiceReq implements FStruct {

  /** java class constructor */
  public QAsnQryAggServiceReq() {
  }

  /** copy constructor */
  public QAsnQryAggServiceReq(QAsnQryAggServiceReq arg) {
    // serviceKeyList is copied through its own copy constructor, so changes to the copy's list do
    // not reach arg.
    userID = arg.userID;
    serviceKeyList = new QAsnUniResIDList(arg.serviceKeyList);
  }

  /** component userID */
  public int userID = -1;
  /* end of userID */

  /** component serviceKeyList */
  public QAsnUniResIDList serviceKeyList = new QAsnUniResIDList();
  /* end of serviceKeyList */

  /* end of QAsnQryAggServiceReq' components */

  /*
   * java class serialization
   * @param enc encoder
   */
  public void serialize(Encoder enc) 
  throws FStruException {
    // userID has to be written before serviceKeyList, since deserialize expects exactly that
    // order.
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

    // When the decoder yields null, userID stays at -1. intValue truncates values that do not fit
    // in 32 bits, for example 2^32 + 5 becomes 5.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      userID = bi.intValue();

    serviceKeyList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  /**
   * Child lists print at indent + 2. The closing brace is printed without a newline, so the caller
   * ends the line.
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
