/*
 * Holds one record of network-element communication settings as public fields, converts it to and
 * from the fstru encoding, and can copy itself and print a text dump. serialize writes ten
 * integers and one octet string in declared order, then writes the list under implicit tag (2, 0)
 * only when the list is set. deserialize reads the same order back, so the two methods must be
 * changed together. print renders the fields in that same order as an indented block, and toString
 * captures print's output as a string.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDCNInfo implements FStruct {
  /**
   * Every int field starts at -1, and deserialize leaves it there when the decoder returns no
   * value for it, so -1 marks a field that decoding did not set.
   */
  public int neID = -1;
  public int neType = -1;
  /**
   * Has no default value; the copy constructor reads arg.subnet.length, so copying needs a
   * non-null subnet.
   */
  public byte subnet[];
  public int communicationStatus = -1;
  public int activeGNE = -1;
  public int primaryGNE = -1;
  public int backupGNE1 = -1;
  public int backupGNE2 = -1;
  public int backupGNE3 = -1;
  public int revertiveMode = -1;
  public int lockStatus = -1;
  /**
   * Optional member: null means absent, and serialize then writes nothing for it.
   */
  public QAsnNVSList opExAttribList = null;

  public QAsnDCNInfo () {}

  /**
   * Copies the ints, makes a fresh copy of the subnet bytes and, when present, builds a new
   * QAsnNVSList from the source list, so later writes to the source's subnet array do not reach
   * this copy.
   */
  public QAsnDCNInfo (QAsnDCNInfo arg) {
    neID = arg.neID;
    neType = arg.neType;
    subnet = new byte[arg.subnet.length];
    System.arraycopy(arg.subnet, 0, subnet, 0, arg.subnet.length);
    communicationStatus = arg.communicationStatus;
    activeGNE = arg.activeGNE;
    primaryGNE = arg.primaryGNE;
    backupGNE1 = arg.backupGNE1;
    backupGNE2 = arg.backupGNE2;
    backupGNE3 = arg.backupGNE3;
    revertiveMode = arg.revertiveMode;
    lockStatus = arg.lockStatus;

    if (arg.opExAttribList != null) {
      opExAttribList = new QAsnNVSList(arg.opExAttribList);
    }
  }

  /**
   * The order of writes defines the wire layout; each int is widened to BigInteger, so a default
   * of -1 is encoded as the integer -1.
   */
  public void serialize (Encoder enc)
    throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(neType));
    enc.serializeOctetString(subnet);
    enc.serializeInteger(BigInteger.valueOf(communicationStatus));
    enc.serializeInteger(BigInteger.valueOf(activeGNE));
    enc.serializeInteger(BigInteger.valueOf(primaryGNE));
    enc.serializeInteger(BigInteger.valueOf(backupGNE1));
    enc.serializeInteger(BigInteger.valueOf(backupGNE2));
    enc.serializeInteger(BigInteger.valueOf(backupGNE3));
    enc.serializeInteger(BigInteger.valueOf(revertiveMode));
    enc.serializeInteger(BigInteger.valueOf(lockStatus));

    if (opExAttribList != null) {
      // deserialize looks for this same (2, 0) pair; changing the tag on one side only would make
      // the list unreadable.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      opExAttribList.serialize(enc);
    }
    // Closes the sequence opened by serializeSequence, using the number it returned.
    enc.finishedBy(seq_nr);
  }

  public void deserialize (Decoder dec)
    throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger V;

    // A null result leaves the field's previous value; intValue keeps only the low 32 bits, so a
    // decoded 4294967301 (2^32 + 5) becomes 5.
    V = dec.deserializeInteger();
    if (null != V) {neID = V.intValue();}

    V = dec.deserializeInteger();
    if (null != V) {neType = V.intValue();}

    // Assigned directly with no null check, so subnet takes whatever the decoder returns.
    subnet = dec.deserializeOctetString();

    V = dec.deserializeInteger();
    if (null != V) {communicationStatus = V.intValue();}

    V = dec.deserializeInteger();
    if (null != V) {activeGNE = V.intValue();}

    V = dec.deserializeInteger();
    if (null != V) {primaryGNE = V.intValue();}

    V = dec.deserializeInteger();
    if (null != V) {backupGNE1 = V.intValue();}

    V = dec.deserializeInteger();
    if (null != V) {backupGNE2 = V.intValue();}

    V = dec.deserializeInteger();
    if (null != V) {backupGNE3 = V.intValue();}

    V = dec.deserializeInteger();
    if (null != V) {revertiveMode = V.intValue();}

    V = dec.deserializeInteger();
    if (null != V) {lockStatus = V.intValue();}


    // The list is read only when isNextOptional reports false for tag (2, 0); otherwise
    // opExAttribList keeps its prior value, which is null for a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      opExAttribList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      opExAttribList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Each field goes on its own line, indented by indent + 2 spaces and ended with a comma, and
   * nested lists print at indent + 2. The closing brace is indented by indent and has no newline
   * after it, so the caller controls what follows.
   */
  public void print (PrintStream arg_os, int indent) {
    arg_os.println("{ -- SEQUENCE --");

    int ii;
    // neID = Integer
    for(ii = 0; ii < indent + 2; ii++) {
      arg_os.print(' ');}
    arg_os.print("neID = ");
    arg_os.print(neID);
    arg_os.println(',');

    // neType = Integer
    for(ii = 0; ii < indent + 2; ii++) {
      arg_os.print(' ');}
    arg_os.print("neType = ");
    arg_os.print(neType);
    arg_os.println(',');

    // subnet = OCTET STRING
    for(ii = 0; ii < indent + 2; ii++) {
      arg_os.print(' ');}
    arg_os.print("subnet = ");
    arg_os.print(FStruFormat.convertToString(subnet));
    arg_os.println(',');

    // communicationStatus = Integer
    for(ii = 0; ii < indent + 2; ii++) {
      arg_os.print(' ');}
    arg_os.print("communicationStatus = ");
    arg_os.print(communicationStatus);
    arg_os.println(',');

    // activeGNE = Integer
    for(ii = 0; ii < indent + 2; ii++) {
      arg_os.print(' ');}
    arg_os.print("activeGNE = ");
    arg_os.print(activeGNE);
    arg_os.println(',');

    // primaryGNE = Integer
    for(ii = 0; ii < indent + 2; ii++) {
      arg_os.print(' ');}
    arg_os.print("primaryGNE = ");
    arg_os.print(primaryGNE);
    arg_os.println(',');

    // backupGNE1 = Integer
    for(ii = 0; ii < indent + 2; ii++) {
      arg_os.print(' ');}
    arg_os.print("backupGNE1 = ");
    arg_os.print(backupGNE1);
    arg_os.println(',');

    // backupGNE2 = Integer
    for(ii = 0; ii < indent + 2; ii++) {
      arg_os.print(' ');}
    arg_os.print("backupGNE2 = ");
    arg_os.print(backupGNE2);
    arg_os.println(',');

    // backupGNE3 = Integer
    for(ii = 0; ii < indent + 2; ii++) {
      arg_os.print(' ');}
    arg_os.print("backupGNE3 = ");
    arg_os.print(backupGNE3);
    arg_os.println(',');

    // revertiveMode = Integer
    for(ii = 0; ii < indent + 2; ii++) {
      arg_os.print(' ');}
    arg_os.print("revertiveMode = ");
    arg_os.print(revertiveMode);
    arg_os.println(',');

    // lockStatus = Integer
    for(ii = 0; ii < indent + 2; ii++) {
      arg_os.print(' ');}
    arg_os.print("lockStatus = ");
    arg_os.print(lockStatus);
    arg_os.println(',');

    // opExAttribList = QAsnNVSList
    if (opExAttribList != null) {
      for(ii = 0; ii < indent + 2; ii++) {
        arg_os.print(' ');}
      arg_os.print("opExAttribList = ");
      opExAttribList.print(arg_os, indent + 2);
      arg_os.println();
    }
    for (ii = 0; ii < indent; ii++) {
      arg_os.print(' ');}
    arg_os.print('}');
  }

  public void print (PrintStream arg_os) {
    print(arg_os, 0);
  }


  /**
   * Routes print through an in-memory stream; closing it flushes the output before the bytes are
   * turned into a string using the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return(baos.toString());
  }
}
