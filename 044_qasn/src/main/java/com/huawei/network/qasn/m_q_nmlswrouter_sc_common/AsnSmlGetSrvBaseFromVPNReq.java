/*
 * Request holding one big-integer identifier, encoded as a one-field sequence and printed in a
 * braced, indented text form. The no-argument constructor leaves iSrvID null, and deserialize
 * fills it in.
 */
package com.huawei.network.qasn.m_q_nmlswrouter_sc_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSmlGetSrvBaseFromVPNReq implements FStruct
{
  public BigInteger iSrvID;

  public AsnSmlGetSrvBaseFromVPNReq() {
  }
  public AsnSmlGetSrvBaseFromVPNReq(AsnSmlGetSrvBaseFromVPNReq arg) {
    this.iSrvID = arg.iSrvID;
  }

  /**
   * serializeSequence returns a marker that finishedBy takes to close that same sequence, so the
   * field is written between the two calls.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iSrvID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iSrvID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * At indent 0 the output is "{ -- SEQUENCE --", a line "  iSrvID = 5", then "}" with no trailing
   * newline, so an enclosing printer can add its own separator. A null iSrvID throws
   * NullPointerException here.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("iSrvID = ");
    os.print(this.iSrvID.toString());
    os.println();
    for(int ii = 0; ii < indent; ++ii)
      os.print(' ');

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
