/*
 * Holds a record made of a nested QAsnTunnelServiceID, a mandatory int and eight optional members,
 * and converts it to and from an encoded SEQUENCE through the Encoder and Decoder, or to a
 * readable text dump. serviceID and stateFlag are always written, while the other members are
 * written only when non-null, each with its own tag number from 0 to 7. serialize, deserialize and
 * print walk the members in the same fixed order, so a change to one member has to be made in all
 * three.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTunnelModifyInfo implements FStruct {
   /**
    * Created up front so that deserialize can fill it in place. The copy constructor, serialize
    * and print use it without a null check, so it must not be set to null.
    */
   public QAsnTunnelServiceID serviceID = new QAsnTunnelServiceID();
   /**
    * Always encoded. It keeps -1 until something is assigned or until the decoder yields an
    * integer for it.
    */
   public int stateFlag = -1;
   /**
    * Here and in the members below, null means absent: only non-null members are encoded and
    * printed.
    */
   public Integer bandWidth = null;
   public Integer remainderBw = null;
   /**
    * Raw octets, printed through FStruFormat.convertToString rather than as a Java string.
    */
   public byte[] tunnelName = null;
   public QAsnMplsTunnelPort ingressPort = null;
   public Integer inlabel = null;
   public QAsnMplsTunnelPort egressPort = null;
   public Integer outLabel = null;
   public Integer nextHop = null;

   public QAsnTunnelModifyInfo() {
   }

   /**
    * The nested serviceID, ingressPort and egressPort are rebuilt through their copy constructors,
    * and tunnelName gets a fresh array, so changing those arrays or objects in the copy leaves arg
    * untouched. The Integer members share the immutable boxed values. arg must not be null.
    */
   public QAsnTunnelModifyInfo(QAsnTunnelModifyInfo arg) {
      this.serviceID = new QAsnTunnelServiceID(arg.serviceID);
      this.stateFlag = arg.stateFlag;
      if(arg.bandWidth != null) {
         this.bandWidth = arg.bandWidth;
      }

      if(arg.remainderBw != null) {
         this.remainderBw = arg.remainderBw;
      }

      if(arg.tunnelName != null) {
         this.tunnelName = new byte[arg.tunnelName.length];
         System.arraycopy(arg.tunnelName, 0, this.tunnelName, 0, arg.tunnelName.length);
      }

      if(arg.ingressPort != null) {
         this.ingressPort = new QAsnMplsTunnelPort(arg.ingressPort);
      }

      if(arg.inlabel != null) {
         this.inlabel = arg.inlabel;
      }

      if(arg.egressPort != null) {
         this.egressPort = new QAsnMplsTunnelPort(arg.egressPort);
      }

      if(arg.outLabel != null) {
         this.outLabel = arg.outLabel;
      }

      if(arg.nextHop != null) {
         this.nextHop = arg.nextHop;
      }

   }

   /**
    * Opens a sequence, writes the members in declaration order and closes it with
    * finishedBy(seq_nr). The order must match deserialize exactly. For example, a record with only
    * bandWidth and nextHop set writes serviceID, then stateFlag, then an integer under tag 0, then
    * an integer under tag 7.
    */
   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      this.serviceID.serialize(enc);
      enc.serializeInteger(BigInteger.valueOf((long)this.stateFlag));
      if(this.bandWidth != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger(BigInteger.valueOf((long)this.bandWidth.intValue()));
      }

      if(this.remainderBw != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(BigInteger.valueOf((long)this.remainderBw.intValue()));
      }

      if(this.tunnelName != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeOctetString(this.tunnelName);
      }

      if(this.ingressPort != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         this.ingressPort.serialize(enc);
      }

      if(this.inlabel != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         enc.serializeInteger(BigInteger.valueOf((long)this.inlabel.intValue()));
      }

      if(this.egressPort != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         this.egressPort.serialize(enc);
      }

      if(this.outLabel != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 6));
         enc.serializeInteger(BigInteger.valueOf((long)this.outLabel.intValue()));
      }

      if(this.nextHop != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 7));
         enc.serializeInteger(BigInteger.valueOf((long)this.nextHop.intValue()));
      }

      enc.finishedBy(seq_nr);
   }

   /**
    * Reads into this object rather than a new one. serviceID is filled in place, and an optional
    * member that is not read keeps whatever value it held before, so decoding into a reused
    * instance can carry earlier values through.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.serviceID.deserialize(dec);
      // If the decoder yields null, stateFlag keeps its current value. intValue keeps only the low
      // 32 bits, so 4294967301 (2^32 + 5) becomes 5.
      BigInteger bi = dec.deserializeInteger();
      if(null != bi) {
         this.stateFlag = bi.intValue();
      }

      // The member is read only when isNextOptional with tag 0 returns false. It is set to 0
      // first, so a null from deserializeInteger still leaves it non-null, as present. The other
      // integer members repeat this pattern.
      if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         this.bandWidth = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         BigInteger bi1 = dec.deserializeInteger();
         if(null != bi1) {
            this.bandWidth = Integer.valueOf(bi1.intValue());
         }
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         this.remainderBw = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         BigInteger bi1 = dec.deserializeInteger();
         if(null != bi1) {
            this.remainderBw = Integer.valueOf(bi1.intValue());
         }
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         // Unlike the integer members there is no placeholder, so tunnelName is whatever
         // deserializeOctetString returns.
         this.tunnelName = dec.deserializeOctetString();
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
         this.ingressPort = new QAsnMplsTunnelPort();
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         this.ingressPort.deserialize(dec);
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
         this.inlabel = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         BigInteger bi1 = dec.deserializeInteger();
         if(null != bi1) {
            this.inlabel = Integer.valueOf(bi1.intValue());
         }
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 5))) {
         this.egressPort = new QAsnMplsTunnelPort();
         dec.setNextImplicit(Decoder.buildTag(2, 5));
         this.egressPort.deserialize(dec);
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 6))) {
         this.outLabel = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 6));
         BigInteger bi1 = dec.deserializeInteger();
         if(null != bi1) {
            this.outLabel = Integer.valueOf(bi1.intValue());
         }
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 7))) {
         this.nextHop = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 7));
         BigInteger bi1 = dec.deserializeInteger();
         if(null != bi1) {
            this.nextHop = Integer.valueOf(bi1.intValue());
         }
      }

      dec.finishedBy(seq_nr);
   }

   /**
    * Prints the header line, then each present member on its own line indented by indent + 2, then
    * a closing brace at indent with no newline, so the enclosing printer can add ',' or a line
    * break. Nested structures get indent + 2 and start on the same line as their label.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("serviceID = ");
      this.serviceID.print(os, indent + 2);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("stateFlag = ");
      os.print(this.stateFlag);
      os.println(',');
      if(this.bandWidth != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("bandWidth = ");
         os.print(this.bandWidth.toString());
         os.println(',');
      }

      if(this.remainderBw != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("remainderBw = ");
         os.print(this.remainderBw.toString());
         os.println(',');
      }

      if(this.tunnelName != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("tunnelName = ");
         os.print(FStruFormat.convertToString(this.tunnelName));
         os.println(',');
      }

      if(this.ingressPort != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("ingressPort = ");
         this.ingressPort.print(os, indent + 2);
         os.println(',');
      }

      if(this.inlabel != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("inlabel = ");
         os.print(this.inlabel.toString());
         os.println(',');
      }

      if(this.egressPort != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("egressPort = ");
         this.egressPort.print(os, indent + 2);
         os.println(',');
      }

      if(this.outLabel != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("outLabel = ");
         os.print(this.outLabel.toString());
         os.println(',');
      }

      if(this.nextHop != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("nextHop = ");
         os.print(this.nextHop.toString());
         // nextHop is the only member printed without a trailing comma. When it is absent, the
         // last printed line keeps its comma.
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
    * Renders print(os, 0) into an in-memory buffer. Closing the PrintStream flushes it before the
    * bytes become a String in the platform default charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
