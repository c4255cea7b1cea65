/*
 * Holds one mapping of a source address list to a group address, with an operation type and an
 * optional mask, and converts it to and from an encoded SEQUENCE. serialize and deserialize handle
 * the three required fields in the same order, followed by the mask under implicit tag 0; print
 * and toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnIPAddressList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsIgmpSnpSSMMap
    implements FStruct
{
  public QAsnIPAddressList lstSourceIp = new QAsnIPAddressList();
  public QAsnIPAddress     groupIP     = new QAsnIPAddress();
  /**
   * iOperType stays -1 if the decoder yields no integer; a null poCompOperMask means absent and is
   * skipped by serialize and print.
   */
  public int               iOperType   = -1;
  public Integer           poCompOperMask = null;

  public QAsnVplsIgmpSnpSSMMap()
  {
    // nothing
  }

  public QAsnVplsIgmpSnpSSMMap(QAsnVplsIgmpSnpSSMMap arg)
  {
    lstSourceIp = new QAsnIPAddressList(arg.lstSourceIp);
    groupIP = new QAsnIPAddress(arg.groupIP);
    iOperType = arg.iOperType;
    if (arg.poCompOperMask != null)
    {
      poCompOperMask = arg.poCompOperMask;
    }
  }

  public void serialize(Encoder enc)
      throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    lstSourceIp.serialize(enc);
    groupIP.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(iOperType));
    if (poCompOperMask != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    lstSourceIp.deserialize(dec);
    groupIP.deserialize(dec);
    BigInteger operType = dec.deserializeInteger();
    if (null != operType)
    {
      iOperType = operType.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // The mask is primed with 0, so a null decode result still leaves it present as 0 and it
      // will be re-encoded; it stays null only when this block is skipped.
      poCompOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger _poCompOperMask = dec.deserializeInteger();
      if (null != _poCompOperMask)
      {
        poCompOperMask = _poCompOperMask.intValue();
      }
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    // Field lines are indented indent+2; with no mask, the iOperType line keeps its trailing
    // comma, and the closing brace gets no newline.
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("lstSourceIp = ");
    lstSourceIp.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("groupIP = ");
    groupIP.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("iOperType = ");
    os.print(iOperType);
    os.println(',');
    if (poCompOperMask != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("poCompOperMask = ");
      os.print(poCompOperMask.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    // Closing the stream first makes sure the buffered text is in the byte buffer when it is
    // turned into a String.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
