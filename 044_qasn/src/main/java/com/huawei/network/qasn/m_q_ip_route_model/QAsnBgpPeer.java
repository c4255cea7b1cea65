/*
 * Holds one peer record made of mandatory and optional members, and converts it to and from the
 * FStru encoded form through an Encoder and a Decoder. It also offers a deep copy constructor and
 * an indented text dump. Eighteen mandatory members are written first, in declaration order, on
 * every call. After them come twenty-six optional members, each written only when non-null and
 * marked with its own tag. deserialize has to read in exactly the order serialize writes, because
 * members are taken from the decoder one after another. print walks the same members to build a
 * brace-delimited listing, and toString captures that listing as a String.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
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
 * As an FStruct, an instance is filled by deserialize and emitted by serialize. The member order
 * shared by those two methods is the wire layout, so inserting, removing or reordering a field has
 * to be done in serialize, deserialize, print and the copy constructor together.
 */
public class QAsnBgpPeer implements FStruct {

   /**
    * The mandatory octet-string members stay null after the no-arg constructor. The copy
    * constructor reads their length with no null check, so a source instance whose arrays were
    * never set fails there with a NullPointerException.
    */
   public byte[] peerAddr;
   public byte[] asNumber;
   /**
    * The mandatory int members start at -1. serialize writes -1 like any other value, and
    * deserialize leaves the -1 in place when the decoder hands back null for that integer.
    */
   public int ebgpMaxHop = -1;
   public byte[] description;
   public byte[] peerGrpName;
   public int peerGrpID = -1;
   public int passwordType = -1;
   public byte[] passwordText;
   public byte[] md5;
   public int keepaliveTime = -1;
   public int holdTime = -1;
   public int nbrInConfed = -1;
   public int capsSupport = -1;
   public int configPassive = -1;
   public int ttl = -1;
   public int checkFirstAsNum = -1;
   public int aggregateConfed = -1;
   public int checkNextHop = -1;
   /**
    * Each optional member uses null to mean absent. serialize skips a null member entirely, so
    * neither its tag nor its value appears in the output.
    */
   public QAsnBgpPeerIpv4Unicast poPeerIpv4Unicast = null;
   public QAsnBgpPeerIpv4Multicast poPeerIpv4Multicast = null;
   public QAsnBgpPeerVPNV4Unicast poPeerVPNV4Unicast = null;
   public QAsnBgpPeerIpv4LabelUnicast poPeerIpv4LabelUnicast = null;
   public QAsnBgpPeerIpv6Unicast poPeerIpv6Unicast = null;
   public QAsnBgpPeerIpv6Multicast poPeerIpv6Multicast = null;
   public QAsnBgpPeerSessionInfo poPeerSessionInfo = null;
   /**
    * The optional integers are boxed so that null can mean absent. The mandatory ints cannot be
    * absent and use -1 as their unset value instead.
    */
   public Integer poOperMask = null;
   public QAsnUniResID poConnIf = null;
   public Integer poTrackdelay = null;
   public Integer poReconnect = null;
   public QAsnPeerBFDDetection poPeerBFDDetection = null;
   /**
    * This optional octet string is copied element by element in the copy constructor. In
    * deserialize it is assigned straight from the decoder.
    */
   public byte[] poSiteOfOrigin = null;
   public QAsnBgpPeerIpv4VpnTarget poPeerIpv4VpnTarget = null;
   public Integer poAdvCommunity = null;
   public QAsnNVSList poExAttrList = null;
   public QAsnBgpPeerVPNV6Unicast poPeerVPNV6Unicast = null;
   public QAsnSingleReturn poOperResult = null;
   public QAsnBgpPeerPgEvpnUnicast poPeerEvpnUnicast = null;
   public Integer poSecOperMask = null;
   public Integer poBFDEable = null;
   public QAsnBFDInfoAttr poBFDInfoAttr = null;
   public Integer poAdvertiseCommunity = null;
   public Integer poAdvExtCommunity = null;
   public Integer poMinHoldTime = null;
   public Integer egressEngineer = null;

