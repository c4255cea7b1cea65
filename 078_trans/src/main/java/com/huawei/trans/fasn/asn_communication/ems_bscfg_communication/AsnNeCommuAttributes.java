/*
 * Holds nine BigInteger fields and three byte-array fields describing one neId's communication
 * settings, and turns them into and out of an encoded sequence through the fstru Encoder and
 * Decoder. serialize and deserialize walk the same twelve fields in the same order, so any change
 * to one must be made to the other. print renders the fields as an indented text block, and
 * toString captures that block as a string.
 */
package com.huawei.trans.fasn.asn_communication.ems_bscfg_communication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnNeCommuAttributes implements FStruct
{
    /**
     * 网元ID
     */
    public BigInteger neId;
    /**
     * IP地址
     */
    public BigInteger ip;
    public BigInteger subnet;
    /**
     * 网关
     */
    public BigInteger gateway;
    public BigInteger subNetMask;
    
    /** 
     * IPv6地址
     */
    public byte[] ipv6Addr;
    
    /** 
     * IPv6地址前缀
     */
    public BigInteger ipv6Prefix;
    
    /** 
     * IPv6地址类型
     */
    public BigInteger ipv6AddrType;
    
    /** 
     * IPv6网关
     */
    public byte[] ipv6Gateway;
    
    /** 
     * networkservice address point
     */
    public byte[] nsap;  
    
    /**
     * 是否使用ssl安全链接
     */
    public BigInteger ssl;
    
    /**
     * 是否使用dcn通道
     */
    public BigInteger dcnEnable;
    public AsnNeCommuAttributes()
    {

    }

    /**
     * Copies every field. The BigInteger references are shared, which is harmless because
     * BigInteger is immutable. The three byte arrays get fresh buffers, so later edits to either
     * object's arrays do not reach the other. All three source arrays must be non-null, because
     * their length is read.
     */
    public AsnNeCommuAttributes(AsnNeCommuAttributes copyFrom)
    {
        this.neId = copyFrom.neId;
        this.ip = copyFrom.ip;
        this.subnet = copyFrom.subnet;
        this.gateway = copyFrom.gateway;
        this.subNetMask = copyFrom.subNetMask;
        // Each array is sized from its source here and filled by the arraycopy calls below; an
        // empty source array yields an empty copy.
        this.ipv6Addr = new byte[copyFrom.ipv6Addr.length];
        this.ipv6Prefix = copyFrom.ipv6Prefix;
        this.ipv6AddrType = copyFrom.ipv6AddrType;
        this.ipv6Gateway = new byte[copyFrom.ipv6Gateway.length];
        this.nsap = new byte[copyFrom.nsap.length];
        
        System.arraycopy(copyFrom.ipv6Addr, 0, this.ipv6Addr, 0, copyFrom.ipv6Addr.length);
        System.arraycopy(copyFrom.ipv6Gateway, 0, this.ipv6Gateway, 0, copyFrom.ipv6Gateway.length);
        System.arraycopy(copyFrom.nsap, 0, this.nsap, 0, copyFrom.nsap.length);
        this.ssl = copyFrom.ssl;
        this.dcnEnable = copyFrom.dcnEnable;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Opens the enclosing sequence; the returned number is handed to finishedBy after the last
        // field so the encoder closes that same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neId);
        enc.serializeInteger(this.ip);
        enc.serializeInteger(this.subnet);
        enc.serializeInteger(this.gateway);
        enc.serializeInteger(this.subNetMask);
        // Byte arrays are written as octet strings and integers as integers, and the decoder reads
        // them back by the same types, so both a field's type and its position are part of the
        // wire layout.
        enc.serializeOctetString(this.ipv6Addr);
        enc.serializeInteger(this.ipv6Prefix);
        enc.serializeInteger(this.ipv6AddrType);
        enc.serializeOctetString(this.ipv6Gateway);
        enc.serializeOctetString(this.nsap);  
        enc.serializeInteger(this.ssl);
        enc.serializeInteger(this.dcnEnable);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Reads fields strictly in serialize's order. Each decoded value replaces its field,
        // including the three byte arrays, so earlier contents are not merged with the new ones.
        int seq_nr = dec.deserializeSequence();
        this.neId = dec.deserializeInteger();
        this.ip = dec.deserializeInteger();
        this.subnet = dec.deserializeInteger();
        this.gateway = dec.deserializeInteger();
        this.subNetMask = dec.deserializeInteger();
        this.ipv6Addr = dec.deserializeOctetString();
        this.ipv6Prefix = dec.deserializeInteger();
        this.ipv6AddrType = dec.deserializeInteger();
        this.ipv6Gateway = dec.deserializeOctetString();
        this.nsap = dec.deserializeOctetString();
        this.ssl = dec.deserializeInteger();
        this.dcnEnable = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the opening brace at the current cursor. Each field then goes on its own line,
     * indented by indent+2 spaces, and the closing brace goes at indent spaces with no trailing
     * newline. With indent 4, fields start after 6 spaces and the brace after 4. Every BigInteger
     * field must be non-null, because toString is called on each one.
     */
    public void print(PrintStream os, int indent)
    {
        // SEQUENCE
        os.println("{ -- SEQUENCE --");

        // FIELD
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("neId = ");
        os.print(this.neId.toString());
        os.println(',');

        // FIELD
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("ip = ");
        os.print(this.ip.toString());
        os.println(',');

        // FIELD
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("subnet = ");
        os.print(this.subnet.toString());
        os.println(',');

        // FIELD
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("gateway = ");
        os.print(this.gateway.toString());
        os.println(',');

        // FIELD
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("subNetMask = ");
        os.print(this.subNetMask.toString());
        os.println(',');

        // FIELD
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("ipv6Addr = ");
        os.print(FStruFormat.convertToString(this.ipv6Addr));
        os.println(',');

        // FIELD
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("ipv6Prefix = ");
        os.print(this.ipv6Prefix.toString());
        os.println(',');

        // FIELD
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("ipv6AddrType = ");
        os.print(this.ipv6AddrType.toString());
        os.println(',');

        // FIELD
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("ipv6Gateway = ");
        os.print(FStruFormat.convertToString(this.ipv6Gateway));
        os.println(',');

        // FIELD
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("nsap = ");
        os.print(FStruFormat.convertToString(this.nsap));
        os.println(',');

        // FIELD
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("ssl = ");
        os.print(this.ssl.toString());
        os.println(',');
        
        // FIELD
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("dcnEnable = ");
        os.print(this.dcnEnable.toString());
        // The last field ends its line without a comma, unlike all the others.
        os.println();

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        // No newline follows the brace, so a caller nesting this block can continue on the same
        // line.
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Prints at indent 0 into an in-memory buffer. Closing the PrintStream flushes it before the
     * bytes are turned into a string with the platform default charset.
     */
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
