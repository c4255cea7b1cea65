/*
 * Models a trail port as a required ctpKey plus three optional members, with null meaning absent,
 * encoded as one sequence and dumped as text. The optionals carry implicit tags (2,0), (2,1) and
 * (2,2) in field order. serialize writes each one only when non-null, and deserialize fills each
 * one only when its tag is present, so the two must keep tags and order aligned.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnElineTrailPort implements FStruct
{
    public QAsnUniResID           ctpKey            = new QAsnUniResID();
    public byte[]                 cVlanID           = null;
    /**
     * Boxed Integer, so that null can mark it absent. Unlike cVlanID it is encoded as an integer,
     * not an octet string.
     */
    public Integer sVlanID           = null;
    public QAsnNativeEthTrailPortAttr portAttr         = null;	//端口特性

    public QAsnElineTrailPort()
    {
    }
    /**
     * cVlanID gets a fresh array. sVlanID is an immutable Integer, so assigning the reference is
     * enough, and portAttr is rebuilt through its own copy constructor.
     */
    public QAsnElineTrailPort(QAsnElineTrailPort arg)
    {
        ctpKey = new QAsnUniResID(arg.ctpKey);
        if (arg.cVlanID != null)
        {
            cVlanID = new byte[arg.cVlanID.length];
            System.arraycopy(arg.cVlanID, 0, cVlanID, 0, arg.cVlanID.length);
        
        }
        if (arg.sVlanID != null)
        {
            sVlanID = arg.sVlanID;
        
        }
        if (arg.portAttr != null)
        {
            portAttr = new QAsnNativeEthTrailPortAttr(arg.portAttr);
        
        }
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        ctpKey.serialize(enc);
        if (cVlanID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(cVlanID);
        
        }
        if (sVlanID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // Widened to BigInteger because the encoder's integer writer takes one.
            enc.serializeInteger(java.math.BigInteger.valueOf(sVlanID.intValue()));
        
        }
        if (portAttr != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            portAttr.serialize(enc);
        
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        ctpKey.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            cVlanID = dec.deserializeOctetString();
        
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Preset to 0 so that, once the tag is seen, a null result from deserializeInteger
            // still leaves sVlanID present as 0 rather than null. A non-null result replaces it
            // through autoboxing; intValue keeps only the low 32 bits.
            sVlanID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            java.math.BigInteger tmp5 = dec.deserializeInteger();
            if(null != tmp5) 
            {
                 sVlanID = tmp5.intValue();		
            }
        
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            // Created only after its tag is found, so an absent attribute block leaves portAttr
            // null.
            portAttr = new QAsnNativeEthTrailPortAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            portAttr.deserialize(dec);
        
        }
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os, int indent)
    {
        // Optional lines appear only when their field is non-null. portAttr prints last and ends
        // with a newline before the closing brace.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("ctpKey = ");
        ctpKey.print(os, indent + 2);
        os.println(',');
        if (cVlanID != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            
            }
            os.print("cVlanID = ");
            os.print(FStruFormat.convertToString(cVlanID));
            os.println(',');
        
        }
        if (sVlanID != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            
            }
            os.print("sVlanID = ");
            os.print(sVlanID.toString());
            os.println(',');
        
        }
        if (portAttr != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            
            }
            os.print("portAttr = ");
            portAttr.print(os, indent + 2);
            os.println();
        
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        
        }
        os.print('}');
    }
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    public String toString()
    {
        // Routes print through an in-memory stream; close flushes it before the bytes are read
        // back with the default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream           ps   = new java.io.PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }
}
