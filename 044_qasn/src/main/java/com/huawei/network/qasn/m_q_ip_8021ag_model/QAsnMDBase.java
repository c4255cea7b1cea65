/*
 * Describes one record with an identifier, a numeric id, a name byte string and a level, followed
 * by eight optional fields, and encodes it as an FStruct SEQUENCE. The four mandatory values are
 * written and read in fixed order. Each optional field follows with its own tag, numbered 0 to 7
 * in declaration order; it is written only when non-null and read only when the decoder finds that
 * tag next. Null stands for absent in every optional field, so serialize, deserialize, print and
 * the copy constructor all branch on null the same way. Wrapper Integer types let optional numbers
 * be absent, while the mandatory ints cannot be.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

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

public class QAsnMDBase
   implements FStruct {
   public QAsnUniResID fdn;
   public int iMDID;
   public byte[] strMDName;
   public int iLevel;
   /**
    * From here on every field is optional and maps to one tag, from 0 for poDefaultMD up to 7 for
    * poOntFDN.
    */
   public Integer poDefaultMD;
   public Integer poMdFormat;
   public byte[] postrVlan;
   public QAsnSingleReturn poReturn;
   public byte[] poMdFormatDesc;
   public Integer poiBindType;
   public QAsnNVSList poExAttrList;
   public QAsnUniResID poOntFDN;

   /**
    * strMDName is left null here; it must be set before the copy constructor reads its length.
    */
   public QAsnMDBase() {
      this.fdn=new QAsnUniResID();
      // -1 marks an id or level that was never set or never decoded. deserialize keeps it when the
      // decoder returns null for that integer.
      this.iMDID=-1;
      this.iLevel=-1;     
      this.poDefaultMD=null;
      this.poMdFormat=null;
      this.postrVlan=null;
      this.poReturn=null;
      this.poMdFormatDesc=null; 
      this.poiBindType=null;
      this.poExAttrList=null;
      this.poOntFDN=null;
   }

   /**
    * Copies the mandatory values and every present optional field. Byte arrays and nested objects
    * are duplicated, while the Integer fields share the same immutable object. Absent fields stay
    * null, and arg.strMDName must be non-null.
    */
   public QAsnMDBase(QAsnMDBase arg) {
      super();
      this.fdn=new QAsnUniResID(arg.fdn);
      this.iMDID=arg.iMDID;
      this.strMDName=new byte[arg.strMDName.length];
      System.arraycopy(arg.strMDName,0,this.strMDName,0,arg.strMDName.length);
      this.iLevel=arg.iLevel;
      if (arg.poDefaultMD!=null) {
         this.poDefaultMD=arg.poDefaultMD;
      }
      if (arg.poMdFormat!=null) {
         this.poMdFormat=arg.poMdFormat;
      }
      if (arg.postrVlan!=null) {
         this.postrVlan=new byte[arg.postrVlan.length];
         System.arraycopy(arg.postrVlan,0,this.postrVlan,0,arg.postrVlan.length);
      }
      if (arg.poReturn!=null) {
         this.poReturn=new QAsnSingleReturn(arg.poReturn);
      }
      if (arg.poMdFormatDesc!=null) {
         this.poMdFormatDesc=new byte[arg.poMdFormatDesc.length];
         System.arraycopy(arg.poMdFormatDesc,0,this.poMdFormatDesc,0,arg.poMdFormatDesc.length);
      }
      if (arg.poiBindType!=null) {
         this.poiBindType=arg.poiBindType;
      }
      if (arg.poExAttrList!=null) {
         this.poExAttrList=new QAsnNVSList(arg.poExAttrList);
      }
      if (arg.poOntFDN!=null) {
         this.poOntFDN=new QAsnUniResID(arg.poOntFDN);
      }
   }

