/*
 * Holds the differentiated-service settings for one traffic direction, converts them to and from a
 * tagged sequence, and prints a readable dump. All five fields are optional, carry implicit tags 0
 * to 4, and use null for absent, so an instance with every field null encodes as an empty
 * sequence. AsnEmlQosIFDiffModeInfo nests it for ingress and egress and sets its own implicit tag
 * just before calling this class's serialize or deserialize.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 差分服务配置
 *
 */
public class AsnEmlQosIFDirectionDiffModeInfo implements FStruct {
    
    /**
     * Tag 0 here, while the field of the same name in AsnEmlQosIFDiffModeInfo uses tag 1. Tags are
     * numbered per sequence, so the same field has different numbers in the two classes.
     */
    public BigInteger poiDiffModeType = null;
    
    public AsnEmlQosCosValueEnum poiDiffServiceClass = null;
    
    public AsnEmlQosColorEnum poiDiffColor = null;
    
    // can be set to null, if not used
    public byte[] postrDiffDSName = null;
    
    /**
     * Tag 4 here, against tag 7 for the field of the same name in AsnEmlQosIFDiffModeInfo.
     */
    public BigInteger poiDiffTrustType = null;
    
    
    
    /**
     * Constructor, default.
     */
    public AsnEmlQosIFDirectionDiffModeInfo()
    {
    }
    
    /**
     * Decodes this object from the given decoder.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
    
        // Opens this nested sequence; the handle goes back to finishedBy at the end.
        int seq_nr = dec.deserializeSequence();
    
        // Each field is read only when isNextOptional reports false for its tag, and skipped
        // fields stay null. The tag order 0 to 4 must match serialize.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poiDiffModeType = dec.deserializeInteger();
        }
        
        if (! dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poiDiffServiceClass = new AsnEmlQosCosValueEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poiDiffServiceClass.deserialize(dec);
        }
        
        
        if (! dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poiDiffColor = new AsnEmlQosColorEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poiDiffColor.deserialize(dec);
        }
        
        
        if (! dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            postrDiffDSName = dec.deserializeOctetString();
        }
        
        
        if (! dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poiDiffTrustType = dec.deserializeInteger();
        }
    
    
        dec.finishedBy(seq_nr);
    }


    /**
     * Constructor, for cloning.
     */
    public AsnEmlQosIFDirectionDiffModeInfo(AsnEmlQosIFDirectionDiffModeInfo arg)
    {
        if (arg.poiDiffModeType != null)
        {
            // Shared reference, since a BigInteger value cannot change.
            poiDiffModeType = arg.poiDiffModeType;
        }
        
        if (arg.poiDiffServiceClass != null)
        {
            poiDiffServiceClass = new AsnEmlQosCosValueEnum(arg.poiDiffServiceClass);
        }
        
        if (arg.poiDiffColor != null)
        {
            poiDiffColor = new AsnEmlQosColorEnum(arg.poiDiffColor);
        }
        
        if (arg.postrDiffDSName != null)
        {
            // The name bytes get a fresh array so the copy and its source do not alias.
            postrDiffDSName = new byte[arg.postrDiffDSName.length];
            System.arraycopy(arg.postrDiffDSName, 0, postrDiffDSName, 0, arg.postrDiffDSName.length);
        }
        
        if (arg.poiDiffTrustType != null)
        {
            poiDiffTrustType = arg.poiDiffTrustType;
        }
    }

    
    /**
     * Implementation of the {@link FStruct FStruct} interface.
     */   
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Fields are written in tag order 0 to 4, the order deserialize expects.
        int seq_nr = enc.serializeSequence();
    
        // A null field is simply left out, with no tag written.
        if (poiDiffModeType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poiDiffModeType);
        }
        
        if (poiDiffServiceClass != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poiDiffServiceClass.serialize(enc);
        }
        
        if (poiDiffColor != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poiDiffColor.serialize(enc);
        }
        
        if (postrDiffDSName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(postrDiffDSName);
        }
        
        if (poiDiffTrustType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(poiDiffTrustType);
        }
    
    
        enc.finishedBy(seq_nr);
    }


    /**
     * Implementation of the {@link FStruct FStruct} interface.
     */
    public void print(PrintStream os, int indent)
    {
        // With every field null, this prints only the header line and the closing brace.
        os.println("{ -- SEQUENCE --");
        
        if (poiDiffModeType != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiDiffModeType = ");
            os.print(poiDiffModeType.toString());
            os.println(',');
        }
        
        if (poiDiffServiceClass != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiDiffServiceClass = ");
            poiDiffServiceClass.print(os, indent + 2);
            os.println(',');
        }
        
        if (poiDiffColor != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiDiffColor = ");
            poiDiffColor.print(os, indent + 2);
            os.println(',');
        }
        
        if (postrDiffDSName != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("postrDiffDSName = ");
            os.print(FStruFormat.convertToString(postrDiffDSName));
            os.println(',');
        }
        
        if (poiDiffTrustType != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiDiffTrustType = ");
            os.print(poiDiffTrustType.toString());
            // The last field ends with a plain newline. If it is null, the previous printed field
            // keeps its trailing comma.
            os.println();
        }
    
        // Closing brace at the caller's indent with no newline, so the parent can append its
        // comma.
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    /**
     * Implementation of the {@link FStruct FStruct} interface.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    
    /**
     * Converts this {@link FStruct FStruct} object to a String.
     */
    public String toString()
    {
        // Captures print output in memory; close flushes it before conversion with the default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        
        return baos.toString();
    }
}
