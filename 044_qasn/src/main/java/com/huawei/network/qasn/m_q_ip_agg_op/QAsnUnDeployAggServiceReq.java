/*
 * Encodes and decodes a sequence of an operator integer, an optional byte-string flag and a
 * resource-ID list, and renders it as indented text. serialize and deserialize must visit the
 * three components in the same order (userID, poTaskFlag, serviceKeyList), each inside one
 * sequence opened and later closed through the returned seq_nr. print, toString and the copy
 * constructor all treat a null poTaskFlag as an absent component.
 */
package com.huawei.network.qasn.m_q_ip_agg_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
 *  This class represents the following ASN.1 type declaration.
 *
 *  QAsnUnDeployAggServiceReq ::= SEQUENCE
 *  {
 *    userID         INTEGER,  --操作员ID
 *    poTaskFlag     OCTET STRING OPTIONAL,
 *    --PO任务标记
 *    serviceKeyList QAsnUniResIDList--业务Key列表
 *  }

 */

public class QAsnUnDeployAggServiceReq implements FStruct {

  /** java class constructor */
  public QAsnUnDeployAggServiceReq() {
  }

  /** copy constructor */
  public QAsnUnDeployAggServiceReq(QAsnUnDeployAggServiceReq arg) {
    userID = arg.userID;
    // The flag bytes go into a fresh array, so later edits to one object's flag do not reach the
    // copy; a null flag stays null.
    if (arg.poTaskFlag != null) {
      poTaskFlag = new byte[arg.poTaskFlag.length];
      System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
    }
    serviceKeyList = new QAsnUniResIDList(arg.serviceKeyList);
  }

  /** component userID */
  public int userID = -1;
  /* end of userID */

  /** optional component poTaskFlag */
  public byte[] poTaskFlag = null;
  /* end of poTaskFlag */

  /** component serviceKeyList */
  public QAsnUniResIDList serviceKeyList = new QAsnUniResIDList();
  /* end of serviceKeyList */

  /* end of QAsnUnDeployAggServiceReq' components */

  /*
   * java class serialization
   * @param enc encoder
   */
  public void serialize(Encoder enc) 
  throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(userID));

    // A null flag is left out of the encoding entirely; otherwise it is written under the implicit
    // tag built from (2, 0), which deserialize checks for with the same tag.
    if (null != poTaskFlag) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlag);
    }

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

    BigInteger bi = dec.deserializeInteger();
    // A null result leaves userID unchanged, which is -1 on a new object; intValue keeps only the
    // low 32 bits, so a decoded 4294967301 becomes 5.
    if (null != bi)
      userID = bi.intValue();

    // The flag is read only when isNextOptional returns false for the same tag; otherwise
    // poTaskFlag keeps whatever value it already had.
    if ( ! dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlag = dec.deserializeOctetString();
    }

    serviceKeyList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < (indent + 2); ii++)
      os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    if (null != poTaskFlag) {
      for (int ii = 0; ii < (indent + 2); ii++)
        os.print(' ');
      os.print("poTaskFlag = ");
      os.print(FStruFormat.convertToString(poTaskFlag));
      os.println(',');
    }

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

  /**
   * Closing the PrintStream flushes it before the buffered bytes are turned into text with the
   * platform default charset.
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
