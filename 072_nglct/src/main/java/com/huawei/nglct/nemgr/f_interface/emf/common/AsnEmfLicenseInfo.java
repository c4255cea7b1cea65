/*
 * Carries a result code, four byte-array fields and an optional AsnEmfLicenseInfoSeqOf, encoded as
 * a SEQUENCE in that fixed order. The integer and the four octet strings are always written and
 * read; the nested list is written only when non-null, under an implicit tag built from (2, 0),
 * and the decoder creates it only when that tag is present. print renders each byte array through
 * a formatting stream and falls back to a placeholder if writing fails.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmfLicenseInfo implements FStruct
{

    public int result;
    public byte[] feature;
    public byte[] item;
    public byte[] maxValue;
    public byte[] curValue;
    /**
     * null means absent; serialize and print test for null rather than for emptiness, so an empty
     * non-null list is still encoded.
     */
    public AsnEmfLicenseInfoSeqOf arrayDetailInfo = null;

   public AsnEmfLicenseInfo() {
      super();
   }

   /**
    * Copies the four byte arrays into new arrays, so arg must have all of them set or a
    * NullPointerException is thrown. The list is copied only if present, and that copy shares its
    * elements with arg's list.
    */
   public AsnEmfLicenseInfo ( AsnEmfLicenseInfo arg ) {
      super();
      result = arg.result;
      feature = new byte[arg.feature.length];System.arraycopy(arg.feature,0,feature,0,arg.feature.length);
      item = new byte[arg.item.length];System.arraycopy(arg.item,0,item,0,arg.item.length);
      maxValue = new byte[arg.maxValue.length];System.arraycopy(arg.maxValue,0,maxValue,0,arg.maxValue.length);
      curValue = new byte[arg.curValue.length];System.arraycopy(arg.curValue,0,curValue,0,arg.curValue.length);
      arrayDetailInfo = arg.arrayDetailInfo == null ? null : new AsnEmfLicenseInfoSeqOf(arg.arrayDetailInfo);
   }
   
   
   public void serialize(Encoder enc) throws net.quarania.fstru.FStruException   {
      int seq_nr=enc.serializeSequence();
      enc.serializeInteger((int)result);
      enc.serializeOctetString(feature);
      enc.serializeOctetString(item);
      enc.serializeOctetString(maxValue);
      enc.serializeOctetString(curValue);
      // With arrayDetailInfo null nothing follows curValue, so the sequence ends after the four
      // octet strings.
      if (arrayDetailInfo != null) {enc.setNextImplicit(Encoder.buildTag(2, 0));arrayDetailInfo.serialize(enc);}
      enc.finishedBy(seq_nr);
   }
   
   public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException   {
      int seq_nr=dec.deserializeSequence();
      result=dec.deserializeIntegerAsInt();
      feature=dec.deserializeOctetString();
      item=dec.deserializeOctetString();
      maxValue=dec.deserializeOctetString();
      curValue=dec.deserializeOctetString();
      // A new list is allocated only when the tagged field is present; otherwise arrayDetailInfo
      // keeps its previous value, which is null on a fresh object.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {arrayDetailInfo=new AsnEmfLicenseInfoSeqOf(); dec.setNextImplicit(Decoder.buildTag(2, 0));arrayDetailInfo.deserialize(dec);}
      dec.finishedBy(seq_nr);
   }
   

   public void print(java.io.PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnEmfLicenseInfo --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("result = ");
        os.print(result);
        os.println(',');
        for(int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("feature = ");
        	try  {
                  // A new FormatedOutputStream wraps os for each field and is not closed here, so
                  // os stays usable for the lines that follow.
                  net.quarania.util.FormatedOutputStream f_out = new net.quarania.util.FormatedOutputStream(os);
        	      f_out.write(feature);
        	  }
        	  catch (IOException e) {
                  os.print("( unprintable OCTET STRING value )");
        	  }
        os.println(',');
        for(int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("item = ");
        	try  {
                  net.quarania.util.FormatedOutputStream f_out = new net.quarania.util.FormatedOutputStream(os);
        	      f_out.write(item);
        	  }
        	  catch (IOException e) {
                  os.print("( unprintable OCTET STRING value )");
        	  }
        os.println(',');
        for(int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("maxValue = ");
        	try  {
                  net.quarania.util.FormatedOutputStream f_out = new net.quarania.util.FormatedOutputStream(os);
        	      f_out.write(maxValue);
        	  }
        	  catch (IOException e) {
                  os.print("( unprintable OCTET STRING value )");
        	  }
        os.println(',');
        for(int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("curValue = ");
        	try  {
                  net.quarania.util.FormatedOutputStream f_out = new net.quarania.util.FormatedOutputStream(os);
        	      f_out.write(curValue);
        	  }
        	  catch (IOException e) {
                  os.print("( unprintable OCTET STRING value )");
        	  }
        os.println(',');
        if (arrayDetailInfo != null) {for(int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("arrayDetailInfo = "); arrayDetailInfo.print(os,indent+2);
        }
        os.println();
        for(int ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)    {
        print(os,0);
    }
   
   
}
