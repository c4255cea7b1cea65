/*
 * Holds one SEQUENCE record of an octet string followed by a list of AsnMoniOperOneProcReq items,
 * and moves it to and from an Encoder or Decoder. The list always exists and handles its own
 * SEQUENCE OF coding, so each item's nested list is written and read through it. print and
 * toString give an indented text view of the whole tree.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * implementation of FStruct for ASN1-Type AsnMoniOperProcReq
 */
public class AsnMoniOperProcReq implements FStruct {

  public byte [] strUserID;
  /**
   * Made with the record and used without a null check everywhere, so it has to stay non-null.
   */
  public AsnMoniOperProcReqSeqOf lstReq = new AsnMoniOperProcReqSeqOf();

  public AsnMoniOperProcReq() {
  }
  /**
   * strUserID must be non-null in arg. The new list is a separate object but holds the same
   * AsnMoniOperOneProcReq objects.
   */
  public AsnMoniOperProcReq(AsnMoniOperProcReq arg) {
  strUserID = new byte[arg.strUserID.length];
  System.arraycopy(arg.strUserID,0, strUserID,0,arg.strUserID.length);
  lstReq = new AsnMoniOperProcReqSeqOf(arg.lstReq);
  }
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strUserID);
    lstReq.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strUserID = dec.deserializeOctetString();
    // Fills the existing list, so decoding into a record that already has items keeps those items
    // first.
    lstReq.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("strUserID = ");
    os.print(FStruFormat.convertToString(strUserID));
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("lstReq = ");
    // The list prints two spaces deeper than this record's fields. The newline after its closing
    // brace comes from this method.
    lstReq.print(os, indent + 2);
    os.println();
    for (int ii=0;ii<indent;ii++) {os.print(' ');};
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
