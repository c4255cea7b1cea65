/*
 * Holds the parameters of one GNE and converts them to and from an encoded SEQUENCE through
 * Encoder and Decoder, and to readable text through print. gneId, gneType and gneState are always
 * written. The six fields between them are optional: null means absent, and each one carries its
 * own implicit tag, built from (2, 1) up to (2, 6). serialize, deserialize and print walk the
 * fields in the same order, so a field that is added or moved has to be changed in all three.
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
 * Define the parameters of a GNE.
 * 
 */
@Deprecated
public class AsnGneData  implements FStruct
{
     // Define all fields as public
     public java.math.BigInteger gneId;
     /**
      * gneType and gneState start as fresh objects rather than null, so deserialize can fill them
      * in place and serialize can call them without a null check.
      */
     public AsnGneType gneType = new AsnGneType();
     /**
      * Null marks this field and the five optional fields below it as absent. serialize skips an
      * absent field, and print leaves only a bare comma in its place.
      */
     public java.math.BigInteger gneIpAddress = null;
     public java.math.BigInteger gneIpPort = null;
     public java.math.BigInteger deviceID = null;
     public java.math.BigInteger comBaudrate = null;
     public byte[] tp4Address = null;
     public byte[] tp4TSAP = null;
     public AsnGneState gneState = new AsnGneState();

   public AsnGneData(){}
   /**
    * Copies source field by field. The BigInteger values are shared, which is harmless because
    * BigInteger is immutable. The two byte arrays and the two enum wrappers get new instances, so
    * later edits to them do not reach source.
    */
   public AsnGneData(AsnGneData source)
   {
     this.gneId = source.gneId;
     this.gneType = new AsnGneType(source.gneType);
     
     this.gneIpAddress = source.gneIpAddress;
     
     this.gneIpPort = source.gneIpPort;
     
     this.deviceID = source.deviceID;
     
     this.comBaudrate = source.comBaudrate;
     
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
     
     this.gneState = new AsnGneState(source.gneState);
   }


   public void serialize(Encoder enc ) throws FStruException
   {
     // The number returned here identifies the open sequence. It must be handed back to finishedBy
     // at the end, after every member has been written.
     int seq_nr = enc.serializeSequence();
      enc.serializeInteger(gneId);
      this.gneType.serialize(enc);
      if (gneIpAddress != null)
      {
         // setNextImplicit tags the next value written, so it must come directly before the
         // serializeInteger call it applies to. The tag must match the one deserialize expects for
         // this field.
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(gneIpAddress);
      }
      if (gneIpPort != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeInteger(gneIpPort);
      }
      if (deviceID != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         enc.serializeInteger(deviceID);
      }
      if (comBaudrate != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         enc.serializeInteger(comBaudrate);
      }
      if (tp4Address != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         enc.serializeOctetString(tp4Address);
      }
      if (tp4TSAP != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 6));
         enc.serializeOctetString(tp4TSAP);
      }
      // gneState is not optional and is written last, after whichever optional fields are present.
      this.gneState.serialize(enc);
      enc.finishedBy(seq_nr);
    }


  public void deserialize(Decoder dec) throws FStruException
  {
    // Reads the members in the same order and with the same tags that serialize writes them.
    int seq_nr = dec.deserializeSequence();
     gneId = dec.deserializeInteger();
     this.gneType.deserialize(dec);
     // A field is read only when isNextOptional returns false for its tag. Otherwise the field
     // keeps its current value, so an absent field ends up null only if the object was fresh
     // before the call.
     if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
     {
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        gneIpAddress = dec.deserializeInteger();
     }
     if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
     {
        dec.setNextImplicit(Decoder.buildTag(2, 2));
        gneIpPort = dec.deserializeInteger();
     }
     if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
     {
        dec.setNextImplicit(Decoder.buildTag(2, 3));
        deviceID = dec.deserializeInteger();
     }
     if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
     {
        dec.setNextImplicit(Decoder.buildTag(2, 4));
        comBaudrate = dec.deserializeInteger();
     }
     if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
     {
        dec.setNextImplicit(Decoder.buildTag(2, 5));
        tp4Address = dec.deserializeOctetString();
     }
     if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
     {
        dec.setNextImplicit(Decoder.buildTag(2, 6));
        tp4TSAP = dec.deserializeOctetString();
     }
     this.gneState.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

   /**
    * Writes a multi-line text form at the given indent. gneId must be non-null, because toString
    * is called on it directly.
    */
   public void print(PrintStream os, int indent)
    {
       os.println("{ -- SEQUENCE --");

       for(int ii=0; ii < indent + 2; ii++) os.print(' ');
       os.print("gneId = ");
       os.print(gneId.toString());
       os.println(',');

       for(int ii=0; ii < indent + 2; ii++) os.print(' ');
       os.print("gneType = ");
       this.gneType.print(os, indent + 2);
       os.println(',');

       // An absent optional field prints nothing but its trailing comma. For example, with
       // gneIpAddress null, the line after "gneType = 1," holds only ','.
       if (gneIpAddress != null)
       {
          for(int ii=0; ii < indent + 2; ii++) os.print(' ');
          os.print("gneIpAddress = ");
          os.print(gneIpAddress.toString());
       }
       os.println(',');

       if (gneIpPort != null)
       {
          for(int ii=0; ii < indent + 2; ii++) os.print(' ');
          os.print("gneIpPort = ");
          os.print(gneIpPort.toString());
       }
       os.println(',');

       if (deviceID != null)
       {
          for(int ii=0; ii < indent + 2; ii++) os.print(' ');
          os.print("deviceID = ");
          os.print(deviceID.toString());
       }
       os.println(',');

       if (comBaudrate != null)
       {
          for(int ii=0; ii < indent + 2; ii++) os.print(' ');
          os.print("comBaudrate = ");
          os.print(comBaudrate.toString());
       }
       os.println(',');

       if (tp4Address != null)
       {
          for(int ii=0; ii < indent + 2; ii++) os.print(' ');
          os.print("tp4Address = ");
          // The bytes go through a FormatedOutputStream over os. If that write throws IOException,
          // a placeholder text is printed instead and printing carries on.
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
       os.println(',');

       for(int ii=0; ii < indent + 2; ii++) os.print(' ');
       os.print("gneState = ");
       this.gneState.print(os, indent + 2);
       // The last member ends with a plain newline instead of a comma. The closing brace is then
       // indented to the caller's level with no newline after it, so ending the line is left to
       // the caller.
       os.println();

       for(int ii=0; ii < indent; ii++) os.print(' ');
       os.print('}');
    }


    /**
     * Prints at indent 0.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }


} // end class AsnGneData
