/*
 * Carries a request made of two integer IDs, five byte strings, an optional integer, another byte
 * string and two nested lists, and converts it to and from one encoded sequence. serialize and
 * deserialize must keep a single field order. The optional iLicenseUpgrade is written only when
 * non-null, under an implicit tag built from (2, 0). The decoder reads it only when isNextOptional
 * for that tag returns false. The no-argument constructor creates both lists so deserialize can
 * fill them in place. print skips iLicenseUpgrade when it is null.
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

public class QAsnDecoupleRefreshNEMgrReq implements FStruct {

  /**
   *
   *                                         构造函数                                                    
   */

  public QAsnDecoupleRefreshNEMgrReq() {
      // Both lists exist from construction because deserialize calls into them rather than
      // creating them.
      this.oCompatibleInfoList = new QAsnDecoupleCompatibleInfoList();
      this.oExtInfoList = new QAsnDecoupleExtInfoList();
  }

  /**
   *
   *                                     拷贝构造函数                                                    
   *
   *                 ---------------------------------------------------------------                 
   *                |  arg  | 原始对象                                                |               
   *                 ---------------------------------------------------------------                 
   */

  public QAsnDecoupleRefreshNEMgrReq(QAsnDecoupleRefreshNEMgrReq arg) {
      // The BigInteger IDs are shared by reference; BigInteger is immutable, so neither record can
      // change the other's values.
      this.iDevTypeID = arg.iDevTypeID;
      this.iDevTypeVerID = arg.iDevTypeVerID;
      // Every byte-string field of the source must be non-null, since its length sizes the new
      // array; each copy gets its own array.
      this.strDevTypeName = new byte [arg.strDevTypeName.length];
      System.arraycopy (arg.strDevTypeName, 0, this.strDevTypeName, 0, arg.strDevTypeName.length);
      this.strDevTypeVerName = new byte [arg.strDevTypeVerName.length];
      System.arraycopy (arg.strDevTypeVerName, 0, this.strDevTypeVerName, 0, arg.strDevTypeVerName.length);
      this.strSysOID = new byte [arg.strSysOID.length];
      System.arraycopy (arg.strSysOID, 0, this.strSysOID, 0, arg.strSysOID.length);
      this.strLicenseFeature = new byte [arg.strLicenseFeature.length];
      System.arraycopy (arg.strLicenseFeature, 0, this.strLicenseFeature, 0, arg.strLicenseFeature.length);
      this.strLicenseItem = new byte [arg.strLicenseItem.length];
      System.arraycopy (arg.strLicenseItem, 0, this.strLicenseItem, 0, arg.strLicenseItem.length);
      // When the source has no iLicenseUpgrade, the copy keeps the field initializer's null, so
      // the member stays absent.
      if(arg.iLicenseUpgrade != null) {
          this.iLicenseUpgrade = arg.iLicenseUpgrade;
      }
      this.strEquNENum = new byte [arg.strEquNENum.length];
      System.arraycopy (arg.strEquNENum, 0, this.strEquNENum, 0, arg.strEquNENum.length);
      // Nested lists are rebuilt through their own copy constructors, so the source lists must be
      // non-null.
      this.oCompatibleInfoList = new QAsnDecoupleCompatibleInfoList (arg.oCompatibleInfoList);
      this.oExtInfoList = new QAsnDecoupleExtInfoList (arg.oExtInfoList);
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

      // The opening number is passed to finishedBy below, closing this sequence only after the
      // nested lists have opened and closed their own.
      seq_nr = enc.serializeSequence();
      enc.serializeInteger (this.iDevTypeID);
      enc.serializeInteger (this.iDevTypeVerID);
      enc.serializeOctetString (this.strDevTypeName);
      enc.serializeOctetString (this.strDevTypeVerName);
      enc.serializeOctetString (this.strSysOID);
      enc.serializeOctetString (this.strLicenseFeature);
      enc.serializeOctetString (this.strLicenseItem);
      // When iLicenseUpgrade is null nothing is written, and strEquNENum follows directly.
      if (this.iLicenseUpgrade != null) {
          // The implicit tag applies to the next value only, so it must be set immediately before
          // serializeInteger; deserialize checks and sets the same (2, 0) tag.
          enc.setNextImplicit (Encoder.buildTag (2, 0));
          enc.serializeInteger (this.iLicenseUpgrade);
      }
      enc.serializeOctetString (this.strEquNENum);
      // Both nested lists encode inside this sequence, so they must come before finishedBy.
      this.oCompatibleInfoList.serialize (enc);
      this.oExtInfoList.serialize (enc);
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

      // Fields are read in exactly the order serialize writes them; swapping the two integer
      // reads, for instance, would exchange the IDs.
      seq_nr = dec.deserializeSequence();
      this.iDevTypeID = dec.deserializeInteger();
      this.iDevTypeVerID = dec.deserializeInteger();
      this.strDevTypeName = dec.deserializeOctetString();
      this.strDevTypeVerName = dec.deserializeOctetString();
      this.strSysOID = dec.deserializeOctetString();
      this.strLicenseFeature = dec.deserializeOctetString();
      this.strLicenseItem = dec.deserializeOctetString();
      // Only when isNextOptional for the (2, 0) tag returns false is the implicit tag set and the
      // integer read; otherwise iLicenseUpgrade keeps whatever it held before, null for a fresh
      // object.
      if (!dec.isNextOptional (Decoder.buildTag (2, 0))) {
          dec.setNextImplicit (Decoder.buildTag (2, 0));
          this.iLicenseUpgrade = dec.deserializeInteger();
      }
      this.strEquNENum = dec.deserializeOctetString();
      // The lists are filled in place, so they must already exist, as the no-argument constructor
      // ensures.
      this.oCompatibleInfoList.deserialize (dec);
      this.oExtInfoList.deserialize (dec);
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
      // Each field line is indented indent + 2 spaces and ends with a comma, except the last one.
      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("iDevTypeID = ");
      os.print (iDevTypeID.toString());
      os.println (',');

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("iDevTypeVerID = ");
      os.print (iDevTypeVerID.toString());
      os.println (',');

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("strDevTypeName = ");
      os.print (FStruFormat.convertToString (strDevTypeName));
      os.println (',');

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("strDevTypeVerName = ");
      os.print (FStruFormat.convertToString (strDevTypeVerName));
      os.println (',');

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("strSysOID = ");
      os.print (FStruFormat.convertToString (strSysOID));
      os.println (',');

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("strLicenseFeature = ");
      os.print (FStruFormat.convertToString (strLicenseFeature));
      os.println (',');

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("strLicenseItem = ");
      os.print (FStruFormat.convertToString (strLicenseItem));
      os.println (',');

      // A null iLicenseUpgrade prints no line at all, matching serialize, which writes nothing for
      // it.
      if(iLicenseUpgrade != null) {
          for (ii = 0; ii < indent + 2; ii++) os.print (' ');
          os.print ("iLicenseUpgrade = ");
          os.print (iLicenseUpgrade.toString());
          os.println (',');
      }

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("strEquNENum = ");
      os.print (FStruFormat.convertToString (strEquNENum));
      os.println (',');

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("oCompatibleInfoList = ");
      // Nested lists print at indent + 2, so their fields land two spaces deeper and their closing
      // brace lines up with this record's field names.
      oCompatibleInfoList.print (os, indent + 2);
      os.println (',');

      for (ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print ("oExtInfoList = ");
      oExtInfoList.print (os, indent + 2);
      // oExtInfoList is the last field, so a bare newline replaces the comma.
      os.println ();

      for (ii = 0; ii < indent; ii++) os.print (' ');
      // No trailing newline, leaving the caller to end the line.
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

      // Reuses print so that toString and print(os) give the same text.
      print (ps);
      // Closing flushes the buffered output before the bytes are read.
      ps.close();

      // Bytes are decoded with the platform default charset.
      return baos.toString();
  }

  /**
   *                         结构成员                                                             
   */

  public BigInteger iDevTypeID ;
  public BigInteger iDevTypeVerID ;
  public byte[] strDevTypeName ;
  public byte[] strDevTypeVerName ;
  public byte[] strSysOID ;
  public byte[] strLicenseFeature ;
  public byte[] strLicenseItem ;
  /**
   * Null means absent: serialize omits it, print skips it and the copy constructor keeps it null.
   */
  public BigInteger iLicenseUpgrade =null;
  public byte[] strEquNENum ;
  /**
   * Created by the no-argument constructor and required non-null by serialize, deserialize, print
   * and the copy constructor.
   */
  public QAsnDecoupleCompatibleInfoList oCompatibleInfoList ;
  public QAsnDecoupleExtInfoList oExtInfoList ;
}
