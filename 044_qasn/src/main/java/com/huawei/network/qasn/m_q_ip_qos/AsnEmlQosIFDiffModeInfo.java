/*
 * Holds one interface's differentiated-service settings, converts them to and from a tagged
 * sequence through the fstru Decoder and Encoder, and prints a readable dump. deserialize and
 * serialize walk the fields in the same fixed order: two mandatory values first, then eight
 * optional fields, each bound to its own implicit tag numbered 0 to 7, with null standing for an
 * absent field. The ingress and egress blocks are nested AsnEmlQosIFDirectionDiffModeInfo
 * sequences, encoded through their own serialize and deserialize. print builds the text that
 * toString captures, and the copy constructor gives a new instance that shares no arrays or nested
 * objects with its source.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;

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
public class AsnEmlQosIFDiffModeInfo implements FStruct {
    
    /**
     * Mandatory field, written and read with no tag override. print calls toString on it directly,
     * so a null value there throws NullPointerException.
     */
    public BigInteger iDevID;
    
    /**
     * Mandatory octet string. The copy constructor reads its length and print formats it without a
     * null check, so both need it set.
     */
    public byte[] strIFName;
    
    /**
     * From here on every field is optional and null means absent. Each field's tag number is its
     * position after the two mandatory fields, counting from 0, so this one is tag 0 and
     * poiDiffTrustType is tag 7.
     */
    public AsnDmsUtilBool poisEnableDiffMode = null;
    
    public BigInteger poiDiffModeType = null;
    
    public AsnEmlQosCosValueEnum poiDiffServiceClass = null;
    
    public AsnEmlQosColorEnum poiDiffColor = null;
    
    // can be set to null, if not used
    public byte[] postrDiffDSName = null;
    
    /**
     * Ingress and egress have the same type and the same field layout, so only their tags, 5 and
     * 6, tell them apart in the encoding.
     */
    public AsnEmlQosIFDirectionDiffModeInfo poIngressDiffModeInfo = null;
    
    public AsnEmlQosIFDirectionDiffModeInfo poEgressDiffModeInfo = null;
    
    public BigInteger poiDiffTrustType = null;
    
    
    
    /**
     * Constructor, default.
     */
    public AsnEmlQosIFDiffModeInfo()
    {
    }
    
    /**
     * Decodes this object from the given decoder.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
    
        // The handle returned here is passed back to finishedBy after the last field, pairing the
        // open with its close. Nested deserialize calls open and close their own handles in
        // between.
        int seq_nr = dec.deserializeSequence();
    
            {
                // Mandatory fields are read in declaration order with no presence check, so the
                // input must begin with them.
                iDevID = dec.deserializeInteger();
            }
        
        
            {
                strIFName = dec.deserializeOctetString();
            }
        
        
        // Each optional field is decoded only when isNextOptional reports false for its tag;
        // otherwise it keeps its null default. These checks must stay in ascending tag order to
        // match serialize.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // setNextImplicit is called right before the nested deserialize that reads the value,
            // with only the object creation between them.
            poisEnableDiffMode = new AsnDmsUtilBool();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poisEnableDiffMode.deserialize(dec);
        }
        
        
        if (! dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poiDiffModeType = dec.deserializeInteger();
        }
        
        if (! dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poiDiffServiceClass = new AsnEmlQosCosValueEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poiDiffServiceClass.deserialize(dec);
        }
        
        
        if (! dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            poiDiffColor = new AsnEmlQosColorEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poiDiffColor.deserialize(dec);
        }
        
        
        if (! dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            postrDiffDSName = dec.deserializeOctetString();
        }
        
        
        if (! dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            poIngressDiffModeInfo = new AsnEmlQosIFDirectionDiffModeInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poIngressDiffModeInfo.deserialize(dec);
        }
        
        
        if (! dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            poEgressDiffModeInfo = new AsnEmlQosIFDirectionDiffModeInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poEgressDiffModeInfo.deserialize(dec);
        }
        
        
        if (! dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poiDiffTrustType = dec.deserializeInteger();
        }
    
    
        // Closes the sequence with the handle from the start. Its return value is ignored here,
        // unlike in the list classes, where it drives the read loop.
        dec.finishedBy(seq_nr);
    }


    /**
     * Constructor, for cloning.
     */
    public AsnEmlQosIFDiffModeInfo(AsnEmlQosIFDiffModeInfo arg)
    {
            {
                // BigInteger is immutable, so sharing the reference is enough for a copy.
                iDevID = arg.iDevID;
            }
        
            {
                // Copied into a fresh array so that later byte changes in either object do not
                // show in the other. A null source array throws NullPointerException here.
                strIFName = new byte[arg.strIFName.length];
                System.arraycopy(arg.strIFName, 0, strIFName, 0, arg.strIFName.length);
            }
        
        if (arg.poisEnableDiffMode != null)
        {
            // Nested values are rebuilt through their own copy constructors rather than shared.
            poisEnableDiffMode = new AsnDmsUtilBool(arg.poisEnableDiffMode);
        }
        
        if (arg.poiDiffModeType != null)
        {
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
            postrDiffDSName = new byte[arg.postrDiffDSName.length];
            System.arraycopy(arg.postrDiffDSName, 0, postrDiffDSName, 0, arg.postrDiffDSName.length);
        }
        
        if (arg.poIngressDiffModeInfo != null)
        {
            poIngressDiffModeInfo = new AsnEmlQosIFDirectionDiffModeInfo(arg.poIngressDiffModeInfo);
        }
        
        if (arg.poEgressDiffModeInfo != null)
        {
            poEgressDiffModeInfo = new AsnEmlQosIFDirectionDiffModeInfo(arg.poEgressDiffModeInfo);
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
        // Fields are written in the same order and with the same tags that deserialize reads them;
        // changing one side alone breaks the round trip.
        int seq_nr = enc.serializeSequence();
    
        
                    enc.serializeInteger(iDevID);
                

                    enc.serializeOctetString(strIFName);
                
    
        // A null optional field writes nothing, not even its tag, so it is left out of the
        // encoding entirely.
        if (poisEnableDiffMode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poisEnableDiffMode.serialize(enc);
        }
        
        if (poiDiffModeType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poiDiffModeType);
        }
        
        if (poiDiffServiceClass != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poiDiffServiceClass.serialize(enc);
        }
        
        if (poiDiffColor != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poiDiffColor.serialize(enc);
        }
        
        if (postrDiffDSName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(postrDiffDSName);
        }
        
        if (poIngressDiffModeInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poIngressDiffModeInfo.serialize(enc);
        }
        
        if (poEgressDiffModeInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            poEgressDiffModeInfo.serialize(enc);
        }
        
        if (poiDiffTrustType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(poiDiffTrustType);
        }
    
    
        enc.finishedBy(seq_nr);
    }


    /**
     * Implementation of the {@link FStruct FStruct} interface.
     */
    public void print(PrintStream os, int indent)
    {
        // Each field line is indented indent + 2 spaces and ends with a comma, except
        // poiDiffTrustType, which ends its line plainly. If that field is null, the last printed
        // field keeps its trailing comma.
        os.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iDevID = ");
        os.print(iDevID.toString());
        os.println(',');
                
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strIFName = ");
        os.print(FStruFormat.convertToString(strIFName));
        os.println(',');
        
        if (poisEnableDiffMode != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poisEnableDiffMode = ");
            // Nested values print at indent + 2, so their closing brace lines up with this field's
            // name.
            poisEnableDiffMode.print(os, indent + 2);
            os.println(',');
        }
        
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
        
        if (poIngressDiffModeInfo != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poIngressDiffModeInfo = ");
            poIngressDiffModeInfo.print(os, indent + 2);
            os.println(',');
        }
        
        if (poEgressDiffModeInfo != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poEgressDiffModeInfo = ");
            poEgressDiffModeInfo.print(os, indent + 2);
            os.println(',');
        }
        
        if (poiDiffTrustType != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiDiffTrustType = ");
            os.print(poiDiffTrustType.toString());
            os.println();
        }
    
        // The closing brace gets no newline, which leaves the caller to add its own separator, as
        // this method's println(',') does for nested values.
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    /**
     * Implementation of the {@link FStruct FStruct} interface.
     */
    public void print(PrintStream os)
    {
        // Top-level printing starts at indent 0, which puts fields at two spaces and the closing
        // brace in column 0.
        print(os, 0);
    }
    
    
    /**
     * Converts this {@link FStruct FStruct} object to a String.
     */
    public String toString()
    {
        // Sends print output to an in-memory buffer. close flushes the PrintStream before the
        // bytes are turned into a String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        
        return baos.toString();
    }
}
