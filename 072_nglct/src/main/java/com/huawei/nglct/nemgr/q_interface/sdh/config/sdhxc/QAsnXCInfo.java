/*
 * Describes one cross-connection and moves it to and from an FStruct encoder stream. It carries
 * seven mandatory integers, a source and a sink QAsnXCTTP, and seven optional members. Optional
 * integers use -1 to mark absence and optional objects use null. serialize writes an optional
 * member only when it is set, under its own implicit tag, and deserialize reads a tagged member
 * only when the decoder reports it present. Both methods must visit members in the order of the
 * ASN.1 definition above, and print follows that order for a readable dump.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;
import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 这个ASN.1结构定义：
 * <p>QAsnXCInfo ::= SEQUENCE {
 * neID					INTEGER,
 * serialNo				INTEGER,
 * circuitID			INTEGER,
 * activeState			INTEGER,
 * level				INTEGER,
 * xcDir				INTEGER,
 * xcFlag				INTEGER,
 * srcTTP				QAsnXCTTP,
 * snkTTP				QAsnXCTTP,
 * srcPGType			[0] IMPLICIT INTEGER		OPTIONAL,
 * srcPGID				[1] IMPLICIT INTEGER		OPTIONAL,
 * snkPGType			[2] IMPLICIT INTEGER		OPTIONAL,
 * snkPGID				[3] IMPLICIT INTEGER		OPTIONAL,
 * nExAttrList			[4] IMPLICIT QAsnNVSList	OPTIONAL,
 * errCode				[5] IMPLICIT QAsnSingleReturn OPTIONAL,
 * isCopy				[6] IMPLICIT INTEGER		OPTIONAL
 * }
 */
@Deprecated
public class QAsnXCInfo implements FStruct
{
   /**
    * Marks an absent optional integer. Any of srcPGType, srcPGID, snkPGType, snkPGID or isCopy
    * equal to -1 is left out of the encoding, so -1 can never be sent as a real value in them.
    */
   private static int	OPTIONAL = -1;
   /**
    * 网元ID
    */
   public int neID;
   /**
    * 交叉连接序列化号
    */
   public int serialNo;
   /**
    * circuitID
    */
   public int circuitID;
   /**
    * 激活状态
    */
   public int activeState;
   /**
    * level
    */
   public int level;
   /**
    * 交叉连接的方向
    */
   public int xcDir;
   /**
    * xcFlag
    */
   public int xcFlag;
   /**
    * 源TTP
    */
   public QAsnXCTTP srcTTP;
   /**
    * 宿TTP
    */
   public QAsnXCTTP snkTTP;
   /**
    * OPTIONAL
    */
   public int srcPGType;
   /**
    * OPTIONAL
    */
   public int srcPGID;
   /**
    * OPTIONAL
    */
   public int snkPGType;
   /**
    * OPTIONAL
    */
   public int snkPGID;
   /**
    * 自定义属性
    */
   public QAsnNVSList nExAttrList;
   /**
    * errcode
    */
   public QAsnSingleReturn	errCode;
   /**
    * OPTIONAL
    */
   public int isCopy;

   /**
    * default constructor
    */
   public QAsnXCInfo()
   {
      // Both end points are always built, so serialize and deserialize can call them without a
      // null check. The optional members start absent, so a fresh object encodes only its
      // mandatory part.
      srcTTP = new QAsnXCTTP();
      snkTTP = new QAsnXCTTP();
      srcPGType = OPTIONAL;
      srcPGID = OPTIONAL;
      snkPGType = OPTIONAL;
      snkPGID = OPTIONAL;
      nExAttrList = null;
      errCode = null;
      isCopy = OPTIONAL;
   }

   /**
    * constructor
    */
   public QAsnXCInfo(QAsnXCInfo arg)
   {
      // Integers are copied by value and each end point gets a new QAsnXCTTP, so changing the
      // copy's srcTTP or snkTTP leaves arg untouched.
      neID = arg.neID;
      serialNo = arg.serialNo;
      circuitID = arg.circuitID;
      activeState = arg.activeState;
      level = arg.level;
      xcDir = arg.xcDir;
      xcFlag = arg.xcFlag;
      srcTTP = new QAsnXCTTP(arg.srcTTP);
      snkTTP = new QAsnXCTTP(arg.snkTTP);
      srcPGType = arg.srcPGType;
      srcPGID = arg.srcPGID;
      snkPGType = arg.snkPGType;
      snkPGID = arg.snkPGID;
      // As in QAsnXCInfoPair, these copies are made only when present, since the default
      // constructor leaves both fields null.
      nExAttrList = (arg.nExAttrList != null) ? new QAsnNVSList(arg.nExAttrList) : null;
      errCode = (arg.errCode != null) ? new QAsnSingleReturn(arg.errCode) : null;
      isCopy = arg.isCopy;
   }

