/*
 * Encodes one feature entry: a mandatory integer funcID followed by three optional fields, each
 * carried under its own implicit tag. serialize writes an optional field only if it is non-null,
 * calling setNextImplicit just before it. deserialize asks isNextOptional for the same tag and
 * decodes the field only when that tag is found, so the tag values and their order must stay
 * aligned on both sides. Fields left absent stay null, and print omits them.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN struct QAsnSupportFuncAttr
 */
public class QAsnSupportFuncAttr
    implements FStruct
{
    /**
     * Defaults to -1 and keeps that value if the decoder yields no integer.
     */
    public int funcID;

    /**
     * Boxed so that null can mean the field is absent; only a non-null value is encoded.
     */
    public Integer isSupport;

    public QAsnTinyIntList funcVlaueList;

    public byte[] neVersion;


    public QAsnSupportFuncAttr()
    {
        this.funcID = -1;
        this.isSupport = null;
        this.funcVlaueList = null;
        this.neVersion = null;
    }

    
    /**
     * Copies funcID, shares the immutable Integer, copies the list through its own copy
     * constructor and copies the version bytes into a new array; null fields in arg stay null
     * here.
     */
    public QAsnSupportFuncAttr(QAsnSupportFuncAttr arg)
    {
        this.funcID = arg.funcID;
        if (arg.isSupport != null)
        {
            this.isSupport = arg.isSupport;
        }
        if (arg.funcVlaueList != null)
        {
            this.funcVlaueList = new QAsnTinyIntList((QAsnTinyIntList)(java.lang.Object)arg.funcVlaueList);
        }
        if (arg.neVersion != null)
        {
            this.neVersion = new byte[arg.neVersion.length];
            java.lang.System.arraycopy(arg.neVersion, 0, this.neVersion, 0, arg.neVersion.length);
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // valueOf widens the int to BigInteger, and the -1 default is written as-is when funcID
        // was never set.
        enc.serializeInteger(java.math.BigInteger.valueOf(this.funcID));
        if (this.isSupport != null)
        {
            // Setting the implicit tag right before the write lets the decoder tell which optional
            // fields are present, since any subset may be omitted.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.isSupport.intValue()));
        }
        if (this.funcVlaueList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.funcVlaueList.serialize( enc);
        }
        if (this.neVersion != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.neVersion);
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
            this.funcID = bi.intValue();
        }
        // isNextOptional returning false means the tag was found; checking tags in the order 0, 1,
        // 2 must match serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Presets 0 so the field reads as present even if the decoder returns no integer.
            this.isSupport = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger isSupport = dec.deserializeInteger();
            if (null != isSupport)
            {
                this.isSupport = isSupport.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // The list is created only when its tag is present; otherwise funcVlaueList stays
            // null.
            this.funcVlaueList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.funcVlaueList.deserialize( dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.neVersion = dec.deserializeOctetString();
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
        os.print("funcID = ");
        os.print(this.funcID);
        os.println(',');
        if (this.isSupport != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("isSupport = ");
            os.print(this.isSupport.toString());
            os.println(',');
        }
        if (this.funcVlaueList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("funcVlaueList = ");
            this.funcVlaueList.print( os, indent + 2);
            os.println(',');
        }
        if (this.neVersion != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("neVersion = ");
            os.print(FStruFormat.convertToString(this.neVersion));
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
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
