/*
 * Holds four optional fields (an integer, an AsniFMSError and two byte strings) and encodes,
 * decodes and prints them as one sequence. Each field carries an implicit tag matching its
 * position, (2, 0) through (2, 3). A null field is simply left out, so any subset, including none,
 * produces an encoding. deserialize probes the tags in the same order serialize writes them, so
 * adding or reordering a field means changing both methods together.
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

public class AsnFaultQueryConfigureAttributeStruct
   implements FStruct
{
    /**
     * All four fields start null, and every method here treats null as absent.
     */
    public BigInteger lUserID = null;
    public AsniFMSError errorCode = null;
    public byte[] strItemName = null;
    public byte[] strItemValue = null;
 
   public AsnFaultQueryConfigureAttributeStruct()
   {
   }
   
   /**
    * Null fields stay null in the copy. Byte arrays are duplicated, so edits to one object's array
    * never reach the other. lUserID is shared because BigInteger is immutable.
    */
   public AsnFaultQueryConfigureAttributeStruct(AsnFaultQueryConfigureAttributeStruct arg)
   {
      if (arg.lUserID != null)
      {
         lUserID = arg.lUserID;
      }
      if (arg.errorCode != null)
      {
         errorCode = new AsniFMSError(arg.errorCode);
      }
      if (arg.strItemName != null)
      {
         strItemName = new byte[arg.strItemName.length];
         System.arraycopy(arg.strItemName, 0, this.strItemName, 0, arg.strItemName.length);
      }
      if (arg.strItemValue != null)
      {
         strItemValue = new byte[arg.strItemValue.length];
         System.arraycopy(arg.strItemValue, 0, this.strItemValue, 0, arg.strItemValue.length);
      }
   }

    public void serialize(Encoder enc)
       throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if (lUserID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(lUserID);
        }
        if (errorCode != null)
        {
            // errorCode encodes itself; setting the tag first applies (2, 1) to that nested
            // encoding.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            errorCode.serialize(enc);
        }
        if (strItemName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(strItemName);
        }
        if (strItemValue != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(strItemValue);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
       throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each optional field is probed in tag order. A false result from isNextOptional means the
        // field is present, so its implicit tag is set and it is read. Absent fields keep their
        // previous values, so a reused object holds values from an earlier decode unless they are
        // reset first.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false)
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lUserID = dec.deserializeInteger();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false)
        {
            errorCode = new AsniFMSError();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            errorCode.deserialize(dec);
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 2)) == false)
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            strItemName = dec.deserializeOctetString();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 3)) == false)
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            strItemValue = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Only present fields produce a line. For example, with indent 0 and only lUserID = 7 set, the
     * output is "{ -- SEQUENCE --", then "  lUserID = 7,", then "}" on its own line, with no
     * newline after the brace.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        if (lUserID != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("lUserID = ");
            os.print(lUserID.toString());
            os.println(',');
        }
        if (errorCode != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("errorCode = ");
            errorCode.print(os, indent + 2);
            os.println(',');
        }
        if (strItemName != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("strItemName = ");
            os.print(FStruFormat.convertToString(strItemName));
            os.println(',');
        }
        if (strItemValue != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("strItemValue = ");
            os.print(FStruFormat.convertToString(strItemValue));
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
