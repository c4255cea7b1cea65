/*
 * Holds a request made of a user ID, a layer-rate list and an optional manageState, and writes it
 * to or reads it from the fstru Encoder and Decoder as one sequence. serialize and deserialize
 * handle the fields in the same order, so a change to one must be made in the other as well. print
 * and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.network.qasn.m_q_common.QAsnLayerRateList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCORBAGetAllLspIDReq implements FStruct {
  public QAsnCORBAGetAllLspIDReq() {
    // -1 marks a userID that has not been set. deserialize keeps this value when the decoder
    // returns no integer.
    userID = -1;
    levelList = new QAsnLayerRateList();
    manageState = null;
  }

  public QAsnCORBAGetAllLspIDReq(QAsnCORBAGetAllLspIDReq arg) {
    userID = arg.userID;
    // The list is rebuilt through QAsnLayerRateList's constructor, so the new request does not
    // hold arg's list object. manageState is an immutable Integer, so sharing it is enough.
    levelList = new QAsnLayerRateList(arg.levelList);
    if(null != arg.manageState) {
      manageState = arg.manageState;
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    levelList.serialize(enc);
    // manageState is optional. When it is null nothing is written; otherwise it is written under
    // the implicit tag built from (2, 0), which deserialize checks for.
    if(null != manageState) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(manageState.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if(null != bi) {
      // intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5) becomes 5.
      userID = bi.intValue();
    }
    levelList.deserialize(dec);
    // When isNextOptional reports false for the (2, 0) tag, the element is present and is decoded.
    // If deserializeInteger then returns null, manageState stays at the placeholder 0 rather than
    // null.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      manageState = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi = dec.deserializeInteger();
      if(null != bi) {
        manageState = bi.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Nested values print at indent + 2. The closing brace prints at indent with no line end, so the
   * caller adds the comma or newline.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for(int ii=0; ii<indent + 2; ii++) os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for(int ii=0; ii<indent + 2; ii++) os.print(' ');
    os.print("levelList = ");
    levelList.print(os, indent + 2);
    os.println(',');
    if(null != manageState) {
      for(int ii=0; ii<indent + 2; ii++) os.print(' ');
      os.print("manageState = ");
      os.print(manageState.toString());
      os.println();
    }
    for(int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Renders print's output into memory and returns it as a string in the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

  public int userID;
  public QAsnLayerRateList levelList;
  public Integer manageState;
}
