/*
 * Holds one tunnel endpoint index record and converts it to and from a tagged sequence through the
 * Encoder and Decoder, plus a readable text dump. serialize and deserialize walk the fields in the
 * same fixed order: five mandatory values, then two optional integers. Each optional integer
 * carries its own implicit tag (0 and 1) and is written only when non-null. print renders the same
 * order with nesting, and toString captures print output as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTunnelTPIndex implements FStruct {
   /**
    * Keeps -1 when the decoder yields no integer for this field, and is encoded as -1 if never
    * set.
    */
   public int neID = -1;
   public byte[] neIP;
   public byte[] ipAddress;
   public BigInteger label;
   public QAsnUniResID portFdn = new QAsnUniResID();
   /**
    * Null means absent: the field is left out of both the encoding and the printout.
    */
   public BigInteger poOperMask = null;
   public BigInteger poRevLabel = null;

   public QAsnTunnelTPIndex() {
   }

   /**
    * Gives the copy its own byte arrays and its own portFdn; BigInteger values are shared, which
    * is harmless because they are immutable. neIP and ipAddress of arg must be non-null.
    */
   public QAsnTunnelTPIndex(QAsnTunnelTPIndex arg) {
      this.neID = arg.neID;
      this.neIP = new byte[arg.neIP.length];
      System.arraycopy(arg.neIP, 0, this.neIP, 0, arg.neIP.length);
      this.ipAddress = new byte[arg.ipAddress.length];
      System.arraycopy(arg.ipAddress, 0, this.ipAddress, 0, arg.ipAddress.length);
      this.label = arg.label;
      this.portFdn = new QAsnUniResID(arg.portFdn);
      if(arg.poOperMask != null) {
         this.poOperMask = arg.poOperMask;
      }

      if(arg.poRevLabel != null) {
         this.poRevLabel = arg.poRevLabel;
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(this.neID));
      enc.serializeOctetString(this.neIP);
      enc.serializeOctetString(this.ipAddress);
      enc.serializeInteger(this.label);
      this.portFdn.serialize(enc);
      if(this.poOperMask != null) {
         // The implicit tag must be set right before the value it marks. Tag 0 here and tag 1
         // below let the decoder tell the two optional integers apart.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger(this.poOperMask);
      }

      if(this.poRevLabel != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(this.poRevLabel);
      }

      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      BigInteger bi = dec.deserializeInteger();
      if(null != bi) {
         this.neID = bi.intValue();
      }

      this.neIP = dec.deserializeOctetString();
      this.ipAddress = dec.deserializeOctetString();
      this.label = dec.deserializeInteger();
      this.portFdn.deserialize(dec);
      // An optional field is read only when the isNextOptional check for its tag returns false.
      // Otherwise the field keeps whatever value it already had, so decoding into a reused object
      // can leave an old poOperMask in place.
      if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.poOperMask = dec.deserializeInteger();
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         this.poRevLabel = dec.deserializeInteger();
      }

      dec.finishedBy(seq_nr);
   }

   /**
    * Writes one field per line, indented by indent + 2 spaces, and puts the closing brace at
    * indent spaces with no newline; indent 2 gives field lines with 4 spaces. label must be
    * non-null.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("neID = ");
      os.print(this.neID);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("neIP = ");
      os.print(FStruFormat.convertToString(this.neIP));
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("ipAddress = ");
      os.print(FStruFormat.convertToString(this.ipAddress));
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("label = ");
      os.print(this.label.toString());
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("portFdn = ");
      this.portFdn.print(os, indent + 2);
      os.println(',');
      if(this.poOperMask != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poOperMask = ");
         os.print(this.poOperMask.toString());
         os.println(',');
      }

      if(this.poRevLabel != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poRevLabel = ");
         os.print(this.poRevLabel.toString());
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

   /**
    * Runs print into an in-memory buffer, then turns the bytes into text with the platform default
    * charset.
    */
   @Override
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
