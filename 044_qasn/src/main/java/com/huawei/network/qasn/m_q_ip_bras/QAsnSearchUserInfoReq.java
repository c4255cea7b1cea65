/*
 * Holds a request made of an integer user ID, a required string list and two optional lists, and
 * converts it to and from a sequence through the encoder and decoder. serialize and deserialize
 * visit the fields in the same order. The optional lists are written only when non-null and read
 * only when their tagged element is present. print renders the same fields as indented text, which
 * toString captures.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSearchUserInfoReq implements FStruct {

  /**
   * Stays -1 until assigned; deserialize leaves it unchanged if the decoder returns no integer.
   */
  public int userID;
  public QAsnStrList strLstUserID;
  public QAsnNEIDList devIDLst;
  public QAsnStrList poStrLstTOID;

  /**
   * strLstUserID starts allocated because deserialize decodes straight into it, while the optional
   * lists start null so serialize omits them.
   */
  public QAsnSearchUserInfoReq() {
    userID = -1;
    strLstUserID = new QAsnStrList();
    devIDLst = null;
    poStrLstTOID = null;
  }

  public QAsnSearchUserInfoReq( QAsnSearchUserInfoReq arg ) {
    this.userID = arg.userID;
    this.strLstUserID = new QAsnStrList(arg.strLstUserID);
    if ( arg.devIDLst != null )
      this.devIDLst = new QAsnNEIDList(arg.devIDLst);
    if ( arg.poStrLstTOID != null )
      this.poStrLstTOID = new QAsnStrList(arg.poStrLstTOID);
  }

  public void serialize( Encoder enc ) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    strLstUserID.serialize(enc);
    if (devIDLst != null) {
      // Setting the implicit tag just before the nested serialize gives this list its own tag,
      // which deserialize checks for with the same (2, 0).
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      devIDLst.serialize(enc);
    }
    if (poStrLstTOID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poStrLstTOID.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize( Decoder dec ) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    {
      BigInteger bi = dec.deserializeInteger();
      if ( null != bi )
        this.userID = bi.intValue();
    }
    strLstUserID.deserialize(dec);
    // A false result means the tagged element is present, so a fresh list is allocated and read;
    // otherwise the field is not touched.
    if (!dec.isNextOptional(Decoder .buildTag(2, 0))) {
      devIDLst = new QAsnNEIDList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      devIDLst.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder .buildTag(2, 1))) {
      poStrLstTOID = new QAsnStrList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poStrLstTOID.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Fields and nested values are indented by indent + 2, and the closing brace gets no newline;
   * with indent 0, fields start at column 2 and the brace sits at column 0.
   */
  public void print( PrintStream os, int indent ) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("strLstUserID = ");
    strLstUserID.print(os, indent + 2);
    os.println(',');
    if (devIDLst != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("devIDLst = ");
      devIDLst.print(os, indent + 2);
      os.println(',');
    }
    if (poStrLstTOID != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("poStrLstTOID = ");
      poStrLstTOID.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print( PrintStream os ) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    // Closing flushes the stream so all printed text is in baos before it is decoded with the
    // platform default charset.
    ps.close();
    return baos.toString();
  }

}
