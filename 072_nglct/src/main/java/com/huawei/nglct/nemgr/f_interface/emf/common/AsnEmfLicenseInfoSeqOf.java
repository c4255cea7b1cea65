/*
 * List of AsnPara elements kept in a raw Vector that encodes as a SEQUENCE OF by calling each
 * element's serialize, deserialize and print in turn. Elements of any other type fail with
 * ClassCastException when copied, encoded or printed.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.huawei.network.intf.plat.AsnPara;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmfLicenseInfoSeqOf extends java.util.Vector implements FStruct {

   public AsnEmfLicenseInfoSeqOf() {
      super();
   }

   public AsnEmfLicenseInfoSeqOf(AsnEmfLicenseInfoSeqOf arg) {
         super();
         for(java.util.Enumeration e = arg.elements(); e.hasMoreElements(); )
                 addElement((AsnPara)e.nextElement());
   }
   public void serialize(Encoder enc) throws FStruException   {
      int seq_of_nr=enc.serializeSequenceOf();
      for(java.util.Enumeration e = elements(); e.hasMoreElements(); )
            ((AsnPara)e.nextElement()).serialize(enc);
      enc.finishedBy(seq_of_nr);
   }
   
   public void deserialize(Decoder dec) throws FStruException   {
      int seq_of_nr=dec.deserializeSequenceOf();
      // Reads AsnPara values until the decoder reports the end of this SEQUENCE OF, appending each
      // to the current contents.
      while(!dec.finishedBy(seq_of_nr)) {
         AsnPara tmp=new AsnPara();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }
   

    public void print(java.io.PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnEmfLicenseInfoSeqOf --");
        boolean nonePrinted=true;
        os.println("{ -- SEQUENCE OF --");
        // With no elements the loop body never runs, so the output is the two header lines
        // followed by the indent and a closing brace.
        for(java.util.Enumeration e=elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted=false;
            for(int ii=0; ii < indent+2; ii++) os.print(' ');
            ((AsnPara)e.nextElement()).print(os,indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for(int ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)    {
        print(os,0);
    }
   
   
}
