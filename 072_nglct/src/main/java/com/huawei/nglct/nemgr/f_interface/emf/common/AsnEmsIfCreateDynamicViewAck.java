/*
 * Holds the reply to a dynamic-view creation: a return code, a view ID and a root sub-map ID as
 * raw bytes. serialize and deserialize handle the three fields in the same order inside one
 * SEQUENCE, and print renders them as indented text. No field is optional, so the byte array is
 * always encoded.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 
 * This class implements the asn1 type AsnEmsIfCreateDynamicViewAck.
 * 
 */

@Deprecated
public class AsnEmsIfCreateDynamicViewAck implements FStruct {
  public int iReturnCode;
  public int iViewID;
  public byte[] szRootSubMapID;

  // for normal deserializing and serializing
  public AsnEmsIfCreateDynamicViewAck() {
  }

  // for deep copy
  public AsnEmsIfCreateDynamicViewAck(AsnEmsIfCreateDynamicViewAck arg) {
    // arg.szRootSubMapID must be non-null, or reading its length throws NullPointerException; the
    // copy gets its own array, so later changes to arg's bytes do not reach it.
    iReturnCode=arg.iReturnCode;
    iViewID=arg.iViewID;
    szRootSubMapID=new byte[arg.szRootSubMapID.length];
    System.arraycopy(arg.szRootSubMapID,0,szRootSubMapID,0,arg.szRootSubMapID.length);
  }

  public void serialize(Encoder enc) throws FStruException {
    // The returned number pairs this SEQUENCE with the finishedBy call that closes it.
    int seq_nr=enc.serializeSequence();
    enc.serializeInteger(iReturnCode);
    enc.serializeInteger(iViewID);
    enc.serializeOctetString(szRootSubMapID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // The fields must be read in the order serialize writes them: two integers, then the octet
    // string.
    int seq_nr=dec.deserializeSequence();
    iReturnCode=dec.deserializeIntegerAsInt();
    iViewID=dec.deserializeIntegerAsInt();
    szRootSubMapID=dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  /**
   * Field lines are indented by indent+2 and the closing brace by indent; the last field ends with
   * a newline rather than a comma.
   */
  public void print(PrintStream os,int indent) {
    os.println("-- asn file name: AsnEmsIfCreateDynamicViewAck --");
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("iReturnCode = ");
    os.print(iReturnCode);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("iViewID = ");
    os.print(iViewID);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("szRootSubMapID = ");
    try {
      // If writing the bytes throws IOException, a placeholder text is printed in their place.
      new FormatedOutputStream(os).write(szRootSubMapID);
    }
    catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println();
    for (int ii=0;ii<indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    // Prints at top level with no extra indent.
    this.print(os,0);
  }
}
