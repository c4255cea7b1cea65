/*
 * Carries two integer node IDs, one QAsnUniResID key and two QAsnUniResIDList lists as a single
 * ASN.1 SEQUENCE, and converts them to and from the fstru encoding. serialize writes the five
 * fields inside one open sequence in declaration order, and deserialize reads them back in that
 * same order, so the two methods must change together. print and toString render the same fields
 * as indented text, and nested members print themselves at a deeper indent.
 */
package com.huawei.network.qasn.m_q_ip_migrate_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
*  基本ASN.1类型为IP_MIGRATE_VSI_IGMP_SNOOPING.<br>
*  源定义为: <br>
*  IP_MIGRATE_VSI_IGMP_SNOOPING :: SEQUENCE <br>
*  {  <br>
*  neID                     INTEGER,  <br>
*  dstNeID                  INTEGER,  <br>
*  oVsiKey                  UNI_RES_ID,  <br>
*  ctpKeyList               UNI_RES_ID_LIST,  <br>
*  dstCtpKeyList            UNI_RES_ID_LIST  <br>
*  }<br>
*/
public class  QAsnMigrateVsiIGMPSnooping implements FStruct
{
  /**
   * Both IDs start at -1, and they keep that value if deserialize reads a null integer for them.
   */
  public int neID = -1;
  public int dstNeID = -1;

  public QAsnUniResID oVsiKey;

  public QAsnUniResIDList ctpKeyList;

  public QAsnUniResIDList dstCtpKeyList;


  /**
  * 类QAsnMigrateVsiIGMPSnooping的缺省构造函数.<br>
  */
  public  QAsnMigrateVsiIGMPSnooping()
  {
    // All three nested members are created here, so serialize, deserialize and print never meet a
    // null on a default-built object.
    oVsiKey = new QAsnUniResID();
    ctpKeyList = new QAsnUniResIDList();
    dstCtpKeyList = new QAsnUniResIDList();
  }


  /**
  * 类QAsnMigrateVsiIGMPSnooping的拷贝构造函数.<br>
  * @param arg QAsnMigrateVsiIGMPSnooping用于拷贝的源.<br>
  */
  public  QAsnMigrateVsiIGMPSnooping(QAsnMigrateVsiIGMPSnooping arg)
  {
    // The ints are copied by value, and the nested key and lists go through their own copy
    // constructors instead of reusing the source's references.
    neID = arg.neID;
    dstNeID = arg.dstNeID;
    oVsiKey = new QAsnUniResID(arg.oVsiKey);
    ctpKeyList = new QAsnUniResIDList(arg.ctpKeyList);
    dstCtpKeyList = new QAsnUniResIDList(arg.dstCtpKeyList);
  }


  public void  serialize(Encoder enc) throws FStruException
  {
    int seq_nr = 0;
    // The number returned here names the open sequence and is passed back to finishedBy to close
    // it, so every field written in between belongs to this sequence.
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(dstNeID));
    oVsiKey.serialize(enc);
    ctpKeyList.serialize(enc);
    dstCtpKeyList.serialize(enc);
    enc.finishedBy(seq_nr);
  }


  public void  deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = 0;
    seq_nr = dec.deserializeSequence();
    // A null from the decoder leaves neID unchanged, which is -1 on a fresh object.
    BigInteger bi = dec.deserializeInteger();
    if(null != bi)
    {
      neID = bi.intValue();
    }
    BigInteger bi1 = dec.deserializeInteger();
    if(null != bi1)
    {
      dstNeID = bi1.intValue();
    }
    // The nested members decode into the objects already held, so they must be non-null before
    // this call.
    oVsiKey.deserialize(dec);
    ctpKeyList.deserialize(dec);
    dstCtpKeyList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }


  public void  print(PrintStream os, int indent)
  {
    int ii = 0;
    os.println("{ -- SEQUENCE --");

    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');

    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("dstNeID = ");
    os.print(dstNeID);
    os.println(',');

    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("oVsiKey = ");
    // The nested print begins on the current line and ends at its closing brace with no newline,
    // so the ',' printed next lands right after that brace.
    oVsiKey.print(os, indent+2);
    os.println(',');

    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("ctpKeyList = ");
    ctpKeyList.print(os, indent+2);
    os.println(',');

    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("dstCtpKeyList = ");
    dstCtpKeyList.print(os, indent+2);
    os.println();

    // The closing brace sits at the caller's indent with no newline, so an enclosing print can add
    // ',' or a line break.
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
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
