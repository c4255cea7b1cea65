/*
 * Carries an integer ID, a byte string and up to two optional AsnFaultTRNmInfo records, and
 * converts them to and from one encoded sequence. serialize and deserialize walk the fields in the
 * same fixed order: the two mandatory fields first, then each optional record under its own
 * implicit tag, (2, 0) for sOldNmInfo and (2, 1) for sNewNmInfo. A null optional record means
 * absent: it is skipped on encoding, stays unset on decoding and is omitted from print.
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

public class AsnFaultDmToNmsSetSnmpDevNm
   implements FStruct
{
    /**
     * Mandatory: serialize and print use it without a null check, so it must be set before either
     * is called.
     */
    public BigInteger lDevID;
    public byte[] strDevIP;
    public AsnFaultTRNmInfo sOldNmInfo = null;
    public AsnFaultTRNmInfo sNewNmInfo = null;
 
   public AsnFaultDmToNmsSetSnmpDevNm()
   {
   }
   
   /**
    * The byte array and each present nested record get fresh copies, while the immutable
    * BigInteger is shared. arg.strDevIP must be non-null, because its length is read
    * unconditionally.
    */
   public AsnFaultDmToNmsSetSnmpDevNm(AsnFaultDmToNmsSetSnmpDevNm arg)
   {
      lDevID = arg.lDevID;
      strDevIP = new byte[arg.strDevIP.length];
      System.arraycopy(arg.strDevIP, 0, this.strDevIP, 0, arg.strDevIP.length);
      if (arg.sOldNmInfo != null)
      {
         sOldNmInfo = new AsnFaultTRNmInfo(arg.sOldNmInfo);
      }
      if (arg.sNewNmInfo != null)
      {
         sNewNmInfo = new AsnFaultTRNmInfo(arg.sNewNmInfo);
      }
   }

    public void serialize(Encoder enc)
       throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(lDevID);
        enc.serializeOctetString(strDevIP);
        if (sOldNmInfo != null)
        {
            // The implicit tag is set immediately before the nested serialize so it applies to
            // that record's encoding. deserialize sets the same (2, 0) tag before decoding it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            sOldNmInfo.serialize(enc);
        }
        if (sNewNmInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            sNewNmInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
       throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lDevID = dec.deserializeInteger();
        strDevIP = dec.deserializeOctetString();
        // A false result means the element tagged (2, 0) is present, so a new record is built and
        // decoded. When it is absent, sOldNmInfo keeps whatever value it already had.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false)
        {
            sOldNmInfo = new AsnFaultTRNmInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            sOldNmInfo.deserialize(dec);
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false)
        {
            sNewNmInfo = new AsnFaultTRNmInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            sNewNmInfo.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lDevID = ");
        os.print(lDevID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strDevIP = ");
        os.print(FStruFormat.convertToString(strDevIP));
        os.println(',');
        if (sOldNmInfo != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("sOldNmInfo = ");
            // Nested records print at indent + 2. With indent 0, the nested fields sit at 4 spaces
            // and the nested closing brace at 2.
            sOldNmInfo.print(os, indent + 2);
            os.println(',');
        }
        if (sNewNmInfo != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("sNewNmInfo = ");
            sNewNmInfo.print(os, indent + 2);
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
