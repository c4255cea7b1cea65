/*
 * Holds one tunnel trail record: its key, name text, source and sink endpoint indexes, numeric
 * attributes and six optional extras, and converts it to and from a tagged sequence. serialize and
 * deserialize must stay in step: thirteen mandatory fields in a fixed order, then the optional
 * fields under implicit tags 0 through 5. Each optional field is written only when non-null and
 * read only when present. The nested key, endpoint and attribute-list objects encode themselves
 * into the same stream, and print renders the fields in the same order for toString.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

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

public class QAsnTunnelTrail implements FStruct {
   /**
    * Nested records start as empty instances so that deserialize can fill them in place.
    */
   public QAsnUniResID tunnelTrailKey = new QAsnUniResID();
   public byte[] tunnelTrailName;
   public byte[] userLabel;
   public byte[] owner;
   public QAsnTunnelTPIndex srcTunnelTPIndex = new QAsnTunnelTPIndex();
   public QAsnTunnelTPIndex snkTunnelTPIndex = new QAsnTunnelTPIndex();
   public BigInteger iTunnelID;
   /**
    * Keeps -1 when the decoder returns no integer for it, and is encoded as -1 if never set;
    * iSignalType follows the same rule.
    */
   public int iTransportType = -1;
   public int iSignalType = -1;
   public BigInteger iDirection;
   public BigInteger iEnableStatus;
   public BigInteger iDeployStatus;
   public byte[] iCreateTime;
   /**
    * From here down the six fields are optional: null leaves a field out of both the encoding and
    * the printout.
    */
   public byte[] memo = null;
   public byte[] customAttr1 = null;
   public byte[] customAttr2 = null;
   public BigInteger poOperMask = null;
   public QAsnNVSList poExAttrList = null;
   /**
    * Boxed so that null can mark the field as absent.
    */
   public Integer poBypassEnable = null;

   public QAsnTunnelTrail() {
   }

   /**
    * Gives the copy its own byte arrays, nested records and attribute list, while BigInteger and
    * Integer values are shared because they are immutable. The mandatory byte arrays and nested
    * records of arg must be non-null; the optional fields are copied only when set.
    */
   public QAsnTunnelTrail(QAsnTunnelTrail arg) {
      this.tunnelTrailKey = new QAsnUniResID(arg.tunnelTrailKey);
      this.tunnelTrailName = new byte[arg.tunnelTrailName.length];
      System.arraycopy(arg.tunnelTrailName, 0, this.tunnelTrailName, 0, arg.tunnelTrailName.length);
      this.userLabel = new byte[arg.userLabel.length];
      System.arraycopy(arg.userLabel, 0, this.userLabel, 0, arg.userLabel.length);
      this.owner = new byte[arg.owner.length];
      System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
      this.srcTunnelTPIndex = new QAsnTunnelTPIndex(arg.srcTunnelTPIndex);
      this.snkTunnelTPIndex = new QAsnTunnelTPIndex(arg.snkTunnelTPIndex);
      this.iTunnelID = arg.iTunnelID;
      this.iTransportType = arg.iTransportType;
      this.iSignalType = arg.iSignalType;
      this.iDirection = arg.iDirection;
      this.iEnableStatus = arg.iEnableStatus;
      this.iDeployStatus = arg.iDeployStatus;
      this.iCreateTime = new byte[arg.iCreateTime.length];
      System.arraycopy(arg.iCreateTime, 0, this.iCreateTime, 0, arg.iCreateTime.length);
      if(arg.memo != null) {
         this.memo = new byte[arg.memo.length];
         System.arraycopy(arg.memo, 0, this.memo, 0, arg.memo.length);
      }

      if(arg.customAttr1 != null) {
         this.customAttr1 = new byte[arg.customAttr1.length];
         System.arraycopy(arg.customAttr1, 0, this.customAttr1, 0, arg.customAttr1.length);
      }

      if(arg.customAttr2 != null) {
         this.customAttr2 = new byte[arg.customAttr2.length];
         System.arraycopy(arg.customAttr2, 0, this.customAttr2, 0, arg.customAttr2.length);
      }

      if(arg.poOperMask != null) {
         this.poOperMask = arg.poOperMask;
      }

      if(arg.poExAttrList != null) {
         this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
      }

      if(arg.poBypassEnable != null) {
         this.poBypassEnable = arg.poBypassEnable;
      }

   }

   /**
    * Field order here must match deserialize exactly, because the decoder reads the mandatory
    * fields one after another. A mandatory field added here needs the same slot there.
    */
   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      this.tunnelTrailKey.serialize(enc);
      enc.serializeOctetString(this.tunnelTrailName);
      enc.serializeOctetString(this.userLabel);
      enc.serializeOctetString(this.owner);
      this.srcTunnelTPIndex.serialize(enc);
      this.snkTunnelTPIndex.serialize(enc);
      enc.serializeInteger(this.iTunnelID);
      enc.serializeInteger(BigInteger.valueOf(this.iTransportType));
      enc.serializeInteger(BigInteger.valueOf(this.iSignalType));
      enc.serializeInteger(this.iDirection);
      enc.serializeInteger(this.iEnableStatus);
      enc.serializeInteger(this.iDeployStatus);
      enc.serializeOctetString(this.iCreateTime);
      if(this.memo != null) {
         // Each optional value has its implicit tag set just before it is written. The tags rise
         // from 0 to 5 in the same order that deserialize checks them.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeOctetString(this.memo);
      }

      if(this.customAttr1 != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeOctetString(this.customAttr1);
      }

      if(this.customAttr2 != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeOctetString(this.customAttr2);
      }

      if(this.poOperMask != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         enc.serializeInteger(this.poOperMask);
      }

      if(this.poExAttrList != null) {
         // The tag is set before the list's own serialize call, so the list is encoded under tag
         // 4.
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         this.poExAttrList.serialize(enc);
      }

      if(this.poBypassEnable != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         enc.serializeInteger(BigInteger.valueOf(this.poBypassEnable.intValue()));
      }

      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      // The key and the two endpoint records decode themselves from the stream at their fixed
      // positions.
      this.tunnelTrailKey.deserialize(dec);
      this.tunnelTrailName = dec.deserializeOctetString();
      this.userLabel = dec.deserializeOctetString();
      this.owner = dec.deserializeOctetString();
      this.srcTunnelTPIndex.deserialize(dec);
      this.snkTunnelTPIndex.deserialize(dec);
      this.iTunnelID = dec.deserializeInteger();
      // An int field keeps its -1 default when the decoder returns null.
      BigInteger bi = dec.deserializeInteger();
      if(null != bi) {
         this.iTransportType = bi.intValue();
      }

      BigInteger bi1 = dec.deserializeInteger();
      if(null != bi1) {
         this.iSignalType = bi1.intValue();
      }

      this.iDirection = dec.deserializeInteger();
      this.iEnableStatus = dec.deserializeInteger();
      this.iDeployStatus = dec.deserializeInteger();
      this.iCreateTime = dec.deserializeOctetString();
      // An optional field is read only when the isNextOptional check for its tag returns false. An
      // absent field keeps its current value, so decoding into a reused object can leave old
      // optional data behind.
      if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.memo = dec.deserializeOctetString();
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         this.customAttr1 = dec.deserializeOctetString();
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         this.customAttr2 = dec.deserializeOctetString();
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         this.poOperMask = dec.deserializeInteger();
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
         // The list is created before reading so its deserialize has a target. It is set only when
         // tag 4 is present, so on a fresh object it stays null otherwise.
         this.poExAttrList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         this.poExAttrList.deserialize(dec);
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 5))) {
         // Starts at 0, so a present field whose integer decodes as null still reads as 0 rather
         // than null.
         this.poBypassEnable = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 5));
         BigInteger bi2 = dec.deserializeInteger();
         if(null != bi2) {
            this.poBypassEnable = bi2.intValue();
         }
      }

      dec.finishedBy(seq_nr);
   }

   /**
    * Field lines are indented indent + 2 spaces, nested records print at that depth, and the
    * closing brace has no newline after it. iTunnelID, iDirection, iEnableStatus and iDeployStatus
    * must be non-null, because their toString is called directly.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("tunnelTrailKey = ");
      this.tunnelTrailKey.print(os, indent + 2);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("tunnelTrailName = ");
      os.print(FStruFormat.convertToString(this.tunnelTrailName));
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("userLabel = ");
      os.print(FStruFormat.convertToString(this.userLabel));
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("owner = ");
      os.print(FStruFormat.convertToString(this.owner));
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("srcTunnelTPIndex = ");
      this.srcTunnelTPIndex.print(os, indent + 2);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("snkTunnelTPIndex = ");
      this.snkTunnelTPIndex.print(os, indent + 2);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iTunnelID = ");
      os.print(this.iTunnelID.toString());
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iTransportType = ");
      os.print(this.iTransportType);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iSignalType = ");
      os.print(this.iSignalType);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iDirection = ");
      os.print(this.iDirection.toString());
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iEnableStatus = ");
      os.print(this.iEnableStatus.toString());
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iDeployStatus = ");
      os.print(this.iDeployStatus.toString());
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iCreateTime = ");
      os.print(FStruFormat.convertToString(this.iCreateTime));
      os.println(',');
      if(this.memo != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("memo = ");
         os.print(FStruFormat.convertToString(this.memo));
         os.println(',');
      }

      if(this.customAttr1 != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("customAttr1 = ");
         os.print(FStruFormat.convertToString(this.customAttr1));
         os.println(',');
      }

      if(this.customAttr2 != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("customAttr2 = ");
         os.print(FStruFormat.convertToString(this.customAttr2));
         os.println(',');
      }

      if(this.poOperMask != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poOperMask = ");
         os.print(this.poOperMask.toString());
         os.println(',');
      }

      if(this.poExAttrList != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poExAttrList = ");
         this.poExAttrList.print(os, indent + 2);
         os.println(',');
      }

      // Every printed field line before this one ends in a comma; only poBypassEnable ends with a
      // bare newline. When it is null, the last printed line keeps its comma.
      if(this.poBypassEnable != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poBypassEnable = ");
         os.print(this.poBypassEnable.toString());
         os.println();
      }

      for(ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   @Override
   public String toString() {
      // Print output goes to an in-memory buffer and is turned into text with the platform default
      // charset.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
