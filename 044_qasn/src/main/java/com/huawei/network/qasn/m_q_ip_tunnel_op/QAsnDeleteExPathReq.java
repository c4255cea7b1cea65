/*
 * Holds a request for a single path key, a user ID and an optional bestEffort integer, encoded as
 * one SEQUENCE in that order. The key and the int are always written, while bestEffort is written
 * under implicit tag (2, 0) only when non-null. deserialize mirrors that order, and print and
 * toString give indented text that shows bestEffort only when it is present.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathKey;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteExPathReq
  implements FStruct
{
  public QAsnExpathKey oExpath = new QAsnExpathKey();

  public int iUserID = -1;

  /**
   * Null means the field is left out of the encoding and out of the printed text.
   */
  public Integer bestEffort = null;

  public QAsnDeleteExPathReq()
  {
  }

  public QAsnDeleteExPathReq(QAsnDeleteExPathReq arg)
  {
    // The key is rebuilt through its own copy constructor; bestEffort is an immutable Integer, so
    // its reference can be shared.
    this.oExpath = new QAsnExpathKey(arg.oExpath);

    this.iUserID = arg.iUserID;

    if (arg.bestEffort != null) {
      this.bestEffort = arg.bestEffort;
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    // The key and the user ID carry no tag, so both sides rely on their position in the SEQUENCE
    // to match them.
    this.oExpath.serialize(enc);

    enc.serializeInteger(BigInteger.valueOf(this.iUserID));

    if (this.bestEffort != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));

      enc.serializeInteger(BigInteger.valueOf(this.bestEffort.intValue()));
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.oExpath.deserialize(dec);

    BigInteger bi = dec.deserializeInteger();
    if (null != bi) this.iUserID = bi.intValue();

    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // Preset to 0, so a present field whose integer decodes to null ends up as 0, not null; a
      // decoded 3 replaces it with 3.
      this.bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));

      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) this.bestEffort = Integer.valueOf(bi1.intValue());
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii = 0;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oExpath = ");
    this.oExpath.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    if (this.bestEffort != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("bestEffort = ");
      os.print(this.bestEffort.toString());
      os.println();
    }

    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
