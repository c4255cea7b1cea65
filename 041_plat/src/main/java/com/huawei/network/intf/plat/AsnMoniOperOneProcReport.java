/*
 * Holds one SEQUENCE record of two integers, two octet strings and an optional list of
 * AsnMoniProcInfo items, and moves it to and from an Encoder or Decoder. The list is written only
 * when it is non-null. It is read only when isNextOptional returns false for the SEQUENCE OF tag.
 * Null therefore means "no list" in serialize, print and the copy constructor alike.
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
 * implementation of FStruct for ASN1-Type AsnMoniOperOneProcReport
 */
public class AsnMoniOperOneProcReport implements FStruct {

  public BigInteger ulResult;
  public byte [] strServername;
  public byte [] strProcName;
  public BigInteger iProcHandle;
  /**
   * Starts null, so a record made with the no-argument constructor encodes without the list until
   * one is assigned.
   */
  public AsnMoniOperOneProcReportSeqOf lstDepProc = null;

  public AsnMoniOperOneProcReport() {
  }
  /**
   * Copies the two byte arrays into fresh arrays, so arg's strServername and strProcName must be
   * non-null. The integers are shared because they are immutable.
   */
  public AsnMoniOperOneProcReport(AsnMoniOperOneProcReport arg) {
  ulResult = arg.ulResult;
  strServername = new byte[arg.strServername.length];
  System.arraycopy(arg.strServername,0, strServername,0,arg.strServername.length);
  strProcName = new byte[arg.strProcName.length];
  System.arraycopy(arg.strProcName,0, strProcName,0,arg.strProcName.length);
  iProcHandle = arg.iProcHandle;
  // The list is copied only when present, and the copy is a new list holding the same
  // AsnMoniProcInfo objects as arg's list.
  if (arg.lstDepProc != null)
    lstDepProc = new AsnMoniOperOneProcReportSeqOf(arg.lstDepProc);
  }
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(ulResult);
    enc.serializeOctetString(strServername);
    enc.serializeOctetString(strProcName);
    enc.serializeInteger(iProcHandle);
    if (lstDepProc != null) {
      lstDepProc.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    ulResult = dec.deserializeInteger();
    strServername = dec.deserializeOctetString();
    strProcName = dec.deserializeOctetString();
    iProcHandle = dec.deserializeInteger();
    // optional SEQUENCE OF (universal tag 16)
    if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
      // Reached only when isNextOptional returns false for tag (0, 16). Otherwise nothing is read,
      // and lstDepProc keeps its earlier value, which is null on a freshly built record. A new
      // list is made here so decoded items never join an older list.
      lstDepProc = new AsnMoniOperOneProcReportSeqOf(); 
	lstDepProc.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("ulResult = ");
    os.print(ulResult.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("strServername = ");
    os.print(FStruFormat.convertToString(strServername));
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("strProcName = ");
    os.print(FStruFormat.convertToString(strProcName));
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("iProcHandle = ");
    os.print(iProcHandle.toString());
    os.println(',');
    // An absent list prints no line at all. A present one follows its label and is nested two
    // spaces deeper.
    if (lstDepProc != null) {
      for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
      os.print("lstDepProc = ");
      lstDepProc.print(os, indent + 2);
      os.println();
    }
    for (int ii=0;ii<indent;ii++) {os.print(' ');};
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }
  /**
   * Renders print's output at indent 0 into a memory buffer. The stream is closed before reading
   * so nothing written is left behind.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
