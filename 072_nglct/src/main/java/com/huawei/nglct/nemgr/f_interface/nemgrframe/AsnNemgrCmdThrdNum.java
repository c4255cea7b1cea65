/*
 * Holds four integers, procType, cmdID, thrdNum and minElms, encoded as one SEQUENCE in exactly
 * that order. serialize, deserialize and print all walk the fields in that order, so adding or
 * moving a field means changing all three together, and a peer must use the same order to decode.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNemgrCmdThrdNum implements FStruct {
  public int procType;
  public int cmdID;
  public int thrdNum;
  public int minElms;

  public AsnNemgrCmdThrdNum () {
  }

  /**
   * Copies the four int values, so the two objects share nothing.
   */
  public AsnNemgrCmdThrdNum (final AsnNemgrCmdThrdNum arg) {
    procType = arg.procType;
    cmdID = arg.cmdID;
    thrdNum = arg.thrdNum;
    minElms = arg.minElms;
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();

    enc.serializeInteger (procType);
    enc.serializeInteger (cmdID);
    enc.serializeInteger (thrdNum);
    enc.serializeInteger (minElms);
    enc.finishedBy (seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();

    // Values are read by position: the first integer in the sequence becomes procType, the second
    // cmdID, and so on, whatever the sender meant by them.
    procType = (int) dec.deserializeIntegerAsInt ();
    cmdID = (int) dec.deserializeIntegerAsInt ();
    thrdNum = (int) dec.deserializeIntegerAsInt ();
    minElms = (int) dec.deserializeIntegerAsInt ();
    dec.finishedBy (seq_nr);
  }

  /**
   * At indent 4, each field line starts with 6 spaces and the closing brace with 4. Every field
   * except the last is followed by a comma line.
   */
  public void print (PrintStream os, int indent) {
    os.println ("-- asn file name: AsnNemgrCmdThrdNum --");
    os.println ("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("procType = ");
    os.print (procType);
    os.println (',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("cmdID = ");
    os.print (cmdID);
    os.println (',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("thrdNum = ");
    os.print (thrdNum);
    os.println (',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("minElms = ");
    os.print (minElms);
    os.println ();
    for (int ii = 0; ii < indent; ii++) {
      os.print (' ');}
    os.print ('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }
}
