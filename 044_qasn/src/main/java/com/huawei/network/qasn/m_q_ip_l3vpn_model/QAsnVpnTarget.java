/*
 * Holds a raw byte value, a 32-bit type and three optional parts (an integer mask, a name-value
 * attribute list and an integer address family), and encodes them as a SEQUENCE through the
 * Encoder and Decoder. Both methods use the same order: bytes, type, then the optional parts under
 * tags [0], [1] and [2], each written only when non-null. The decoder checks those tags in that
 * order, so the optional parts must keep this sequence in serialize and deserialize alike. print
 * lists only the optional parts that are present, and toString captures print at indent zero.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVpnTarget implements FStruct
{

   // binary data, encoded as an OCTET STRING
   public byte[] value;

   /**
    * Stays -1 until it is set or decoded, and serialize always writes it, so an unset type is sent
    * as -1.
    */
   public int type = -1;

   //deserialize tag:2,0
   public Integer poOperMask = null;

   //deserialize tag:2,1
   public QAsnNVSList poExAttrList = null;

   //deserialize tag:2,2
   public Integer poExtAddrFamily = null;

   public QAsnVpnTarget() { 
   }
   /**
    * The byte array is duplicated and the attribute list is rebuilt by its copy constructor. The
    * two Integer fields share their objects, which is enough because Integer values cannot change.
    */
   public QAsnVpnTarget(QAsnVpnTarget src)
   {
      this.value = new byte[src.value.length];
      System.arraycopy(src.value, 0, this.value, 0, src.value.length);
      this.type = src.type;
      if(src.poOperMask != null) {
         this.poOperMask = src.poOperMask;
      }
      if(src.poExAttrList != null) {
         this.poExAttrList = new QAsnNVSList(src.poExAttrList);
      }
      if(src.poExtAddrFamily != null) {
         this.poExtAddrFamily = src.poExtAddrFamily;
      }
   }
   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
         // ASN.1 type: value, Octets
      enc.serializeOctetString(this.value);
         // ASN.1 type: type, integer32
      enc.serializeInteger(BigInteger.valueOf(this.type));
         // Each optional integer is written only when non-null, under its own implicit tag, which
         // takes the place of the INTEGER tag. A mask of 7 therefore goes out as a [0] element
         // holding 7.
         if(this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // ASN.1 type: poOperMask, integer32
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
         }
         // The tag [1] set here must be matched by the setNextImplicit call in deserialize, or the
         // attribute list would not be found.
         if(this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // ASN.1 type: poExAttrList, SEQUENCE OF
            this.poExAttrList.serialize(enc);
         }
         if(this.poExtAddrFamily != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            // ASN.1 type: poExtAddrFamily, integer32
            enc.serializeInteger(BigInteger.valueOf(this.poExtAddrFamily.intValue()));
         }
      // Closes the SEQUENCE opened at the top, so every present field must be written before this
      // call.
      enc.finishedBy(seq_nr);
   }
   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
         // ASN.1 type: value, Octets
      this.value = dec.deserializeOctetString();
         // ASN.1 type: type, integer32
      {
         BigInteger bi = dec.deserializeInteger();
         if(null != bi)
            this.type = bi.intValue();
      }
         // A false result from isNextOptional for tag [0] means the mask is decoded; otherwise
         // poOperMask stays null.
         if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
         {
            // The field is set to 0 before the read, so a present element whose integer comes back
            // null leaves the mask at 0, not null. A decoded 12 replaces it with 12.
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // ASN.1 type: poOperMask [0] integer32 OPTIONAL
            {
               BigInteger bi = dec.deserializeInteger();
               if(null != bi)
                  this.poOperMask = bi.intValue();
            }
         }
         // The attribute list is created and decoded only when isNextOptional returns false for
         // tag [1], so an absent list leaves the field null.
         if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
         {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // ASN.1 type: poExAttrList [1] QAsnNVSList OPTIONAL
            this.poExAttrList.deserialize(dec);
         }
         if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
         {
            // As with the mask, the address family is set to 0 first. A null integer from the
            // decoder therefore leaves it at 0, and a decoded value replaces it.
            this.poExtAddrFamily = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            // ASN.1 type: poExtAddrFamily[2] integer32 OPTIONAL
            {
               BigInteger bi = dec.deserializeInteger();
               if(null != bi)
                  this.poExtAddrFamily = bi.intValue();
            }
         }
      dec.finishedBy(seq_nr);
   }
   public void print(PrintStream os, int indent)
   {
      // ASN.1 type: SEQUENCE
      os.println("{ -- SEQUENCE --");
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("value = ");
      // ASN.1 type: value
      os.print(FStruFormat.convertToString(this.value));
         os.println(',');
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("type = ");
      // ASN.1 type: type
      os.print(this.type);
         os.println(',');
         // Each optional part gets a line only when it is non-null, so a target holding just the
         // bytes and type prints only those two lines.
         if(this.poOperMask != null) {
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poOperMask = ");
      // ASN.1 type: poOperMask
            os.print(this.poOperMask.toString());
            os.println(',');
         }
         if(this.poExAttrList != null) {
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os,indent+2);
            os.println(',');
         }
         // The address family is the last line printed and ends with a newline before the closing
         // brace.
         if(this.poExtAddrFamily != null) {
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poExtAddrFamily = ");
      // ASN.1 type: poExtAddrFamily
            os.print(this.poExtAddrFamily.toString());
            os.println();
         }
      for(int ii=0; ii<indent; ii++) os.print(' ');
      os.print('}');
   }
   public void print(PrintStream os)
   {
      this.print(os, 0);
   }
   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps); ps.close();
      return baos.toString();
   }
}
