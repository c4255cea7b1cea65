/*
 * Holds one tunnel protection group record and converts it to and from the ASN.1 SEQUENCE defined
 * below, using the fstru Encoder and Decoder. serialize writes the three key structures, then the
 * mandatory values, then each optional value under its own implicit tag, but only when its field
 * is non-null. deserialize reads the same order back and probes each optional tag at its place in
 * that order. A null optional field means the element is absent on both sides, while mandatory
 * ints start at -1 until a value is decoded or assigned. The copy constructor rebuilds arrays and
 * nested structures, and print and toString render the fields as indented text in the same order.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  Description of the tunnel protection group.
 *
 *  <PRE>
 *      QAsnTnlPGInfo ::= SEQUENCE {
 *         oProtectionGrouplKey               QAsnUniResID,
 *         oPrimaryForwardTunnelKey           QAsnTunnelKeyInfo,
 *         oSecondaryForwardTunnelKey         QAsnTunnelKeyInfo,
 *         poVrID                             [0] IMPLICIT INTEGER OPTIONAL,
 *         iProtectionGroupID                 INTEGER,
 *         strPrimaryTunnelIfName             OCTET STRING,
 *         iHoldOffTime                       INTEGER,
 *         iProtectionType                    INTEGER,
 *         iProtocolStatus                    INTEGER,
 *         iSwitchMode                        INTEGER,
 *         iSwitchResult                      INTEGER,
 *         iRevertiveMode                     INTEGER,
 *         iWtrTime                           INTEGER,
 *         userLabel                          [1] IMPLICIT OCTET STRING  OPTIONAL,
 *      -- 操作标志位
 *         poOperMask                         [2] IMPLICIT INTEGER OPTIONAL,
 *      -- 操作结果,对象被锁定时的返回信息
 *         poOperResult                       [3] IMPLICIT QAsnErrInfo OPTIONAL,
 *      -- 部署情况
 *         poDeployStatus                     [4] IMPLICIT INTEGER OPTIONAL,
 *      -- 保护类型
 *         poiProtocolType                    [5] IMPLICIT INTEGER OPTIONAL,
 *      -- TLV描述列表
 *         poExAttrList                       [6] IMPLICIT QAsnNVSList OPTIONAL,
 *         -- 延时切换
 *         poiDelaySwitchEnable               [7] IMPLICIT INTEGER OPTIONAL,
 *         poiDelayDirection                  [8] IMPLICIT INTEGER OPTIONAL,
 *         poiSwitchFstCondition              [9] IMPLICIT INTEGER OPTIONAL,
 *         poiMasterSlaveChanelDelayVlaue     [10] IMPLICIT OCTET STRING OPTIONAL,
 *         poiMasterSlaveChanelJitterVlaue    [11] IMPLICIT OCTET STRING OPTIONAL,
 *         poApsStatus                        [12] IMPLICIT OCTET STRING OPTIONAL,
 *      }
 * </PRE>
 */
public class QAsnTnlPGInfo implements FStruct
{

   /**
    * The mandatory key structures are created eagerly, so serialize and deserialize can call into
    * them without null checks; deserialize fills these same instances in place rather than
    * replacing them.
    */
   public  QAsnUniResID         oProtectionGrouplKey = new QAsnUniResID();
   public  QAsnTunnelKeyInfo    oPrimaryForwardTunnelKey = new QAsnTunnelKeyInfo();
   public  QAsnTunnelKeyInfo    oSecondaryForwardTunnelKey = new QAsnTunnelKeyInfo();
   /**
    * Boxed Integer and nullable byte array fields mark the OPTIONAL elements: null means the
    * element is left out of the encoding and skipped by print.
    */
   public  Integer              poVrID = null;
   /**
    * Mandatory integers default to -1, and that is what gets encoded if a caller never assigns
    * them.
    */
   public  int                  iProtectionGroupID = -1;
   /**
    * This field has no default, unlike the other mandatory fields. The copy constructor reads its
    * length, so any source instance needs it set.
    */
   public  byte [] strPrimaryTunnelIfName;
   public  int                  iHoldOffTime = -1;
   public  int                  iProtectionType = -1;
   public  int                  iProtocolStatus = -1;
   public  int                  iSwitchMode = -1;
   public  int                  iSwitchResult = -1;
   public  int                  iRevertiveMode = -1;
   public  int                  iWtrTime = -1;
   public  byte [] userLabel  = null;
// -- 操作标志位
   public  Integer              poOperMask = null;
// -- 操作结果,对象被锁定时的返回信息
   public  QAsnErrInfo          poOperResult = null;
// -- 部署情况
   public  Integer              poDeployStatus = null;
// -- 保护类型
   public  Integer              poiProtocolType = null;
// -- TLV描述列表
   public  QAsnNVSList          poExAttrList = null;
   public  Integer              poiDelaySwitchEnable = null;
   public  Integer              poiDelayDirection = null;
   public  Integer              poiSwitchFstCondition = null;
   /**
    * The optional octet strings for tags 10 to 12 are kept as raw bytes; print shows them through
    * FStruFormat.convertToString.
    */
   public  byte [] poiMasterSlaveChanelDelayVlaue   = null;
   public  byte [] poiMasterSlaveChanelJitterVlaue  = null;
   public  byte []             poApsStatus = null;

