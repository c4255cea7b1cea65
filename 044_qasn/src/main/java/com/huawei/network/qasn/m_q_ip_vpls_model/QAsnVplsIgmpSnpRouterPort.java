/*
 * Holds one router port entry, made of a type, a resource key, a QAsnVplsPwkey key, an operation
 * type and six optional members, and converts it to and from an encoded SEQUENCE. serialize and
 * deserialize visit the four required fields in one fixed order, then the optional ones under
 * implicit tags 0 through 5, so any change to order or tag numbers must be made in both methods.
 * print writes the same fields as indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsIgmpSnpRouterPort
implements FStruct
{
   /**
    * iType and iOperType stay -1 when the decoder returns null for them.
    */
   public int            iType = -1;
   public QAsnUniResID   oCtpKey = new QAsnUniResID();
   public QAsnVplsPwkey  oPwKey = new QAsnVplsPwkey();
   public int            iOperType = -1;
   /**
    * All members from here on are optional: null means absent, serialize and print skip them, and
    * deserialize creates each only when its tag is present.
    */
   public QAsnUniResID   poPwKey = null;
   public QAsnTinyIntList polstVlanID = null;
   public Integer        poCompOperMask = null;
   public Integer        poNegotiationVcId = null;
   public byte[]         poRemotePeerAddr = null;
   public Integer        poPwType = null;
   
   public QAsnVplsIgmpSnpRouterPort()
   {
      // nothing
   }
   
   /**
    * The byte array is copied into a new array so the two objects don't share it; the Integer
    * members are shared, which is harmless since Integer is immutable, and the key and list
    * members go through their own copy constructors.
    */
   public QAsnVplsIgmpSnpRouterPort(QAsnVplsIgmpSnpRouterPort arg)
   {
      iType    = arg.iType;
      oCtpKey  = new QAsnUniResID(arg.oCtpKey);
      oPwKey   = new QAsnVplsPwkey(arg.oPwKey);
      iOperType= arg.iOperType;
	   if(arg.poPwKey != null)
	      poPwKey = new QAsnUniResID(arg.poPwKey);
	   if(arg.polstVlanID != null)
	      polstVlanID = new QAsnTinyIntList(arg.polstVlanID);
	   if(arg.poCompOperMask != null)
	      poCompOperMask = arg.poCompOperMask;
	   if(arg.poNegotiationVcId != null)
	      poNegotiationVcId = arg.poNegotiationVcId;
	   if(arg.poRemotePeerAddr != null)
      {
        poRemotePeerAddr = new byte[arg.poRemotePeerAddr.length];
        System.arraycopy(arg.poRemotePeerAddr, 0, poRemotePeerAddr, 0,
            arg.poRemotePeerAddr.length);
      }
   	if(arg.poPwType != null)
      	poPwType = arg.poPwType;
   }
   
   public void serialize(Encoder enc)
   throws FStruException
   {
      // Required fields come first, then optional members tagged 0 to 5 in declaration order; an
      // absent member leaves a gap in the numbering rather than shifting later tags, so tag 3
      // always means poNegotiationVcId.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(iType));
      oCtpKey.serialize(enc);
      oPwKey.serialize(enc);
      enc.serializeInteger(BigInteger.valueOf(iOperType));
      if (poPwKey != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         poPwKey.serialize(enc);
      }
      if (polstVlanID != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         polstVlanID.serialize(enc);
      }
      if (poCompOperMask != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
      }
      if (poNegotiationVcId != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         enc.serializeInteger(BigInteger.valueOf(poNegotiationVcId.intValue()));
      }
      if (poRemotePeerAddr != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         // The peer address is written as an octet string of whatever length the array has.
         enc.serializeOctetString(poRemotePeerAddr);
      }
      if (poPwType != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         enc.serializeInteger(BigInteger.valueOf(poPwType.intValue()));
      }
      
      enc.finishedBy(seq_nr);
   }
   
   public void deserialize(Decoder dec)
   throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      BigInteger type = dec.deserializeInteger();
      if (null != type)
         iType = type.intValue();
      oCtpKey.deserialize(dec);
      oPwKey.deserialize(dec);
      BigInteger operType = dec.deserializeInteger();
      if (null != operType)
         iOperType = operType.intValue();
      // Each optional block runs when isNextOptional returns false for its tag; the tag is then
      // marked implicit so the member is read under it in place of its usual tag.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
         poPwKey = new QAsnUniResID();
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         poPwKey.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
      {
         polstVlanID = new QAsnTinyIntList();
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         polstVlanID.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
      {
         // The Integer members are primed with 0, so a null result from the decoder leaves the
         // member present with value 0 instead of absent, and it will then print and re-encode as
         // 0.
         poCompOperMask = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         BigInteger _poCompOperMask = dec.deserializeInteger();
         if (null != _poCompOperMask)
            poCompOperMask = _poCompOperMask.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
      {
         poNegotiationVcId = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         BigInteger _poNegotiationVcId = dec.deserializeInteger();
         if (null != _poNegotiationVcId)
            poNegotiationVcId = _poNegotiationVcId.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
      {
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         // Unlike the Integer members, the address takes the decoder's result directly, so if the
         // decoder returns null it stays absent.
         poRemotePeerAddr = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
      {
         poPwType = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 5));
         BigInteger _poPwType = dec.deserializeInteger();
         if (null != _poPwType)
            poPwType = _poPwType.intValue();
      }
      
      dec.finishedBy(seq_nr);
   }
   
   public void print(PrintStream os, int indent)
   {
      // Each line is indented indent+2 and nested members print at that depth; only poPwType's
      // line ends without a comma, so when poPwType is absent the last printed line keeps a
      // trailing comma. The closing brace is printed without a newline.
      os.println("{ -- SEQUENCE --");
      for(int ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("iType = ");
      os.print(iType);
      os.println(',');
      for(int ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("oCtpKey = ");
      oCtpKey.print(os, indent + 2);
      os.println(',');
      for(int ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("oPwKey = ");
      oPwKey.print(os, indent + 2);
      os.println(',');
      for(int ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("iOperType = ");
      os.print(iOperType);
      os.println(',');
      if (poPwKey != null)
      {
         for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poPwKey = ");
         poPwKey.print(os, indent + 2);
         os.println(',');
      }
      if (polstVlanID != null)
      {
         for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("polstVlanID = ");
         polstVlanID.print(os, indent + 2);
         os.println(',');
      }
      if (poCompOperMask != null)
      {
         for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poCompOperMask = ");
         os.print(poCompOperMask.toString());
         os.println(',');
      }
      if (poNegotiationVcId != null)
      {
         for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poNegotiationVcId = ");
         os.print(poNegotiationVcId.toString());
         os.println(',');
      }
      if (poRemotePeerAddr != null)
      {
         for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poRemotePeerAddr = ");
         os.print(FStruFormat.convertToString(poRemotePeerAddr));
         os.println(',');
      }
      if (poPwType != null)
      {
         for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poPwType = ");
         os.print(poPwType.toString());
         os.println();
      }
      for(int ii = 0; ii < indent; ii++)
         os.print(' ');
      os.print('}');
   }
   
   public void print(PrintStream os)
   {
      print(os, 0);
   }
   
   public String toString()
   {
      // Closing the PrintStream pushes the printed text into the buffer before it is read back
      // with the default charset.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
   
}
