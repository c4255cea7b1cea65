/*
 * Groups one QAsnMABase with three optional lists and encodes them as an FStruct SEQUENCE. The
 * base is always written. Each optional list is written only when non-null, preceded by a tag
 * numbered 0, 1 or 2 in field order. deserialize checks for those same tags in the same order, so
 * serialize and deserialize must keep identical numbering and sequence. Null means absent
 * throughout, including in print and the copy constructor.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMAModel
   implements FStruct {
   public QAsnMABase oBase;
   public QAsnMEPModelList polstMEPInfo;
   public QAsnRMEPModelList polstRMEPInfo;
   public QAsnNVSList poExAttrList;

   public QAsnMAModel() {
      this.oBase=new QAsnMABase();
	  // Null means the part is absent: it is skipped on encode and left out of print.
	  this.polstMEPInfo=null;
	  this.polstRMEPInfo=null;
	  this.poExAttrList=null;  
   }

   /**
    * Deep copy of the present parts. Absent parts stay null rather than becoming empty lists, so
    * an empty list and a missing list stay distinct when encoded again.
    */
   public QAsnMAModel(QAsnMAModel arg) {
      super();
      this.oBase=new QAsnMABase(arg.oBase);
      if (arg.polstMEPInfo!=null) {
         this.polstMEPInfo=new QAsnMEPModelList(arg.polstMEPInfo);
      }
      if (arg.polstRMEPInfo!=null) {
         this.polstRMEPInfo=new QAsnRMEPModelList(arg.polstRMEPInfo);
      }
      if (arg.poExAttrList!=null) {
         this.poExAttrList=new QAsnNVSList(arg.poExAttrList);
      }
   }

public void serialize(Encoder enc) throws FStruException {
   int seq_nr;
   seq_nr=enc.serializeSequence();
   oBase.serialize(enc);
   if (polstMEPInfo!=null)
      {
         // The tag marks which optional part follows. With all three null, only oBase is encoded.
         enc.setNextImplicit(Encoder.buildTag(2,0));
         polstMEPInfo.serialize(enc);
      }
   if (polstRMEPInfo!=null)
      {
         enc.setNextImplicit(Encoder.buildTag(2,1));
         polstRMEPInfo.serialize(enc);
      }
   if (poExAttrList!=null)
      {
         enc.setNextImplicit(Encoder.buildTag(2,2));
         poExAttrList.serialize(enc);
      }
   enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec) throws FStruException {
   int seq_nr;
   seq_nr=dec.deserializeSequence();
   oBase.deserialize(dec);
   // When isNextOptional reports false for this tag, the part is present, so a new list is made
   // and read. Otherwise the field keeps its current value, which is null for a freshly built
   // object.
   if (!dec.isNextOptional(Decoder.buildTag(2,0)))
   {
	   this.polstMEPInfo = new QAsnMEPModelList();
	   dec.setNextImplicit(Decoder.buildTag(2,0));
       polstMEPInfo.deserialize(dec);
   }
   if (!dec.isNextOptional(Decoder.buildTag(2,1)))
   {
	   this.polstRMEPInfo = new QAsnRMEPModelList();
	   dec.setNextImplicit(Decoder.buildTag(2,1));
       polstRMEPInfo.deserialize(dec);
   }
   if (!dec.isNextOptional(Decoder.buildTag(2,2)))
   {
	   this.poExAttrList = new QAsnNVSList();
	   dec.setNextImplicit(Decoder.buildTag(2,2));
       poExAttrList.deserialize(dec);
   }
   dec.finishedBy(seq_nr);
}

public void print(PrintStream os,int indent) {
   os.println("{ -- SEQUENCE --");
   for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
   os.print("oBase = ");
   oBase.print(os,indent+2);
   os.println(',');
   if (polstMEPInfo!=null)
      {
         for (int ii=0;ii<indent+2;ii++)
            os.print(' ');
         os.print("polstMEPInfo = ");
         polstMEPInfo.print(os,indent+2);
         os.println(',');
      }
   if (polstRMEPInfo!=null)
      {
         for (int ii=0;ii<indent+2;ii++)
            os.print(' ');
         os.print("polstRMEPInfo = ");
         polstRMEPInfo.print(os,indent+2);
         os.println(',');
      }
   if (poExAttrList!=null)
      {
         for (int ii=0;ii<indent+2;ii++)
            os.print(' ');
         os.print("poExAttrList = ");
         poExAttrList.print(os,indent+2);
         os.println();
      }
   for (int ii=0;ii<indent;ii++)
      os.print(' ');
   os.print('}');
}

public void print(PrintStream os) {
   print(os,0);
}

public String toString() {
   ByteArrayOutputStream baos=new ByteArrayOutputStream();
   PrintStream ps=new PrintStream(baos);
   print(ps);
   ps.close();
   return baos.toString();
}

}
