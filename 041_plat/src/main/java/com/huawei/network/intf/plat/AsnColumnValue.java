/*
 * Holds one named column value, made of a required name and two optional values, one integer and
 * one byte string. serialize and deserialize handle them in the order name, integer, string inside
 * one sequence. Each optional value carries its own tag, so either one, both or neither can
 * appear. print and toString render only the values that are present.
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

public  class AsnColumnValue implements FStruct
{
    /**
     * Required: the copy constructor, serialize and print all use it with no null check.
     */
    public byte[] strColumnName;
    public BigInteger intValue;
    {
    intValue = null;
    }
    public byte[] strValue;
    {
    strValue = null;
    }
    public AsnColumnValue()
    {
    }
    /**
     * The byte arrays are copied into new arrays, and the integer is shared because BigInteger is
     * immutable. A source whose column name is null makes the first line throw.
     */
    public AsnColumnValue(AsnColumnValue arg)
    {
        strColumnName = new byte[arg.strColumnName.length];
        System.arraycopy(arg.strColumnName,0,strColumnName,0,arg.strColumnName.length);
        if(arg.intValue != null)
        {
            intValue = arg.intValue;
        }
        if(arg.strValue != null)
        {
            strValue = new byte[arg.strValue.length];
            System.arraycopy(arg.strValue,0,strValue,0,arg.strValue.length);
        }
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strColumnName);
        if(intValue != null)
        {
            // The integer uses tag (2,0) and the string uses tag (2,1). Each must match the tag
            // deserialize uses for the same field, and the integer must stay ahead of the string.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(intValue);
        }
        if(strValue != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeOctetString(strValue);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strColumnName = dec.deserializeOctetString();
        // Each optional field is read only when isNextOptional reports it present. A field
        // reported absent keeps its previous value, which is null on a fresh instance.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            intValue = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            strValue = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    /**
     * With indent 0, the name "a" and only intValue 3 set, it prints the header, then the name
     * line, then "  intValue = 3,", then "}".
     */
    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;++ii)
        {
          os.print(' ');
        }
        os.print("strColumnName = ");
        os.print(FStruFormat.convertToString(strColumnName));
        os.println(',');
        if(intValue != null)
        {
            for(int ii=0;ii<indent+2;++ii)
            {
              os.print(' ');
            }
            os.print("intValue = ");
            os.print(intValue.toString());
            os.println(',');
        }
        if(strValue != null)
        {
            for(int ii=0;ii<indent+2;++ii)
            {
              os.print(' ');
            }
            os.print("strValue = ");
            os.print(FStruFormat.convertToString(strValue));
            os.println();
        }
        for(int ii=0;ii<indent;++ii)
        {
          os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os)
    {
        print(os,0);
    }
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
