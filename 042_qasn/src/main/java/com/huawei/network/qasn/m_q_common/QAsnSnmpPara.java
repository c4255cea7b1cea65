/*
 * Holds the SNMP connection settings of a device and converts them to and from an ASN.1 SEQUENCE
 * through the fstru Encoder and Decoder. serialize writes the eighteen mandatory fields in
 * declaration order, then the two optional octet strings, each under its own implicit tag.
 * deserialize reads them back in exactly that order, so adding, removing or moving a field must be
 * done in both methods together. The version and getbulk values are small wrapper objects that
 * encode themselves as INTEGERs. print and toString render the same fields as indented text.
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
 * ASN.1 SNMP 连接参数
 */
public class QAsnSnmpPara implements FStruct
{
  //SNMP版本
  public QAsnSnmpParaInt iVersion = new QAsnSnmpParaInt();
  //SNMP get Community
  public byte[] szGetCommunity;
  //SNMP set Community
  public byte[] szSetCommunity;
  //连接端口
  public BigInteger iPort;
  //设备状态轮询时长
  public BigInteger iStatusPollInterval;
  //设备配置轮训时长
  public BigInteger iConfPollInterval;
  //snmp请求超时时长
  public BigInteger iTimeout;
  //snmp请求重试次数
  public BigInteger iRetries;
  //是否使用 SNMP的getbulk进行表格数据查询，1为使用，0表示不使用
  public QAsnSnmpParaInt1 iUseGetBulk = new QAsnSnmpParaInt1();
  //getbulk操作时非重复对象的数量(包含行和列的无序列表）
  public BigInteger iMinRepeat;
  //getbulk操作时重复对象数量(表格)
  public BigInteger iMaxRepeat;
  //适用于SNMPv3，SNMPv3访问设备的用户名
  public byte[] szDevstrUserName;
  //适用于SNMPv3，上下文名称
  public byte[] szContextName;
  //适用于SNMPv3，上下文ID
  public byte[] szContextID;
  //认证算法
  public BigInteger iAuthProto;
  //认证密码
  public byte[] szAuthPwd;
  //加密算法
  public BigInteger iPrivProto;
  //加密密码
  public byte[] szPrivPwd;
  //机房位置名称
  public byte[] szLocation = null;
  //SNMPEngineID
  public byte[] szEngineID = null;

  /**
   * Leaves every field except the two wrapper objects null. The integer and mandatory octet-string
   * fields must be filled, by hand or by deserialize, before print or the copy constructor is
   * used, since both dereference them directly.
   */
  public QAsnSnmpPara()
  {
  }

