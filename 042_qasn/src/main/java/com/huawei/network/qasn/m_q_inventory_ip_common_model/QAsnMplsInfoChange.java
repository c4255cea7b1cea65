/*
 * Holds a record of an NE's MPLS-related settings and converts it to and from the sequence
 * encoding of Encoder and Decoder, and to indented text. serialize always writes neID first
 * without a tag. The ten optional values follow, each only when non-null and each under an
 * implicit tag numbered 0 to 9 in field order. deserialize tests those tags in the same order, so
 * adding or reordering a field means changing serialize, deserialize, print and the copy
 * constructor together. toString returns the text that print produces.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMplsInfoChange implements FStruct
{
/* NE ID */
public int neID = -1;
/* VR ID */
public Integer poVrID = null;
/* LSR id */
public byte[] poStrLsrID = null;
/* MPLS or not */
public Integer poMpls = null;
/* MPLS-LDP or not */
public Integer poMplsLdp = null;
/* MPLS-TE or not */
public Integer poMplsTe = null;
/* RSVP-TE or not */
public Integer poRsvpTe = null;
/* MPLS-TE constrained SPF or not */
public Integer poMplsTeCspf = null;
/* MPLS L2VPN or not */
public Integer poL2VPN = null;
/* MPLS auto-FRR or not */
public Integer poAutoFrr = null;
/**
 * When non-null, this list is encoded last under tag (2, 9) and printed last.
 */
