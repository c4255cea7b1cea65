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
 *  QAsnQryAggServiceNameByFDNReq ::= SEQUENCE
 *  {
 *    userID    INTEGER,  --操作员ID
 *    neID      INTEGER,  --网元ID
 *    resIDList QAsnUniResIDList    
 *    --FDN列表
 *  }

 */

public class QAsnQryAggServiceNameByFDNReq implements FStruct {

  /** java class constructor */
  public QAsnQryAggServiceNameByFDNReq() {
  }

  /** copy constructor */
  public QAsnQryAggServiceNameByFDNReq(QAsnQryAggServiceNameByFDNReq arg) {
    // Copying userID and neID copies plain ints, while resIDList is built afresh through its own
    // copy constructor so the copy does not share the list object with arg.
    userID = arg.userID;
    neID = arg.neID;
    resIDList = new QAsnUniResIDList(arg.resIDList);
  }

  /** component userID */
  public int userID = -1;
  /* end of userID */

  /** component neID */
  public int neID = -1;
  /* end of neID */

  /** component resIDList */
  public QAsnUniResIDList resIDList = new QAsnUniResIDList();
  /* end of resIDList */

  /* end of QAsnQryAggServiceNameByFDNReq' components */

  /*
   * java class serialization
   * @param enc encoder
   */
  public void serialize(Encoder enc) 
  throws FStruException {
    // The fields must go out in the declared ASN.1 order, userID, neID, resIDList, because
    // deserialize reads them back in that same fixed order with no tags to tell them apart.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(userID));

    enc.serializeInteger(BigInteger.valueOf(neID));

    resIDList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  /**
   * java class deserialization
   * @param dec decoder
   */
  public void deserialize(Decoder dec) 
  throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // A null result leaves the default of -1 in place. intValue keeps only the low 32 bits, so a
    // value wider than an int arrives truncated rather than rejected.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      userID = bi.intValue();

    bi = dec.deserializeInteger();
    if (null != bi)
      neID = bi.intValue();

    resIDList.deserialize(dec);

    // This closes the sequence opened by deserializeSequence, using the same seq_nr that was
    // returned there.
    dec.finishedBy(seq_nr);
  }

  /**
   * Nested members print at indent + 2, and the closing brace goes at the caller's indent without
   * a trailing newline, so the enclosing printer chooses what follows it.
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
    os.print("neID = ");
    os.print(neID);
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
      os.print(' ');
    os.print("resIDList = ");
    resIDList.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * The text is rendered into memory with the platform default charset and turned back into a
   * String the same way.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

};

/* end of file */
