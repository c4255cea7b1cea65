/*
 * Holds a two-field response, a byte-string path and a BigInteger result code, and moves it to and
 * from an encoder or decoder as one sequence. serialize and deserialize handle the fields in the
 * same order. Each opens a sequence, writes or reads each field, and then closes the sequence with
 * the number the opening call returned. print renders the record as an indented text block, and
 * toString captures that block in memory. The copy constructor gives the copy its own path bytes.
 */
package com.huawei.network.qasn.m_q_ip_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDecoupleGetNeFileRsp implements FStruct {

  /**
   *
   *                                         构造函数                                                    
   */

  public QAsnDecoupleGetNeFileRsp() {
  }

  /**
   *
   *                                     拷贝构造函数                                                    
   *
   *                 ---------------------------------------------------------------                 
   *                |  arg  | 原始对象                                                |               
   *                 ---------------------------------------------------------------                 
   */

  public QAsnDecoupleGetNeFileRsp(QAsnDecoupleGetNeFileRsp arg) {
      // The source path must be non-null because its length sizes the new array; the copy gets a
      // separate array, so later writes to one record's bytes do not show in the other.
      this.strFileAbsPath = new byte [arg.strFileAbsPath.length];
      System.arraycopy (arg.strFileAbsPath, 0, this.strFileAbsPath, 0, arg.strFileAbsPath.length);
      // The result is shared by reference, which is enough because BigInteger values are
      // immutable.
      this.iResult = arg.iResult;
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

      // The number returned on opening is handed back to finishedBy so the encoder closes this
      // same sequence.
      seq_nr = enc.serializeSequence();
      // Field order here, path then result, must match deserialize.
      enc.serializeOctetString (this.strFileAbsPath);
      enc.serializeInteger (this.iResult);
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

      // Fields are read back in the order serialize wrote them; reading them in another order
      // would assign the wrong values.
      seq_nr = dec.deserializeSequence();
      this.strFileAbsPath = dec.deserializeOctetString();
      this.iResult = dec.deserializeInteger();
      // Closes the sequence opened above, using its number.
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

      // The opening line carries no leading indent, because the caller has already placed the
      // cursor, e.g. after "name = " in a parent's print.
      os.println ("{ -- SEQUENCE --");
      // Fields sit two spaces deeper than the closing brace: at indent 4 each field line starts
      // with 6 spaces and the brace with 4.
      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("strFileAbsPath = ");
      // The path bytes are turned into text by FStruFormat.convertToString instead of being
      // printed raw.
      os.print (FStruFormat.convertToString (strFileAbsPath));
      os.println (',');

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("iResult = ");
      // iResult must be set before printing, since toString is called on it directly.
      os.print (iResult.toString());
      // The last field ends with a bare newline instead of a comma.
      os.println ();

      for (ii = 0; ii < indent; ii++) os.print (' ');
      // No newline follows the brace, so a parent can append a comma or its own newline.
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

      // Reuses print so that the toString output matches print(os) exactly.
      print (ps);
      // Closing flushes the PrintStream into the buffer before it is read.
      ps.close();

      // The bytes become text using the platform default charset.
      return baos.toString();
  }

  /**
   *                         结构成员                                                             
   */

  public byte[] strFileAbsPath ;
  /**
   * Both fields start null under the no-argument constructor and must be set before printing or
   * copying.
   */
  public BigInteger iResult ;
}