   /**
    *  Constructor
    */
   public QAsnTnlPGInfo ()
   {
   }

   /**
    *  Constructor as a (deep!) copy.
    *
    *  @param  arg the struct to copy.
    */
   public QAsnTnlPGInfo (QAsnTnlPGInfo arg)
   {
      // Each key structure is rebuilt through its own copy constructor instead of being shared by
      // reference with arg.
      this.oProtectionGrouplKey = new QAsnUniResID(arg.oProtectionGrouplKey);
      this.oPrimaryForwardTunnelKey = new QAsnTunnelKeyInfo(arg.oPrimaryForwardTunnelKey);
      this.oSecondaryForwardTunnelKey = new QAsnTunnelKeyInfo(arg.oSecondaryForwardTunnelKey);

      // Integer is immutable, so reusing the same boxed object is enough. When arg's value is
      // null, this field keeps its null default, so an absent element stays absent in the copy.
      if (arg.poVrID != null)
         this.poVrID = (Integer)arg.poVrID;
      this.iProtectionGroupID = arg.iProtectionGroupID;
      // There is no null guard here, unlike the optional arrays below, so
      // arg.strPrimaryTunnelIfName must be non-null or reading its length throws
      // NullPointerException.
      this.strPrimaryTunnelIfName = new byte [arg.strPrimaryTunnelIfName.length];
      System.arraycopy(arg.strPrimaryTunnelIfName, 0, this.strPrimaryTunnelIfName, 0, arg.strPrimaryTunnelIfName.length);
      this.iHoldOffTime = arg.iHoldOffTime;
      this.iProtectionType = arg.iProtectionType;
      this.iProtocolStatus = arg.iProtocolStatus;
      this.iSwitchMode = arg.iSwitchMode;
      this.iSwitchResult = arg.iSwitchResult;
      this.iRevertiveMode = arg.iRevertiveMode;
      this.iWtrTime = arg.iWtrTime;
      // Each byte array is copied into a new array of the same length, so later edits to arg's
      // bytes do not show through in this instance.
      if (arg.userLabel != null)
      {
         this.userLabel  = new byte [arg.userLabel.length];
         System.arraycopy(arg.userLabel, 0, this.userLabel, 0, arg.userLabel.length);
      }
      if (arg.poOperMask != null)
         this.poOperMask = (Integer)arg.poOperMask;
      // poOperResult and poExAttrList are rebuilt through their own copy constructors, and only
      // when they are present in arg.
      if (arg.poOperResult != null)
         this.poOperResult = new QAsnErrInfo(arg.poOperResult);
      if (arg.poDeployStatus != null)
         this.poDeployStatus = (Integer)arg.poDeployStatus;
      if (arg.poiProtocolType != null)
         this.poiProtocolType = (Integer)arg.poiProtocolType;
      if (arg.poExAttrList != null)
         this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
      if (arg.poiDelaySwitchEnable != null)
         this.poiDelaySwitchEnable = (Integer)arg.poiDelaySwitchEnable;
      if (arg.poiDelayDirection != null)
         this.poiDelayDirection = (Integer)arg.poiDelayDirection;
      if (arg.poiSwitchFstCondition != null)
         this.poiSwitchFstCondition = (Integer)arg.poiSwitchFstCondition;
      if (arg.poiMasterSlaveChanelDelayVlaue != null)
      {
         this.poiMasterSlaveChanelDelayVlaue  = new byte [arg.poiMasterSlaveChanelDelayVlaue.length];
         System.arraycopy(arg.poiMasterSlaveChanelDelayVlaue, 0, this.poiMasterSlaveChanelDelayVlaue, 0, arg.poiMasterSlaveChanelDelayVlaue.length);
      }
      if (arg.poiMasterSlaveChanelJitterVlaue != null)
      {
         this.poiMasterSlaveChanelJitterVlaue = new byte [arg.poiMasterSlaveChanelJitterVlaue.length];
         System.arraycopy(arg.poiMasterSlaveChanelJitterVlaue, 0, this.poiMasterSlaveChanelJitterVlaue, 0, arg.poiMasterSlaveChanelJitterVlaue.length);
      }
      if (arg.poApsStatus != null)
      {
         this.poApsStatus = new byte [arg.poApsStatus.length];
         System.arraycopy(arg.poApsStatus, 0, this.poApsStatus, 0, arg.poApsStatus.length);
      }
   }

