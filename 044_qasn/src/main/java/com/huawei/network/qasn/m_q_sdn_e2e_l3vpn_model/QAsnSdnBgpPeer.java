/*
 * Holds one peer record as public fields and moves it to and from an encoded sequence through the
 * Encoder and Decoder, with a readable text dump as well. serialize and deserialize walk the same
 * fixed member order. Plain members are written and read unconditionally. Nullable members are
 * written only when set, each marked with a tag built from (2, n), with n running 0 to 8, so the
 * reader can detect them. Nested parts use their own serialize, deserialize, print and copy
 * constructors; toString captures print's output, and the copy constructor gives fresh arrays and
 * nested objects.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnBgpPeer
   implements FStruct
{
   /**
    * These plain members have no null checks: the copy constructor reads each array's length and
    * print calls toString on each integer, so all must be set before either runs; an empty array
    * is accepted.
    */
   public BigInteger        iPeerNeID;
   public byte[]            strPeerAddr;
   public byte[]            strAsNumber;
   public BigInteger        iEbgpMaxHop;
   public byte[]            strDesc;
   public BigInteger        iPeerGrpID;
   public byte[]            strPeerGrpName;
   public BigInteger        iPassWordType;
   public byte[]            strPassWord;
   public byte[]            strMd5;
   public BigInteger        iKeepaliveTime;
   public BigInteger        iHoldTime;
   public BigInteger        isNbrInConfed;
   public BigInteger        isCapsSupport;
   public BigInteger        isConfigPassive;
   public BigInteger        iTTL;
   public BigInteger        isCheckFirstAsNum;
   public BigInteger        isAggregateConfed;
   public BigInteger        isCheckNextHop;
   /**
    * Nullable members: null means absent, so serialize omits them and print skips them; a new
    * object starts with all of them absent.
    */
   public QAsnSdnBgpPeerIpv4Unicast poPeerIpv4Unicast = null;
   public QAsnSdnBgpPeerVPNV4Unicast poPeerVPNV4Unicast = null;
   public QAsnSdnBgpPeerIpv6Unicast poPeerIpv6Unicast = null;
   public QAsnSdnBgpPeerSessionInfo poPeerSessionInfo = null;
   /**
    * This optional integer is carried under tag (2,4); on copy the reference is shared, which
    * cannot leak changes because BigInteger is immutable.
    */
   public BigInteger        poOperMask       = null;
   public QAsnSdnCtpKey     poConnIf         = null;
   /**
    * iTrackdelay and iReconnect sit between optional members but are written, read and printed
    * with no null check.
    */
   public BigInteger        iTrackdelay;
   public BigInteger        iReconnect;
   public QAsnSdnBgpPeerIpv4VpnTarget poPeerIpv4VpnTarget = null;
   /**
    * Despite its prefix, poAdvCommunity is written, read and printed unconditionally, unlike the
    * null-checked members around it, so it must be set.
    */
   public BigInteger        poAdvCommunity;
   public byte[]            poSiteOfOrigin = null;
   public byte[]            poConnIfIP  = null;

   /**
    * Leaves every member null; fill the plain ones before serialize or print, or call deserialize,
    * which assigns each of them.
    */
   public QAsnSdnBgpPeer() 
   {
   }

   /**
    * Byte arrays and nested records are duplicated so the copy can change independently of arg,
    * while BigIntegers are shared because they are immutable; a null plain array in arg throws
    * NullPointerException on its length.
    */
   public QAsnSdnBgpPeer(QAsnSdnBgpPeer arg) 
   {
      iPeerNeID = arg.iPeerNeID;

      strPeerAddr = new byte [arg.strPeerAddr.length];
      System.arraycopy(arg.strPeerAddr, 0, strPeerAddr, 0, arg.strPeerAddr.length);

      strAsNumber = new byte [arg.strAsNumber.length];
      System.arraycopy(arg.strAsNumber, 0, strAsNumber, 0, arg.strAsNumber.length);

      iEbgpMaxHop = arg.iEbgpMaxHop;

      strDesc = new byte [arg.strDesc.length];
      System.arraycopy(arg.strDesc, 0, strDesc, 0, arg.strDesc.length);

      iPeerGrpID = arg.iPeerGrpID;

      strPeerGrpName = new byte [arg.strPeerGrpName.length];
      System.arraycopy(arg.strPeerGrpName, 0, strPeerGrpName, 0, arg.strPeerGrpName.length);

      iPassWordType = arg.iPassWordType;

      strPassWord = new byte [arg.strPassWord.length];
      System.arraycopy(arg.strPassWord, 0, strPassWord, 0, arg.strPassWord.length);

      strMd5 = new byte [arg.strMd5.length];
      System.arraycopy(arg.strMd5, 0, strMd5, 0, arg.strMd5.length);

      iKeepaliveTime = arg.iKeepaliveTime;

      iHoldTime = arg.iHoldTime;

      isNbrInConfed = arg.isNbrInConfed;

      isCapsSupport = arg.isCapsSupport;

      isConfigPassive = arg.isConfigPassive;

      iTTL = arg.iTTL;

      isCheckFirstAsNum = arg.isCheckFirstAsNum;

      isAggregateConfed = arg.isAggregateConfed;

      isCheckNextHop = arg.isCheckNextHop;

      // Nested optionals are copied through each type's own copy constructor only when present, so
      // absence carries over as null.
      if (arg.poPeerIpv4Unicast != null) 
      {
         poPeerIpv4Unicast = new QAsnSdnBgpPeerIpv4Unicast(arg.poPeerIpv4Unicast);
      }

      if (arg.poPeerVPNV4Unicast != null) 
      {
         poPeerVPNV4Unicast = new QAsnSdnBgpPeerVPNV4Unicast(arg.poPeerVPNV4Unicast);
      }

      if (arg.poPeerIpv6Unicast != null) 
      {
         poPeerIpv6Unicast = new QAsnSdnBgpPeerIpv6Unicast(arg.poPeerIpv6Unicast);
      }

      if (arg.poPeerSessionInfo != null) 
      {
         poPeerSessionInfo = new QAsnSdnBgpPeerSessionInfo(arg.poPeerSessionInfo);
      }

      if (arg.poOperMask != null) 
      {
         poOperMask = arg.poOperMask;
      }

      if (arg.poConnIf != null) 
      {
         poConnIf = new QAsnSdnCtpKey(arg.poConnIf);
      }

      iTrackdelay = arg.iTrackdelay;

      iReconnect = arg.iReconnect;

      if (arg.poPeerIpv4VpnTarget != null) 
      {
         poPeerIpv4VpnTarget = new QAsnSdnBgpPeerIpv4VpnTarget(arg.poPeerIpv4VpnTarget);
      }

      poAdvCommunity = arg.poAdvCommunity;

      // Optional arrays get a null guard, unlike the plain arrays above, so an absent member stays
      // absent in the copy.
      if (arg.poSiteOfOrigin != null) 
      {
         poSiteOfOrigin = new byte [arg.poSiteOfOrigin.length];
         System.arraycopy(arg.poSiteOfOrigin, 0, poSiteOfOrigin, 0, arg.poSiteOfOrigin.length);
      }

      if (arg.poConnIfIP != null) 
      {
         poConnIfIP = new byte [arg.poConnIfIP.length];
         System.arraycopy(arg.poConnIfIP, 0, poConnIfIP, 0, arg.poConnIfIP.length);
      }
   }

   /**
    * Writes all members inside one sequence in a fixed order that deserialize mirrors; a member
    * moved or added here without the same change there breaks decoding.
    */
   public void serialize(Encoder enc)
      throws FStruException
   {
      // seq_nr identifies the sequence just opened; finishedBy at the end closes that same one, so
      // the two calls must stay paired around every member.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(iPeerNeID);
      enc.serializeOctetString(strPeerAddr);
      enc.serializeOctetString(strAsNumber);
      enc.serializeInteger(iEbgpMaxHop);
      enc.serializeOctetString(strDesc);
      enc.serializeInteger(iPeerGrpID);
      enc.serializeOctetString(strPeerGrpName);
      enc.serializeInteger(iPassWordType);
      enc.serializeOctetString(strPassWord);
      enc.serializeOctetString(strMd5);
      enc.serializeInteger(iKeepaliveTime);
      enc.serializeInteger(iHoldTime);
      enc.serializeInteger(isNbrInConfed);
      enc.serializeInteger(isCapsSupport);
      enc.serializeInteger(isConfigPassive);
      enc.serializeInteger(iTTL);
      enc.serializeInteger(isCheckFirstAsNum);
      enc.serializeInteger(isAggregateConfed);
      enc.serializeInteger(isCheckNextHop);
      // Each optional member is written only when non-null, and setNextImplicit gives it a
      // distinct tag, (2,0) through (2,8), so the decoder can tell which ones follow; the tag must
      // be set right before the member it labels.
      if (poPeerIpv4Unicast != null) 
      {
         enc.setNextImplicit(Encoder.buildTag(2,0));
         poPeerIpv4Unicast.serialize(enc);
      }
      
      if (poPeerVPNV4Unicast != null) 
      {
         enc.setNextImplicit(Encoder.buildTag(2,1));
         poPeerVPNV4Unicast.serialize(enc);
      }
      
      if (poPeerIpv6Unicast != null) 
      {
         enc.setNextImplicit(Encoder.buildTag(2,2));
         poPeerIpv6Unicast.serialize(enc);
      }
      
      if (poPeerSessionInfo != null) 
      {
         enc.setNextImplicit(Encoder.buildTag(2,3));
         poPeerSessionInfo.serialize(enc);
      }
      
      if (poOperMask != null) 
      {
         enc.setNextImplicit(Encoder.buildTag(2,4));
         enc.serializeInteger(poOperMask);
      }
      
      if (poConnIf != null) 
      {
         enc.setNextImplicit(Encoder.buildTag(2,5));
         poConnIf.serialize(enc);
      }
      
      // These two plain members are written between optional members, so their position fixes
      // where the decoder expects them.
      enc.serializeInteger(iTrackdelay);
      enc.serializeInteger(iReconnect);
      if (poPeerIpv4VpnTarget != null) 
      {
         enc.setNextImplicit(Encoder.buildTag(2,6));
         poPeerIpv4VpnTarget.serialize(enc);
      }
      
      enc.serializeInteger(poAdvCommunity);
      if (poSiteOfOrigin != null) 
      {
         enc.setNextImplicit(Encoder.buildTag(2,7));
         enc.serializeOctetString(poSiteOfOrigin);
      }
      
      if (poConnIfIP != null) 
      {
         enc.setNextImplicit(Encoder.buildTag(2,8));
         enc.serializeOctetString(poConnIfIP);
      }
      
      enc.finishedBy(seq_nr);
   }

   /**
    * Reads members in the order serialize wrote them; on a new object this assigns every plain
    * member, and optional members missing from the input keep the value the object already had,
    * null on a new instance.
    */
   public void deserialize(Decoder dec)
      throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      iPeerNeID = dec.deserializeInteger();
      strPeerAddr = dec.deserializeOctetString();
      strAsNumber = dec.deserializeOctetString();
      iEbgpMaxHop = dec.deserializeInteger();
      strDesc = dec.deserializeOctetString();
      iPeerGrpID = dec.deserializeInteger();
      strPeerGrpName = dec.deserializeOctetString();
      iPassWordType = dec.deserializeInteger();
      strPassWord = dec.deserializeOctetString();
      strMd5 = dec.deserializeOctetString();
      iKeepaliveTime = dec.deserializeInteger();
      iHoldTime = dec.deserializeInteger();
      isNbrInConfed = dec.deserializeInteger();
      isCapsSupport = dec.deserializeInteger();
      isConfigPassive = dec.deserializeInteger();
      iTTL = dec.deserializeInteger();
      isCheckFirstAsNum = dec.deserializeInteger();
      isAggregateConfed = dec.deserializeInteger();
      isCheckNextHop = dec.deserializeInteger();
      // A false result from isNextOptional is taken to mean the member with this tag is present: a
      // new nested object is made, the same tag is set so the read matches what serialize wrote,
      // and the object decodes itself. For example, if the tag (2,3) part is the only one of the
      // first four optionals, the first three checks skip and only poPeerSessionInfo is filled.
      if (!dec.isNextOptional(Decoder.buildTag(2,0))) 
      {
         poPeerIpv4Unicast = new QAsnSdnBgpPeerIpv4Unicast();
         dec.setNextImplicit(Decoder.buildTag(2,0));
         poPeerIpv4Unicast.deserialize(dec);
      }
      
      if (!dec.isNextOptional(Decoder.buildTag(2,1))) 
      {
         poPeerVPNV4Unicast = new QAsnSdnBgpPeerVPNV4Unicast();
         dec.setNextImplicit(Decoder.buildTag(2,1));
         poPeerVPNV4Unicast.deserialize(dec);
      }
      
      if (!dec.isNextOptional(Decoder.buildTag(2,2))) 
      {
         poPeerIpv6Unicast = new QAsnSdnBgpPeerIpv6Unicast();
         dec.setNextImplicit(Decoder.buildTag(2,2));
         poPeerIpv6Unicast.deserialize(dec);
      }
      
      if (!dec.isNextOptional(Decoder.buildTag(2,3))) 
      {
         poPeerSessionInfo = new QAsnSdnBgpPeerSessionInfo();
         dec.setNextImplicit(Decoder.buildTag(2,3));
         poPeerSessionInfo.deserialize(dec);
      }
      
      // Plain integer optional: the tag is set and the value read directly, with no nested object
      // to create.
      if (!dec.isNextOptional(Decoder.buildTag(2,4))) 
      {
         dec.setNextImplicit(Decoder.buildTag(2,4));
         poOperMask = dec.deserializeInteger();
      }
      
      if (!dec.isNextOptional(Decoder.buildTag(2,5))) 
      {
         poConnIf = new QAsnSdnCtpKey();
         dec.setNextImplicit(Decoder.buildTag(2,5));
         poConnIf.deserialize(dec);
      }
      
      // Read unconditionally, matching serialize, between the (2,5) and (2,6) checks.
      iTrackdelay = dec.deserializeInteger();
      iReconnect = dec.deserializeInteger();
      if (!dec.isNextOptional(Decoder.buildTag(2,6))) 
      {
         poPeerIpv4VpnTarget = new QAsnSdnBgpPeerIpv4VpnTarget();
         dec.setNextImplicit(Decoder.buildTag(2,6));
         poPeerIpv4VpnTarget.deserialize(dec);
      }
      
      poAdvCommunity = dec.deserializeInteger();
      if (!dec.isNextOptional(Decoder.buildTag(2,7))) 
      {
         dec.setNextImplicit(Decoder.buildTag(2,7));
         poSiteOfOrigin = dec.deserializeOctetString();
      }
      
      if (!dec.isNextOptional(Decoder.buildTag(2,8))) 
      {
         dec.setNextImplicit(Decoder.buildTag(2,8));
         poConnIfIP = dec.deserializeOctetString();
      }
      
      dec.finishedBy(seq_nr);
   }

   /**
    * Writes an opening line, then one "name = value," line per member indented by indent+2 spaces,
    * then the closing brace indented by indent and left without a newline, so a parent can put its
    * own comma after it. For example, at indent 0 members start after two spaces and a nested
    * record's members after four.
    */
   public void print(PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      int ii;
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("iPeerNeID = ");
      // toString on a plain integer throws NullPointerException if it was never set.
      os.print(iPeerNeID.toString());
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("strPeerAddr = ");
      // Byte arrays are rendered through FStruFormat.convertToString rather than printed raw.
      os.print(FStruFormat.convertToString(strPeerAddr));
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("strAsNumber = ");
      os.print(FStruFormat.convertToString(strAsNumber));
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("iEbgpMaxHop = ");
      os.print(iEbgpMaxHop.toString());
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("strDesc = ");
      os.print(FStruFormat.convertToString(strDesc));
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("iPeerGrpID = ");
      os.print(iPeerGrpID.toString());
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("strPeerGrpName = ");
      os.print(FStruFormat.convertToString(strPeerGrpName));
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("iPassWordType = ");
      os.print(iPassWordType.toString());
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("strPassWord = ");
      os.print(FStruFormat.convertToString(strPassWord));
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("strMd5 = ");
      os.print(FStruFormat.convertToString(strMd5));
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("iKeepaliveTime = ");
      os.print(iKeepaliveTime.toString());
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("iHoldTime = ");
      os.print(iHoldTime.toString());
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("isNbrInConfed = ");
      os.print(isNbrInConfed.toString());
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("isCapsSupport = ");
      os.print(isCapsSupport.toString());
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("isConfigPassive = ");
      os.print(isConfigPassive.toString());
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("iTTL = ");
      os.print(iTTL.toString());
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("isCheckFirstAsNum = ");
      os.print(isCheckFirstAsNum.toString());
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("isAggregateConfed = ");
      os.print(isAggregateConfed.toString());
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("isCheckNextHop = ");
      os.print(isCheckNextHop.toString());
      os.println(',');
      // Optional members print only when present; a nested record prints itself with two more
      // spaces of indent, and its closing brace gets the comma from this line.
      if (poPeerIpv4Unicast != null) 
      {
         for (ii = 0; ii < (indent+2); ii++) 
         {
            os.print(' ');
         }
         os.print("poPeerIpv4Unicast = ");
         poPeerIpv4Unicast.print(os, indent + 2);
         os.println(',');
      }
      
      if (poPeerVPNV4Unicast != null) 
      {
         for (ii = 0; ii < (indent+2); ii++) 
         {
            os.print(' ');
         }
         os.print("poPeerVPNV4Unicast = ");
         poPeerVPNV4Unicast.print(os, indent + 2);
         os.println(',');
      }
      
      if (poPeerIpv6Unicast != null) 
      {
         for (ii = 0; ii < (indent+2); ii++) 
         {
            os.print(' ');
         }
         os.print("poPeerIpv6Unicast = ");
         poPeerIpv6Unicast.print(os, indent + 2);
         os.println(',');
      }
      
      if (poPeerSessionInfo != null) 
      {
         for (ii = 0; ii < (indent+2); ii++) 
         {
            os.print(' ');
         }
         os.print("poPeerSessionInfo = ");
         poPeerSessionInfo.print(os, indent + 2);
         os.println(',');
      }
      
      if (poOperMask != null) 
      {
         for (ii = 0; ii < (indent+2); ii++) 
         {
            os.print(' ');
         }
         os.print("poOperMask = ");
         os.print(poOperMask.toString());
         os.println(',');
      }
      
      if (poConnIf != null) 
      {
         for (ii = 0; ii < (indent+2); ii++) 
         {
            os.print(' ');
         }
         os.print("poConnIf = ");
         poConnIf.print(os, indent + 2);
         os.println(',');
      }
      
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("iTrackdelay = ");
      os.print(iTrackdelay.toString());
      os.println(',');
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("iReconnect = ");
      os.print(iReconnect.toString());
      os.println(',');
      if (poPeerIpv4VpnTarget != null) 
      {
         for (ii = 0; ii < (indent+2); ii++) 
         {
            os.print(' ');
         }
         os.print("poPeerIpv4VpnTarget = ");
         poPeerIpv4VpnTarget.print(os, indent + 2);
         os.println(',');
      }
      
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("poAdvCommunity = ");
      os.print(poAdvCommunity.toString());
      os.println(',');
      if (poSiteOfOrigin != null) 
      {
         for (ii = 0; ii < (indent+2); ii++) 
         {
            os.print(' ');
         }
         os.print("poSiteOfOrigin = ");
         os.print(FStruFormat.convertToString(poSiteOfOrigin));
         os.println(',');
      }
      
      // The last member ends its line without a comma; when poConnIfIP is absent, the line before
      // it keeps its trailing comma.
      if (poConnIfIP != null) 
      {
         for (ii = 0; ii < (indent+2); ii++) 
         {
            os.print(' ');
         }
         os.print("poConnIfIP = ");
         os.print(FStruFormat.convertToString(poConnIfIP));
         os.println();
      }
      
      for (ii = 0; ii < indent; ii++) 
      {
         os.print(' ');
      }
      os.print('}');
   }

   /**
    * Top-level dump with no indent.
    */
   public void print(PrintStream os)
   {
      print(os, 0);
   }

   /**
    * Captures print's output in memory and returns it decoded with the platform default charset;
    * closing the PrintStream flushes it before the bytes are read.
    */
   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
