/*
 * Holds one int enumeration code and passes it through the FStruct encoder, decoder and printer.
 * serialize sends whatever int is stored, deserialize stores whatever the decoder returns, and
 * print writes the bare number. None of these steps checks the value against the constants below.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEnumTopoRecords
   implements FStruct
{
    /**
     * Stays 0 after the no-argument constructor, and 0 is not one of the constants below.
     */
    public int value;
    public static final int IALLRECORD = 1;
    public static final int IBYPARENTID = 2;
    public static final int IBYSUBMAPID = 3;
    public static final int IBYNODEID = 4;
    public static final int IBYDISPLINKID = 5;
    public static final int IBYLINKID = 6;
    public static final int IBYAPPPROCID = 7;
    public static final int IBYVIEWID = 8;
    public static final int IBYUSERID = 9;
    public static final int IBYOBJID = 10;
    public static final int IBYVIEWTYPE = 11;
    public static final int IBYLINKTYPE = 12;
    public static final int IBYLINKCLASS = 13;
    public static final int IBYFDN = 14;
    public static final int IBYDEVID = 15;
    public static final int IBYPDN = 16;
    public static final int IBYCONTAINERID = 17;
    /**
     * The numbering jumps from 17 to 49, so the constants do not form a contiguous range. Code
     * that loops over them or indexes an array by value cannot assume 1 to 51 are all defined.
     */
    public static final int IBYCOLNAME = 49;
    public static final int IBYWHERE = 50;
    public static final int IBYSQL = 51;
 
   public AsnEnumTopoRecords()
   {
   }
   
   public AsnEnumTopoRecords(int arg)
   {
      value = arg;
   }

   public AsnEnumTopoRecords(AsnEnumTopoRecords arg)
   {
      value = arg.value;
   }

    public void serialize(Encoder enc)
       throws FStruException
    {
        enc.serializeEnumeration(value);
    }

    public void deserialize(Decoder dec)
       throws FStruException
    {
        value = dec.deserializeEnumeration();
    }

    public void print(PrintStream os, int indent)
    {
        os.print(value);
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
 
   /**
    * Prints into an in-memory stream and closes it before reading, so the returned text is
    * complete. For value 5 the result is "5".
    */
   public String toString()
   {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream ps = new PrintStream(baos);
       print(ps);
       ps.close();
       return(baos.toString());
    }
}
