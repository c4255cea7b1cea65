/*
 * Carries a tunnel type, two mandatory nested attribute objects and two optional fields, and
 * converts them to and from a fstru sequence and indented text. The three mandatory members are
 * always written untagged, in the order iTunnelType, oPrimaryAttr, oBypassAttr. They are followed
 * by poOperMask and poExAttrList, which use implicit tags (2, 0) and (2, 1) only when present.
 * deserialize reads in exactly that order.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFrrAttr implements FStruct
{
    public int  iTunnelType;

    public QAsnPrimaryAttr  oPrimaryAttr;

    public QAsnBypassAttr  oBypassAttr;

    public Integer  poOperMask;

    public QAsnNVSList  poExAttrList;


    /**
     * iTunnelType starts at -1, and the two nested attributes start as empty objects rather than
     * null. serialize and print call them without null checks.
     */
    public QAsnFrrAttr()
    {
        iTunnelType=-1;
        oPrimaryAttr=new QAsnPrimaryAttr();
        oBypassAttr=new QAsnBypassAttr();
        poOperMask=null;
        poExAttrList=null;
    
    }

    /**
     * The nested attributes are copied through their own copy constructors. The optional
     * poOperMask Integer is shared because it is immutable.
     */
    public
    QAsnFrrAttr(QAsnFrrAttr other)
    {
        iTunnelType=other.iTunnelType;

        oPrimaryAttr=new QAsnPrimaryAttr(other.oPrimaryAttr);

        oBypassAttr=new QAsnBypassAttr(other.oBypassAttr);

        if(other.poOperMask != null)
        {
            poOperMask=other.poOperMask;
        }

        if(other.poExAttrList != null)
        {
            poExAttrList=new QAsnNVSList(other.poExAttrList);
        }

    
    }

    public void
    serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;

        seq_nr=enc.serializeSequence();
        // Mandatory members carry no tag, so their position in the sequence is what identifies
        // them. Reordering these calls would break decoding.
        enc.serializeInteger(java.math.BigInteger.valueOf((long)iTunnelType));

        oPrimaryAttr.serialize(enc);

        oBypassAttr.serialize(enc);

        if(poOperMask != null)
        {
            // Optional tag numbers count from 0 within this type, independent of the tags used in
            // other types.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf((long)poOperMask.intValue()));
        }

        if(poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }

    
        enc.finishedBy(seq_nr);
    }

    public void
    deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;

        seq_nr=dec.deserializeSequence();
        java.math.BigInteger inttmp;
        // If the decoder returns null, iTunnelType keeps its previous value, which is -1 on a
        // fresh object.
        inttmp=dec.deserializeInteger();
        if(null !=inttmp)
        {
            iTunnelType=inttmp.intValue();
        }

        oPrimaryAttr.deserialize(dec);

        oBypassAttr.deserialize(dec);

        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Starts at 0, so a present tag with a null integer leaves 0. Otherwise the low 32
            // bits of the decoded value are kept.
            poOperMask= new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger tmp=dec.deserializeInteger();
            if(null !=tmp)
            {
                poOperMask=tmp.intValue();
            }
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poExAttrList=new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }

    
        dec.finishedBy(seq_nr);
    }

    public void
    print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("iTunnelType = ");
        os.print(iTunnelType);
        os.println(',');

        for(int ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("oPrimaryAttr = ");
        oPrimaryAttr.print(os, indent+2);
        os.println(',');

        for(int ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("oBypassAttr = ");
        oBypassAttr.print(os, indent+2);
        os.println(',');

        if(poOperMask != null)
        {
            for(int ii=0; ii<(indent+2); ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            // A comma follows poOperMask even when poExAttrList is absent, in which case the comma
            // is the last character before the closing brace.
            os.println(',');
        }

        if(poExAttrList != null)
        {
            for(int ii=0; ii<(indent+2); ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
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