   /**
    * encode the object
    *
    * @param enc 编码流
    * @throws FStruException 编码异常
    */
   public void serialize(Encoder enc)
      throws FStruException
   {
      // Mandatory members are written first, without extra tags, in the exact order deserialize
      // reads them back. Swapping two of these lines would shift every later value on decode.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(neID);
      enc.serializeInteger(serialNo);
      enc.serializeInteger(circuitID);
      enc.serializeInteger(activeState);
      enc.serializeInteger(level);
      enc.serializeInteger(xcDir);
      enc.serializeInteger(xcFlag);
      srcTTP.serialize(enc);
      snkTTP.serialize(enc);
      // Each optional integer takes the tag number from its bracket in the ASN.1 definition. The
      // tag is set just before the value is written, so this IMPLICIT tag replaces the INTEGER
      // tag. Example: srcPGType 3 with srcPGID -1 writes one integer tagged [0] and skips [1]
      // entirely.
      if (srcPGType != OPTIONAL) {
          enc.setNextImplicit(Encoder.buildTag(2, 0));
          enc.serializeInteger(srcPGType);
      }
      if (srcPGID != OPTIONAL) {
          enc.setNextImplicit(Encoder.buildTag(2, 1));
          enc.serializeInteger(srcPGID);
      }
      if (snkPGType != OPTIONAL) {
          enc.setNextImplicit(Encoder.buildTag(2, 2));
          enc.serializeInteger(snkPGType);
      }
      if (snkPGID != OPTIONAL) {
          enc.setNextImplicit(Encoder.buildTag(2, 3));
          enc.serializeInteger(snkPGID);
      }
      // Objects use null rather than -1 to mark absence. When present, they are written under tags
      // [4] and [5] in the same way as the integers.
      if (nExAttrList != null) {
          enc.setNextImplicit(Encoder.buildTag(2, 4));
          nExAttrList.serialize(enc);
      }
      if (errCode != null) {
          enc.setNextImplicit(Encoder.buildTag(2, 5));
          errCode.serialize(enc);
      }
      if (isCopy != OPTIONAL) {
          enc.setNextImplicit(Encoder.buildTag(2, 6));
          enc.serializeInteger(isCopy);
      }
      enc.finishedBy(seq_nr);
   }

   /**
    *
    * @param dec 解码流
    * @throws FStruException 解码异常
    */
   public void deserialize(Decoder dec)
      throws FStruException
   {
      // Members are overwritten in place. A member absent from the input keeps the value the
      // object already held, which for an object from the default constructor is -1 or null.
      int seq_nr = dec.deserializeSequence();
      neID = dec.deserializeIntegerAsInt();
      serialNo = dec.deserializeIntegerAsInt();
      circuitID = dec.deserializeIntegerAsInt();
      activeState = dec.deserializeIntegerAsInt();
      level = dec.deserializeIntegerAsInt();
      xcDir = dec.deserializeIntegerAsInt();
      xcFlag = dec.deserializeIntegerAsInt();
      srcTTP.deserialize(dec);
      snkTTP.deserialize(dec);

      // Optional members are probed by tag in ascending order, [0] to [6], the same order
      // serialize writes them. When isNextOptional reports false for a tag, the implicit tag is
      // set and the value is read. Example: input carrying only [2] and [6] on a fresh object sets
      // snkPGType and isCopy and leaves the other five optional members absent.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
          dec.setNextImplicit(Decoder.buildTag(2, 0));
          srcPGType = dec.deserializeIntegerAsInt();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
          dec.setNextImplicit(Decoder.buildTag(2, 1));
          srcPGID = dec.deserializeIntegerAsInt();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
          dec.setNextImplicit(Decoder.buildTag(2, 2));
          snkPGType = dec.deserializeIntegerAsInt();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
          dec.setNextImplicit(Decoder.buildTag(2, 3));
          snkPGID = dec.deserializeIntegerAsInt();
      }

