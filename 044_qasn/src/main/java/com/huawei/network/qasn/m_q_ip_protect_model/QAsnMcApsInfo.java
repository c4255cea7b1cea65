/*
 * Holds one record of five mandatory members and seven optional ones, and encodes it to and
 * decodes it from a sequence through the given Encoder and Decoder. The mandatory members come
 * first in fixed order, then each optional member that is not null under its own tag (2, 0)
 * through (2, 6). serialize and deserialize must keep the same order and tags. The nested
 * QAsnUniResID, QAsnIpPair and QAsnSingleReturn objects are written, read and printed through
 * their own serialize, deserialize and print methods.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMcApsInfo implements FStruct
{
    /**
     * The two nested mandatory members start as empty objects rather than null, so serialize,
     * deserialize and print call them with no null check.
     */
    public QAsnUniResID oProtectIfKey = new QAsnUniResID();
    /**
     * The mandatory integers start at -1 and keep that value if never set, or if the decoder
     * returns null for them.
     */
    public int iMcApsID = -1;
    public QAsnIpPair oIpPair = new QAsnIpPair();
    public int iCfgStatus = -1;
    public int iRunStatus = -1;
    /**
     * Optional members use null for absent. Each non-null one is encoded under the tag numbered by
     * its place here, from poReversionMode at 0 to poiAntiReply at 6.
     */
    public Integer poReversionMode = null;
    public Integer poSwitchMode = null;
    public Integer poWtrTime = null;
    public Integer poHoldOffTime = null;
    public Integer poKeepTime = null;
    public QAsnSingleReturn poResult = null;
    public Integer poiAntiReply = null;
    
    public QAsnMcApsInfo()
    {
    }
    
    /**
     * Copies every member of other, which must not be null. The nested key, IP pair and result are
     * rebuilt through their copy constructors, while Integer values are shared since they cannot
     * change. Because QAsnIpPair's copy needs both its arrays set, copying an object whose oIpPair
     * was never filled in throws NullPointerException.
     */
    public QAsnMcApsInfo(QAsnMcApsInfo other)
    {
        oProtectIfKey = new QAsnUniResID(other.oProtectIfKey);
        iMcApsID = other.iMcApsID;
        oIpPair = new QAsnIpPair(other.oIpPair);
        iCfgStatus = other.iCfgStatus;
        iRunStatus = other.iRunStatus;
        if(other.poReversionMode != null)
        {
            poReversionMode = other.poReversionMode;
        }
        if(other.poSwitchMode != null)
        {
            poSwitchMode = other.poSwitchMode;
        }
        if(other.poWtrTime != null)
        {
            poWtrTime = other.poWtrTime;
        }
        if(other.poHoldOffTime != null)
        {
            poHoldOffTime = other.poHoldOffTime;
        }
        if(other.poKeepTime != null)
        {
            poKeepTime = other.poKeepTime;
        }
        if(other.poResult != null)
        {
            poResult = new QAsnSingleReturn(other.poResult);
        }
        if(other.poiAntiReply != null)
        {
            poiAntiReply = other.poiAntiReply;
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    { 
        int seq_nr = enc.serializeSequence();
        
        // Members are written in declaration order: the key sequence, the ID, the IP pair
        // sequence, then the two status integers. None carries a tag, so deserialize tells them
        // apart by position only.
        oProtectIfKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iMcApsID));
        oIpPair.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iCfgStatus));
        enc.serializeInteger(BigInteger.valueOf(iRunStatus));
        
        if(poReversionMode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poReversionMode.intValue()));
        }
        if(poSwitchMode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poSwitchMode.intValue()));
        }
        if(poWtrTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poWtrTime.intValue()));
        }
        if(poHoldOffTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poHoldOffTime.intValue()));
        }
        if(poKeepTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poKeepTime.intValue()));
        }
        // poResult is written through its own serialize after its tag (2, 5) is set, in the same
        // way as the integer members around it.
        if(poResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poResult.serialize(enc);
        }
        if(poiAntiReply != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(poiAntiReply.intValue()));
        }
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        // Decodes into this object in place. An optional member whose element is skipped keeps
        // whatever value it held before the call, so a reused object may still show a member from
        // an earlier decode.
        int seq_nr = dec.deserializeSequence();
        
        // The key and IP pair are decoded through calls on the existing objects rather than by
        // creating new ones.
        oProtectIfKey.deserialize(dec);
        BigInteger iMcApsIDValue = dec.deserializeInteger();
        if(null != iMcApsIDValue)
        {
            // intValue keeps the low 32 bits, so a decoded 4294967297 (2^32 + 1) becomes 1.
            iMcApsID = iMcApsIDValue.intValue();
        }
        oIpPair.deserialize(dec);
        BigInteger iCfgStatusValue = dec.deserializeInteger();
        if(null != iCfgStatusValue)
        {
            iCfgStatus = iCfgStatusValue.intValue();
        }
        BigInteger iRunStatusValue = dec.deserializeInteger();
        if(null != iRunStatusValue)
        {
            iRunStatus = iRunStatusValue.intValue();
        }
        // Optional members are checked in the same tag order serialize uses. A member is read only
        // when isNextOptional returns false for its tag, and it is first set to 0, so a null from
        // the decoder leaves 0 instead of null.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            poReversionMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            BigInteger poReversionModeValue = dec.deserializeInteger();
            if(null != poReversionModeValue)
            {
                poReversionMode = poReversionModeValue.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            poSwitchMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            BigInteger poSwitchModeValue = dec.deserializeInteger();
            if(null != poSwitchModeValue)
            {
                poSwitchMode = poSwitchModeValue.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,2)))
        {
            poWtrTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,2));
            BigInteger poWtrTimeValue = dec.deserializeInteger();
            if(null != poWtrTimeValue)
            {
                poWtrTime = poWtrTimeValue.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,3)))
        {
            poHoldOffTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,3));
            BigInteger poHoldOffTimeValue = dec.deserializeInteger();
            if(null != poHoldOffTimeValue)
            {
                poHoldOffTime = poHoldOffTimeValue.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,4)))
        {
            poKeepTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,4));
            BigInteger poKeepTimeValue = dec.deserializeInteger();
            if(null != poKeepTimeValue)
            {
                poKeepTime = poKeepTimeValue.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,5)))
        {
            // A fresh QAsnSingleReturn is created for each decode of tag (2, 5), and it then reads
            // its own element.
            poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2,5));
            poResult.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,6)))
        {
            poiAntiReply = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,6));
            BigInteger poiAntiReplyValue = dec.deserializeInteger();
            if(null != poiAntiReplyValue)
            {
                poiAntiReply = poiAntiReplyValue.intValue();
            }
        }
        
        
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Prints the header on the current line, then each member on its own line indented by indent +
     * 2. Nested members print at that deeper indent so their closing brace lines up under the
     * member name. The record's own closing brace goes at indent, with no newline after it.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oProtectIfKey = ");
        oProtectIfKey.print(os, indent + 2);
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iMcApsID = ");
        os.print(iMcApsID);
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oIpPair = ");
        oIpPair.print(os, indent + 2);
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iCfgStatus = ");
        os.print(iCfgStatus);
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iRunStatus = ");
        os.print(iRunStatus);
        os.println(',');
        
        if(poReversionMode != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poReversionMode = ");
            os.print(poReversionMode.toString());
            os.println(',');
        }
        if(poSwitchMode != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poSwitchMode = ");
            os.print(poSwitchMode.toString());
            os.println(',');
        }
        if(poWtrTime != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poWtrTime = ");
            os.print(poWtrTime.toString());
            os.println(',');
        }
        if(poHoldOffTime != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poHoldOffTime = ");
            os.print(poHoldOffTime.toString());
            os.println(',');
        }
        if(poKeepTime != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poKeepTime = ");
            os.print(poKeepTime.toString());
            os.println(',');
        }
        if(poResult != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poResult = ");
            poResult.print(os, indent + 2);
            os.println(',');
        }
        if(poiAntiReply != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poiAntiReply = ");
            os.print(poiAntiReply.toString());
            os.println();
        }
        
        
        for(int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os , 0);
    }
    
    /**
     * Prints into an in-memory buffer. Closing the stream flushes it before the bytes become a
     * String in the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
