/*
 * Identifies an explicit path by an integer, an optional integer, and a name, and converts it to
 * and from an encoded SEQUENCE. In serialize and deserialize, the optional poVrID sits between the
 * two mandatory fields, under an implicit tag built from 2 and 0. It is written only when it is
 * non-null and read only when the Decoder finds that tag. print and toString give the same fields
 * as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnExpathKey implements FStruct {
  
  public int neID = -1; // 网元ID
  
  /**
   * A null value leaves the field out of both the encoding and the printed text.
   */
  public Integer poVrID = null;
  
  public byte[] strExpathName; // 显式路由名称

  public QAsnExpathKey() {
  }

  /**
   * src.strExpathName must be non-null, because its length is read unconditionally; the name is
   * copied into a new array.
   */
  public QAsnExpathKey(QAsnExpathKey src) {
    neID = src.neID;
    if (null != src.poVrID) poVrID = src.poVrID;
    strExpathName = new byte[src.strExpathName.length];
    System.arraycopy(src.strExpathName, 0, strExpathName, 0, src.strExpathName.length);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr;
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    // Because the tagged optional field comes before strExpathName, the Decoder has to check for
    // its tag before reading the name.
    if (null != poVrID) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poVrID.intValue()));
    }
    enc.serializeOctetString(strExpathName);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr;
    seq_nr = dec.deserializeSequence();
    BigInteger neIDTmp = dec.deserializeInteger();
    if (null != neIDTmp)
      neID = neIDTmp.intValue();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // The 0 placeholder keeps poVrID non-null even if the Decoder returns null for a present
      // tag.
      poVrID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger poVrIDTmp = dec.deserializeInteger();
      if (null != poVrIDTmp)
        poVrID = poVrIDTmp.intValue();
    }
    // Read after the optional check, matching the position serialize gives it.
    strExpathName = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    if (null != poVrID) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poVrID = ");
      os.print(poVrID.toString());
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strExpathName = ");
    os.print(FStruFormat.convertToString(strExpathName));
    // The name is the last field printed, so its line ends without a comma before the closing
    // brace.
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
    print(ps);
    ps.close();
    return baos.toString();
  }
}