      // A new list is created only when its tag is found, and it replaces any earlier one;
      // otherwise the field keeps its current value.
      if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
          nExAttrList = new QAsnNVSList();
          dec.setNextImplicit(Decoder.buildTag(2, 4));
          nExAttrList.deserialize(dec);
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
          errCode = new QAsnSingleReturn();
          dec.setNextImplicit(Decoder.buildTag(2, 5));
          errCode.deserialize(dec);
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
          dec.setNextImplicit(Decoder.buildTag(2, 6));
          isCopy = dec.deserializeIntegerAsInt();
      }

      dec.finishedBy(seq_nr);
   }

   /**
    *
    * @param os 输出流
    * @param indent 缩进的空格数
    */
   public void print(PrintStream os, int indent)
   {
      // The header and opening brace are printed without indentation because the caller has
      // already written the indent and the member name on the current line.
      os.println("-- asn file name: QAsnXCInfo --");
      os.println("{ -- SEQUENCE --");

      for(int ii=0; ii<indent+2; ii++)
         os.print(' ');
      os.print("neID = ");
      os.print(neID);
      os.println(',');

      for(int ii=0; ii<indent+2; ii++)
         os.print(' ');
      os.print("serialNo = ");
      os.print(serialNo);
      os.println(',');

      for(int ii=0; ii<indent+2; ii++)
         os.print(' ');
      os.print("circuitID = ");
      os.print(circuitID);
      os.println(',');

      for(int ii=0; ii<indent+2; ii++)
         os.print(' ');
      os.print("activeState = ");
      os.print(activeState);
      os.println(',');

      for(int ii=0; ii<indent+2; ii++)
         os.print(' ');
      os.print("level = ");
      os.print(level);
      os.println(',');

      for(int ii=0; ii<indent+2; ii++)
         os.print(' ');
      os.print("xcDir = ");
      os.print(xcDir);
      os.println(',');

      for(int ii=0; ii<indent+2; ii++)
         os.print(' ');
      os.print("xcFlag = ");
      os.print(xcFlag);
      os.println(',');

      for(int ii=0; ii<indent+2; ii++)
         os.print(' ');
      os.print("srcTTP = ");
      // Nested structures print at indent+2 and end on their closing brace, so the comma is added
      // after that brace on the same line.
      srcTTP.print(os,indent+2);
      os.println(',');

      for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
      os.print("snkTTP = ");
      snkTTP.print(os, indent + 2);
      os.println(',');

      // An absent optional member prints no name or value, but its comma line is still written.
      if (srcPGType != OPTIONAL) {
          for (int ii = 0; ii < indent + 2; ii++)
              os.print(' ');
          os.print("srcPGType = ");
          os.print(srcPGType);
      }
      os.println(',');

      if (srcPGID != OPTIONAL) {
          for (int ii = 0; ii < indent + 2; ii++)
              os.print(' ');
          os.print("srcPGID = ");
          os.print(srcPGID);
      }
      os.println(',');

      if (snkPGType != OPTIONAL) {
          for (int ii = 0; ii < indent + 2; ii++)
              os.print(' ');
          os.print("snkPGType = ");
          os.print(snkPGType);
      }
      os.println(',');

      if (snkPGID != OPTIONAL) {
          for (int ii = 0; ii < indent + 2; ii++)
              os.print(' ');
          os.print("snkPGID = ");
          os.print(snkPGID);
      }
      os.println(',');

      if (nExAttrList != null) {
          for (int ii = 0; ii < indent + 2; ii++)
              os.print(' ');
          os.print("nExAttrList = ");
          nExAttrList.print(os, indent + 2);
      }
      os.println(',');

      if (errCode != null) {
          for (int ii = 0; ii < indent + 2; ii++)
              os.print(' ');
          os.print("errCode = ");
          errCode.print(os, indent + 2);
      }
      os.println(',');

      if (isCopy != OPTIONAL) {
          for (int ii = 0; ii < indent + 2; ii++)
              os.print(' ');
          os.print("isCopy = ");
          os.print(isCopy);
      }
      // The last member ends with a plain line break and no comma. The closing brace is then
      // indented to the caller's level.
      os.println();

      for(int ii=0; ii<indent; ii++)
         os.print(' ');
      os.print('}');
   }

   /**
    *
    * @param os 输出流
    */
   public void print(PrintStream os)
   {
      print(os,0);
   }
}
