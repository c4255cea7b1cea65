/*
 * Carries an error info, an optional poVrID and an int oNeID, and converts them to and from the
 * Encoder/Decoder stream and indented text. The optional field sits between the two mandatory
 * ones, so serialize and deserialize must both keep the order result, tagged optional, then oNeID.
 * A change to one of the two methods has to be matched in the other.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeIDResult implements FStruct
{
  public QAsnErrInfo oResult = new QAsnErrInfo();
  /**
   * Null means absent: serialize writes nothing for it and print omits its line.
   */
  public Integer poVrID = null;
  /**
   * -1 stays after deserialize when the decoder yields null for this integer.
   */
  public int oNeID = -1;

  public QAsnNeIDResult()
  {
  }

  /**
   * Requires source.oResult to be non-null. The poVrID Integer object is shared rather than
   * copied, Integer being immutable.
   */
  public QAsnNeIDResult(QAsnNeIDResult source)
  {
    this.oResult = new QAsnErrInfo(source.oResult);
    if (source.poVrID != null)
    {
      this.poVrID = source.poVrID;
    }
    this.oNeID = source.oNeID;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.oResult.serialize(enc);

    if (this.poVrID != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poVrID.intValue()));
    }

    enc.serializeInteger(BigInteger.valueOf(this.oNeID));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.oResult.deserialize(dec);

    // Read only when isNextOptional returns false for tag (2, 0), the tag serialize attaches. It
    // is preset to 0, so a null decoded integer gives 0 instead of null. When the block is
    // skipped, poVrID keeps its prior value.
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
    {
      this.poVrID = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
      java.math.BigInteger tmp2 = dec.deserializeInteger();
      if (null != tmp2)
        this.poVrID = tmp2.intValue();

    }

    // Read after the optional field, matching serialize. A null result leaves oNeID unchanged, and
    // intValue keeps only the low 32 bits.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      this.oNeID = bi.intValue();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oResult = ");
    this.oResult.print(os, indent + 2);
    os.println(',');

    if (this.poVrID != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poVrID = ");
      os.print(this.poVrID.toString());
      os.println(',');
    }

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oNeID = ");
    os.print(this.oNeID);
    os.println();

    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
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