   /**
    * Leaves every field at its declared default: null arrays, -1 ints and null optional members.
    * deserialize expects an instance in this state to fill, which gives a new instance the -1
    * fallback for integers the decoder returns as null.
    */
   public QAsnBgpPeer(){super();}
   /**
    * Produces a deep copy. Arrays are cloned into new arrays, nested records are rebuilt through
    * their own copy constructors, and Integer members share the source reference, which is
    * harmless because Integer is immutable. arg and its six mandatory arrays must be non-null,
    * since each is dereferenced without a check.
    */
   public QAsnBgpPeer(QAsnBgpPeer arg){
      // A fresh array of the same length is filled with System.arraycopy, so later edits to the
      // source bytes do not show through this copy.
      peerAddr = new byte[arg.peerAddr.length];
      System.arraycopy(arg.peerAddr, 0, this.peerAddr, 0, arg.peerAddr.length);
      asNumber = new byte[arg.asNumber.length];
      System.arraycopy(arg.asNumber, 0, this.asNumber, 0, arg.asNumber.length);
      // Primitive ints copy by value, so -1 defaults carry over unchanged.
      ebgpMaxHop = arg.ebgpMaxHop;
      description = new byte[arg.description.length];
      System.arraycopy(arg.description, 0, this.description, 0, arg.description.length);
      peerGrpName = new byte[arg.peerGrpName.length];
      System.arraycopy(arg.peerGrpName, 0, this.peerGrpName, 0, arg.peerGrpName.length);
      peerGrpID = arg.peerGrpID;
      passwordType = arg.passwordType;
      passwordText = new byte[arg.passwordText.length];
      System.arraycopy(arg.passwordText, 0, this.passwordText, 0, arg.passwordText.length);
      md5 = new byte[arg.md5.length];
      System.arraycopy(arg.md5, 0, this.md5, 0, arg.md5.length);
      keepaliveTime = arg.keepaliveTime;
      holdTime = arg.holdTime;
      nbrInConfed = arg.nbrInConfed;
      capsSupport = arg.capsSupport;
      configPassive = arg.configPassive;
      ttl = arg.ttl;
      checkFirstAsNum = arg.checkFirstAsNum;
      aggregateConfed = arg.aggregateConfed;
      checkNextHop = arg.checkNextHop;
      // Optional nested records are copied only when present. An absent member keeps its null
      // default, so absence survives the copy.
      if(null!=arg.poPeerIpv4Unicast)
         poPeerIpv4Unicast = new QAsnBgpPeerIpv4Unicast(arg.poPeerIpv4Unicast);
      if(null!=arg.poPeerIpv4Multicast)
         poPeerIpv4Multicast = new QAsnBgpPeerIpv4Multicast(arg.poPeerIpv4Multicast);
      if(null!=arg.poPeerVPNV4Unicast)
         poPeerVPNV4Unicast = new QAsnBgpPeerVPNV4Unicast(arg.poPeerVPNV4Unicast);
      if(null!=arg.poPeerIpv4LabelUnicast)
         poPeerIpv4LabelUnicast = new QAsnBgpPeerIpv4LabelUnicast(arg.poPeerIpv4LabelUnicast);
      if(null!=arg.poPeerIpv6Unicast)
         poPeerIpv6Unicast = new QAsnBgpPeerIpv6Unicast(arg.poPeerIpv6Unicast);
      if(null!=arg.poPeerIpv6Multicast)
         poPeerIpv6Multicast = new QAsnBgpPeerIpv6Multicast(arg.poPeerIpv6Multicast);
      if(null!=arg.poPeerSessionInfo)
         poPeerSessionInfo = new QAsnBgpPeerSessionInfo(arg.poPeerSessionInfo);
      // Only the Integer reference is copied here. Because Integer is immutable, sharing it cannot
      // let one instance change the other.
      if(null!=arg.poOperMask)
         poOperMask = arg.poOperMask;
      if(null!=arg.poConnIf)
         poConnIf = new QAsnUniResID(arg.poConnIf);
      if(null!=arg.poTrackdelay)
         poTrackdelay = arg.poTrackdelay;
      if(null!=arg.poReconnect)
         poReconnect = arg.poReconnect;
      if(null!=arg.poPeerBFDDetection)
         poPeerBFDDetection = new QAsnPeerBFDDetection(arg.poPeerBFDDetection);
      // Braces are needed here because copying an array takes two statements: allocate, then fill.
      if(null!=arg.poSiteOfOrigin){
         poSiteOfOrigin = new byte[arg.poSiteOfOrigin.length];
         System.arraycopy(arg.poSiteOfOrigin, 0, this.poSiteOfOrigin, 0, arg.poSiteOfOrigin.length);
      }
      if(null!=arg.poPeerIpv4VpnTarget)
         poPeerIpv4VpnTarget = new QAsnBgpPeerIpv4VpnTarget(arg.poPeerIpv4VpnTarget);
      if(null!=arg.poAdvCommunity)
         poAdvCommunity = arg.poAdvCommunity;
      if(null!=arg.poExAttrList)
         poExAttrList = new QAsnNVSList(arg.poExAttrList);
      if(null!=arg.poPeerVPNV6Unicast)
         poPeerVPNV6Unicast = new QAsnBgpPeerVPNV6Unicast(arg.poPeerVPNV6Unicast);
      if(null!=arg.poOperResult)
         poOperResult = new QAsnSingleReturn(arg.poOperResult);
      if(null!=arg.poPeerEvpnUnicast)
         poPeerEvpnUnicast = new QAsnBgpPeerPgEvpnUnicast(arg.poPeerEvpnUnicast);
      if(null!=arg.poSecOperMask)
         poSecOperMask = arg.poSecOperMask;
      if(null!=arg.poBFDEable)
         poBFDEable = arg.poBFDEable;
      if(null!=arg.poBFDInfoAttr)
         poBFDInfoAttr = new QAsnBFDInfoAttr(arg.poBFDInfoAttr);
      if(null!=arg.poAdvertiseCommunity)
         poAdvertiseCommunity = arg.poAdvertiseCommunity;
      if(null!=arg.poAdvExtCommunity)
         poAdvExtCommunity = arg.poAdvExtCommunity;
      if(null!=arg.poMinHoldTime)
         poMinHoldTime = arg.poMinHoldTime;
      if(null!=arg.egressEngineer)
         egressEngineer = arg.egressEngineer;
   }
   /**
    * Writes one sequence: every mandatory member in fixed order, then each non-null optional
    * member under its tag. deserialize reads in the same order, so both methods must change
    * together.
    */
   @Override
   public void serialize(Encoder enc) throws FStruException {
      // The number returned when the sequence is opened is handed back to finishedBy at the end.
      // Every member written in between belongs to this sequence.
      int seq_nr = enc.serializeSequence();
      enc.serializeOctetString(peerAddr);
      enc.serializeOctetString(asNumber);
      // BigInteger.valueOf widens the int with its sign. An unset member therefore goes out as -1,
      // not as something missing.
      enc.serializeInteger(BigInteger.valueOf(ebgpMaxHop));
      enc.serializeOctetString(description);
      enc.serializeOctetString(peerGrpName);
      enc.serializeInteger(BigInteger.valueOf(peerGrpID));
      enc.serializeInteger(BigInteger.valueOf(passwordType));
      enc.serializeOctetString(passwordText);
      enc.serializeOctetString(md5);
      enc.serializeInteger(BigInteger.valueOf(keepaliveTime));
      enc.serializeInteger(BigInteger.valueOf(holdTime));
      enc.serializeInteger(BigInteger.valueOf(nbrInConfed));
      enc.serializeInteger(BigInteger.valueOf(capsSupport));
      enc.serializeInteger(BigInteger.valueOf(configPassive));
      enc.serializeInteger(BigInteger.valueOf(ttl));
      enc.serializeInteger(BigInteger.valueOf(checkFirstAsNum));
      enc.serializeInteger(BigInteger.valueOf(aggregateConfed));
      enc.serializeInteger(BigInteger.valueOf(checkNextHop));
      // optional members carry implicit tags of class 2, numbered 0..25 in declaration order
      if(null!=poPeerIpv4Unicast){
         // setNextImplicit has to come right before the member's own serialize call so that the
         // tag applies to that member's value. Any write slipped in between would receive the tag
         // instead.
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)0));
         poPeerIpv4Unicast.serialize(enc);
      }
      if(null!=poPeerIpv4Multicast){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)1));
         poPeerIpv4Multicast.serialize(enc);
      }
      if(null!=poPeerVPNV4Unicast){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)2));
         poPeerVPNV4Unicast.serialize(enc);
      }
      if(null!=poPeerIpv4LabelUnicast){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)3));
         poPeerIpv4LabelUnicast.serialize(enc);
      }
      if(null!=poPeerIpv6Unicast){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)4));
         poPeerIpv6Unicast.serialize(enc);
      }
      if(null!=poPeerIpv6Multicast){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)5));
         poPeerIpv6Multicast.serialize(enc);
      }
      if(null!=poPeerSessionInfo){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)6));
         poPeerSessionInfo.serialize(enc);
      }
      if(null!=poOperMask){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)7));
         // The boxed value is unboxed before writing. The null check above keeps intValue from
         // being called on an absent member.
         enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
      }
      if(null!=poConnIf){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)8));
         poConnIf.serialize(enc);
      }
      if(null!=poTrackdelay){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)9));
         enc.serializeInteger(BigInteger.valueOf(poTrackdelay.intValue()));
      }
      if(null!=poReconnect){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)10));
         enc.serializeInteger(BigInteger.valueOf(poReconnect.intValue()));
      }
      if(null!=poPeerBFDDetection){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)11));
         poPeerBFDDetection.serialize(enc);
      }
      if(null!=poSiteOfOrigin){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)12));
         // An optional byte array is written directly as an octet string under its tag. Unlike the
         // nested records, it has no serialize method of its own.
         enc.serializeOctetString(poSiteOfOrigin);
      }
      if(null!=poPeerIpv4VpnTarget){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)13));
         poPeerIpv4VpnTarget.serialize(enc);
      }
      if(null!=poAdvCommunity){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)14));
         enc.serializeInteger(BigInteger.valueOf(poAdvCommunity.intValue()));
      }
      if(null!=poExAttrList){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)15));
         poExAttrList.serialize(enc);
      }
      if(null!=poPeerVPNV6Unicast){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)16));
         poPeerVPNV6Unicast.serialize(enc);
      }
      if(null!=poOperResult){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)17));
         poOperResult.serialize(enc);
      }
      if(null!=poPeerEvpnUnicast){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)18));
         poPeerEvpnUnicast.serialize(enc);
      }
      if(null!=poSecOperMask){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)19));
         enc.serializeInteger(BigInteger.valueOf(poSecOperMask.intValue()));
      }
      if(null!=poBFDEable){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)20));
         enc.serializeInteger(BigInteger.valueOf(poBFDEable.intValue()));
      }
      if(null!=poBFDInfoAttr){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)21));
         poBFDInfoAttr.serialize(enc);
      }
      if(null!=poAdvertiseCommunity){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)22));
         enc.serializeInteger(BigInteger.valueOf(poAdvertiseCommunity.intValue()));
      }
      if(null!=poAdvExtCommunity){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)23));
         enc.serializeInteger(BigInteger.valueOf(poAdvExtCommunity.intValue()));
      }
      if(null!=poMinHoldTime){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)24));
         enc.serializeInteger(BigInteger.valueOf(poMinHoldTime.intValue()));
      }
      if(null!=egressEngineer){
         enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)25));
         enc.serializeInteger(BigInteger.valueOf(egressEngineer.intValue()));
      }
      // Closes the sequence opened at the start, using the number that call returned.
      enc.finishedBy(seq_nr);
   }
   /**
    * Fills this instance from the decoder in the order serialize writes. Mandatory members are
    * read unconditionally. Each optional member is read only when the decoder says the next
    * element carries its tag. Absent optional members are not reset, so decoding into a reused
    * instance keeps their earlier values.
    */
   @Override
   public void deserialize(Decoder dec) throws FStruException {
      // The sequence number returned here is passed to finishedBy once the last optional member
      // has been read.
      int seq_nr = dec.deserializeSequence();
      // The decoded arrays replace the current ones outright. No copy is taken and no length is
      // checked.
      peerAddr = dec.deserializeOctetString();
      asNumber = dec.deserializeOctetString();
      // A null result leaves the field as it was: -1 on a new instance, or the previous value on a
      // reused one. intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
      // becomes 5.
      BigInteger bi0 = dec.deserializeInteger();
      if(null != bi0){
         ebgpMaxHop = bi0.intValue();
      }
      description = dec.deserializeOctetString();
      peerGrpName = dec.deserializeOctetString();
      BigInteger bi1 = dec.deserializeInteger();
      if(null != bi1){
         peerGrpID = bi1.intValue();
      }
      BigInteger bi2 = dec.deserializeInteger();
      if(null != bi2){
         passwordType = bi2.intValue();
      }
      passwordText = dec.deserializeOctetString();
      md5 = dec.deserializeOctetString();
      BigInteger bi3 = dec.deserializeInteger();
      if(null != bi3){
         keepaliveTime = bi3.intValue();
      }
      BigInteger bi4 = dec.deserializeInteger();
      if(null != bi4){
         holdTime = bi4.intValue();
      }
      BigInteger bi5 = dec.deserializeInteger();
      if(null != bi5){
         nbrInConfed = bi5.intValue();
      }
      BigInteger bi6 = dec.deserializeInteger();
      if(null != bi6){
         capsSupport = bi6.intValue();
      }
      BigInteger bi7 = dec.deserializeInteger();
      if(null != bi7){
         configPassive = bi7.intValue();
      }
      BigInteger bi8 = dec.deserializeInteger();
      if(null != bi8){
         ttl = bi8.intValue();
      }
      BigInteger bi9 = dec.deserializeInteger();
      if(null != bi9){
         checkFirstAsNum = bi9.intValue();
      }
      BigInteger bi10 = dec.deserializeInteger();
      if(null != bi10){
         aggregateConfed = bi10.intValue();
      }
      BigInteger bi11 = dec.deserializeInteger();
      if(null != bi11){
         checkNextHop = bi11.intValue();
      }
      // When isNextOptional reports false for tag 0, the member is taken as present. A new object
      // is then created, the implicit tag is set, and the object decodes itself. Otherwise the
      // field is left untouched.
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)0))){
         poPeerIpv4Unicast = new QAsnBgpPeerIpv4Unicast();
         // The implicit tag must be set after the presence check and immediately before the nested
         // deserialize, so that the nested read expects this tag.
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)0));
         poPeerIpv4Unicast.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)1))){
         poPeerIpv4Multicast = new QAsnBgpPeerIpv4Multicast();
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)1));
         poPeerIpv4Multicast.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)2))){
         poPeerVPNV4Unicast = new QAsnBgpPeerVPNV4Unicast();
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)2));
         poPeerVPNV4Unicast.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)3))){
         poPeerIpv4LabelUnicast = new QAsnBgpPeerIpv4LabelUnicast();
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)3));
         poPeerIpv4LabelUnicast.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)4))){
         poPeerIpv6Unicast = new QAsnBgpPeerIpv6Unicast();
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)4));
         poPeerIpv6Unicast.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)5))){
         poPeerIpv6Multicast = new QAsnBgpPeerIpv6Multicast();
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)5));
         poPeerIpv6Multicast.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)6))){
         poPeerSessionInfo = new QAsnBgpPeerSessionInfo();
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)6));
         poPeerSessionInfo.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)7))){
         // The value is preset to 0 so that a present member whose decoded integer is null ends up
         // as 0, not null. That keeps it distinct from an absent member, which stays null.
         poOperMask = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)7));
         BigInteger bi12 = dec.deserializeInteger();
         if(null != bi12){
            poOperMask = bi12.intValue();
         }
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)8))){
         poConnIf = new QAsnUniResID();
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)8));
         poConnIf.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)9))){
         poTrackdelay = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)9));
         // Each bi12 lives only inside its own if block, so reusing the name in every
         // optional-integer block does not clash.
         BigInteger bi12 = dec.deserializeInteger();
         if(null != bi12){
            poTrackdelay = bi12.intValue();
         }
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)10))){
         poReconnect = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)10));
         BigInteger bi12 = dec.deserializeInteger();
         if(null != bi12){
            poReconnect = bi12.intValue();
         }
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)11))){
         poPeerBFDDetection = new QAsnPeerBFDDetection();
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)11));
         poPeerBFDDetection.deserialize(dec);
      }
      // The octet string gets no preset. Whatever the decoder returns, null included, becomes the
      // field value.
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)12))){
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)12));
         poSiteOfOrigin = dec.deserializeOctetString();
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)13))){
         poPeerIpv4VpnTarget = new QAsnBgpPeerIpv4VpnTarget();
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)13));
         poPeerIpv4VpnTarget.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)14))){
         poAdvCommunity = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)14));
         BigInteger bi12 = dec.deserializeInteger();
         if(null != bi12){
            poAdvCommunity = bi12.intValue();
         }
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)15))){
         poExAttrList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)15));
         poExAttrList.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)16))){
         poPeerVPNV6Unicast = new QAsnBgpPeerVPNV6Unicast();
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)16));
         poPeerVPNV6Unicast.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)17))){
         poOperResult = new QAsnSingleReturn();
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)17));
         poOperResult.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)18))){
         poPeerEvpnUnicast = new QAsnBgpPeerPgEvpnUnicast();
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)18));
         poPeerEvpnUnicast.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)19))){
         poSecOperMask = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)19));
         BigInteger bi12 = dec.deserializeInteger();
         if(null != bi12){
            poSecOperMask = bi12.intValue();
         }
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)20))){
         poBFDEable = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)20));
         BigInteger bi12 = dec.deserializeInteger();
         if(null != bi12){
            poBFDEable = bi12.intValue();
         }
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)21))){
         poBFDInfoAttr = new QAsnBFDInfoAttr();
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)21));
         poBFDInfoAttr.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)22))){
         poAdvertiseCommunity = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)22));
         BigInteger bi12 = dec.deserializeInteger();
         if(null != bi12){
            poAdvertiseCommunity = bi12.intValue();
         }
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)23))){
         poAdvExtCommunity = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)23));
         BigInteger bi12 = dec.deserializeInteger();
         if(null != bi12){
            poAdvExtCommunity = bi12.intValue();
         }
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)24))){
         poMinHoldTime = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)24));
         BigInteger bi12 = dec.deserializeInteger();
         if(null != bi12){
            poMinHoldTime = bi12.intValue();
         }
      }
      if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)25))){
         egressEngineer = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)25));
         BigInteger bi12 = dec.deserializeInteger();
         if(null != bi12){
            egressEngineer = bi12.intValue();
         }
      }
      // Closes the sequence. Every optional member up to tag 25 must have been considered first,
      // which is why this call comes last.
      dec.finishedBy(seq_nr);
   }
   /**
    * Writes a readable dump. The opening brace carries no leading spaces, because the caller has
    * already printed "name = " on the current line. Members go on their own lines, indented
    * indent+2. The closing brace gets indent spaces and no newline. For example, indent 0 gives "{
    * -- SEQUENCE --", then "  peerAddr = ...," and so on, ending with "}".
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("peerAddr = ");
      // FStruFormat renders the byte array as text. The raw bytes are never printed directly.
      os.print(FStruFormat.convertToString(peerAddr));
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("asNumber = ");
      os.print(FStruFormat.convertToString(asNumber));
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("ebgpMaxHop = ");
      os.print(ebgpMaxHop);
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("description = ");
      os.print(FStruFormat.convertToString(description));
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("peerGrpName = ");
      os.print(FStruFormat.convertToString(peerGrpName));
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("peerGrpID = ");
      os.print(peerGrpID);
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("passwordType = ");
      os.print(passwordType);
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("passwordText = ");
      os.print(FStruFormat.convertToString(passwordText));
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("md5 = ");
      os.print(FStruFormat.convertToString(md5));
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("keepaliveTime = ");
      os.print(keepaliveTime);
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("holdTime = ");
      os.print(holdTime);
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("nbrInConfed = ");
      os.print(nbrInConfed);
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("capsSupport = ");
      os.print(capsSupport);
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("configPassive = ");
      os.print(configPassive);
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("ttl = ");
      os.print(ttl);
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("checkFirstAsNum = ");
      os.print(checkFirstAsNum);
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("aggregateConfed = ");
      os.print(aggregateConfed);
      os.println(',');
      for(int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("checkNextHop = ");
      os.print(checkNextHop);
      os.println(',');
      // Optional members appear only when non-null, so the dump lists exactly the members that
      // serialize would write.
      if(null!=poPeerIpv4Unicast){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poPeerIpv4Unicast = ");
         // A nested record is printed at indent+2 and ends with its own closing brace without a
         // newline. The comma printed next therefore lands right after that brace.
         poPeerIpv4Unicast.print(os,indent+2);
         os.println(',');
      }
      if(null!=poPeerIpv4Multicast){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poPeerIpv4Multicast = ");
         poPeerIpv4Multicast.print(os,indent+2);
         os.println(',');
      }
      if(null!=poPeerVPNV4Unicast){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poPeerVPNV4Unicast = ");
         poPeerVPNV4Unicast.print(os,indent+2);
         os.println(',');
      }
      if(null!=poPeerIpv4LabelUnicast){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poPeerIpv4LabelUnicast = ");
         poPeerIpv4LabelUnicast.print(os,indent+2);
         os.println(',');
      }
      if(null!=poPeerIpv6Unicast){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poPeerIpv6Unicast = ");
         poPeerIpv6Unicast.print(os,indent+2);
         os.println(',');
      }
      if(null!=poPeerIpv6Multicast){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poPeerIpv6Multicast = ");
         poPeerIpv6Multicast.print(os,indent+2);
         os.println(',');
      }
      if(null!=poPeerSessionInfo){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poPeerSessionInfo = ");
         poPeerSessionInfo.print(os,indent+2);
         os.println(',');
      }
      if(null!=poOperMask){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poOperMask = ");
         // toString of the boxed value shows the decimal number. An absent member never gets this
         // far.
         os.print(poOperMask.toString());
         os.println(',');
      }
      if(null!=poConnIf){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poConnIf = ");
         poConnIf.print(os,indent+2);
         os.println(',');
      }
      if(null!=poTrackdelay){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poTrackdelay = ");
         os.print(poTrackdelay.toString());
         os.println(',');
      }
      if(null!=poReconnect){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poReconnect = ");
         os.print(poReconnect.toString());
         os.println(',');
      }
      if(null!=poPeerBFDDetection){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poPeerBFDDetection = ");
         poPeerBFDDetection.print(os,indent+2);
         os.println(',');
      }
      if(null!=poSiteOfOrigin){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poSiteOfOrigin = ");
         os.print(FStruFormat.convertToString(poSiteOfOrigin));
         os.println(',');
      }
      if(null!=poPeerIpv4VpnTarget){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poPeerIpv4VpnTarget = ");
         poPeerIpv4VpnTarget.print(os,indent+2);
         os.println(',');
      }
      if(null!=poAdvCommunity){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poAdvCommunity = ");
         os.print(poAdvCommunity.toString());
         os.println(',');
      }
      if(null!=poExAttrList){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poExAttrList = ");
         poExAttrList.print(os,indent+2);
         os.println(',');
      }
      if(null!=poPeerVPNV6Unicast){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poPeerVPNV6Unicast = ");
         poPeerVPNV6Unicast.print(os,indent+2);
         os.println(',');
      }
      if(null!=poOperResult){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poOperResult = ");
         poOperResult.print(os,indent+2);
         os.println(',');
      }
      if(null!=poPeerEvpnUnicast){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poPeerEvpnUnicast = ");
         poPeerEvpnUnicast.print(os,indent+2);
         os.println(',');
      }
      if(null!=poSecOperMask){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poSecOperMask = ");
         os.print(poSecOperMask.toString());
         os.println(',');
      }
      if(null!=poBFDEable){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poBFDEable = ");
         os.print(poBFDEable.toString());
         os.println(',');
      }
      if(null!=poBFDInfoAttr){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poBFDInfoAttr = ");
         poBFDInfoAttr.print(os,indent+2);
         os.println(',');
      }
      if(null!=poAdvertiseCommunity){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poAdvertiseCommunity = ");
         os.print(poAdvertiseCommunity.toString());
         os.println(',');
      }
      if(null!=poAdvExtCommunity){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poAdvExtCommunity = ");
         os.print(poAdvExtCommunity.toString());
         os.println(',');
      }
      if(null!=poMinHoldTime){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("poMinHoldTime = ");
         os.print(poMinHoldTime.toString());
         os.println(',');
      }
      if(null!=egressEngineer){
         for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         os.print("egressEngineer = ");
         os.print(egressEngineer.toString());
         // This last optional member ends its line with no comma. When egressEngineer is null, the
         // preceding member's line keeps its trailing comma.
         os.println();
      }
      // The closing brace lines up with the caller's indent. No newline follows, so an enclosing
      // print can append its comma on the same line.
      for(int ii = 0; ii < indent; ii++)
         os.print(' ');
      os.print('}');
   }
   
   /**
    * Prints at indent 0, which is the form toString uses.
    */
   public void print(PrintStream os) {
      print(os, 0);
   }
   
   /**
    * Captures print's output in memory. Closing the PrintStream flushes it into the byte buffer
    * before the buffer is read. ByteArrayOutputStream.toString decodes those bytes with the
    * platform default charset.
    */
   @Override
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
