/*
 * Holds a request of an int user ID and a nested QAsnSupportStruList, and encodes or decodes it as
 * one sequence in that order. The int travels as an encoded integer, widened through
 * BigInteger.valueOf when written and narrowed with intValue when read. The no-argument
 * constructor creates the nested list, and deserialize fills it in place. print and toString give
 * an indented text view of both fields.
 */
package com.huawei.network.qasn.m_q_ip_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSupportFuncReq implements FStruct {

  /**
   *
   *                                         构造函数                                                    
   */

  public QAsnGetSupportFuncReq() {
      // deserialize fills this list rather than creating one, so it must exist beforehand.
      this.supportList = new QAsnSupportStruList();
  }

  /**
   *
   *                                     拷贝构造函数                                                    
   *
   *                 ---------------------------------------------------------------                 
   *                |  arg  | 原始对象                                                |               
   *                 ---------------------------------------------------------------                 
   */

  public QAsnGetSupportFuncReq(QAsnGetSupportFuncReq arg) {
      // userID is a primitive int and copies by value.
      this.userID = arg.userID;
      // The list is rebuilt through its own copy constructor, so the source list must be non-null.
      this.supportList = new QAsnSupportStruList (arg.supportList);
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

      seq_nr = enc.serializeSequence();
      // The int is widened to a BigInteger for the encoder; a never-set userID goes out as -1.
      enc.serializeInteger (BigInteger.valueOf (this.userID));
      // The nested list writes itself inside this sequence, after userID.
      this.supportList.serialize (enc);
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
      // When the decoder yields null, userID keeps its previous value, -1 for a fresh object.
      BigInteger userIDCpyTmp1=dec.deserializeInteger();
      if(null != userIDCpyTmp1){
          // intValue keeps only the low 32 bits, so an out-of-range value wraps; for example, 2^32
          // + 5 becomes 5.
          this.userID=userIDCpyTmp1.intValue();
      }
      // Read after userID, matching the order serialize uses.
      this.supportList.deserialize (dec);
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

      os.println ("{ -- SEQUENCE --");
      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("userID = ");
      // Printed as a plain int, -1 when never set.
      os.print (this.userID);
      os.println (',');

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("supportList = ");
      // Nested at indent + 2, so the list's fields sit two spaces deeper than userID.
      supportList.print (os, indent + 2);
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

  public int userID =-1;
  /**
   * Required non-null by serialize, deserialize, print and the copy constructor; the no-argument
   * constructor supplies it.
   */
  public QAsnSupportStruList supportList ;
}
