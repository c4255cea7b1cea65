/*
 * Describes one ping case as a sequence with two always-present parts, oPwKey and pingParam, and
 * four optional fields that are null when absent. serialize and deserialize both follow one order:
 * the key, tags (2, 0) and (2, 1), pingParam, then tags (2, 2) and (2, 3). The two mandatory parts
 * are encoded without a setNextImplicit call, so their own serialize code decides how they are
 * tagged. The optional QAsnPwPingConfOtherInfo is nested under tag (2, 2) and printed at a deeper
 * indent.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwPingCaseInfo implements FStruct
{
  /**
   * Created non-null because serialize, deserialize and print all use it without a null check. The
   * same holds for pingParam.
   */
  public QAsnUniResID oPwKey = new QAsnUniResID();
  public Integer poProtocolType = null;
  public Integer poPingType = null;
  public QAsnPingParam pingParam = new QAsnPingParam();
  public QAsnPwPingConfOtherInfo poPwe3PingConfInfo = null;
  public Integer poTtlCopyMode = null;

  public QAsnPwPingCaseInfo()
  {
  }

  /**
   * The key and pingParam are always rebuilt through their copy constructors. Optional Integer
   * values are shared as immutable objects, and the nested conf info is copied only when present.
   */
  public QAsnPwPingCaseInfo(QAsnPwPingCaseInfo arg)
  {
    this.oPwKey = new QAsnUniResID(arg.oPwKey);
    if (arg.poProtocolType != null)
    {
      this.poProtocolType = arg.poProtocolType;
    }
    if (arg.poPingType != null)
    {
      this.poPingType = arg.poPingType;
    }
    this.pingParam = new QAsnPingParam(arg.pingParam);
    if (arg.poPwe3PingConfInfo != null)
    {
      this.poPwe3PingConfInfo = new QAsnPwPingConfOtherInfo(arg.poPwe3PingConfInfo);
    }
    if (arg.poTtlCopyMode != null)
    {
      this.poTtlCopyMode = arg.poTtlCopyMode;
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.oPwKey.serialize(enc);
    if (this.poProtocolType != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poProtocolType.intValue()));
    }

    if (this.poPingType != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(this.poPingType.intValue()));
    }

    this.pingParam.serialize(enc);

    if (this.poPwe3PingConfInfo != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      this.poPwe3PingConfInfo.serialize(enc);
    }

    if (this.poTtlCopyMode != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf(this.poTtlCopyMode.intValue()));
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // The key is decoded into the existing object with no isNextOptional check, so it is read
    // straight after the sequence opens.
    this.oPwKey.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Preset to 0, so a null result from deserializeInteger leaves 0 rather than null. A larger
      // wire value keeps only its low 32 bits after intValue.
      this.poProtocolType = new Integer(0);

      dec.setNextImplicit(Decoder.buildTag(2, 0));

      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.poProtocolType = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poPingType = new Integer(0);

      dec.setNextImplicit(Decoder.buildTag(2, 1));

      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.poPingType = bi.intValue();
      }
    }
    // pingParam sits between tag (2, 1) and tag (2, 2) in both methods. Moving it in one method
    // but not the other would throw off every later read.
    this.pingParam.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      // A new nested object replaces any earlier one and then reads its own sequence, using the
      // same ascending tag order it writes.
      this.poPwe3PingConfInfo = new QAsnPwPingConfOtherInfo();

      dec.setNextImplicit(Decoder.buildTag(2, 2));

      this.poPwe3PingConfInfo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      this.poTtlCopyMode = new Integer(0);

      dec.setNextImplicit(Decoder.buildTag(2, 3));

      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.poTtlCopyMode = bi.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * The key and pingParam lines are always printed, even when the optional fields are all null.
   * Only the last field, poTtlCopyMode, ends without a trailing comma. The closing brace is
   * printed at indent with no newline.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("oPwKey = ");

    this.oPwKey.print(os, indent + 2);
    os.println(',');

    if (this.poProtocolType != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poProtocolType = ");

      os.print(this.poProtocolType.toString());
      os.println(',');
    }

    if (this.poPingType != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poPingType = ");

      os.print(this.poPingType.toString());
      os.println(',');
    }

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("pingParam = ");

    this.pingParam.print(os, indent + 2);
    os.println(',');

    if (this.poPwe3PingConfInfo != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poPwe3PingConfInfo = ");

      this.poPwe3PingConfInfo.print(os, indent + 2);
      os.println(',');
    }

    if (this.poTtlCopyMode != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poTtlCopyMode = ");

      os.print(this.poTtlCopyMode.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ++ii)
    {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Prints at indent 0 into a byte buffer and closes the stream before converting, so all printed
   * text is in the buffer.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
