/*
 * Holds a request with a user ID and a TP index object, and encodes or decodes it as a sequence
 * through the fstru Encoder and Decoder. It has no optional fields, so both elements are always
 * written and always expected on decode, in the same order in both directions.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCORBAGetAllLspWithTPReq implements FStruct {
  public QAsnCORBAGetAllLspWithTPReq() {
    userID = -1;
    // tpObj is created non-null so that deserialize can fill it in place without a null check.
    tpObj = new QAsnCorbaTPIndex();
  }

  public QAsnCORBAGetAllLspWithTPReq(QAsnCORBAGetAllLspWithTPReq arg) {
    userID = arg.userID;
    // The copy gets its own QAsnCorbaTPIndex, built from arg's, rather than sharing arg's object.
    tpObj = new QAsnCorbaTPIndex(arg.tpObj);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    tpObj.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * The field order here must match serialize: first userID, then tpObj. If the integer decodes as
   * null, userID keeps its previous value.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if(null != bi) {
      userID = bi.intValue();
    }
    tpObj.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for(int ii=0; ii<indent + 2; ii++) os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for(int ii=0; ii<indent + 2; ii++) os.print(' ');
    os.print("tpObj = ");
    tpObj.print(os, indent + 2);
    os.println();
    for(int ii=0; ii<indent; ii++) os.print(' ');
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

  public int userID;
  public QAsnCorbaTPIndex tpObj;
}
