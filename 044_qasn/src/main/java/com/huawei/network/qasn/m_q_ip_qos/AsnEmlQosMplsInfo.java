/*
 * A SEQUENCE holding a single integer field. The integer is kept as a BigInteger, so the encoder
 * and decoder handle values beyond the range of a long.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosMplsInfo implements FStruct {

  public BigInteger iLabel;

  public AsnEmlQosMplsInfo() {
  }

  public AsnEmlQosMplsInfo(AsnEmlQosMplsInfo arg) {
     // Shares the same BigInteger; because BigInteger is immutable, no copy is needed.
     iLabel = arg.iLabel;
  }

  public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(iLabel);
      // finishedBy must receive the number that serializeSequence returned, so that the sequence
      // this call opened is the one that gets closed.
      enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      iLabel = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("iLabel = ");
      // iLabel must be set before printing, since a null value throws NullPointerException here.
      os.print(iLabel.toString());
      os.println();
      for (int ii = 0; ii < indent; ii++)
         os.print(' ');
      os.print('}');
  }

  public void print(final PrintStream os) {
      this.print(os, 0);
  }

  public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream( baos );
      this.print(ps);
      ps.close();
      return baos.toString();
  }

}
