/*
 * Carries a delete request for XC connections: user and node IDs, a required list of connection
 * IDs, and an optional list of full XC entries. Encoding writes the two integers, then the ID
 * list, then the entry list under an implicit tag, but only when that list is non-null. Decoding
 * mirrors that order and creates the entry list only when the decoder shows it is present. print
 * and toString render whichever fields are set.
 */
package com.huawei.network.qasn.m_q_nw_atmxc;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNWDelATMXCReq implements FStruct {
  /**
   * 必须字段<br>
   * 用户类型ID
   */
  public int userID;
  /**
   * 光网络拓扑结点
   */
  public int neID;
  /**
   * 必须字段<br>
   * XC连接ID清单
   */
  public QAsnTinyIntList xcIDList;
  /**
   * 可选字段<br>
   * XC信息
   */
  public QAsnNWATMXCInfoList xcListInfo;

  /** <br>
   * SEQUENCE
   */
  public QAsnNWDelATMXCReq() {
    userID = -1;
    neID = -1;
    xcIDList = new QAsnTinyIntList();
    // null means the optional entry list is absent, and it is then neither encoded nor printed.
    xcListInfo = null; 
  }

  /** <br>
   * 复制构造函数，作深拷贝
   */
  public QAsnNWDelATMXCReq(QAsnNWDelATMXCReq arg) {
    userID = arg.userID;
    neID = arg.neID;
    xcIDList = new QAsnTinyIntList(arg.xcIDList);
    if (arg.xcListInfo != null) { 
 // The new list shares its entries with arg.xcListInfo. When arg has no list, this field stays
 // null by Java default.
 xcListInfo = new QAsnNWATMXCInfoList(arg.xcListInfo); } 
  }

  public void serialize(Encoder enc) throws FStruException { 
    int seq_nr = enc.serializeSequence(); 

    enc.serializeInteger(BigInteger.valueOf(userID)); 
    enc.serializeInteger(BigInteger.valueOf(neID)); 
    xcIDList.serialize(enc); 
    if (xcListInfo != null) { 
      // The implicit tag lets the decoder tell this optional list apart from the end of the
      // sequence, so deserialize must check and set the same tag.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      xcListInfo.serialize(enc); 
    } 

    enc.finishedBy(seq_nr); 
  }

  public void deserialize(Decoder dec) throws FStruException { 
    int seq_nr = dec.deserializeSequence(); 

    BigInteger bi; 
    bi =dec.deserializeInteger(); 
    if (null != bi) userID = bi.intValue(); 
    bi =dec.deserializeInteger(); 
    if (null != bi) neID = bi.intValue(); 
    xcIDList.deserialize(dec); 
    // A present list replaces any previous value with a fresh one. When the list is absent,
    // xcListInfo keeps whatever it held before.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) { 
      xcListInfo = new QAsnNWATMXCInfoList(); 
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      xcListInfo.deserialize(dec); 
    }

    dec.finishedBy(seq_nr); 
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("neID = ");
    os.print(neID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("xcIDList = ");
    xcIDList.print(os, indent + 2);
    os.println(',');

    if (xcListInfo != null) { 
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("xcListInfo = ");
      xcListInfo.print(os, indent + 2);
      os.println();
    }

    for (int ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
