/*
 * Carries the transfer record of one NE and converts it to and from an ASN.1 SEQUENCE: its id,
 * transfer status, and old and new type id, type description and OS version. The four int fields
 * are widened to BigInteger when encoded and narrowed back with intValue when decoded, followed by
 * the four octet strings. serialize and deserialize must keep the same field order. print and
 * toString render every field as indented text.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN.1 SEQUENCE 网元数据转移信息
 */
public class QAsnTransferInfo implements FStruct
{
  //NE id
  public int neID = -1;
  //数据转移状态
  public int itransferStatus = -1;
  //转换前网元类型
  public int iDevtypeIDOld = -1;
  //转换后网元类型
  public int iDevtypeIDNew = -1;
  //转换前网元类型描述
  public byte[] strDevtypeNameOld;
  //转换后网元类型描述
  public byte[] strDevtypeNameNew;
  //转换前网元操作系统版本
  public byte[] strDevOSVersionOld;
  //转换后网元操作系统版本
  public byte[] strDevOSVersionNew;

  /**
   * The int fields start at -1, and deserialize keeps that value whenever the decoder returns null
   * for a field. The four byte arrays start null.
   */
  public QAsnTransferInfo()
  {
  }

  /**
   * Copy Constructor
   */
  public QAsnTransferInfo(QAsnTransferInfo arg)
  {
    neID = arg.neID;
    itransferStatus = arg.itransferStatus;
    iDevtypeIDOld = arg.iDevtypeIDOld;
    iDevtypeIDNew = arg.iDevtypeIDNew;

    // Each byte array is cloned so the copy owns its bytes. All four must be non-null in arg, or a
    // NullPointerException is raised.
    strDevtypeNameOld = new byte[arg.strDevtypeNameOld.length];
    System.arraycopy(arg.strDevtypeNameOld , 0 , strDevtypeNameOld , 0 , arg.strDevtypeNameOld.length);

    strDevtypeNameNew = new byte[arg.strDevtypeNameNew.length];
    System.arraycopy(arg.strDevtypeNameNew , 0 , strDevtypeNameNew , 0 , arg.strDevtypeNameNew.length);

    strDevOSVersionOld = new byte[arg.strDevOSVersionOld.length];
    System.arraycopy(arg.strDevOSVersionOld , 0 , strDevOSVersionOld , 0 , arg.strDevOSVersionOld.length);

    strDevOSVersionNew = new byte[arg.strDevOSVersionNew.length];
    System.arraycopy(arg.strDevOSVersionNew , 0 , strDevOSVersionNew , 0 , arg.strDevOSVersionNew.length);
  }


  public void serialize(Encoder enc) throws FStruException
  {

    // The returned marker ties this opening to the finishedBy call that closes the SEQUENCE.
    int seq_set_nr = enc.serializeSequence();
    // BigInteger.valueOf carries each int exactly, so a default of -1 is encoded as -1.
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(itransferStatus));
    enc.serializeInteger(BigInteger.valueOf(iDevtypeIDOld));
    enc.serializeInteger(BigInteger.valueOf(iDevtypeIDNew));
    enc.serializeOctetString(strDevtypeNameOld);
    enc.serializeOctetString(strDevtypeNameNew);
    enc.serializeOctetString(strDevOSVersionOld);
    enc.serializeOctetString(strDevOSVersionNew);
    enc.finishedBy(seq_set_nr);
  }


  public void deserialize(Decoder dec) throws FStruException
  {
    BigInteger bi;
    int seq_set_nr = dec.deserializeSequence();

    // A null result leaves the field at its prior value, which is -1 on a new object. A value
    // outside the int range keeps only its low 32 bits through intValue.
    bi = dec.deserializeInteger();
    if (null != bi)
      neID = bi.intValue();

    bi = dec.deserializeInteger();
    if (null != bi)
      itransferStatus = bi.intValue();

    bi = dec.deserializeInteger();
    if (null != bi)
      iDevtypeIDOld = bi.intValue();

    bi = dec.deserializeInteger();
    if (null != bi)
      iDevtypeIDNew = bi.intValue();

    // Octet strings take whatever the decoder returns, with no substitute for null.
    strDevtypeNameOld = dec.deserializeOctetString();

    strDevtypeNameNew = dec.deserializeOctetString();

    strDevOSVersionOld = dec.deserializeOctetString();

    strDevOSVersionNew = dec.deserializeOctetString();

    // The returned value is ignored, and the sequence is simply closed.
    dec.finishedBy(seq_set_nr);
  }


  /**
   * Fields are indented by indent + 2 spaces and the closing brace by indent. Int fields print as
   * plain decimals and byte arrays through FStruFormat.convertToString.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("itransferStatus = ");
    os.print(itransferStatus);
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("iDevtypeIDOld = ");
    os.print(iDevtypeIDOld);
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("iDevtypeIDNew = ");
    os.print(iDevtypeIDNew);
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("strDevtypeNameOld = ");
    os.print(FStruFormat.convertToString(strDevtypeNameOld));
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("strDevtypeNameNew = ");
    os.print(FStruFormat.convertToString(strDevtypeNameNew));
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("strDevOSVersionOld = ");
    os.print(FStruFormat.convertToString(strDevOSVersionOld));
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("strDevOSVersionNew = ");
    os.print(FStruFormat.convertToString(strDevOSVersionNew));

    // The last field ends with a bare newline instead of a trailing comma.
    os.println();
    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }


  public void print(PrintStream os)
  {
    print(os,0);
  }


  /**
   * Builds the text of print at indent 0 in memory. Closing flushes the PrintStream, and the
   * platform default charset decodes the bytes.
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
