/*
 * Holds one SEQUENCE record of three octet strings and six integers, and moves it to and from an
 * Encoder or Decoder. serialize and deserialize handle the fields in the same fixed order. Each
 * method opens the sequence, then closes it with finishedBy on the number the opening call
 * returned. print renders the record as an indented text block, and toString captures that block
 * in memory.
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
 * implementation of FStruct for ASN1-Type AsnMoniOneSvrResInfo
 */
public class AsnMoniOneSvrResInfo implements FStruct {

  public byte [] strServerName;
  public byte [] strCpuUsedPercent;
  public BigInteger iPhyMemory;
  public BigInteger iUsedMemory;
  public BigInteger iUnUsedMemory;
  public BigInteger iVitrualMemory;
  public BigInteger iUsedVitrualMemory;
  public BigInteger iUnUsedVitrualMemory;
  public byte [] strMemoryUsedPercent;

  public AsnMoniOneSvrResInfo() {
  }
  /**
   * Copies another record. The three byte arrays get fresh arrays of the same length, so editing
   * one copy's bytes does not change the other. The BigInteger fields are shared, which does no
   * harm because BigInteger is immutable. Every array in arg must be non-null, since its length is
   * read without a check.
   */
  public AsnMoniOneSvrResInfo(AsnMoniOneSvrResInfo arg) {
  strServerName = new byte[arg.strServerName.length];
  System.arraycopy(arg.strServerName,0, strServerName,0,arg.strServerName.length);
  strCpuUsedPercent = new byte[arg.strCpuUsedPercent.length];
  System.arraycopy(arg.strCpuUsedPercent,0, strCpuUsedPercent,0,arg.strCpuUsedPercent.length);
  iPhyMemory = arg.iPhyMemory;
  iUsedMemory = arg.iUsedMemory;
  iUnUsedMemory = arg.iUnUsedMemory;
  iVitrualMemory = arg.iVitrualMemory;
  iUsedVitrualMemory = arg.iUsedVitrualMemory;
  iUnUsedVitrualMemory = arg.iUnUsedVitrualMemory;
  strMemoryUsedPercent = new byte[arg.strMemoryUsedPercent.length];
  System.arraycopy(arg.strMemoryUsedPercent,0, strMemoryUsedPercent,0,arg.strMemoryUsedPercent.length);
  }
  /**
   * The order of these calls is the wire order that deserialize reads back. Reordering, adding or
   * removing a field here without the same change there breaks the round trip.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strServerName);
    enc.serializeOctetString(strCpuUsedPercent);
    enc.serializeInteger(iPhyMemory);
    enc.serializeInteger(iUsedMemory);
    enc.serializeInteger(iUnUsedMemory);
    enc.serializeInteger(iVitrualMemory);
    enc.serializeInteger(iUsedVitrualMemory);
    enc.serializeInteger(iUnUsedVitrualMemory);
    enc.serializeOctetString(strMemoryUsedPercent);
    enc.finishedBy(seq_nr);
  }
  /**
   * Reads the fields in exactly the order serialize writes them and replaces all nine, then closes
   * with the sequence number deserializeSequence returned.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strServerName = dec.deserializeOctetString();
    strCpuUsedPercent = dec.deserializeOctetString();
    iPhyMemory = dec.deserializeInteger();
    iUsedMemory = dec.deserializeInteger();
    iUnUsedMemory = dec.deserializeInteger();
    iVitrualMemory = dec.deserializeInteger();
    iUsedVitrualMemory = dec.deserializeInteger();
    iUnUsedVitrualMemory = dec.deserializeInteger();
    strMemoryUsedPercent = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }
  /**
   * Each field goes on its own line, indented by indent+2 spaces and followed by a comma. The
   * opening brace prints wherever the cursor already is, so a caller can print a label first. All
   * six BigInteger fields must be non-null, because toString is called on each.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("strServerName = ");
    os.print(FStruFormat.convertToString(strServerName));
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("strCpuUsedPercent = ");
    os.print(FStruFormat.convertToString(strCpuUsedPercent));
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("iPhyMemory = ");
    os.print(iPhyMemory.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("iUsedMemory = ");
    os.print(iUsedMemory.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("iUnUsedMemory = ");
    os.print(iUnUsedMemory.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("iVitrualMemory = ");
    os.print(iVitrualMemory.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("iUsedVitrualMemory = ");
    os.print(iUsedVitrualMemory.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("iUnUsedVitrualMemory = ");
    os.print(iUnUsedVitrualMemory.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("strMemoryUsedPercent = ");
    os.print(FStruFormat.convertToString(strMemoryUsedPercent));
    // The last field ends its line without a comma. The closing brace is then printed at the
    // caller's indent with no newline, leaving the line ending to the caller.
    os.println();
    for (int ii=0;ii<indent;ii++) {os.print(' ');};
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }
  /**
   * Builds the same text as print at indent 0 in an in-memory buffer. The stream is closed before
   * the buffer is read so that everything written has reached it.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