   @Override
   public void serialize(Encoder enc)
   throws FStruException
   {
      // serializeSequence returns a handle for the open SEQUENCE. The matching finishedBy(seqNr)
      // at the end closes it, and every element written between the two calls belongs to it.
      int seqNr = enc.serializeSequence();
      // The element order here must match both the definition above and deserialize, because the
      // decoder reads positionally and only the optional elements carry distinguishing tags.
      oProtectionGrouplKey.serialize(enc);
      oPrimaryForwardTunnelKey.serialize(enc);
      oSecondaryForwardTunnelKey.serialize(enc);
      // An optional element is emitted only when its field is non-null. setNextImplicit must come
      // right before the write, so the value goes out under tag (2, 0), matching [0] IMPLICIT in
      // the definition, instead of the plain INTEGER tag.
      if(poVrID != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         // The Integer is unboxed and widened to BigInteger for the encoder, so no range is lost
         // in this direction.
         enc.serializeInteger(BigInteger.valueOf(this.poVrID));
      }
      // Mandatory elements carry no tag override, and any that were never assigned go out as their
      // -1 defaults.
      enc.serializeInteger(BigInteger.valueOf(this.iProtectionGroupID));
      enc.serializeOctetString(this.strPrimaryTunnelIfName);
      enc.serializeInteger(BigInteger.valueOf(this.iHoldOffTime));
      enc.serializeInteger(BigInteger.valueOf(this.iProtectionType));
      enc.serializeInteger(BigInteger.valueOf(this.iProtocolStatus));
      enc.serializeInteger(BigInteger.valueOf(this.iSwitchMode));
      enc.serializeInteger(BigInteger.valueOf(this.iSwitchResult));
      enc.serializeInteger(BigInteger.valueOf(this.iRevertiveMode));
      enc.serializeInteger(BigInteger.valueOf(this.iWtrTime));
      if(userLabel != null)
      {
         // Each optional tag number follows the bracket number in the definition, from 1 for
         // userLabel up to 12 for poApsStatus. Reusing or reordering a number would make
         // deserialize assign the value to the wrong field.
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeOctetString(userLabel);
      }
      if(poOperMask != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeInteger(BigInteger.valueOf(this.poOperMask));
      }
      if(poOperResult != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         // poOperResult encodes itself through the same encoder, so its contents land inside this
         // sequence under the tag set just above.
         poOperResult.serialize(enc);
      }
      if(poDeployStatus != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         enc.serializeInteger(BigInteger.valueOf(this.poDeployStatus));
      }
      if(poiProtocolType != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         enc.serializeInteger(BigInteger.valueOf(this.poiProtocolType));
      }
      if(poExAttrList != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 6));
         poExAttrList.serialize(enc);
      }
      if(poiDelaySwitchEnable != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 7));
         enc.serializeInteger(BigInteger.valueOf(this.poiDelaySwitchEnable));
      }
      if(poiDelayDirection != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 8));
         enc.serializeInteger(BigInteger.valueOf(this.poiDelayDirection));
      }
      if(poiSwitchFstCondition != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 9));
         enc.serializeInteger(BigInteger.valueOf(this.poiSwitchFstCondition));
      }
      if(poiMasterSlaveChanelDelayVlaue != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 10));
         enc.serializeOctetString(poiMasterSlaveChanelDelayVlaue);
      }
      if(poiMasterSlaveChanelJitterVlaue != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 11));
         enc.serializeOctetString(poiMasterSlaveChanelJitterVlaue);
      }
      // This is the last optional element, with tag [12]. A new optional element would need the
      // next tag number after it here, and the same position in deserialize and print.
      if(poApsStatus != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 12));
         enc.serializeOctetString(poApsStatus);
      }
      // This closes the sequence opened at the top. It must receive the same seqNr and must run
      // after every element, optional or not.
      enc.finishedBy(seqNr);
   }

   @Override
   public void deserialize(Decoder dec)
   throws FStruException
   {
      // deserialize mirrors serialize step for step; reading any element out of order would
      // misalign every later field.
      int seqNr = dec.deserializeSequence();
      oProtectionGrouplKey.deserialize(dec);
      oPrimaryForwardTunnelKey.deserialize(dec);
      oSecondaryForwardTunnelKey.deserialize(dec);
      // A false result from isNextOptional is treated as the tagged element being present, so it
      // is read. Otherwise the field is left untouched, which means decoding into a reused
      // instance keeps any value it held before.
      if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
         // The field is first set to 0, so it counts as present even if the decoder hands back
         // null for the number; a real value then overwrites it.
         this.poVrID = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         BigInteger integerVar = dec.deserializeInteger();
         if (null!=integerVar)
         {
             // intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) would come
             // out as 5.
             this.poVrID =  integerVar.intValue();
         }
      }
      // Mandatory integers are read without a tag probe. A null result leaves the field at its
      // prior value, which is -1 on a fresh instance.
      BigInteger integerVar = dec.deserializeInteger();
      if (null!=integerVar)
      {
          this.iProtectionGroupID =  integerVar.intValue();
      }
      // The returned array is stored as is in the field.
      this.strPrimaryTunnelIfName = dec.deserializeOctetString();
      integerVar = dec.deserializeInteger();
      if (null!=integerVar)
      {
          this.iHoldOffTime =  integerVar.intValue();
      }
      integerVar = dec.deserializeInteger();
      if (null!=integerVar)
      {
          this.iProtectionType =  integerVar.intValue();
      }
      integerVar = dec.deserializeInteger();
      if (null!=integerVar)
      {
          this.iProtocolStatus =  integerVar.intValue();
      }
      integerVar = dec.deserializeInteger();
      if (null!=integerVar)
      {
          this.iSwitchMode =  integerVar.intValue();
      }
      integerVar = dec.deserializeInteger();
      if (null!=integerVar)
      {
          this.iSwitchResult =  integerVar.intValue();
      }
      integerVar = dec.deserializeInteger();
      if (null!=integerVar)
      {
          this.iRevertiveMode =  integerVar.intValue();
      }
      integerVar = dec.deserializeInteger();
      if (null!=integerVar)
      {
          this.iWtrTime =  integerVar.intValue();
      }
      // Octet-string optionals need no placeholder value, because the decoded array itself becomes
      // the field value.
      if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
      {
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         this.userLabel = dec.deserializeOctetString();
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
      {
         this.poOperMask = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         integerVar = dec.deserializeInteger();
         if (null!=integerVar)
         {
             this.poOperMask =  integerVar.intValue();
         }
      }
      // A fresh QAsnErrInfo is created only when tag [3] is present. Its own deserialize then
      // fills it, with the implicit tag set just before.
      if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
      {
         this.poOperResult = new QAsnErrInfo();
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         poOperResult.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
      {
         this.poDeployStatus = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         integerVar = dec.deserializeInteger();
         if (null!=integerVar)
         {
             this.poDeployStatus =  integerVar.intValue();
         }
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
      {
         this.poiProtocolType = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 5));
         integerVar = dec.deserializeInteger();
         if (null!=integerVar)
         {
             this.poiProtocolType =  integerVar.intValue();
         }
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 6)))
      {
         // The same pattern as tag [3] applies here: the list object exists only when its tag is
         // found.
         this.poExAttrList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2, 6));
         poExAttrList.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 7)))
      {
         this.poiDelaySwitchEnable = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 7));
         integerVar = dec.deserializeInteger();
         if (null!=integerVar)
         {
             this.poiDelaySwitchEnable =  integerVar.intValue();
         }
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 8)))
      {
         this.poiDelayDirection = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 8));
         integerVar = dec.deserializeInteger();
         if (null!=integerVar)
         {
             this.poiDelayDirection =  integerVar.intValue();
         }
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 9)))
      {
         this.poiSwitchFstCondition = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 9));
         integerVar = dec.deserializeInteger();
         if (null!=integerVar)
         {
             this.poiSwitchFstCondition =  integerVar.intValue();
         }
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 10)))
      {
         dec.setNextImplicit(Decoder.buildTag(2, 10));
         this.poiMasterSlaveChanelDelayVlaue = dec.deserializeOctetString();
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 11)))
      {
         dec.setNextImplicit(Decoder.buildTag(2, 11));
         this.poiMasterSlaveChanelJitterVlaue = dec.deserializeOctetString();
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 12)))
      {
         dec.setNextImplicit(Decoder.buildTag(2, 12));
         this.poApsStatus = dec.deserializeOctetString();
      }
      // This closes the sequence read at the top. The optional probes above run in ascending tag
      // order, from 0 to 12, matching the order serialize writes them.
      dec.finishedBy(seqNr);
   }

   /**
    *  Prints the struct to the supplied Output.
    *
    *  @param  os     The outputstream to fill with this instance.
    *  @param    indent The leading number of spaces before any line.
    */
   public void print(java.io.PrintStream os, int indent)
   {
      // The opening brace goes on its own line. Each field follows on its own line, indented by
      // indent+2 spaces and ending with a comma. The closing brace is printed at indent spaces
      // with no newline, so a caller can append a comma after it.
      int ii;
      os.println("{ -- SEQUENCE --");
      for (ii=0; ii < indent+2; ++ii) os.print(' ');
      os.print("oProtectionGrouplKey = ");
      // Nested structures get indent+2 as their base indent, so their closing brace lines up with
      // this field's name. For example, at indent 0 the name sits after 2 spaces.
      oProtectionGrouplKey.print(os, indent+2);
      os.println(',');
      for (ii=0; ii < indent+2; ++ii) os.print(' ');
      os.print("oPrimaryForwardTunnelKey = ");
      oPrimaryForwardTunnelKey.print(os, indent+2);
      os.println(',');
      for (ii=0; ii < indent+2; ++ii) os.print(' ');
      os.print("oSecondaryForwardTunnelKey = ");
      oSecondaryForwardTunnelKey.print(os, indent+2);
      os.println(',');
      // Optional fields are printed only when non-null, which mirrors the set of elements
      // serialize would emit.
      if(poVrID != null)
      {
         for (ii=0; ii < indent+2; ++ii) os.print(' ');
         os.print("poVrID = ");
         os.print(poVrID.toString());
         os.println(',');
      }
      for (ii=0; ii < indent+2; ++ii) os.print(' ');
      os.print("iProtectionGroupID = ");
      os.print(iProtectionGroupID);
      os.println(',');
      for (ii=0; ii < indent+2; ++ii) os.print(' ');
      os.print("strPrimaryTunnelIfName = ");
      // Byte fields are turned into text through FStruFormat.convertToString rather than printed
      // as array references.
      os.print(FStruFormat.convertToString(strPrimaryTunnelIfName));
      os.println(',');
      for (ii=0; ii < indent+2; ++ii) os.print(' ');
      os.print("iHoldOffTime = ");
      os.print(iHoldOffTime);
      os.println(',');
      for (ii=0; ii < indent+2; ++ii) os.print(' ');
      os.print("iProtectionType = ");
      os.print(iProtectionType);
      os.println(',');
      for (ii=0; ii < indent+2; ++ii) os.print(' ');
      os.print("iProtocolStatus = ");
      os.print(iProtocolStatus);
      os.println(',');
      for (ii=0; ii < indent+2; ++ii) os.print(' ');
      os.print("iSwitchMode = ");
      os.print(iSwitchMode);
      os.println(',');
      for (ii=0; ii < indent+2; ++ii) os.print(' ');
      os.print("iSwitchResult = ");
      os.print(iSwitchResult);
      os.println(',');
      for (ii=0; ii < indent+2; ++ii) os.print(' ');
      os.print("iRevertiveMode = ");
      os.print(iRevertiveMode);
      os.println(',');
      for (ii=0; ii < indent+2; ++ii) os.print(' ');
      os.print("iWtrTime = ");
      os.print(iWtrTime);
      os.println(',');
      if(userLabel != null)
      {
         for (ii=0; ii < indent+2; ++ii) os.print(' ');
         os.print("userLabel = ");
         os.print(FStruFormat.convertToString(userLabel));
         os.println(',');
      }
      if(poOperMask != null)
      {
         for (ii=0; ii < indent+2; ++ii) os.print(' ');
         os.print("poOperMask = ");
         os.print(poOperMask.toString());
         os.println(',');
      }
      if(poOperResult != null)
      {
         for (ii=0; ii < indent+2; ++ii) os.print(' ');
         os.print("poOperResult = ");
         poOperResult.print(os, indent+2);
         os.println(',');
      }
      if(poDeployStatus != null)
      {
         for (ii=0; ii < indent+2; ++ii) os.print(' ');
         os.print("poDeployStatus = ");
         os.print(poDeployStatus.toString());
         os.println(',');
      }
      if(poiProtocolType != null)
      {
         for (ii=0; ii < indent+2; ++ii) os.print(' ');
         os.print("poiProtocolType = ");
         os.print(poiProtocolType.toString());
         os.println(',');
      }
      if(poExAttrList != null)
      {
         for (ii=0; ii < indent+2; ++ii) os.print(' ');
         os.print("poExAttrList = ");
         poExAttrList.print(os, indent+2);
         os.println(',');
      }
      if(poiDelaySwitchEnable != null)
      {
         for (ii=0; ii < indent+2; ++ii) os.print(' ');
         os.print("poiDelaySwitchEnable = ");
         os.print(poiDelaySwitchEnable.toString());
         os.println(',');
      }
      if(poiDelayDirection != null)
      {
         for (ii=0; ii < indent+2; ++ii) os.print(' ');
         os.print("poiDelayDirection = ");
         os.print(poiDelayDirection.toString());
         os.println(',');
      }
      if(poiSwitchFstCondition != null)
      {
         for (ii=0; ii < indent+2; ++ii) os.print(' ');
         os.print("poiSwitchFstCondition = ");
         os.print(poiSwitchFstCondition.toString());
         os.println(',');
      }
      if(poiMasterSlaveChanelDelayVlaue != null)
      {
         for (ii=0; ii < indent+2; ++ii) os.print(' ');
         os.print("poiMasterSlaveChanelDelayVlaue = ");
         os.print(FStruFormat.convertToString(poiMasterSlaveChanelDelayVlaue));
         os.println(',');
      }
      if(poiMasterSlaveChanelJitterVlaue != null)
      {
         for (ii=0; ii < indent+2; ++ii) os.print(' ');
         os.print("poiMasterSlaveChanelJitterVlaue = ");
         os.print(FStruFormat.convertToString(poiMasterSlaveChanelJitterVlaue));
         os.println(',');
      }
      if(poApsStatus != null)
      {
         for (ii=0; ii < indent+2; ++ii) os.print(' ');
         os.print("poApsStatus = ");
         os.print(FStruFormat.convertToString(poApsStatus));
         // Only this last field ends without a comma. When poApsStatus is null, the line printed
         // before it keeps its trailing comma.
         os.println();
      }
      // The closing brace goes at the caller's indent, without a newline.
      for (ii=0; ii < indent; ++ii) os.print(' ');
      os.print('}');
   }

   /**
    *  Prints the struct to the supplied Output.
    *
    *  @param  os     The outputstream to fill with this instance.
    */
   public void print(java.io.PrintStream os)
   {
      // A top-level print starts at indent 0, so each field is indented by two spaces.
      print(os, 0);
   }

   /**
    *  Returns a String representing the value of the struct
    *
    */
   @Override
   public String toString() {
       // The text is rendered through print into an in-memory buffer. close flushes the
       // PrintStream before the bytes become a String in the platform default charset, so the
       // result ends at the closing brace with no newline.
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream ps = new PrintStream(baos);
       print(ps);
       ps.close();
       return baos.toString();
   }

}
