package com.huawei.network.qasn.m_q_ip_agg_op;

import com.huawei.network.qasn.m_q_ip_agg_model.QAsnAggSapKeyList;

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
 *  QAsnQueryAggSapReq ::= SEQUENCE
 *  {
 *    userID       INTEGER,   --操作员ID
 *    aggSapKeyList QAsnAggSapKeyList, --SAP对象INDEX列表
 *  }

 */

public class QAsnQueryAggSapReq implements FStruct {

  /** java class constructor */
  public QAsnQueryAggSapReq() {
  }

  /** copy constructor */
  public QAsnQueryAggSapReq(QAsnQueryAggSapReq arg) {
    // aggSapKeyList goes through its copy constructor, so the copy and arg do not share that list
    // object.
    userID = arg.userID;
    aggSapKeyList = new QAsnAggSapKeyList(arg.aggSapKeyList);
  }

  /** component userID */
  public int userID = -1;
  /* end of userID */

  /** component aggSapKeyList */
  public QAsnAggSapKeyList aggSapKeyList = new QAsnAggSapKeyList();
  /* end of aggSapKeyList */

  /* end of QAsnQueryAggSapReq' components */

  /*
   * java class serialization
   * @param enc encoder
   */
  public void serialize(Encoder enc) 
  throws FStruException {
    // The fields go out in declared order, userID and then aggSapKeyList, which deserialize relies
    // on when it reads them back.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(userID));

    aggSapKeyList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  /**
   * java class deserialization
   * @param dec decoder
   */
  public void deserialize(Decoder dec) 
  throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // On a null result userID keeps -1. intValue silently drops the bits above 32.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      userID = bi.intValue();

    aggSapKeyList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  /**
   * Inner members are printed at indent + 2 and the closing brace at indent, with no newline after
   * it.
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
    os.print("aggSapKeyList = ");
    aggSapKeyList.print(os, indent + 2);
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
