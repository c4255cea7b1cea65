/*
 * Carries one mandatory int and four optional Integers, and converts them to and from an encoded
 * SEQUENCE or a text dump. serialize, deserialize and print share one fixed member order. The tag
 * numbers 0 to 3 used here start at 0 again, independently of those in the enclosing
 * QAsnTunnelModifyInfo.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelServiceID implements FStruct {
   /**
    * Always encoded. It keeps -1 when the decoder yields nothing for it.
    */
   public int neID = -1;
   /**
    * Null means absent, here and in the three members below.
    */
   public Integer servicID = null;
   public Integer srcLsrID = null;
   public Integer snkLsrID = null;
   public Integer position = null;

   public QAsnTunnelServiceID() {
   }

   /**
    * Copies every member. The Integer values are immutable, so sharing them still gives an
    * independent copy. QAsnTunnelModifyInfo's copy constructor uses this.
    */
   public QAsnTunnelServiceID(QAsnTunnelServiceID arg) {
      this.neID = arg.neID;
      if(arg.servicID != null) {
         this.servicID = arg.servicID;
      }

      if(arg.srcLsrID != null) {
         this.srcLsrID = arg.srcLsrID;
      }

      if(arg.snkLsrID != null) {
         this.snkLsrID = arg.snkLsrID;
      }

      if(arg.position != null) {
         this.position = arg.position;
      }

   }

   /**
    * neID is written first without a tag, and each non-null optional value follows under its own
    * tag. For example, with only srcLsrID and position set, it writes neID, then an integer under
    * tag 1, then an integer under tag 3.
    */
   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf((long)this.neID));
      if(this.servicID != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger(BigInteger.valueOf((long)this.servicID.intValue()));
      }

      if(this.srcLsrID != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(BigInteger.valueOf((long)this.srcLsrID.intValue()));
      }

      if(this.snkLsrID != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeInteger(BigInteger.valueOf((long)this.snkLsrID.intValue()));
      }

      if(this.position != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         enc.serializeInteger(BigInteger.valueOf((long)this.position.intValue()));
      }

      enc.finishedBy(seq_nr);
   }

   /**
    * Fills this object in place, which is how QAsnTunnelModifyInfo reuses its serviceID instance.
    * An optional member that is not read keeps its previous value.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      BigInteger bi = dec.deserializeInteger();
      // A null result leaves neID unchanged. Values outside the int range are cut to their low 32
      // bits by intValue.
      if(null != bi) {
         this.neID = bi.intValue();
      }

      // Set to 0 before reading, so a member that is read but decoded as null still ends up
      // non-null.
      if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         this.servicID = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         BigInteger bi1 = dec.deserializeInteger();
         if(null != bi1) {
            this.servicID = Integer.valueOf(bi1.intValue());
         }
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         this.srcLsrID = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         BigInteger bi1 = dec.deserializeInteger();
         if(null != bi1) {
            this.srcLsrID = Integer.valueOf(bi1.intValue());
         }
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         this.snkLsrID = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         BigInteger bi1 = dec.deserializeInteger();
         if(null != bi1) {
            this.snkLsrID = Integer.valueOf(bi1.intValue());
         }
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
         this.position = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         BigInteger bi1 = dec.deserializeInteger();
         if(null != bi1) {
            this.position = Integer.valueOf(bi1.intValue());
         }
      }

      dec.finishedBy(seq_nr);
   }

   /**
    * Uses the same layout as QAsnTunnelModifyInfo.print: present members only, indented by indent
    * + 2, with a closing brace at indent and no newline. position carries no trailing comma.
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
      if(this.servicID != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("servicID = ");
         os.print(this.servicID.toString());
         os.println(',');
      }

      if(this.srcLsrID != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("srcLsrID = ");
         os.print(this.srcLsrID.toString());
         os.println(',');
      }

      if(this.snkLsrID != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("snkLsrID = ");
         os.print(this.snkLsrID.toString());
         os.println(',');
      }

      if(this.position != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("position = ");
         os.print(this.position.toString());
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
    * Buffers print(os, 0) in memory and returns it decoded with the platform default charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
