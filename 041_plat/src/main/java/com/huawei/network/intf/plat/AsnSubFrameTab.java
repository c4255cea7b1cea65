/*
 * Pairs a byte-array identifier with an integer frame number and carries them through the
 * Encoder/Decoder as a two-member sequence, plus an indented text form. deserialize must read
 * resDN before iFrameID because that is the order serialize writes them.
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

public class AsnSubFrameTab implements FStruct{
  public byte[] resDN;
  public BigInteger iFrameID;

  public AsnSubFrameTab() {
  }

  /**
   * Deep-copies resDN and shares the immutable iFrameID; arg.resDN must be non-null.
   */
  public AsnSubFrameTab(AsnSubFrameTab arg) {
    this.resDN = new byte[arg.resDN.length];
    System.arraycopy(arg.resDN, 0, this.resDN, 0, arg.resDN.length);

    this.iFrameID = arg.iFrameID;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr;
    seq_nr = enc.serializeSequence();

    enc.serializeOctetString(resDN);
    enc.serializeInteger(iFrameID);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr;
    seq_nr = dec.deserializeSequence();

    resDN = dec.deserializeOctetString();
    iFrameID = dec.deserializeInteger();

    dec.finishedBy(seq_nr);
  }

  /**
   * Both members are required, so neither may be null when printing; the last one ends with a
   * plain newline before the closing brace.
   */
  public void print(PrintStream os, int indent) {
    int ii;
os.println("{ -- SEQUENCE --");

for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("resDN = ");
os.print(FStruFormat.convertToString(resDN));
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("iFrameID = ");
os.print(iFrameID.toString());
 os.println();
for (ii=0; ii<indent; ii++) os.print(' ');
os.print('}');

  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
