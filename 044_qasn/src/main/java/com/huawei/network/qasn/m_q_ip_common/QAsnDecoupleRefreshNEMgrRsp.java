/*
 * Holds a response of two integer IDs, two byte strings and an integer result, and moves it
 * through the encoder and decoder as one sequence with no optional members. serialize and
 * deserialize handle the five fields in the same fixed order. They work between opening a sequence
 * and closing it with the returned number. print lays the fields out as an indented block,
 * print(os) starts it at indent 0, and toString captures that output as a string. The copy
 * constructor shares the immutable BigIntegers and duplicates both byte arrays.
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

public class QAsnDecoupleRefreshNEMgrRsp implements FStruct {

  /**
   *
   *                                         构造函数                                                    
   */

  public QAsnDecoupleRefreshNEMgrRsp() {
  }

  /**
   *
   *                                     拷贝构造函数                                                    
   *
   *                 ---------------------------------------------------------------                 
   *                |  arg  | 原始对象                                                |               
   *                 ---------------------------------------------------------------                 
   */

  public QAsnDecoupleRefreshNEMgrRsp(QAsnDecoupleRefreshNEMgrRsp arg) {
      // BigInteger values are immutable, so sharing the references cannot let one record change
      // the other's IDs or result.
      this.iCompatibleDevTypeID = arg.iCompatibleDevTypeID;
      this.iCompatibleDevTypeVerID = arg.iCompatibleDevTypeVerID;
      // Both byte strings of the source must be non-null; each copy gets a fresh array of the same
      // length, so writes to one record's bytes leave the other untouched.
      this.strCompatibleSysOID = new byte [arg.strCompatibleSysOID.length];
      System.arraycopy (arg.strCompatibleSysOID, 0, this.strCompatibleSysOID, 0, arg.strCompatibleSysOID.length);
      this.strCompatibleDevVerName = new byte [arg.strCompatibleDevVerName.length];
      System.arraycopy (arg.strCompatibleDevVerName, 0, this.strCompatibleDevVerName, 0, arg.strCompatibleDevVerName.length);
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

      // Opening the sequence returns a number that finishedBy needs to close this same sequence.
      seq_nr = enc.serializeSequence();
      // The order here, two IDs, two byte strings and then iResult, must match deserialize and
      // whatever reads the encoded data.
      enc.serializeInteger (this.iCompatibleDevTypeID);
      enc.serializeInteger (this.iCompatibleDevTypeVerID);
      enc.serializeOctetString (this.strCompatibleSysOID);
      enc.serializeOctetString (this.strCompatibleDevVerName);
      // iResult goes last, after the byte strings.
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

      // Reads fields in the order serialize wrote them; swapping the two integer reads, for
      // instance, would exchange the IDs.
      seq_nr = dec.deserializeSequence();
      this.iCompatibleDevTypeID = dec.deserializeInteger();
      this.iCompatibleDevTypeVerID = dec.deserializeInteger();
      this.strCompatibleSysOID = dec.deserializeOctetString();
      this.strCompatibleDevVerName = dec.deserializeOctetString();
      this.iResult = dec.deserializeInteger();
      // Closes the sequence opened above.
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

      // At indent 0 the block begins with "{ -- SEQUENCE --", each field line starts with two
      // spaces, such as "  iResult = 0", and it ends with "}" and no newline.
      os.println ("{ -- SEQUENCE --");
      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("iCompatibleDevTypeID = ");
      // The BigInteger fields must be non-null here, since toString is called on them directly.
      os.print (iCompatibleDevTypeID.toString());
      os.println (',');

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("iCompatibleDevTypeVerID = ");
      os.print (iCompatibleDevTypeVerID.toString());
      os.println (',');

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("strCompatibleSysOID = ");
      os.print (FStruFormat.convertToString (strCompatibleSysOID));
      os.println (',');

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("strCompatibleDevVerName = ");
      os.print (FStruFormat.convertToString (strCompatibleDevVerName));
      os.println (',');

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("iResult = ");
      os.print (iResult.toString());
      // The final field ends with a newline instead of a comma.
      os.println ();

      for (ii = 0; ii < indent; ii++) os.print (' ');
      // The caller decides what follows the closing brace.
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

  public BigInteger iCompatibleDevTypeID ;
  /**
   * Every field starts null under the no-argument constructor.
   */
  public BigInteger iCompatibleDevTypeVerID ;
  public byte[] strCompatibleSysOID ;
  public byte[] strCompatibleDevVerName ;
  public BigInteger iResult ;
}
