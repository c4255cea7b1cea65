/*
 * Holds a request of two ints, userID and supportType, followed by a QAsnNEIDList, and encodes or
 * decodes them as one sequence in that order. Each int goes out through BigInteger.valueOf and
 * comes back through intValue. Each keeps its prior value, -1 by default, if the decoder yields
 * null. The no-argument constructor creates the list, and deserialize fills it in place. print and
 * toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_common;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSupportedNEListReq implements FStruct {

  /**
   *
   *                                         构造函数                                                    
   */

  public QAsnGetSupportedNEListReq() {
      // Created here so that deserialize can call into it directly.
      this.neIDList = new QAsnNEIDList();
  }

  /**
   *
   *                                     拷贝构造函数                                                    
   *
   *                 ---------------------------------------------------------------                 
   *                |  arg  | 原始对象                                                |               
   *                 ---------------------------------------------------------------                 
   */

  public QAsnGetSupportedNEListReq(QAsnGetSupportedNEListReq arg) {
      // Both ints copy by value.
      this.userID = arg.userID;
      this.supportType = arg.supportType;
      // The list is rebuilt through QAsnNEIDList's copy constructor and must be non-null in the
      // source.
      this.neIDList = new QAsnNEIDList (arg.neIDList);
  }

  /**
   *
   *                                        序列化函数                                                   
   *
   *                ----------------------------------------------------------------                 
   *               |  enc  | 编码器                                                  |               
   *                ----------------------------------------------------------------                 
   */

  @SuppressWarnings("unchecked")
  public void serialize(Encoder enc) throws FStruException {
      int seq_nr;

      // The order userID, then supportType, then the list must be matched by deserialize.
      seq_nr = enc.serializeSequence();
      enc.serializeInteger (BigInteger.valueOf (this.userID));
      enc.serializeInteger (BigInteger.valueOf (this.supportType));
      this.neIDList.serialize (enc);
      enc.finishedBy (seq_nr);
  }

  /**
   *
   *                                        反序列化函数                                                 
   *
   *                ----------------------------------------------------------------                 
   *               |  dec  | 解码器                                                  |               
   *                ----------------------------------------------------------------                 
   */

  @SuppressWarnings("unchecked")
  public void deserialize(Decoder dec) throws FStruException {
      int seq_nr;

      seq_nr = dec.deserializeSequence();
      // A null result leaves userID unchanged, so a fresh object keeps -1.
      BigInteger userIDCpyTmp1=dec.deserializeInteger();
      if(null != userIDCpyTmp1){
          this.userID=userIDCpyTmp1.intValue();
      }
      // Same pattern as userID; intValue keeps the low 32 bits, so an encoded 2^32 + 1 would
      // arrive as 1.
      BigInteger supportTypeCpyTmp2=dec.deserializeInteger();
      if(null != supportTypeCpyTmp2){
          this.supportType=supportTypeCpyTmp2.intValue();
      }
      // Read last, after both ints, as serialize writes it.
      this.neIDList.deserialize (dec);
      // Closes the sequence opened at the start of this method.
      dec.finishedBy (seq_nr);
  }

  /**
   *
   *                                        打印到屏幕                                                   
   *
   *                 ---------------------------------------------------------------                 
   *                |  os   | 打印输出流                                              |               
   *                |  indent | 打印时的缩进字符个数                                    |               
   *                 ---------------------------------------------------------------                 
   */

  public void print(PrintStream os, int indent) {
      int ii;

      // With default values at indent 0 the output reads "{ -- SEQUENCE --", "  userID = -1,", "
      // supportType = -1,", then "  neIDList = " followed by the list's own block, then "}".
      os.println ("{ -- SEQUENCE --");
      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("userID = ");
      os.print (this.userID);
      os.println (',');

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("supportType = ");
      os.print (this.supportType);
      os.println (',');

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("neIDList = ");
      // Nested at indent + 2, so the list's fields sit two spaces deeper than the int fields.
      neIDList.print (os, indent + 2);
      // The list is the last field, so a bare newline replaces the comma.
      os.println ();

      for (ii = 0; ii < indent; ii++) os.print (' ');
      os.print ('}');
  }

  /**
   *
   *                                         打印到屏幕                                                  
   *
   *                 ---------------------------------------------------------------                 
   *                |  os   | 打印输出流                                              |               
   *                 ---------------------------------------------------------------                 
   */

  public void print(PrintStream os) {
      // Top-level printing starts at indent 0.
      print (os, 0);
  }

  /**
   *
   *                                         字符显示                                                   
   */

  public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream (baos);

      // Reuses print so that toString matches print(os).
      print (ps);
      // Closing flushes the PrintStream into the buffer before it is read.
      ps.close();

      // Bytes are decoded with the platform default charset.
      return baos.toString();
  }

  /**
   *                         结构成员                                                             
   */

  public int userID=-1;
  /**
   * Defaults to -1 until it is assigned or decoded.
   */
  public int supportType=-1;
  /**
   * Required non-null by serialize, deserialize, print and the copy constructor; the no-argument
   * constructor supplies it.
   */
  public QAsnNEIDList neIDList ;
}
