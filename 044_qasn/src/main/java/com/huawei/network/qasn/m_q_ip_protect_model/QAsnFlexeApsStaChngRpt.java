/*
 * Holds one status report with six mandatory integers and eight optional members, and turns it to
 * and from an encoded sequence through the Encoder and Decoder it is handed. serialize writes the
 * six integers in fixed order, then each optional member that is not null under its own tag (2, 0)
 * through (2, 7). deserialize reads them back in the same order and with the same tags, so the two
 * methods must change together. A null optional member means absent: it is neither encoded nor
 * printed. print renders an indented text form, which toString captures into a String.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFlexeApsStaChngRpt implements FStruct
{
    /**
     * The mandatory integers start at -1. That is what a caller gets, and what serialize writes,
     * for any one never set after the no-argument constructor, and what deserialize leaves in
     * place when the decoder returns null for it.
     */
    public int neID = -1;
    public int apsID = -1;
    public int localRequestResult = -1;
    public int localApsStatus = -1;
    public int workPathStatus = -1;
    public int protectPathStatus = -1;
    public QAsnNVSList poExAttrList = null;
    
    /**
     * Optional integers use Integer so that null can stand for an absent element. Each non-null
     * one is encoded under the tag numbered by its place here, from switchSpeed at 1 to poMask at
     * 7.
     */
    public Integer switchSpeed = null;
    public Integer holdoffTime = null;
    public Integer wtrTime = null;
    public Integer apsEnable = null;
    public Integer recoveryMode = null;
    public Integer switchMode = null;
    public Integer poMask = null;
    
    public QAsnFlexeApsStaChngRpt()
    {
    }
    
    /**
     * Copies every field of other, which must not be null. Integer values are immutable, so
     * sharing them is enough, while poExAttrList is built anew through QAsnNVSList's copy
     * constructor so the copy does not hold the same list object as other.
     */
    public QAsnFlexeApsStaChngRpt(QAsnFlexeApsStaChngRpt other)
    {
        neID = other.neID;
        apsID = other.apsID;
        localRequestResult = other.localRequestResult;
        localApsStatus = other.localApsStatus;
        workPathStatus = other.workPathStatus;
        protectPathStatus = other.protectPathStatus;
        // A null list stays null in the copy, so the member stays absent there too.
        if(other.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(other.poExAttrList);
        }
        if(other.switchSpeed != null)
        {
            switchSpeed = other.switchSpeed;
        }
        if(other.holdoffTime != null)
        {
            holdoffTime = other.holdoffTime;
        }
        if(other.wtrTime != null)
        {
            wtrTime = other.wtrTime;
        }
        if(other.apsEnable != null)
        {
            apsEnable = other.apsEnable;
        }
        if(other.recoveryMode != null)
        {
            recoveryMode = other.recoveryMode;
        }
        if(other.switchMode != null)
        {
            switchMode = other.switchMode;
        }
        if(other.poMask != null)
        {
            poMask = other.poMask;
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    { 
        // The number returned here is passed back to finishedBy after the last member is written,
        // so every member below must be written between the two calls.
        int seq_nr = enc.serializeSequence();
        
        // The six mandatory integers are written in a fixed order with no tag set, so deserialize
        // tells them apart by position alone.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(apsID));
        enc.serializeInteger(BigInteger.valueOf(localRequestResult));
        enc.serializeInteger(BigInteger.valueOf(localApsStatus));
        enc.serializeInteger(BigInteger.valueOf(workPathStatus));
        enc.serializeInteger(BigInteger.valueOf(protectPathStatus));
        
        // Each optional member is written only when not null, and setNextImplicit comes first so
        // the element carries the tag (2, n) that deserialize later checks for. The tag numbers
        // rise with field order from 0 to 7.
        if(poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        if(switchSpeed != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(switchSpeed.intValue()));
        }
        if(holdoffTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(holdoffTime.intValue()));
        }
        if(wtrTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(wtrTime.intValue()));
        }
        if(apsEnable != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(apsEnable.intValue()));
        }
        if(recoveryMode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(recoveryMode.intValue()));
        }
        if(switchMode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(switchMode.intValue()));
        }
        if(poMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(poMask.intValue()));
        }
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        // Decodes into this object in place: a field whose element is skipped or decodes to null
        // keeps the value it had before the call, so a reused object can carry values over from an
        // earlier decode.
        int seq_nr = dec.deserializeSequence();
        
        BigInteger neIDValue = dec.deserializeInteger();
        if(null != neIDValue)
        {
            // intValue keeps only the low 32 bits of the decoded number, so a value of 2^32 + 5
            // arrives as 5 and one of 2^31 as -2147483648.
            neID = neIDValue.intValue();
        }
        BigInteger apsIDValue = dec.deserializeInteger();
        if(null != apsIDValue)
        {
            apsID = apsIDValue.intValue();
        }
        BigInteger localRequestResultValue = dec.deserializeInteger();
        if(null != localRequestResultValue)
        {
            localRequestResult = localRequestResultValue.intValue();
        }
        BigInteger localApsStatusValue = dec.deserializeInteger();
        if(null != localApsStatusValue)
        {
            localApsStatus = localApsStatusValue.intValue();
        }
        BigInteger workPathStatusValue = dec.deserializeInteger();
        if(null != workPathStatusValue)
        {
            workPathStatus = workPathStatusValue.intValue();
        }
        BigInteger protectPathStatusValue = dec.deserializeInteger();
        if(null != protectPathStatusValue)
        {
            protectPathStatus = protectPathStatusValue.intValue();
        }
        
        // The optional members are checked in the same tag order serialize writes them. When
        // isNextOptional returns false for (2, 0), a new list is created, and the tag is set as
        // the implicit one for the element it then reads.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poExAttrList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            // The field is set to 0 before reading, so a present element that decodes to null
            // leaves switchSpeed at 0 rather than null. The other optional integers below follow
            // the same pattern.
            switchSpeed = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            BigInteger switchSpeedValue = dec.deserializeInteger();
            if(null != switchSpeedValue)
            {
                switchSpeed = switchSpeedValue.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,2)))
        {
            holdoffTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,2));
            BigInteger holdoffTimeValue = dec.deserializeInteger();
            if(null != holdoffTimeValue)
            {
                holdoffTime = holdoffTimeValue.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,3)))
        {
            wtrTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,3));
            BigInteger wtrTimeValue = dec.deserializeInteger();
            if(null != wtrTimeValue)
            {
                wtrTime = wtrTimeValue.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,4)))
        {
            apsEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,4));
            BigInteger apsEnableValue = dec.deserializeInteger();
            if(null != apsEnableValue)
            {
                apsEnable = apsEnableValue.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,5)))
        {
            recoveryMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,5));
            BigInteger recoveryModeValue = dec.deserializeInteger();
            if(null != recoveryModeValue)
            {
                recoveryMode = recoveryModeValue.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,6)))
        {
            switchMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,6));
            BigInteger switchModeValue = dec.deserializeInteger();
            if(null != switchModeValue)
            {
                switchMode = switchModeValue.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,7)))
        {
            poMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,7));
            BigInteger poMaskValue = dec.deserializeInteger();
            if(null != poMaskValue)
            {
                poMask = poMaskValue.intValue();
            }
        }
        
        
        // Matches the deserializeSequence call above, after all fourteen members have been
        // handled.
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Prints the header on the current line and then each member on its own line, indented by
     * indent + 2 spaces, skipping absent optional members. It ends with a closing brace indented
     * by indent and no trailing newline, so an enclosing print can append its own comma.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("apsID = ");
        os.print(apsID);
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("localRequestResult = ");
        os.print(localRequestResult);
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("localApsStatus = ");
        os.print(localApsStatus);
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("workPathStatus = ");
        os.print(workPathStatus);
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("protectPathStatus = ");
        os.print(protectPathStatus);
        os.println(',');
        
        if(poExAttrList != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            // The nested list prints with indent + 2, so its closing brace lines up in the same
            // column as this member's name.
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if(switchSpeed != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("switchSpeed = ");
            os.print(switchSpeed.toString());
            os.println(',');
        }
        if(holdoffTime != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("holdoffTime = ");
            os.print(holdoffTime.toString());
            os.println(',');
        }
        if(wtrTime != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("wtrTime = ");
            os.print(wtrTime.toString());
            os.println(',');
        }
        if(apsEnable != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("apsEnable = ");
            os.print(apsEnable.toString());
            os.println(',');
        }
        if(recoveryMode != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("recoveryMode = ");
            os.print(recoveryMode.toString());
            os.println(',');
        }
        if(switchMode != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("switchMode = ");
            os.print(switchMode.toString());
            os.println(',');
        }
        if(poMask != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poMask = ");
            os.print(poMask.toString());
            os.println();
        }
        
        
        for(int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * Top-level form with no indentation, so the closing brace lands in column zero.
     */
    public void print(PrintStream os)
    {
        print(os , 0);
    }
    
    /**
     * Builds the printed form in memory. Closing the PrintStream flushes it before the bytes are
     * turned into a String with the platform's default charset.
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
