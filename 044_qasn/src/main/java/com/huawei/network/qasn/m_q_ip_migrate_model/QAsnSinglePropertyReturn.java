/*
 * Holds one property result: a name as raw bytes, a check value, an integer return code and an
 * optional reason in bytes. It converts this result to and from the fstru encoding as one ASN.1
 * SEQUENCE. The reason goes on the wire only when the field is non-null, and deserialize sets it
 * only when the decoder finds it, so null means absent in every method. print and toString render
 * the fields as indented text and leave out the reason line when it is null.
 */
package com.huawei.network.qasn.m_q_ip_migrate_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
*  基本ASN.1类型为SINGLE_PROPERTY_RETURN.<br>
*  源定义为: <br>
*  SINGLE_PROPERTY_RETURN::= SEQUENCE <br>
*  {  <br>
*  propertyName            PROPERTY_NAME,  <br>
*  checkValue              CHECK_VALUE_TYPE,  <br>
*  retCode                 INTEGER,  <br>
*  reason[0] IMPLICIT      REASON OPTIONAL  <br>
*  }  <br>
*<br>
*  -- CHECK_VALUE中存放的是两端的信息 该成员与方式名相关<br>
*/
public class  QAsnSinglePropertyReturn implements FStruct
{
  public byte[] propertyName;

  public QAsnCheckValueType checkValue;

  /**
   * The value stays -1 when deserialize reads a null integer.
   */
  public int retCode = -1;

  /**
   * Null marks the optional reason as absent, and both serialize and print skip it then.
   */
  public byte[] reason = null;


  /**
  * 类QAsnSinglePropertyReturn的缺省构造函数.<br>
  */
  public  QAsnSinglePropertyReturn()
  {
    checkValue = new QAsnCheckValueType();
  }


  /**
  * 类QAsnSinglePropertyReturn的拷贝构造函数.<br>
  * @param arg QAsnSinglePropertyReturn用于拷贝的源.<br>
  */
  public  QAsnSinglePropertyReturn(QAsnSinglePropertyReturn arg)
  {
    // propertyName is read without a null check, so the source must have it set. The byte arrays
    // are copied, so the two objects never share them.
    propertyName = new byte[arg.propertyName.length];
    System.arraycopy(arg.propertyName, 0, propertyName, 0, arg.propertyName.length);
    checkValue = new QAsnCheckValueType(arg.checkValue);
    retCode = arg.retCode;
    if(arg.reason != null)
    {
      reason = new byte[arg.reason.length];
      System.arraycopy(arg.reason, 0, reason, 0, arg.reason.length);
    }
  }


  public void  serialize(Encoder enc) throws FStruException
  {
    int seq_nr = 0;
    seq_nr = enc.serializeSequence();
    enc.serializeOctetString(propertyName);
    checkValue.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(retCode));
    if(reason != null)
    {
      // The reason's octet string is written under the implicit tag built from (2,0). deserialize
      // checks and sets the identical tag, so the two must be kept equal.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeOctetString(reason);
    }
    enc.finishedBy(seq_nr);
  }


  public void  deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = 0;
    seq_nr = dec.deserializeSequence();
    propertyName = dec.deserializeOctetString();
    checkValue.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    if(null != bi)
    {
      retCode = bi.intValue();
    }
    // When isNextOptional reports true for that tag, the reason is not read and keeps its current
    // value, which is null on a fresh object.
    if( !dec.isNextOptional(Decoder.buildTag(2,0)) )
    {
      dec.setNextImplicit(Decoder.buildTag(2,0));
      reason = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }


  public void  print(PrintStream os, int indent)
  {
    int ii = 0;
    os.println("{ -- SEQUENCE --");

    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("propertyName = ");
    // FStruFormat turns the raw name bytes into printable text, and the same conversion is used
    // for the reason.
    os.print(FStruFormat.convertToString(propertyName));
    os.println(',');

    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("checkValue = ");
    checkValue.print(os, indent+2);
    os.println(',');

    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("retCode = ");
    os.print(retCode);
    os.println(',');

    if(reason != null)
    {
      for(ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("reason = ");
      os.print(FStruFormat.convertToString(reason));
      os.println();
    }

    for(ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }


  public void  print(PrintStream os)
  {
    print(os,0);
  }


  /**
  * 将自身转换成字符串.<br>
  * @return 格式化后的字符串.<br>
  */
  public String  toString()
  {
    // Closing the PrintStream flushes it into baos before the bytes become a string in the
    // platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