public void serialize(Encoder enc) throws FStruException {
   int seq_nr;
   seq_nr=enc.serializeSequence();
   fdn.serialize(enc);
   // serializeInteger takes a BigInteger, so each int is widened with valueOf. An unset -1 is
   // still written as a value.
   enc.serializeInteger(BigInteger.valueOf(iMDID));
   enc.serializeOctetString(strMDName);
   enc.serializeInteger(BigInteger.valueOf(iLevel));
   // Tags 0 to 7 follow field order. Changing a number or the order here needs the same change in
   // deserialize, or the reader will no longer find present fields where it checks for them.
   if (poDefaultMD!=null)
      {
         enc.setNextImplicit(Encoder.buildTag(2,0));
         enc.serializeInteger(BigInteger.valueOf(poDefaultMD.intValue()));
      }
   if (poMdFormat!=null)
   {
         enc.setNextImplicit(Encoder.buildTag(2,1));
         enc.serializeInteger(BigInteger.valueOf(poMdFormat.intValue()));
   }
   if (postrVlan!=null)
   {
         enc.setNextImplicit(Encoder.buildTag(2,2));
         enc.serializeOctetString(postrVlan);
   }
   if (poReturn!=null)
   {
         enc.setNextImplicit(Encoder.buildTag(2,3));
         poReturn.serialize(enc);
   }
   if (poMdFormatDesc!=null)
   {
         enc.setNextImplicit(Encoder.buildTag(2,4));
         enc.serializeOctetString(poMdFormatDesc);
   }
   if (poiBindType!=null)
   {
        enc.setNextImplicit(Encoder.buildTag(2,5));
        enc.serializeInteger(BigInteger.valueOf(poiBindType.intValue()));
   }	   
   if (poExAttrList!=null)
   {
         enc.setNextImplicit(Encoder.buildTag(2,6));
         poExAttrList.serialize(enc);
   }
   if (poOntFDN!=null)
   {
         enc.setNextImplicit(Encoder.buildTag(2,7));
         poOntFDN.serialize(enc);
   }  
   enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec) throws FStruException {
   int seq_nr;
   seq_nr=dec.deserializeSequence();
   fdn.deserialize(dec);
   BigInteger mdId;
   mdId=dec.deserializeInteger();
   // A null result leaves iMDID unchanged, which is -1 for a fresh object. A value outside int
   // range keeps only its low 32 bits through intValue.
   if (null!=mdId)
   {
	   iMDID=mdId.intValue();
   }
   strMDName=dec.deserializeOctetString();
   BigInteger level;
   level=dec.deserializeInteger();
   if (null!=level)
   {
	   iLevel=level.intValue();
   }
   if (!dec.isNextOptional(Decoder.buildTag(2,0)))
   {
	   // The field is set to 0 first, so if the decoder returns null the field still counts as
	   // present, with value 0, rather than absent.
	   this.poDefaultMD = new Integer(0);
	   dec.setNextImplicit(Decoder.buildTag(2,0));
	   BigInteger defaultMd;
       defaultMd = dec.deserializeInteger();
	   if (null!=defaultMd)
	   {
		   this.poDefaultMD = defaultMd.intValue(); 
	   }
   }
   if (!dec.isNextOptional(Decoder.buildTag(2,1)))
   {
	   this.poMdFormat = new Integer(0);
	   dec.setNextImplicit(Decoder.buildTag(2,1));
	   BigInteger mdFormat;
	   mdFormat = dec.deserializeInteger();
       if (null!=mdFormat)
	   {
		   this.poMdFormat = mdFormat.intValue(); 
	   }
   }
   if (!dec.isNextOptional(Decoder.buildTag(2,2)))
   {
	   dec.setNextImplicit(Decoder.buildTag(2,2));
	   this.postrVlan = dec.deserializeOctetString();
   }   
   // Nested optional objects are created only when their tag is present, then fill themselves from
   // the decoder after the implicit tag is set.
   if (!dec.isNextOptional(Decoder.buildTag(2,3)))
   {
	   this.poReturn = new QAsnSingleReturn();
	   dec.setNextImplicit(Decoder.buildTag(2,3));
	   poReturn.deserialize(dec);
   }
   if (!dec.isNextOptional(Decoder.buildTag(2,4)))
   {
	   dec.setNextImplicit(Decoder.buildTag(2,4));
	   this.poMdFormatDesc = dec.deserializeOctetString();
   } 
   if (!dec.isNextOptional(Decoder.buildTag(2,5)))
   {
	   this.poiBindType = new Integer(0);
	   dec.setNextImplicit(Decoder.buildTag(2,5));
	   BigInteger bindType;
	   bindType = dec.deserializeInteger();
       if (null!=bindType)
	   {
		   this.poiBindType = bindType.intValue(); 
	   }
   }
   if (!dec.isNextOptional(Decoder.buildTag(2,6)))
   {
	   this.poExAttrList = new QAsnNVSList();
	   dec.setNextImplicit(Decoder.buildTag(2,6));
       poExAttrList.deserialize(dec);
   }   
   if (!dec.isNextOptional(Decoder.buildTag(2,7)))
   {
	   this.poOntFDN = new QAsnUniResID();
	   dec.setNextImplicit(Decoder.buildTag(2,7));
       poOntFDN.deserialize(dec);
   }
   // Closes the sequence opened above. Optional fields not found keep the values the object
   // already held, which is null for a freshly built one.
   dec.finishedBy(seq_nr);
}

