/*
 * Holds a reply with database connection parameters: a result plus seven raw byte strings.
 * serialize writes the result, then the strings as octet strings in declaration order, all inside
 * one sequence. deserialize reads that layout back and replaces each array with the decoded one.
 * The copy constructor gives the new object its own arrays, and print renders the result and byte
 * fields one by one through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.db;

import com.huawei.uflight.platformadapter.asn.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnJNIGetDBConnParamsRsp
    implements FStruct
{
    
    /**
     * Created at declaration because deserialize decodes into it in place.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    /**
     * The byte fields start null. serialize treats null as an empty string, but the copy
     * constructor reads .length, so it needs every array in its source to be non-null.
     */
    public byte[] dbType;
    
    public byte[] serverName;
    
    public byte[] serverPort;
    
    public byte[] serviceName;
    
    public byte[] dbName;
    
    public byte[] dbUserName;
    
    public byte[] dbPassword;
    
    public AsnJNIGetDBConnParamsRsp()
    {
        
    }
    
    public AsnJNIGetDBConnParamsRsp(AsnJNIGetDBConnParamsRsp arg)
    {
        // The copy gets a new result object built from the source's result.
        result = new AsnSingleReturn(arg.result);
        
        // Each array is allocated at the source length and filled by System.arraycopy, so later
        // writes to the copy's bytes do not reach the source. A null array in arg throws
        // NullPointerException here.
        dbType = new byte[arg.dbType.length];
        System.arraycopy(arg.dbType, 0, this.dbType, 0, arg.dbType.length);
        
        serverName = new byte[arg.serverName.length];
        System.arraycopy(arg.serverName, 0, this.serverName, 0, arg.serverName.length);
        
        serverPort = new byte[arg.serverPort.length];
        System.arraycopy(arg.serverPort, 0, this.serverPort, 0, arg.serverPort.length);
        
        serviceName = new byte[arg.serviceName.length];
        System.arraycopy(arg.serviceName, 0, this.serviceName, 0, arg.serviceName.length);
        
        dbName = new byte[arg.dbName.length];
        System.arraycopy(arg.dbName, 0, this.dbName, 0, arg.dbName.length);
    
        dbUserName = new byte[arg.dbUserName.length];
        System.arraycopy(arg.dbUserName, 0, this.dbUserName, 0, arg.dbUserName.length);
        
        dbPassword = new byte[arg.dbPassword.length];
        System.arraycopy(arg.dbPassword, 0, this.dbPassword, 0, arg.dbPassword.length);
    }
    
    /**
     * <p>Description:序列化方法 </p>
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // result is the first element of the sequence, and deserialize reads it before any string.
        result.serialize(enc);
        
        // A null field is written as an empty octet string, so the encoded sequence always holds
        // the seven strings deserialize reads.
        enc.serializeOctetString(null != dbType ? dbType : new byte[0]);
        enc.serializeOctetString(null != serverName ? serverName : new byte[0]);
        enc.serializeOctetString(null != serverPort ? serverPort : new byte[0]);
        enc.serializeOctetString(null != serviceName ? serviceName : new byte[0]);
        enc.serializeOctetString(null != dbName ? dbName : new byte[0]);
        enc.serializeOctetString(null != dbUserName ? dbUserName : new byte[0]);
        enc.serializeOctetString(null != dbPassword ? dbPassword : new byte[0]);
        
        // Closes the sequence using the number serializeSequence returned.
        enc.finishedBy(seq_nr);
    }
    
    /**
     * <p>Description:反序列化的方法 </p>
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Reads the layout serialize writes: the result, then the seven strings in declaration
        // order.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        // Each byte field is replaced by the array deserializeOctetString returns rather than
        // filled in place.
        dbType = dec.deserializeOctetString();
        serverName = dec.deserializeOctetString();
        serverPort = dec.deserializeOctetString();
        serviceName = dec.deserializeOctetString();
        dbName = dec.deserializeOctetString();
        dbUserName = dec.deserializeOctetString();
        dbPassword = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    /**
     * <p>Description:记录打印信息 </p>
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnJNIGetDBConnParamsRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("dbType = ");
        // A fresh FormatedOutputStream wraps os for each field. An IOException from write is
        // caught and replaced by a placeholder text, so it does not leave print.
        try
        {
            FormatedOutputStream out = new FormatedOutputStream(os);
            out.write(dbType);
        }
        catch (java.io.IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        // Each field line ends with a comma except the last one printed, which ends with a plain
        // newline before the closing brace.
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("serverName = ");
        try
        {
            FormatedOutputStream out = new FormatedOutputStream(os);
            out.write(serverName);
        }
        catch (java.io.IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("serverPort = ");
        try
        {
            FormatedOutputStream out = new FormatedOutputStream(os);
            out.write(serverPort);
        }
        catch (java.io.IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("serviceName = ");
        try
        {
            FormatedOutputStream out = new FormatedOutputStream(os);
            out.write(serviceName);
        }
        catch (java.io.IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("dbName = ");
        try
        {
            FormatedOutputStream out = new FormatedOutputStream(os);
            out.write(dbName);
        }
        catch (java.io.IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("dbUserName = ");
        try
        {
            FormatedOutputStream out = new FormatedOutputStream(os);
            out.write(dbUserName);
        }
        catch (java.io.IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        // No comma here, because the closing brace comes next.
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * Starts the dump at indent 0.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
