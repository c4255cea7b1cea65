/*
 * Groups six optional tunnel extension fields and converts them between objects, the fstru
 * encoding and indented text. serialize writes each non-null field inside one sequence, each
 * marked with an implicit tag built from (2, n), where n runs 0 to 5 in field order. deserialize
 * checks the same tags in the same order and fills only the fields it finds. print lists the
 * non-null fields by name, and toString returns that text. Encoding order, decoding order and tag
 * numbers must stay in step, or decoding will not match what was encoded.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnSRTPOamInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExtTunnelInfo implements FStruct
{
    /**
     * Every field starts null. A null field is skipped by serialize and print.
     */
    public QAsnTnlExpath  poTnlExpath;

    public QAsnTnlStaticBfd  poTnlStaticBfd;

    public QAsnSRTPOamInfoList  lstTPOAMInfo;

    public QAsnTnlPGInfo  poProtectionGroupInfo;

    public QAsnRemoteTnlLabelInfo  poRemoteTnlLabel;

    public Integer  poOperMask;


    public QAsnExtTunnelInfo()
    {
        poTnlExpath=null;
        poTnlStaticBfd=null;
        lstTPOAMInfo=null;
        poProtectionGroupInfo=null;
        poRemoteTnlLabel=null;
        poOperMask=null;
    
    }

    /**
     * Each nested object is rebuilt through its own copy constructor. poOperMask is an immutable
     * Integer, so sharing the reference is enough. Fields that are null in other stay null here.
     */
    public
    QAsnExtTunnelInfo(QAsnExtTunnelInfo other)
    {
        if(other.poTnlExpath != null)
        {
            poTnlExpath=new QAsnTnlExpath(other.poTnlExpath);
        }


        if(other.poTnlStaticBfd != null)
        {
            poTnlStaticBfd=new QAsnTnlStaticBfd(other.poTnlStaticBfd);
        }


        if(other.lstTPOAMInfo != null)
        {
            lstTPOAMInfo=new QAsnSRTPOamInfoList(other.lstTPOAMInfo);
        }


        if(other.poProtectionGroupInfo != null)
        {
            poProtectionGroupInfo=new QAsnTnlPGInfo(other.poProtectionGroupInfo);
        }


        if(other.poRemoteTnlLabel != null)
        {
            poRemoteTnlLabel=new QAsnRemoteTnlLabelInfo(other.poRemoteTnlLabel);
        }


        if(other.poOperMask != null)
        {
            poOperMask=other.poOperMask;
        }

    
    }

    public void
    serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;

        seq_nr=enc.serializeSequence();
        if(poTnlExpath != null)
        {
            // setNextImplicit must come directly before the field's own serialize call so that the
            // tag applies to that field and not to a later one.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poTnlExpath.serialize(enc);
        }


        if(poTnlStaticBfd != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poTnlStaticBfd.serialize(enc);
        }


        if(lstTPOAMInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            lstTPOAMInfo.serialize(enc);
        }


        if(poProtectionGroupInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poProtectionGroupInfo.serialize(enc);
        }


        if(poRemoteTnlLabel != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poRemoteTnlLabel.serialize(enc);
        }


        if(poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            // The int is widened to long before BigInteger.valueOf, which keeps the sign. For
            // example, -1 is encoded as -1, not as 4294967295.
            enc.serializeInteger(java.math.BigInteger.valueOf((long)poOperMask.intValue()));
        }

    
        enc.finishedBy(seq_nr);
    }

    public void
    deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;

        seq_nr=dec.deserializeSequence();
        // A field is created and decoded only when isNextOptional returns false for its tag.
        // Otherwise the field is left as it was, which is null on a fresh object. Calling
        // deserialize on a reused object can therefore keep old values for fields that are missing
        // from the input.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poTnlExpath=new QAsnTnlExpath();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTnlExpath.deserialize(dec);
        }


        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poTnlStaticBfd=new QAsnTnlStaticBfd();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poTnlStaticBfd.deserialize(dec);
        }


        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            lstTPOAMInfo=new QAsnSRTPOamInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            lstTPOAMInfo.deserialize(dec);
        }


        if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            poProtectionGroupInfo=new QAsnTnlPGInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poProtectionGroupInfo.deserialize(dec);
        }


        if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            poRemoteTnlLabel=new QAsnRemoteTnlLabelInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poRemoteTnlLabel.deserialize(dec);
        }


        if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            // The field is preset to 0, so a tag that is present but yields a null integer leaves
            // 0 rather than null. BigInteger.intValue keeps only the low 32 bits, so a decoded
            // 2^32+5 becomes 5.
            poOperMask= new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            java.math.BigInteger tmp=dec.deserializeInteger();
            if(null !=tmp)
            {
                poOperMask=tmp.intValue();
            }
        }

    
        dec.finishedBy(seq_nr);
    }

    public void
    print(PrintStream os, int indent)
    {
        // Each present nested field is printed on a line indented by indent+2 and ends with a
        // comma. poOperMask, when present, ends with a plain newline. The closing brace is
        // indented by indent and has no newline after it.
        os.println("{ -- SEQUENCE --");
        if(poTnlExpath != null)
        {
            for(int ii=0; ii<(indent+2); ii++)
                os.print(' ');
            os.print("poTnlExpath = ");
            poTnlExpath.print(os, indent+2);
            os.println(',');
        }


        if(poTnlStaticBfd != null)
        {
            for(int ii=0; ii<(indent+2); ii++)
                os.print(' ');
            os.print("poTnlStaticBfd = ");
            poTnlStaticBfd.print(os, indent+2);
            os.println(',');
        }


        if(lstTPOAMInfo != null)
        {
            for(int ii=0; ii<(indent+2); ii++)
                os.print(' ');
            os.print("lstTPOAMInfo = ");
            lstTPOAMInfo.print(os, indent+2);
            os.println(',');
        }


        if(poProtectionGroupInfo != null)
        {
            for(int ii=0; ii<(indent+2); ii++)
                os.print(' ');
            os.print("poProtectionGroupInfo = ");
            poProtectionGroupInfo.print(os, indent+2);
            os.println(',');
        }


        if(poRemoteTnlLabel != null)
        {
            for(int ii=0; ii<(indent+2); ii++)
                os.print(' ');
            os.print("poRemoteTnlLabel = ");
            poRemoteTnlLabel.print(os, indent+2);
            os.println(',');
        }


        if(poOperMask != null)
        {
            for(int ii=0; ii<(indent+2); ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
        }

    
        for(int ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void
    print(PrintStream os)
    {
        print(os, 0);
    }

    public String
    toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
