/*
 * Pairs a mandatory NE number with an optional VR number and converts the pair to and from a
 * sequence encoding and indented text. The VR value is written and read under implicit tag (2, 0)
 * only when it is present.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeIDAndVrID implements FStruct
{

/* NE ID */
public int iNeID = -1;
/* VR ID */
public Integer poVrID = null;

    public QAsnNeIDAndVrID()
    {
    }

   /**
    * The argument must not be null. The Integer is immutable, so sharing it does the same as
    * copying it.
    */
   public QAsnNeIDAndVrID(QAsnNeIDAndVrID arg)
      {
        this.iNeID = arg.iNeID;
        if (arg.poVrID != null)                           this.poVrID = arg.poVrID;
      }

   public void serialize(Encoder enc) throws FStruException
      { 
        int seq_nr = enc.serializeSequence();
        enc. serializeInteger(BigInteger.valueOf(this.iNeID));
           if(this.poVrID!=null)
           {
              enc.setNextImplicit(Encoder.buildTag(2 , 0));
              enc.serializeInteger(BigInteger.valueOf(this.poVrID));
           }
        enc.finishedBy(seq_nr);
      }

   public void deserialize(Decoder dec) throws FStruException
      { 
        int seq_nr = dec.deserializeSequence();
        {
           // intValue keeps the low 32 bits, so 4294967301 becomes 5. A null result leaves iNeID
           // unchanged.
           BigInteger obj = dec.deserializeInteger(); if(null != obj) this.iNeID = obj.intValue();
        }
           if(!dec.isNextOptional(Decoder.buildTag(2 , 0)))
           {
              // Preset to 0, so a null from deserializeInteger leaves poVrID as 0 rather than
              // null.
              this.poVrID = new Integer(0);
              dec.setNextImplicit(Decoder.buildTag(2 , 0));
           {
              BigInteger obj = dec.deserializeInteger(); if(null != obj) this.poVrID = obj.intValue();
           }
           }
        dec.finishedBy(seq_nr);
      }

   public void print(PrintStream os, int indent)
      {
        os.println("{ -- SEQUENCE --");
 
        for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
        os.print("iNeID = ");
        os.print(this.iNeID);
        os.println(',');
        // If poVrID is null, the iNeID line keeps its trailing comma before the closing brace.
        if(this.poVrID!=null)
        {
             for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
             os.print("poVrID = ");
             os.print(this.poVrID.toString());
                        os.println("");
        }

        for(int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
      }

   public void print(PrintStream os)
      {
         print(os, 0);
      }

   public String toString()
      {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return(baos.toString());
      }
}
