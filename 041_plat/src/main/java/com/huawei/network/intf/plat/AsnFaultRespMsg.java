/*
 * Pairs a mandatory integer with an optional byte string and moves them through the FStruct
 * encoder and decoder as one sequence. The byte string travels under implicit tag (2, 0) and is
 * left out when null. print renders the same fields as indented text, and toString captures that
 * text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnFaultRespMsg
   implements FStruct
{
    /**
     * Mandatory: serialize and print use it without a null check, so it must be set first.
     */
    public BigInteger iReturnCode;
    public byte[] strErrInfo = null;
 
   public AsnFaultRespMsg()
   {
   }
   
   /**
    * Shares the immutable BigInteger and gives strErrInfo its own array copy when present.
    */
   public AsnFaultRespMsg(AsnFaultRespMsg arg)
   {
      iReturnCode = arg.iReturnCode;
      if (arg.strErrInfo != null)
      {
         strErrInfo = new byte[arg.strErrInfo.length];
         System.arraycopy(arg.strErrInfo, 0, this.strErrInfo, 0, arg.strErrInfo.length);
      }
   }

    public void serialize(Encoder enc)
       throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iReturnCode);
        if (strErrInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strErrInfo);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
       throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iReturnCode = dec.deserializeInteger();
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false)
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strErrInfo = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, iReturnCode 0 and no strErrInfo, the output is "{ -- SEQUENCE --", "
     * iReturnCode = 0," and "}" on three lines. The comma after iReturnCode is printed whether or
     * not strErrInfo follows.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iReturnCode = ");
        os.print(iReturnCode.toString());
        os.println(',');
        if (strErrInfo != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("strErrInfo = ");
            os.print(FStruFormat.convertToString(strErrInfo));
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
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
       print(ps);
       ps.close();
       return(baos.toString());
    }
}