/**
 * Mandatory fields are always printed with a trailing comma. Each optional field appears only when
 * non-null, so the printed fields match exactly the tags serialize would write.
 */
public void print(PrintStream os,int indent) {
   os.println("{ -- SEQUENCE --");
   for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
   os.print("fdn = ");
   fdn.print(os,indent+2);
   os.println(',');
   for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
   os.print("iMDID = ");
   os.print(iMDID);
   os.println(',');
   for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
   os.print("strMDName = ");
   os.print(FStruFormat.convertToString(strMDName));
   os.println(',');
   for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
   os.print("iLevel = ");
   os.print(iLevel);
   os.println(',');
   if (poDefaultMD!=null)
      {
         for (int ii=0;ii<indent+2;ii++)
            os.print(' ');
         os.print("poDefaultMD = ");
         os.print(poDefaultMD.toString());
         os.println(',');
      }
   if (poMdFormat!=null)
      {
         for (int ii=0;ii<indent+2;ii++)
            os.print(' ');
         os.print("poMdFormat = ");
         os.print(poMdFormat.toString());
         os.println(',');
      }
   if (postrVlan!=null)
      {
         for (int ii=0;ii<indent+2;ii++)
            os.print(' ');
         os.print("postrVlan = ");
         os.print(FStruFormat.convertToString(postrVlan));
         os.println(',');
      }
   if (poReturn!=null)
      {
         for (int ii=0;ii<indent+2;ii++)
            os.print(' ');
         os.print("poReturn = ");
         poReturn.print(os,indent+2);
         os.println(',');
      }
   if (poMdFormatDesc!=null)
      {
         for (int ii=0;ii<indent+2;ii++)
            os.print(' ');
         os.print("poMdFormatDesc = ");
         os.print(FStruFormat.convertToString(poMdFormatDesc));
         os.println(',');
      }
   if (poiBindType!=null)
      {
         for (int ii=0;ii<indent+2;ii++)
            os.print(' ');
         os.print("poiBindType = ");
         os.print(poiBindType.toString());
         os.println(',');
      }   
   if (poExAttrList!=null)
      {
         for (int ii=0;ii<indent+2;ii++)
            os.print(' ');
         os.print("poExAttrList = ");
         poExAttrList.print(os,indent+2);
         os.println(',');
      }	   
   if (poOntFDN!=null)
      {
         for (int ii=0;ii<indent+2;ii++)
            os.print(' ');
         // poOntFDN is the only field printed without a trailing comma, ending its line before the
         // closing brace.
         os.print("poOntFDN = ");
         poOntFDN.print(os,indent+2);
         os.println();
      }
   for (int ii=0;ii<indent;ii++)
      os.print(' ');
   os.print('}');
}

public void print(PrintStream os) {
   print(os,0);
}

/**
 * print writes into an in-memory buffer. Closing the PrintStream flushes it before the bytes
 * become a String in the platform default charset.
 */
public String toString() {
   ByteArrayOutputStream baos=new ByteArrayOutputStream();
   PrintStream ps=new PrintStream(baos);
   print(ps);
   ps.close();
   return baos.toString();
}

}
