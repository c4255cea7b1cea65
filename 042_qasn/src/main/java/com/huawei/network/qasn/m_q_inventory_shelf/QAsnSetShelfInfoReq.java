/*
 * Carries a userID, an attribute template and a list of shelf records as one encoded sequence,
 * with the same encode, decode and print pattern as the other shelf messages. The three fields go
 * in a fixed order: userID, then template, then list. serialize, deserialize and print all follow
 * that order, and changing it on one side breaks decoding of data written by the other.
 */
package com.huawei.network.qasn.m_q_inventory_shelf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetShelfInfoReq implements FStruct {
  public QAsnSetShelfInfoReq () {
    userID = -1;
    attrTemplate = new QAsnShelfInfoTemplate ();
    shelfInfoList = new QAsnShelfInfoList ();
  }

  /**
   * The nested template and list are built through their own copy constructors, so the copy does
   * not share those two containers with arg. The list's records themselves are still shared, as
   * the list copy constructor shows.
   */
  public QAsnSetShelfInfoReq (QAsnSetShelfInfoReq arg) {
    userID = arg.userID;
    attrTemplate = new QAsnShelfInfoTemplate (arg.attrTemplate);
    shelfInfoList = new QAsnShelfInfoList (arg.shelfInfoList);
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();
    enc.serializeInteger (BigInteger.valueOf (userID));
    attrTemplate.serialize (enc);
    shelfInfoList.serialize (enc);
    enc.finishedBy (seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();
    BigInteger userIDValue = dec.deserializeInteger ();
    // A null decoded integer keeps the existing userID, and out-of-range values keep only their
    // low 32 bits.
    if (null != userIDValue) userID = userIDValue.intValue ();
    attrTemplate.deserialize (dec);
    shelfInfoList.deserialize (dec);
    dec.finishedBy (seq_nr);
  }

  /**
   * Each field goes on its own line at indent+2, and the closing brace sits at indent with no
   * trailing newline. For example, indent 0 gives "userID = 5," after two spaces.
   */
  public void print (PrintStream os, int indent) {
    os.println ("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+ 2; ii++) os.print (' ');
    os.print   ("userID = ");
    os.print (userID);
    os.println (',');
    for (int ii = 0; ii < indent+ 2; ii++) os.print (' ');
    os.print   ("attrTemplate = ");
    attrTemplate.print (os, indent+ 2);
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
  public QAsnShelfInfoTemplate attrTemplate;
  public QAsnShelfInfoList shelfInfoList;
}
