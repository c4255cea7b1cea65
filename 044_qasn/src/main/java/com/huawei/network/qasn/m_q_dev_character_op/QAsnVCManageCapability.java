/*
 * Carries a device id, three octet-string fields and an optional QAsnNVSList, and converts them to
 * and from one sequence. The four mandatory fields are always written and read in the same order.
 * Only poExAttrList is optional: it is written under an implicit tag when non-null and read only
 * when isNextOptional finds that tag. The no-argument constructor leaves the three byte arrays
 * null, and the copy constructor reads their lengths, so callers set them before copying.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN struct QAsnVCManageCapability
 * VC对象定制能力参数查询响应对象
 */
public class QAsnVCManageCapability
    implements FStruct
{
    /**
     * Starts at -1 and keeps that value when the decoded integer is null.
     */
    public int iDevID;
    public byte[] strDevPlatformVer;
    public byte[] strDevProductVer;
    public byte[] strCapabilityType;
    /**
     * Null means absent, and both print and serialize skip it then.
     */
    public QAsnNVSList poExAttrList;

    public QAsnVCManageCapability()
    {
        this.iDevID = -1;
        this.poExAttrList = null;
    }

    
    public QAsnVCManageCapability(QAsnVCManageCapability arg)
    {
        this.iDevID = arg.iDevID;
        // Each array is copied into a fresh one of equal length; a null array among the three
        // throws NullPointerException here, while a null poExAttrList is simply left null.
        this.strDevPlatformVer = new byte[arg.strDevPlatformVer.length];
        java.lang.System.arraycopy(arg.strDevPlatformVer, 0, this.strDevPlatformVer, 0, arg.strDevPlatformVer.length);
        this.strDevProductVer = new byte[arg.strDevProductVer.length];
        java.lang.System.arraycopy(arg.strDevProductVer, 0, this.strDevProductVer, 0, arg.strDevProductVer.length);
        this.strCapabilityType = new byte[arg.strCapabilityType.length];
        java.lang.System.arraycopy(arg.strCapabilityType, 0, this.strCapabilityType, 0, arg.strCapabilityType.length);
        if (arg.poExAttrList != null)
        {
            this.poExAttrList = new QAsnNVSList((QAsnNVSList)(java.lang.Object)arg.poExAttrList);
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(this.iDevID));
        enc.serializeOctetString(this.strDevPlatformVer);
        enc.serializeOctetString(this.strDevProductVer);
        enc.serializeOctetString(this.strCapabilityType);
        if (this.poExAttrList != null)
        {
            // The implicit tag is what lets deserialize detect this trailing optional list;
            // without it the decoder could not tell that the list is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize( enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            this.iDevID = bi.intValue();
        }
        this.strDevPlatformVer = dec.deserializeOctetString();
        this.strDevProductVer = dec.deserializeOctetString();
        this.strCapabilityType = dec.deserializeOctetString();
        // A missing tag leaves poExAttrList as it was, which is null after the default
        // constructor; a found tag builds a fresh list.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize( dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print( PrintStream os, int indent )
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(this.iDevID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strDevPlatformVer = ");
        os.print(FStruFormat.convertToString(this.strDevPlatformVer));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strDevProductVer = ");
        os.print(FStruFormat.convertToString(this.strDevProductVer));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strCapabilityType = ");
        os.print(FStruFormat.convertToString(this.strCapabilityType));
        os.println(',');
        if (this.poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print( os, indent + 2);
            // Ends the line holding the list's closing brace, so the struct's own brace below
            // starts on a new line at the caller's indent.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print( PrintStream os )
    {
        print(os, 0);
    }

    public String toString()
    {
        // The text comes from print with indent 0 and is decoded from the buffer with the platform
        // default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
