/*
 * Holds the connection parameters for one NE, keyed by neId, and converts them to and from an
 * encoded SEQUENCE and to readable text. neId and gneType are always present. ip, port, deviceID,
 * baudrate, tp4Address and tp4TSAP are optional, with null meaning absent, and use implicit tags
 * built from (2, 0) up to (2, 5). serialize, deserialize and print visit the fields in one shared
 * order. getNEID exposes neId through AsnSingleNEUtil.
 */
package com.huawei.nglct.nemgr.f_interface.dcn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Definition of GNEParaReq.
 * 
 */
@Deprecated
public class AsnNMGnePara implements FStruct, AsnSingleNEUtil
{
     // Define all fields as public
     public java.math.BigInteger neId;
     /**
      * Starts as a fresh object, so deserialize fills it in place and serialize never meets null
      * here.
      */
     public AsnGneType gneType = new AsnGneType();
     /**
      * Null marks this field and the five after it as absent. Each of the six is written and read
      * only when present.
      */
     public java.math.BigInteger ip = null;
     public java.math.BigInteger port = null;
     public java.math.BigInteger deviceID = null;
     public java.math.BigInteger baudrate = null;
     public byte[] tp4Address = null;
     public byte[] tp4TSAP = null;

   public AsnNMGnePara(){}
   /**
    * Builds an independent copy. BigInteger values are shared because they are immutable, gneType
    * is rebuilt from its value, and the byte arrays are copied so that edits to them do not reach
    * source.
    */
   public AsnNMGnePara(AsnNMGnePara source)
   {
     this.neId = source.neId;
     
     this.gneType = new AsnGneType(source.gneType);
     
     this.ip = source.ip;
     
     this.port = source.port;
     
     this.deviceID = source.deviceID;
     
     this.baudrate = source.baudrate;
     
     if (source.tp4Address != null)
     {
       this.tp4Address = new byte[source.tp4Address.length];
       System.arraycopy(source.tp4Address, 0, this.tp4Address, 0, source.tp4Address.length);
     }
     
     if (source.tp4TSAP != null)
     {
       this.tp4TSAP = new byte[source.tp4TSAP.length];
       System.arraycopy(source.tp4TSAP, 0, this.tp4TSAP, 0, source.tp4TSAP.length);
     }
   }


   public void serialize(Encoder enc ) throws FStruException
   {
     // The returned number must be passed to finishedBy once all members are written, which closes
     // this sequence.
     int seq_nr = enc.serializeSequence();
      enc.serializeInteger(neId);
      this.gneType.serialize(enc);
      if (ip != null)
      {
         // setNextImplicit tags only the next value written, so it sits directly before the
         // serialize call. Each field's tag must stay the same here and in deserialize.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger(ip);
      }
      if (port != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(port);
      }
      if (deviceID != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeInteger(deviceID);
      }
      if (baudrate != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         enc.serializeInteger(baudrate);
      }
      if (tp4Address != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         enc.serializeOctetString(tp4Address);
      }
      if (tp4TSAP != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         enc.serializeOctetString(tp4TSAP);
      }
    // No member follows the optional fields, so the sequence closes right after the last present
    // one.
    enc.finishedBy(seq_nr);
   }


  public void deserialize(Decoder dec) throws FStruException
  {
    // Reads the members in the same order and with the same tags that serialize writes them.
    int seq_nr = dec.deserializeSequence();
     neId = dec.deserializeInteger();
     this.gneType.deserialize(dec);
     // When isNextOptional returns false for the tag, the field is read. Otherwise it is left as
     // it was, so decode into a fresh object to get null for absent fields.
     if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
     {
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        ip = dec.deserializeInteger();
     }
     if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
     {
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        port = dec.deserializeInteger();
     }
     if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
     {
        dec.setNextImplicit(Decoder.buildTag(2, 2));
        deviceID = dec.deserializeInteger();
     }
     if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
     {
        dec.setNextImplicit(Decoder.buildTag(2, 3));
        baudrate = dec.deserializeInteger();
     }
     if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
     {
        dec.setNextImplicit(Decoder.buildTag(2, 4));
        tp4Address = dec.deserializeOctetString();
     }
     if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
     {
        dec.setNextImplicit(Decoder.buildTag(2, 5));
        tp4TSAP = dec.deserializeOctetString();
     }
   dec.finishedBy(seq_nr);
  }

   /**
    * neId must be non-null, because toString is called on it. Each absent optional field still
    * emits its comma line, so with ip null there is a line holding just ','.
    */
   public void print(PrintStream os, int indent)
    {
       os.println("{ -- SEQUENCE --");

       for(int ii=0; ii < indent + 2; ii++) os.print(' ');
       os.print("neId = ");
       os.print(neId.toString());
       os.println(',');

       for(int ii=0; ii < indent + 2; ii++) os.print(' ');
       os.print("gneType = ");
       this.gneType.print(os, indent + 2);
       os.println(',');

       if (ip != null)
       {
          for(int ii=0; ii < indent + 2; ii++) os.print(' ');
          os.print("ip = ");
          os.print(ip.toString());
       }
       os.println(',');

       if (port != null)
       {
          for(int ii=0; ii < indent + 2; ii++) os.print(' ');
          os.print("port = ");
          os.print(port.toString());
       }
       os.println(',');

       if (deviceID != null)
       {
          for(int ii=0; ii < indent + 2; ii++) os.print(' ');
          os.print("deviceID = ");
          os.print(deviceID.toString());
       }
       os.println(',');

       if (baudrate != null)
       {
          for(int ii=0; ii < indent + 2; ii++) os.print(' ');
          os.print("baudrate = ");
          os.print(baudrate.toString());
       }
       os.println(',');

       if (tp4Address != null)
       {
          for(int ii=0; ii < indent + 2; ii++) os.print(' ');
          os.print("tp4Address = ");
          // The bytes are written through a FormatedOutputStream over os. An IOException prints a
          // placeholder instead, and printing continues.
          try {
            (new FormatedOutputStream(os)).write(tp4Address);
          } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
          }
       }
       os.println(',');

       if (tp4TSAP != null)
       {
          for(int ii=0; ii < indent + 2; ii++) os.print(' ');
          os.print("tp4TSAP = ");
          try {
            (new FormatedOutputStream(os)).write(tp4TSAP);
          } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
          }
       }
       // Unlike the earlier fields, the last one ends with a newline and no comma, just before the
       // closing brace.
       os.println();

       for(int ii=0; ii < indent; ii++) os.print(' ');
       os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }


    /**
     * intValue keeps only the low 32 bits of neId, so a value of 2^32 + 5 yields 5. A null neId
     * throws NullPointerException.
     */
    @Override
    public int getNEID()
    {
        return neId.intValue();
    }
} // end class AsnNMGnePara
