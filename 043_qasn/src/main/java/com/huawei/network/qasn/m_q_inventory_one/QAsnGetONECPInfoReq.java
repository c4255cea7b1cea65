/*
 * A request carrying a user ID and a required list, encoded as a sequence of the integer followed
 * by the list. Unlike the optional lists in the other records, oneList has no implicit tag and is
 * always written and read.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnONEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetONECPInfoReq implements FStruct {
  public int userID = -1;
  /**
   * Starts non-null so serialize, deserialize and print can use it without a check; setting it to
   * null makes each of them throw NullPointerException.
   */
  public QAsnONEIDList oneList = new QAsnONEIDList();

  public QAsnGetONECPInfoReq () {}

  /**
   * Needs arg.oneList to be non-null, since a new QAsnONEIDList is built from it.
   */
  public QAsnGetONECPInfoReq (QAsnGetONECPInfoReq arg) {
    userID = arg.userID;
    oneList = new QAsnONEIDList(arg.oneList);
  }

  public void serialize (Encoder enc)
    throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    oneList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize (Decoder dec)
    throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger V;

    V = dec.deserializeInteger();
    if (null != V) {userID = V.intValue();}

    // Decodes into the existing oneList object rather than a new one, so a reused request decodes
    // into the list it already holds.
    oneList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print (PrintStream arg_os, int indent) {
    arg_os.println("{ -- SEQUENCE --");

    int ii;
    // userID = Integer
    for(ii = 0; ii < indent + 2; ii++) {
      arg_os.print(' ');}
    arg_os.print("userID = ");
    arg_os.print(userID);
    arg_os.println(',');

    // oneList = QAsnONEIDList
    for(ii = 0; ii < indent + 2; ii++) {
      arg_os.print(' ');}
    arg_os.print("oneList = ");
    oneList.print(arg_os, indent + 2);
    arg_os.println();
    for (ii = 0; ii < indent; ii++) {
      arg_os.print(' ');}
    arg_os.print('}');
  }

  public void print (PrintStream arg_os) {
    print(arg_os, 0);
  }


  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return(baos.toString());
  }
}
