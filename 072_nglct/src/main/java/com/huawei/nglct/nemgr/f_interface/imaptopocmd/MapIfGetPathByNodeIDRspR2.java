/*
 * Holds a four-field reply record: an integer result, an octet-string pathName and the integers
 * posX and posY. It moves the record through the FStruct encoder and decoder as one sequence and
 * prints an indented, readable form of the same fields. None of the fields is tagged, so serialize
 * and deserialize must visit them in the same order to match them up.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class MapIfGetPathByNodeIDRspR2
    implements FStruct
{
	/**
	 * 查询路由返回值
	 * 
	 */
    public BigInteger result;
    
    /**
     * 链路信息
     * 
     */
    public byte[] pathName;
    public BigInteger posX;
    public BigInteger posY;

    /**
     * This default constructor requires all the attributes to be manualy set after creation.
     */
    public MapIfGetPathByNodeIDRspR2()
    {
    }

    /**
     * This is a 'copy' constructor building this class using the values from 'arg' record.
     * @param arg source record
     */
    public MapIfGetPathByNodeIDRspR2(MapIfGetPathByNodeIDRspR2 arg)
    {
        this.result = arg.result;
        // Only pathName gets a fresh array, so changing this copy's bytes does not touch arg. The
        // BigInteger fields are shared, which is harmless because BigInteger is immutable. A null
        // pathName in arg throws NullPointerException on .length.
        this.pathName = new byte[arg.pathName.length];
        System.arraycopy(arg.pathName, 0, this.pathName, 0, arg.pathName.length);
        this.posX = arg.posX;
        this.posY = arg.posY;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned by serializeSequence is passed back to finishedBy to close this same
        // sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        enc.serializeOctetString(pathName);
        enc.serializeInteger(posX);
        enc.serializeInteger(posY);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.result = dec.deserializeInteger();
        this.pathName = dec.deserializeOctetString();
        this.posX = dec.deserializeInteger();
        this.posY = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field is read with toString or written without a null check, so all four must be set.
     * With indent 0 the output is the header line, then four lines indented by two spaces (each
     * but the last ending in a comma), then a closing brace with no newline after it.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        os.print(this.result.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("pathName = ");
        try
        {
            (new FormatedOutputStream(os)).write(this.pathName);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("posX = ");
        os.print(this.posX.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("posY = ");
        os.print(this.posY.toString());
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
