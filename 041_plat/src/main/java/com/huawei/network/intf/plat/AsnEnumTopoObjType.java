/*
 * Holds one int enumeration value and passes it through the FStruct encode, decode and print calls
 * unchanged. The three constants name the values 0 to 2, but nothing here checks that value is one
 * of them.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEnumTopoObjType
   implements FStruct
{
    /**
     * Written and read as a bare enumeration, so any int, including one outside the listed
     * constants, round-trips as is.
     */
    public int value;
    public static final int ITOPONODE = 0;
    public static final int ITOPOMAP = 1;
    public static final int ITOPOLINK = 2;
 
   public AsnEnumTopoObjType()
   {
   }
   
   public AsnEnumTopoObjType(int arg)
   {
      value = arg;
   }

   public AsnEnumTopoObjType(AsnEnumTopoObjType arg)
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
 
   public String toString()
   {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream ps = new PrintStream(baos);
       print(ps);
       ps.close();
       return(baos.toString());
    }
}