  /**
   * Copy Constructor
   */
  public QAsnSnmpPara(QAsnSnmpPara arg)
  {
    // Gives the copy its own wrapper object, while the wrapped BigInteger is shared. BigInteger is
    // immutable, so a later change to either object replaces the reference rather than altering
    // the shared value.
    iVersion = new QAsnSnmpParaInt(arg.iVersion);

    // Each mandatory byte array is cloned so that writing into the copy's bytes leaves arg
    // untouched. These arrays must be non-null in arg, or a NullPointerException is raised here.
    szGetCommunity = new byte[arg.szGetCommunity.length];
    System.arraycopy(arg.szGetCommunity,0,szGetCommunity,0,arg.szGetCommunity.length);

    szSetCommunity = new byte[arg.szSetCommunity.length];
    System.arraycopy(arg.szSetCommunity,0,szSetCommunity,0,arg.szSetCommunity.length);

    // BigInteger fields are copied by reference, because their values cannot be changed in place.
    iPort = arg.iPort;
    iStatusPollInterval = arg.iStatusPollInterval;
    iConfPollInterval = arg.iConfPollInterval;
    iTimeout = arg.iTimeout;
    iRetries = arg.iRetries;
    iUseGetBulk = new QAsnSnmpParaInt1(arg.iUseGetBulk);
    iMinRepeat = arg.iMinRepeat;
    iMaxRepeat = arg.iMaxRepeat;

    szDevstrUserName = new byte[arg.szDevstrUserName.length];
    System.arraycopy(arg.szDevstrUserName,0,szDevstrUserName,0,arg.szDevstrUserName.length);

    szContextName = new byte[arg.szContextName.length];
    System.arraycopy(arg.szContextName,0,szContextName,0,arg.szContextName.length);

    szContextID = new byte[arg.szContextID.length];
    System.arraycopy(arg.szContextID,0,szContextID,0,arg.szContextID.length);

    iAuthProto = arg.iAuthProto;

    szAuthPwd = new byte[arg.szAuthPwd.length];
    System.arraycopy(arg.szAuthPwd,0,szAuthPwd,0,arg.szAuthPwd.length);

    iPrivProto = arg.iPrivProto;

    szPrivPwd = new byte[arg.szPrivPwd.length];
    System.arraycopy(arg.szPrivPwd,0,szPrivPwd,0,arg.szPrivPwd.length);

    // The two optional strings may be null in arg, and null is kept as null in the copy. That null
    // later makes serialize omit the field.
    if (arg.szLocation != null)
    {
      szLocation = new byte[arg.szLocation.length];
      System.arraycopy(arg.szLocation, 0, szLocation, 0, arg.szLocation.length);
    }

    if (arg.szEngineID != null)
    {
      szEngineID = new byte[arg.szEngineID.length];
      System.arraycopy(arg.szEngineID, 0, szEngineID, 0, arg.szEngineID.length);
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {

    // serializeSequence returns a marker that finishedBy takes at the end to close this SEQUENCE,
    // and every field written between the two calls belongs inside it.
    int seq_nr = enc.serializeSequence();
    // Fields go out in declaration order, which deserialize mirrors, and each wrapper writes its
    // own INTEGER.
    iVersion.serialize(enc);
    enc.serializeOctetString(szGetCommunity);
    enc.serializeOctetString(szSetCommunity);
    enc.serializeInteger(iPort);
    enc.serializeInteger(iStatusPollInterval);
    enc.serializeInteger(iConfPollInterval);
    enc.serializeInteger(iTimeout);
    enc.serializeInteger(iRetries);
    iUseGetBulk.serialize(enc);
    enc.serializeInteger(iMinRepeat);
    enc.serializeInteger(iMaxRepeat);
    enc.serializeOctetString(szDevstrUserName);
    enc.serializeOctetString(szContextName);
    enc.serializeOctetString(szContextID);
    enc.serializeInteger(iAuthProto);
    enc.serializeOctetString(szAuthPwd);
    enc.serializeInteger(iPrivProto);
    enc.serializeOctetString(szPrivPwd);
    // An absent location is left out entirely rather than encoded as empty. setNextImplicit
    // applies the tag built from (2, 0) to the next value only, which lets the decoder recognise
    // this field by that tag.
    if (null != szLocation)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(szLocation);
    }

    if (null != szEngineID)
    {
      // Uses tag (2, 1), distinct from the location tag, so either optional field can appear
      // without the other and still be identified. These pairs must match the ones used in
      // deserialize.
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(szEngineID);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {

    // Reads must follow the exact order of serialize, since each call consumes the next encoded
    // element. The wrapper objects already exist from the field initialisers, so they decode in
    // place.
    int seq_nr = dec.deserializeSequence();
    iVersion.deserialize(dec);

    szGetCommunity = dec.deserializeOctetString();


    szSetCommunity = dec.deserializeOctetString();


    iPort = dec.deserializeInteger();


    iStatusPollInterval = dec.deserializeInteger();


    iConfPollInterval = dec.deserializeInteger();


    iTimeout = dec.deserializeInteger();


    iRetries = dec.deserializeInteger();


    iUseGetBulk.deserialize(dec);

    iMinRepeat = dec.deserializeInteger();


    iMaxRepeat = dec.deserializeInteger();


    szDevstrUserName = dec.deserializeOctetString();


    szContextName = dec.deserializeOctetString();


    szContextID = dec.deserializeOctetString();


    iAuthProto = dec.deserializeInteger();


    szAuthPwd = dec.deserializeOctetString();


    iPrivProto = dec.deserializeInteger();


    szPrivPwd = dec.deserializeOctetString();

    // The location is read only when isNextOptional returns false for its tag. Otherwise
    // szLocation keeps whatever value it had before, which is null on a freshly constructed
    // object.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      szLocation = dec.deserializeOctetString();
    }

    // Same test for the engine ID under tag (2, 1). It comes after location because serialize
    // writes location first.
    if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      szEngineID = dec.deserializeOctetString();
    }

    // Closes the SEQUENCE opened above; the returned value is not used.
    dec.finishedBy(seq_nr);
  }

  /**
   * Writes one field per line, indented by indent + 2 spaces, with the closing brace at indent.
   * With indent 0, for example, fields start at column 2 and the brace sits at column 0. Wrapper
   * values are printed inline after their names. Every mandatory BigInteger field must be
   * non-null, since its toString is called directly.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("iVersion = ");
    iVersion.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("szGetCommunity = ");
    os.print(FStruFormat.convertToString(szGetCommunity));
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("szSetCommunity = ");
    os.print(FStruFormat.convertToString(szSetCommunity));
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("iPort = ");
    os.print(iPort.toString());
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("iStatusPollInterval = ");
    os.print(iStatusPollInterval.toString());
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("iConfPollInterval = ");
    os.print(iConfPollInterval.toString());
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("iTimeout = ");
    os.print(iTimeout.toString());
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("iRetries = ");
    os.print(iRetries.toString());
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("iUseGetBulk = ");
    iUseGetBulk.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("iMinRepeat = ");
    os.print(iMinRepeat.toString());
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("iMaxRepeat = ");
    os.print(iMaxRepeat.toString());
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("szDevstrUserName = ");
    os.print(FStruFormat.convertToString(szDevstrUserName));
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("szContextName = ");
    os.print(FStruFormat.convertToString(szContextName));
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("szContextID = ");
    os.print(FStruFormat.convertToString(szContextID));
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("iAuthProto = ");
    os.print(iAuthProto.toString());
    os.println(',');


    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("szAuthPwd = ");
    os.print(FStruFormat.convertToString(szAuthPwd));
    os.println(',');
    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("iPrivProto = ");
    os.print(iPrivProto.toString());
    os.println(',');
    for (int ii = 0; ii < (indent + 2); ii++)
    {
      os.print(' ');
    }
    os.print("szPrivPwd = ");
    os.print(FStruFormat.convertToString(szPrivPwd));
    os.println(',');

    // Optional fields are printed only when present. The location line ends with a comma even when
    // no engine ID follows, and the engine ID line ends with a bare newline.
    if (szLocation != null)
    {
      for (int ii = 0; ii < (indent + 2); ii++)
      {
        os.print(' ');
      }
      os.print("szLocation = ");
      os.print(FStruFormat.convertToString(szLocation));
      os.println(',');
    }

    if (szEngineID != null)
    {
      for (int ii = 0; ii < (indent + 2); ii++)
      {
        os.print(' ');
      }
      os.print("szEngineID = ");
      os.print(FStruFormat.convertToString(szEngineID));

      os.println();
    }

    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }

  /**
   * Prints at indent 0.
   */
  public void print(PrintStream os)
  {
    print(os,0);
  }

  public String toString()
  {
    // Renders print's output into memory. Closing the PrintStream flushes it before the buffer is
    // read, and the bytes are decoded with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