public QAsnNVSList poExAttrList = null;

    public QAsnMplsInfoChange()
    {
    }

   /**
    * Copies arg field by field, so arg must not be null. poStrLsrID is copied into a new array of
    * the same length, so later writes to either array do not affect the other. The Integer values
    * are immutable and are shared, and the attribute list is rebuilt through its own copy
    * constructor.
    */
   public QAsnMplsInfoChange(QAsnMplsInfoChange arg)
      {
        this.neID = arg.neID;
        if (arg.poVrID != null)                           this.poVrID = arg.poVrID;
        if (arg.poStrLsrID != null)
        {
          this.poStrLsrID = new byte[arg.poStrLsrID.length];
          System.arraycopy(arg.poStrLsrID, 0, this.poStrLsrID, 0, arg.poStrLsrID.length);
        }
        if (arg.poMpls != null)                           this.poMpls = arg.poMpls;
        if (arg.poMplsLdp != null)                        this.poMplsLdp = arg.poMplsLdp;
        if (arg.poMplsTe != null)                         this.poMplsTe = arg.poMplsTe;
        if (arg.poRsvpTe != null)                         this.poRsvpTe = arg.poRsvpTe;
        if (arg.poMplsTeCspf != null)                     this.poMplsTeCspf = arg.poMplsTeCspf;
        if (arg.poL2VPN != null)                          this.poL2VPN = arg.poL2VPN;
        if (arg.poAutoFrr != null)                        this.poAutoFrr = arg.poAutoFrr;
        if (arg.poExAttrList != null)                     this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
      }

   public void serialize(Encoder enc) throws FStruException
      { 
        // Values written between serializeSequence and finishedBy(seq_nr) form the body of this
        // sequence, so the number returned here must be passed back unchanged.
        int seq_nr = enc.serializeSequence();
        enc. serializeInteger(BigInteger.valueOf(neID));
           if(this.poVrID!=null)
           {
              enc.setNextImplicit(Encoder.buildTag(2 , 0));
              enc.serializeInteger(BigInteger.valueOf(this.poVrID));
           }
           // An empty array is still non-null, so it is written as a present, zero-length octet
           // string under tag (2, 1).
           if(this.poStrLsrID!=null)
           {
              enc.setNextImplicit(Encoder.buildTag(2 , 1));
              enc.serializeOctetString(this.poStrLsrID);
           }
           if(this.poMpls!=null)
           {
              enc.setNextImplicit(Encoder.buildTag(2 , 2));
              enc.serializeInteger(BigInteger.valueOf(this.poMpls));
           }
           if(this.poMplsLdp!=null)
           {
              enc.setNextImplicit(Encoder.buildTag(2 , 3));
              enc.serializeInteger(BigInteger.valueOf(this.poMplsLdp));
           }
           if(this.poMplsTe!=null)
           {
              enc.setNextImplicit(Encoder.buildTag(2 , 4));
              enc.serializeInteger(BigInteger.valueOf(this.poMplsTe));
           }
           if(this.poRsvpTe!=null)
           {
              enc.setNextImplicit(Encoder.buildTag(2 , 5));
              enc.serializeInteger(BigInteger.valueOf(this.poRsvpTe));
           }
           if(this.poMplsTeCspf!=null)
           {
              enc.setNextImplicit(Encoder.buildTag(2 , 6));
              enc.serializeInteger(BigInteger.valueOf(this.poMplsTeCspf));
           }
           if(this.poL2VPN!=null)
           {
              enc.setNextImplicit(Encoder.buildTag(2 , 7));
              enc.serializeInteger(BigInteger.valueOf(this.poL2VPN));
           }
           if(this.poAutoFrr!=null)
           {
              enc.setNextImplicit(Encoder.buildTag(2 , 8));
              enc.serializeInteger(BigInteger.valueOf(this.poAutoFrr));
           }
           if(this.poExAttrList!=null)
           {
              enc.setNextImplicit(Encoder.buildTag(2 , 9));
              this.poExAttrList.serialize(enc);
           }
        enc.finishedBy(seq_nr);
      }

   /**
    * Reads in the same order serialize writes. Fields whose tags are absent keep their current
    * values, which are null on a fresh object. Reusing an object can therefore mix old and new
    * data.
    */
   public void deserialize(Decoder dec) throws FStruException
      { 
        int seq_nr = dec.deserializeSequence();
        {
           // intValue keeps only the low 32 bits, so 4294967301 decodes as 5. A null result leaves
           // neID unchanged, which is -1 on a fresh object.
           BigInteger obj = dec.deserializeInteger(); if(null != obj) this.neID = obj.intValue();
        }
           if(!dec.isNextOptional(Decoder.buildTag(2 , 0)))
           {
              // Each integer option is preset to 0 before reading. If deserializeInteger returns
              // null, the field ends as 0 instead of null, and print and serialize then treat it
              // as present.
              this.poVrID = new Integer(0);
              dec.setNextImplicit(Decoder.buildTag(2 , 0));
           {
              BigInteger obj = dec.deserializeInteger(); if(null != obj) this.poVrID = obj.intValue();
           }
           }
           // poStrLsrID has no preset and takes the return of deserializeOctetString directly,
           // including null.
           if(!dec.isNextOptional(Decoder.buildTag(2 , 1)))
           {
              dec.setNextImplicit(Decoder.buildTag(2 , 1));
              this.poStrLsrID = dec.deserializeOctetString();
           }
           if(!dec.isNextOptional(Decoder.buildTag(2 , 2)))
           {
              this.poMpls = new Integer(0);
              dec.setNextImplicit(Decoder.buildTag(2 , 2));
           {
              BigInteger obj = dec.deserializeInteger(); if(null != obj) this.poMpls = obj.intValue();
           }
           }
           if(!dec.isNextOptional(Decoder.buildTag(2 , 3)))
           {
              this.poMplsLdp = new Integer(0);
              dec.setNextImplicit(Decoder.buildTag(2 , 3));
           {
              BigInteger obj = dec.deserializeInteger(); if(null != obj) this.poMplsLdp = obj.intValue();
           }
           }
           if(!dec.isNextOptional(Decoder.buildTag(2 , 4)))
           {
              this.poMplsTe = new Integer(0);
              dec.setNextImplicit(Decoder.buildTag(2 , 4));
           {
              BigInteger obj = dec.deserializeInteger(); if(null != obj) this.poMplsTe = obj.intValue();
           }
           }
           if(!dec.isNextOptional(Decoder.buildTag(2 , 5)))
           {
              this.poRsvpTe = new Integer(0);
              dec.setNextImplicit(Decoder.buildTag(2 , 5));
           {
              BigInteger obj = dec.deserializeInteger(); if(null != obj) this.poRsvpTe = obj.intValue();
           }
           }
           if(!dec.isNextOptional(Decoder.buildTag(2 , 6)))
           {
              this.poMplsTeCspf = new Integer(0);
              dec.setNextImplicit(Decoder.buildTag(2 , 6));
           {
              BigInteger obj = dec.deserializeInteger(); if(null != obj) this.poMplsTeCspf = obj.intValue();
           }
           }
           if(!dec.isNextOptional(Decoder.buildTag(2 , 7)))
           {
              this.poL2VPN = new Integer(0);
              dec.setNextImplicit(Decoder.buildTag(2 , 7));
           {
              BigInteger obj = dec.deserializeInteger(); if(null != obj) this.poL2VPN = obj.intValue();
           }
           }
           if(!dec.isNextOptional(Decoder.buildTag(2 , 8)))
           {
              this.poAutoFrr = new Integer(0);
              dec.setNextImplicit(Decoder.buildTag(2 , 8));
           {
              BigInteger obj = dec.deserializeInteger(); if(null != obj) this.poAutoFrr = obj.intValue();
           }
           }
           // The attribute list is created empty and then filled by its own deserialize, so it is
           // non-null whenever tag (2, 9) is read.
           if(!dec.isNextOptional(Decoder.buildTag(2 , 9)))
           {
              this.poExAttrList = new QAsnNVSList();
              dec.setNextImplicit(Decoder.buildTag(2 , 9));
              this.poExAttrList.deserialize(dec);
           }
        dec.finishedBy(seq_nr);
      }

   /**
    * Mandatory neID is always printed. Each optional value is printed only when non-null, on its
    * own line at indent+2 spaces. The closing brace goes at indent spaces with no newline after
    * it, so an enclosing printer can follow it with a comma.
    */
   public void print(PrintStream os, int indent)
      {
        os.println("{ -- SEQUENCE --");
 
        for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        if(this.poVrID!=null)
        {
             for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
             os.print("poVrID = ");
             os.print(this.poVrID.toString());
                        os.println(',');
        }
        if(this.poStrLsrID!=null)
        {
             for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
             os.print("poStrLsrID = ");
             // The bytes are formatted by FStruFormat.convertToString. Printing the array directly
             // would give only its type and identity hash.
             os.print(FStruFormat.convertToString(this.poStrLsrID));
                        os.println(',');
        }
        if(this.poMpls!=null)
        {
             for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
             os.print("poMpls = ");
             os.print(this.poMpls.toString());
                        os.println(',');
        }
        if(this.poMplsLdp!=null)
        {
             for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
             os.print("poMplsLdp = ");
             os.print(this.poMplsLdp.toString());
                        os.println(',');
        }
        if(this.poMplsTe!=null)
        {
             for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
             os.print("poMplsTe = ");
             os.print(this.poMplsTe.toString());
                        os.println(',');
        }
        if(this.poRsvpTe!=null)
        {
             for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
             os.print("poRsvpTe = ");
             os.print(this.poRsvpTe.toString());
                        os.println(',');
        }
        if(this.poMplsTeCspf!=null)
        {
             for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
             os.print("poMplsTeCspf = ");
             os.print(this.poMplsTeCspf.toString());
                        os.println(',');
        }
        if(this.poL2VPN!=null)
        {
             for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
             os.print("poL2VPN = ");
             os.print(this.poL2VPN.toString());
                        os.println(',');
        }
        if(this.poAutoFrr!=null)
        {
             for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
             os.print("poAutoFrr = ");
             os.print(this.poAutoFrr.toString());
                        os.println(',');
        }
        if(this.poExAttrList!=null)
        {
             for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
             os.print("poExAttrList = ");
             this.poExAttrList.print(os, (indent+2));
                        // Only the attribute list ends its line without a comma. If it is null,
                        // the last printed line keeps its trailing comma.
                        os.println("");
        }

        for(int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
      }

   public void print(PrintStream os)
      {
         print(os, 0);
      }

   /**
    * Captures print(os, 0) in a memory buffer, using the platform default encoding for both the
    * PrintStream and the final String.
    */
   public String toString()
      {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return(baos.toString());
      }
}
