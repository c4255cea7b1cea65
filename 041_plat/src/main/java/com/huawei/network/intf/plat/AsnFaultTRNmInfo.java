/*
 * Holds four mandatory fields (an integer ID, a byte string and two further integers) and converts
 * them to and from one encoded sequence with no optional parts or tags.
 * AsnFaultDmToNmsSetSnmpDevNm embeds it under an implicit tag that the outer class sets before
 * calling serialize or deserialize. serialize, deserialize and print all handle the fields in the
 * same order.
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

public class AsnFaultTRNmInfo
   implements FStruct
{
    public BigInteger lServerID;
    public byte[] strServerIP;
    public BigInteger lServerLstPort;
    public BigInteger lServerUdpPort;
 
   public AsnFaultTRNmInfo()
   {
   }
   
   /**
    * arg.strServerIP must be non-null, since its length is read unconditionally. The array is
    * copied, and the three BigIntegers are shared because they are immutable.
    */
   public AsnFaultTRNmInfo(AsnFaultTRNmInfo arg)
   {
      lServerID = arg.lServerID;
      strServerIP = new byte[arg.strServerIP.length];
      System.arraycopy(arg.strServerIP, 0, this.strServerIP, 0, arg.strServerIP.length);
      lServerLstPort = arg.lServerLstPort;
      lServerUdpPort = arg.lServerUdpPort;
   }

    public void serialize(Encoder enc)
       throws FStruException
    {
        // The order (ID, byte string, then the two integers) must match deserialize exactly,
        // because these fields carry no tags to tell them apart.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(lServerID);
        enc.serializeOctetString(strServerIP);
        enc.serializeInteger(lServerLstPort);
        enc.serializeInteger(lServerUdpPort);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
       throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lServerID = dec.deserializeInteger();
        strServerIP = dec.deserializeOctetString();
        lServerLstPort = dec.deserializeInteger();
        lServerUdpPort = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Every field is printed unconditionally, so a null BigInteger field makes print and toString
     * throw NullPointerException. With indent 2, the fields sit at 4 spaces and the closing brace
     * at 2.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lServerID = ");
        os.print(lServerID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strServerIP = ");
        os.print(FStruFormat.convertToString(strServerIP));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lServerLstPort = ");
        os.print(lServerLstPort.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lServerUdpPort = ");
        os.print(lServerUdpPort.toString());
        os.println();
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
