/*
 * Carries a port's status bytes with its neID, slotID and portID as unbounded BigInteger values,
 * and encodes the four in one sequence in declaration order. Every field starts as null, so each
 * must be set, by deserialize or directly, before print or the copy constructor reads it.
 */
package com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnMwSDNPortStatus implements FStruct
{
    public BigInteger neID;
    public BigInteger slotID;
    public BigInteger portID;
    public byte portStatus[];

    public AsnMwSDNPortStatus()
    {
    }

    /**
     * The BigInteger references are shared, which is harmless because BigInteger is immutable,
     * while portStatus is duplicated. arg.portStatus must be non-null.
     */
    public AsnMwSDNPortStatus(AsnMwSDNPortStatus arg)
    {
        neID = arg.neID;
        slotID = arg.slotID;
        portID = arg.portID;
        portStatus = new byte[arg.portStatus.length];
        System.arraycopy(arg.portStatus, 0, portStatus, 0, arg.portStatus.length);

    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.serializeInteger(portID);
        enc.serializeOctetString(portStatus);
        enc.finishedBy(seq_nr);
    }

    /**
     * The integers are kept as BigInteger, with no narrowing to int, unlike the int-based beans in
     * this package.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        slotID = dec.deserializeInteger();
        portID = dec.deserializeInteger();
        portStatus = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Calls toString on each BigInteger, so a null number throws NullPointerException, while a
     * null portStatus prints as an empty byte string through converNullToEmpty. Each field line
     * ends with a comma, and the method ends by writing indent+2 spaces after the last line.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        int ii = 0;
        for(ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for(ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID.toString());
        os.println(',');
        for(ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID.toString());
        os.println(',');
        for(ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("portStatus = ");
        os.print(FStruFormat.convertToString(converNullToEmpty(portStatus)));
        os.println(',');
        for(ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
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
        return baos.toString();
    }

    /**
     * Returns a zero-length array for null and the same array otherwise.
     */
    private byte[] converNullToEmpty(byte[] str)
    {
        if (str == null) {
            return "".getBytes();
        }
        return str;
    }

}
