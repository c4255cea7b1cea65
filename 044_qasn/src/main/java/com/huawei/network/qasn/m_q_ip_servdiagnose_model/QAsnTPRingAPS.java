/*
 * Carries eight integer values for the east and west sides of a ring, plus an optional QAsnNVSList
 * of extra attributes, and converts them to and from the fstru encoding as a SEQUENCE. serialize
 * and deserialize handle the eight integers in the same fixed order. The list follows under
 * implicit tag [0] only when it is present, so the two methods must be changed together. print
 * writes a labelled text form with one field per line, and toString captures it in memory.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPRingAPS implements FStruct
{
    /**
     * All eight integers are null after the no-argument constructor; they must be set before
     * print, which calls toString on each one and would throw NullPointerException on a null.
     */
    public BigInteger eastEnable;
    public BigInteger westEnable;
    public BigInteger wtr;      
    public BigInteger holdoff;
    public BigInteger eastSwitchStatus;
    public BigInteger westSwitchStatus;
    public BigInteger eastSwitchResult;
    public BigInteger westSwitchResult;
    /**
     * Null means the optional field is absent: it is then neither encoded nor printed.
     */
    public QAsnNVSList poExAttrList = null;
    
    public QAsnTPRingAPS()
    {                
    }
    
    public QAsnTPRingAPS(QAsnTPRingAPS arg)
    {
        // BigInteger is immutable, so sharing the source's references is enough to give an
        // independent copy.
        eastEnable = arg.eastEnable;
        westEnable = arg.westEnable;
        wtr = arg.wtr;      
        holdoff = arg.holdoff;
        eastSwitchStatus = arg.eastSwitchStatus;
        westSwitchStatus = arg.westSwitchStatus;
        eastSwitchResult = arg.eastSwitchResult;
        westSwitchResult = arg.westSwitchResult;
        
        if (arg.poExAttrList != null)
        {
            // The list is rebuilt through its own copy constructor instead of sharing the source's
            // reference; an absent list stays null.
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        // Every value written after this point belongs to the sequence until finishedBy is called
        // with this same number.
        int seq_nr = enc.serializeSequence();        
        
        enc.serializeInteger(eastEnable);
        enc.serializeInteger(westEnable);
        enc.serializeInteger(wtr);      
        enc.serializeInteger(holdoff);
        enc.serializeInteger(eastSwitchStatus);
	    enc.serializeInteger(westSwitchStatus);
	    enc.serializeInteger(eastSwitchResult);
	    enc.serializeInteger(westSwitchResult);
        
        // optional field, implicitly tagged [0]
        if (poExAttrList != null)
        {
            // This tag must equal the one deserialize tests with isNextOptional, or a decoded
            // object would not pick up the list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
    
            poExAttrList.serialize(enc);            
        }                
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();        
        
        eastEnable = dec.deserializeInteger();
        westEnable = dec.deserializeInteger();
        wtr = dec.deserializeInteger();      
        holdoff = dec.deserializeInteger();
        eastSwitchStatus = dec.deserializeInteger();
	    westSwitchStatus = dec.deserializeInteger();
	    eastSwitchResult = dec.deserializeInteger();
	    westSwitchResult = dec.deserializeInteger();                    
        
        // The list is read only when isNextOptional returns false for tag [0]; otherwise
        // poExAttrList keeps its prior value, which is null on a fresh object.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poExAttrList = new QAsnNVSList();
            
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            
            poExAttrList.deserialize(dec);
        }
        
        // Closes the sequence opened at the start; every field read must come before it.
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        
        // Each field line is indented two spaces more than the braces; at indent 0 with eastEnable
        // 5 it reads "  eastEnable = 5,".
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("eastEnable = ");
        os.print(eastEnable.toString());
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("westEnable = ");
        os.print(westEnable.toString());
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("wtr = ");
        os.print(wtr.toString());
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("holdoff = ");
        os.print(holdoff.toString());
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("eastSwitchStatus = ");
        os.print(eastSwitchStatus.toString());
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("westSwitchStatus = ");
        os.print(westSwitchStatus.toString());
        
        os.println(',');
                        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("eastSwitchResult = ");
        os.print(eastSwitchResult.toString());
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("westSwitchResult = ");
        os.print(westSwitchResult.toString());
        
        os.println(',');
        
        if (poExAttrList != null)
        {
            for(int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");            
            // The nested list gets indent + 2, so its own closing brace lines up with this field's
            // label.
            poExAttrList.print(os, indent + 2);            
            os.println();
        }
                        
        for(int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        // No newline follows the closing brace, which leaves the caller to place a comma or line
        // break after it.
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }
   
    public String toString()
    {
        ByteArrayOutputStream  baos = new ByteArrayOutputStream();

        PrintStream ps = new PrintStream(baos);
        
        this.print(ps);
        
        ps.close();
        
        return baos.toString();
    }
}
