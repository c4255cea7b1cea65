/*
 * Holds one record made of a resource ID, two byte strings and an optional attribute list, and
 * converts it to and from an encoded sequence, with a text dump that backs toString. pResID,
 * strName and strRD are mandatory and are written in that order with no tag override. Only
 * poExAttrList is optional and carries its own implicit tag, so deserialize reads the three
 * mandatory fields by position first and then checks whether the list is present.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnVpnInstanceStandInfo implements FStruct {
   public QAsnDistinguishedRes pResID = new QAsnDistinguishedRes();
   /**
    * Both arrays start null and nothing here checks them: the copy constructor reads
    * arg.strName.length and arg.strRD.length directly, so copying an instance whose arrays were
    * never set throws NullPointerException.
    */
   public byte[] strName;
   public byte[] strRD;
   public QAsnNVSList poExAttrList = null;

   public AsnVpnInstanceStandInfo() {
   }

   /**
    * Deep-copies arg: both byte arrays are duplicated and the nested structures rebuilt, so the
    * copy and arg can be changed independently.
    */
   public AsnVpnInstanceStandInfo(AsnVpnInstanceStandInfo arg) {
      this.pResID = new QAsnDistinguishedRes(arg.pResID);
      this.strName = new byte[arg.strName.length];
      System.arraycopy(arg.strName, 0, this.strName, 0, arg.strName.length);
      this.strRD = new byte[arg.strRD.length];
      System.arraycopy(arg.strRD, 0, this.strRD, 0, arg.strRD.length);
      if (arg.poExAttrList != null) {
         this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      this.pResID.serialize(enc);
      // The mandatory strings get no setNextImplicit call, so they keep the encoder's default
      // octet-string tag, and the decoder tells them apart only by their order.
      enc.serializeOctetString(this.strName);
      enc.serializeOctetString(this.strRD);
      if (this.poExAttrList != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         this.poExAttrList.serialize(enc);
      }

      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.pResID.deserialize(dec);
      this.strName = dec.deserializeOctetString();
      this.strRD = dec.deserializeOctetString();
      // The tag checked here uses number 0, the same one serialize used. If the list is absent,
      // the field keeps its previous value, which is null on a fresh instance.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         this.poExAttrList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.poExAttrList.deserialize(dec);
      }

      dec.finishedBy(seq_nr);
   }

   /**
    * Uses the same layout as the time-range record: fields at indent + 2, with strName and strRD
    * always printed. The closing brace sits at indent with no trailing newline.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      int ii = 0;

      // write the indent for the first field, then print all fields once it is done
      while(true) {
         if (ii >= indent + 2) {
            os.print("pResID = ");
            this.pResID.print(os, indent + 2);
            os.println(',');

            for(ii = 0; ii < indent + 2; ++ii) {
               os.print(' ');
            }

            os.print("strName = ");
            os.print(FStruFormat.convertToString(this.strName));
            os.println(',');

            for(ii = 0; ii < indent + 2; ++ii) {
               os.print(' ');
            }

            os.print("strRD = ");
            os.print(FStruFormat.convertToString(this.strRD));
            os.println(',');
            if (this.poExAttrList != null) {
               for(ii = 0; ii < indent + 2; ++ii) {
                  os.print(' ');
               }

               os.print("poExAttrList = ");
               this.poExAttrList.print(os, indent + 2);
               os.println();
            }

            for(ii = 0; ii < indent; ++ii) {
               os.print(' ');
            }

            os.print('}');
            return;
         }

         os.print(' ');
         ++ii;
      }
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
