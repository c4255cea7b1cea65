/*
 * Pairs a trail ID with a top alarm status and encodes both ints, in that order, as a SEQUENCE of
 * two integers through the fstru Encoder and Decoder. Each int is widened to BigInteger when
 * written and narrowed back when read. print and toString give an indented two-line text form.
 */
package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnETHSvrTrailAlmSta implements FStruct
{
  public int trailID;
  public int topAlmSta;
  public AsnETHSvrTrailAlmSta() {
    // Both fields default to -1 and keep that value if the decoder returns null for them.
    trailID = -1;
    topAlmSta = -1;
  }
  public AsnETHSvrTrailAlmSta(AsnETHSvrTrailAlmSta arg) {
    trailID = arg.trailID;
    topAlmSta = arg.topAlmSta;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(trailID));
    enc.serializeInteger(BigInteger.valueOf(topAlmSta));
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // intValue keeps only the low 32 bits, so a decoded value outside int range wraps; for example
    // 2147483648 becomes -2147483648.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {

      trailID = bi.intValue();
    }
    // Read second, matching the order in serialize; a null result leaves topAlmSta unchanged.
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {

      topAlmSta = bi1.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' '); os.print("trailID = ");
    os.print(trailID);
    os.println(',');


    for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' '); os.print("topAlmSta = ");
    os.print(topAlmSta);
    os.println();

    for (int _ii = 0; _ii < indent; _ii++) os.print(' '); os.print('}');
  }
  public void print(PrintStream os) {
    print(os, 0);
  }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps); ps.close();
    return baos.toString();
  }
}
