/*
 * Holds an int result and an optional QAsnOperErrorInfoList, and encodes or decodes them as one
 * sequence. errList is written only when non-null, preceded by an implicit tag built from (2, 0).
 * On decoding, the list is created and read only when isNextOptional for that tag returns false.
 * Otherwise it stays as it was. The copy constructor, print and serialize all treat a null errList
 * as absent.
 */
package com.huawei.network.qasn.m_q_ip_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOperErrInfoReturn implements FStruct {

  /**
   *
   *                                         构造函数                                                    
   */

  public QAsnOperErrInfoReturn() {
  }

  /**
   *
   *                                     拷贝构造函数                                                    
   *
   *                 ---------------------------------------------------------------                 
   *                |  arg  | 原始对象                                                |               
   *                 ---------------------------------------------------------------                 
   */

  public QAsnOperErrInfoReturn(QAsnOperErrInfoReturn arg) {
      // result is a primitive and copies by value.
      this.result = arg.result;
      // A null errList stays null in the copy, keeping the member absent; otherwise it is rebuilt
      // through its copy constructor.
      if(arg.errList != null) {
          this.errList = new QAsnOperErrorInfoList (arg.errList);
      }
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
      // The int is widened with BigInteger.valueOf; a never-set result goes out as -1.
      enc.serializeInteger (BigInteger.valueOf (this.result));
      // When errList is null nothing is written, and the sequence closes right after result.
      if (this.errList != null) {
          // The implicit tag must be set immediately before the list serializes so that it applies
          // to the list's encoding; deserialize checks and sets the same (2, 0) tag.
          enc.setNextImplicit (Encoder.buildTag (2, 0));
          this.errList.serialize (enc);
      }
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
      // A null integer leaves result at its previous value, -1 for a fresh object.
      BigInteger resultCpyTmp1=dec.deserializeInteger();
      if(null != resultCpyTmp1){
          // intValue keeps the low 32 bits, so values outside the int range wrap.
          this.result=resultCpyTmp1.intValue();
      }
      // Only when isNextOptional for the (2, 0) tag returns false is the list read; otherwise
      // errList is left untouched, null for a fresh object.
      if (!dec.isNextOptional (Decoder.buildTag (2, 0))) {
          // A new list is created on each decode, replacing any earlier one rather than appending
          // to it.
          this.errList = new QAsnOperErrorInfoList();
          // The implicit tag is set right before the list's deserialize so that the list's first
          // read uses it.
          dec.setNextImplicit (Decoder.buildTag (2, 0));
          this.errList.deserialize (dec);
      }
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
      os.print ("result = ");
      os.print (this.result);
      os.println (',');

      // An absent errList prints no line; at indent 0 without a list the output is "{ -- SEQUENCE
      // --", "  result = -1,", then "}".
      if(this.errList != null) {
          for (ii = 0; ii < indent + 2; ii++) os.print (' ');
          os.print ("errList = ");
          errList.print (os, indent + 2);
          // The list is the last field, so it ends with a bare newline.
          os.println ();
      }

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

  public int result =-1;
  /**
   * Null means absent: serialize omits it, print skips it and the copy keeps it null.
   */
  public QAsnOperErrorInfoList errList =null;
}
