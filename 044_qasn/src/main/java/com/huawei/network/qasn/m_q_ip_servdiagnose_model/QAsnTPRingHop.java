/*
 * Groups one required hop base record with up to three optional parts, two OAM records and one APS
 * record, and converts the group to and from the fstru encoding as a SEQUENCE. The base is always
 * written first. Each optional part that is present follows under its own implicit tag [0], [1] or
 * [2], in that order. deserialize reads them back in the same order and tests each tag before
 * decoding. print and toString give a nested text form built from each part's own print.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPRingHop implements FStruct
{
    /**
     * Created when the object is built, so deserialize can fill it in place and serialize and
     * print can use it without a null check; the other three fields use null to mean absent.
     */
    public QAsnTPRingHopBase oHopBase = new QAsnTPRingHopBase();
    public QAsnTPRingOAM poEastOAM = null;
    public QAsnTPRingOAM poWestOAM = null;
    public QAsnTPRingAPS poAPS = null;
    
    public QAsnTPRingHop()
    {        
    }
    
    public QAsnTPRingHop(QAsnTPRingHop arg)
    {        
        // Each part is rebuilt through its type's copy constructor, so the copy shares no part
        // objects with the source; optional parts absent in the source stay null.
        this.oHopBase = new QAsnTPRingHopBase(arg.oHopBase);
        if (arg.poEastOAM != null)
        {
            this.poEastOAM = new QAsnTPRingOAM(arg.poEastOAM);
        }
        if (arg.poWestOAM != null)
        {
            this.poWestOAM = new QAsnTPRingOAM(arg.poWestOAM);
        }
        if (arg.poAPS != null)
        {
            this.poAPS = new QAsnTPRingAPS(arg.poAPS);
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();        
        
        this.oHopBase.serialize(enc);
        
        // optional fields, implicitly tagged [0], [1], [2]
        if (poEastOAM != null)
        {
            // Each optional part needs a distinct tag so the decoder can tell which parts are
            // present; the order [0], [1], [2] must match the checks in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            
            poEastOAM.serialize(enc);
        }
        if (poWestOAM != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            
            poWestOAM.serialize(enc);
        }
        if (poAPS != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            
            poAPS.serialize(enc);                    
        }                                                
                
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();                
        
        this.oHopBase.deserialize(dec);   
        
        // The three checks run in turn, so when the east OAM is absent the decoder goes on to test
        // for [1] and then [2].
        if (! dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poEastOAM = new QAsnTPRingOAM();
            
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            
            poEastOAM.deserialize(dec);            
        }
        if (! dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poWestOAM = new QAsnTPRingOAM();
            
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            
            poWestOAM.deserialize(dec);            
        }
        if (! dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poAPS = new QAsnTPRingAPS();
            
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            
            poAPS.deserialize(dec);            
        }                                                
        
        dec.finishedBy(seq_nr);        
    }
    
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("oHopBase = ");
        this.oHopBase.print(os, indent + 2);
        
        os.println(','); 
        
        // An absent optional part prints nothing, not even its label.
        if (poEastOAM != null)
        {
            for(int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poEastOAM = ");
    
            poEastOAM.print(os, indent + 2);
            
            os.println(',');
        }
        if (poWestOAM != null)
        {
            for(int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poWestOAM = ");
    
            poWestOAM.print(os, indent + 2);
            
            os.println(',');
        }
        if (poAPS != null)
        {
            for(int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            
            os.print("poAPS = ");
    
            // The APS part is the last one, so it ends with a plain newline instead of a comma.
            poAPS.print(os, indent + 2);
            
            os.println();
        }                                                
                
        // The closing brace goes at the caller's indent, in the column where the caller printed
        // this object's label.
        for(int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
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
