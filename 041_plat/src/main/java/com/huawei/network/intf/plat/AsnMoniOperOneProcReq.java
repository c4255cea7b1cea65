/*
 * Holds one SEQUENCE record of an octet string, an integer and a list of AsnMoniProcInfo items,
 * and moves it to and from an Encoder or Decoder. serialize, deserialize and print take the fields
 * in the same order. The list always exists and does its own SEQUENCE OF coding, so this class
 * only frames it inside its sequence.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * implementation of FStruct for ASN1-Type AsnMoniOperOneProcReq
 */
public class AsnMoniOperOneProcReq implements FStruct {

  public byte [] strServername;
  public BigInteger iUserType;
  /**
   * Created with the record and used without a null check in serialize, deserialize, print and the
   * copy constructor, so it must stay non-null.
   */
  public AsnMoniOperOneProcReqSeqOf procList = new AsnMoniOperOneProcReqSeqOf();

  public AsnMoniOperOneProcReq() {
  }
  /**
   * arg's strServername must be non-null, because its length is read. The new procList is a
   * separate list but holds the same element objects as arg's list.
   */
  public AsnMoniOperOneProcReq(AsnMoniOperOneProcReq arg) {
  strServername = new byte[arg.strServername.length];
  System.arraycopy(arg.strServername,0, strServername,0,arg.strServername.length);
  iUserType = arg.iUserType;
  procList = new AsnMoniOperOneProcReqSeqOf(arg.procList);
  }
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strServername);
    enc.serializeInteger(iUserType);
    procList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strServername = dec.deserializeOctetString();
    iUserType = dec.deserializeInteger();
    // Decodes into the list already held, so any elements it contains stay in front of the newly
    // decoded ones.
    procList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("strServername = ");
    os.print(FStruFormat.convertToString(strServername));
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("iUserType = ");
    os.print(iUserType.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("procList = ");
    // The nested list is indented two spaces more than this record's fields. Its closing brace is
    // followed by a newline here, before this record's own brace.
    procList.print(os, indent + 2);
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
