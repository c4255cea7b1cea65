/*
 * Holds one SEQUENCE record of an octet string and an integer, and moves it to and from an Encoder
 * or Decoder. It is the element type of two SEQUENCE OF lists, which call its serialize,
 * deserialize and print once per item. Its wire order matches in serialize and deserialize.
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
 * implementation of FStruct for ASN1-Type AsnMoniProcInfo
 */
public class AsnMoniProcInfo implements FStruct {

  public byte [] strProcName;
  public BigInteger iProcHandle;

  public AsnMoniProcInfo() {
  }
  /**
   * Gives the copy its own byte array, so arg's strProcName must be non-null. The BigInteger is
   * shared, which is safe to do because it cannot change.
   */
  public AsnMoniProcInfo(AsnMoniProcInfo arg) {
  strProcName = new byte[arg.strProcName.length];
  System.arraycopy(arg.strProcName,0, strProcName,0,arg.strProcName.length);
  iProcHandle = arg.iProcHandle;
  }
  /**
   * Writes strProcName before iProcHandle inside one sequence, which is the order deserialize
   * expects.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strProcName);
    enc.serializeInteger(iProcHandle);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strProcName = dec.deserializeOctetString();
    iProcHandle = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }
  /**
   * iProcHandle must be non-null, since its toString is called. The closing brace ends without a
   * newline, so the enclosing list decides what follows it.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("strProcName = ");
    os.print(FStruFormat.convertToString(strProcName));
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
    os.print("iProcHandle = ");
    os.print(iProcHandle.toString());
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
