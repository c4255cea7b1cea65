/*
 * Holds a userID and a list of shelf records, and converts them to and from an encoded sequence
 * and to indented text. serialize and deserialize handle the fields in the same fixed order,
 * userID then the list, between opening the sequence and calling finishedBy. print nests the
 * list's own print at two more spaces of indent.
 */
package com.huawei.network.qasn.m_q_inventory_shelf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDelShelfRpt implements FStruct {
  /**
   * A fresh instance has userID -1 and an empty list, so deserialize has a list to append decoded
   * records into.
   */
  public QAsnDelShelfRpt () {
    userID = -1;
    shelfInfoList = new QAsnShelfInfoList ();
  }

  public QAsnDelShelfRpt (QAsnDelShelfRpt arg) {
    userID = arg.userID;
    shelfInfoList = new QAsnShelfInfoList (arg.shelfInfoList);
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();
    enc.serializeInteger (BigInteger.valueOf (userID));
    shelfInfoList.serialize (enc);
    enc.finishedBy (seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();
    BigInteger userIDValue = dec.deserializeInteger ();
    // A null decoded value leaves userID unchanged, which is -1 on a fresh instance. Values beyond
    // int range keep only their low 32 bits.
    if (null != userIDValue) userID = userIDValue.intValue ();
    shelfInfoList.deserialize (dec);
    dec.finishedBy (seq_nr);
  }

  public void print (PrintStream os, int indent) {
    os.println ("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+ 2; ii++) os.print (' ');
    os.print   ("userID = ");
    os.print (userID);
    os.println (',');
    for (int ii = 0; ii < indent+ 2; ii++) os.print (' ');
    os.print   ("shelfInfoList = ");
    shelfInfoList.print (os, indent+ 2);
    os.println ();
    for (int ii = 0; ii < indent; ii++) os.print (' ');
    os.print ('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }

  public String toString () {
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }

  // ----- Variables declaration -----------------

  public int userID;
  public QAsnShelfInfoList shelfInfoList;
}
