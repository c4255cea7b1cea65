/*
 * Holds up to twelve optional QAsnColumn attributes and converts them to and from one encoded
 * sequence using the fstru Encoder and Decoder. It can also print them as indented text. The
 * serialize, deserialize and print methods all walk the fields in the same fixed order. Each field
 * is tied to its own tag (2, n), with n running from 0 for workBand to 11 for flexFreqSlice. A
 * null field means the attribute is absent: serialize and print skip it, and deserialize leaves it
 * null on a new object when its tag is not found.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The fields are public with no setters, so callers fill in the attributes they want before
 * calling serialize. They read the fields directly after calling deserialize.
 */
public class QAsnOTNLineAttrTemplate implements FStruct {
	
	/**
	 * The declaration order here matches the tag numbers used below: workBand is 0, oddevenType 1,
	 * and so on through flexFreqSlice 11.
	 */
	public QAsnColumn workBand= null;
	public QAsnColumn oddevenType= null;
	public QAsnColumn maxNumberOCh= null;
	public QAsnColumn bIsCover= null;
	public QAsnColumn bInOutState= null;
	public QAsnColumn bIsPegCapacity= null;
	public QAsnColumn setInWaveNum= null;
	public QAsnColumn setOutWaveNum= null;
	public QAsnColumn bIsFlexFreq= null;
	public QAsnColumn setInFreqInfo= null;
	public QAsnColumn setOutFreqInfo= null;
	public QAsnColumn flexFreqSlice= null;
	
	/**
	 * Leaves every field null, so serialize on a fresh object writes an empty sequence and print
	 * shows only the braces.
	 */
	public QAsnOTNLineAttrTemplate() {
	}
	
	/**
	 * Copies field by field: a null field stays null, and any other field is replaced by new
	 * QAsnColumn(arg.field). arg itself must not be null, because the first read of arg.workBand
	 * would throw NullPointerException.
	 */
	public QAsnOTNLineAttrTemplate(QAsnOTNLineAttrTemplate arg) {
	if(arg.workBand==null)
	{
	    this.workBand = null;
	    }else
	    {
		
		this.workBand = new QAsnColumn(arg.workBand);
		    }
	    if(arg.oddevenType==null)
	    {
		this.oddevenType = null;
	    }else	
	    {	
		this.oddevenType = new QAsnColumn(arg.oddevenType);
	    }
	    if(arg.maxNumberOCh==null)
	    {
		this.maxNumberOCh = null;
	    }else	
	    {
		this.maxNumberOCh = new QAsnColumn(arg.maxNumberOCh);
		    }
	    if(arg.bIsCover==null)
	    {
		this.bIsCover = null;
	    }else	
	    {
		this.bIsCover= new QAsnColumn(arg.bIsCover);
		    }
	    if(arg.bInOutState==null)
	    {
		this.bInOutState = null;
	    }else	
	    {
		this.bInOutState= new QAsnColumn(arg.bInOutState);
		    }
	    if(arg.bIsPegCapacity==null)
	    {
		this.bIsPegCapacity = null;
	    }else	
	    {
		this.bIsPegCapacity= new QAsnColumn(arg.bIsPegCapacity);
		    }
	    if(arg.setInWaveNum==null)
	    {
		this.setInWaveNum = null;
	    }else	
	    {
		this.setInWaveNum= new QAsnColumn(arg.setInWaveNum);
		    }
	    if(arg.setOutWaveNum==null)
	    {
		this.setOutWaveNum = null;
	    }else	
	    {
		this.setOutWaveNum = new QAsnColumn(arg.setOutWaveNum);
		    }
	    if(arg.bIsFlexFreq==null)
	    {
		this.bIsFlexFreq = null;
	    }else	
	    {
		this.bIsFlexFreq= new QAsnColumn(arg.bIsFlexFreq);
		    }
	    if(arg.setInFreqInfo==null)
	    {
		this.setInFreqInfo = null;
	    }else	
	    {
		this.setInFreqInfo= new QAsnColumn(arg.setInFreqInfo);
		    }
	    if(arg.setOutFreqInfo==null)
	    {
		this.setOutFreqInfo = null;
	    }else	
	    {
		this.setOutFreqInfo = new QAsnColumn(arg.setOutFreqInfo);
		    }
	    if(arg.flexFreqSlice==null)
	    {
		this.flexFreqSlice = null;
	    }else	
	    {
		this.flexFreqSlice= new QAsnColumn(arg.flexFreqSlice);
		    }
	    
	    }
	
	
	    public void serialize(Encoder enc) throws FStruException
	    {
	    // The number returned here marks the open sequence and must be handed to finishedBy after
	    // the last field. Every field written in between becomes part of this sequence.
	    int seq_nr = enc.serializeSequence();
	    if(((workBand) != null))
	    {
	    	
	    // The implicit tag is set right before the field's own serialize, so it applies to that
	    // field's encoding. A field keeps its tag no matter which fields are absent: if only
	    // oddevenType is set, it is still written with (2,1), not (2,0).
	    enc.setNextImplicit(Encoder.buildTag(2,0));
				
	    workBand.serialize(enc);
	    	
	    }
	    
	    if(((oddevenType) != null))
	    {
	    	
	    enc.setNextImplicit(Encoder.buildTag(2,1));
				
	    oddevenType.serialize(enc);
	    	
	    }
	    
	    if(((maxNumberOCh) != null))
	    {
	    	
	    enc.setNextImplicit(Encoder.buildTag(2,2));
				
	    maxNumberOCh.serialize(enc);
	    	
	    }
	    
	    if(((bIsCover) != null))
	    {
	    	
	    enc.setNextImplicit(Encoder.buildTag(2,3));
				
	    bIsCover.serialize(enc);
	    	
	    }
	    
	    if(((bInOutState) != null))
	    {
	    	
	    enc.setNextImplicit(Encoder.buildTag(2,4));
				
	    bInOutState.serialize(enc);
	    	
	    }
	    
	    if(((bIsPegCapacity) != null))
	    {
	    	
	    enc.setNextImplicit(Encoder.buildTag(2,5));
				
	    bIsPegCapacity.serialize(enc);
	    	
	    }
	    
	    if(((setInWaveNum) != null))
	    {
	    	
	    enc.setNextImplicit(Encoder.buildTag(2,6));
				
	    setInWaveNum.serialize(enc);
	    	
	    }
	    
	    if(((setOutWaveNum) != null))
	    {
	    	
	    enc.setNextImplicit(Encoder.buildTag(2,7));
				
	    setOutWaveNum.serialize(enc);
	    	
	    }
	    
	    if(((bIsFlexFreq) != null))
	    {
	    	
	    enc.setNextImplicit(Encoder.buildTag(2,8));
				
	    bIsFlexFreq.serialize(enc);
	    	
	    }
	    
	    if(((setInFreqInfo) != null))
	    {
	    	
	    enc.setNextImplicit(Encoder.buildTag(2,9));
				
	    setInFreqInfo.serialize(enc);
	    	
	    }
	    
	    if(((setOutFreqInfo) != null))
	    {
	    	
	    enc.setNextImplicit(Encoder.buildTag(2,10));
				
	    setOutFreqInfo.serialize(enc);
	    	
	    }
	    
	    if(((flexFreqSlice) != null))
	    {
	    	
	    enc.setNextImplicit(Encoder.buildTag(2,11));
				
	    flexFreqSlice.serialize(enc);
	    	
	    }
	    
	    
	    // Closes the sequence opened by serializeSequence; without this call the fields are not
	    // bracketed as one structure.
	    enc.finishedBy(seq_nr);
	    }
	    
	    public void deserialize(Decoder dec) throws FStruException
	    {
	    // Opens the sequence written by serialize; seq_nr is passed to finishedBy after the last
	    // optional field has been checked.
	    int seq_nr = dec.deserializeSequence();
	    // When isNextOptional reports false for tag (2,0), a new column is created and decoded.
	    // Otherwise the field is not touched: it stays null on a new object, or keeps its old
	    // value if this object is reused for a second decode.
	    if(!dec.isNextOptional(Decoder.buildTag(2,0)))
	    {
	    	
			workBand = new QAsnColumn();
			// The tag set here must equal the one serialize uses for the same field. The twelve
			// checks run in the same 0 to 11 order as serialize, so changing a tag or the order on
			// only one side breaks round trips.
			dec.setNextImplicit(Decoder.buildTag(2,0));
			
			workBand.deserialize(dec);
			
	    	
	    }
	    
	    if(!dec.isNextOptional(Decoder.buildTag(2,1)))
	    {
	    	
			oddevenType = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			
			oddevenType.deserialize(dec);
			
	    	
	    }
	    
	    if(!dec.isNextOptional(Decoder.buildTag(2,2)))
	    {
	    	
			maxNumberOCh = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			
			maxNumberOCh.deserialize(dec);
			
	    	
	    }
	    
	    if(!dec.isNextOptional(Decoder.buildTag(2,3)))
	    {
	    	
			bIsCover = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,3));
			
			bIsCover.deserialize(dec);
			
	    	
	    }
	    
	    if(!dec.isNextOptional(Decoder.buildTag(2,4)))
	    {
	    	
			bInOutState = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,4));
			
			bInOutState.deserialize(dec);
			
	    	
	    }
	    
	    if(!dec.isNextOptional(Decoder.buildTag(2,5)))
	    {
	    	
			bIsPegCapacity = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,5));
			
			bIsPegCapacity.deserialize(dec);
			
	    	
	    }
	    
	    if(!dec.isNextOptional(Decoder.buildTag(2,6)))
	    {
	    	
			setInWaveNum = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,6));
			
			setInWaveNum.deserialize(dec);
			
	    	
	    }
	    
	    if(!dec.isNextOptional(Decoder.buildTag(2,7)))
	    {
	    	
			setOutWaveNum = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,7));
			
			setOutWaveNum.deserialize(dec);
			
	    	
	    }
	    
	    if(!dec.isNextOptional(Decoder.buildTag(2,8)))
	    {
	    	
			bIsFlexFreq = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,8));
			
			bIsFlexFreq.deserialize(dec);
			
	    	
	    }
	    
	    if(!dec.isNextOptional(Decoder.buildTag(2,9)))
	    {
	    	
			setInFreqInfo = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,9));
			
			setInFreqInfo.deserialize(dec);
			
	    	
	    }
	    
	    if(!dec.isNextOptional(Decoder.buildTag(2,10)))
	    {
	    	
			setOutFreqInfo = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,10));
			
			setOutFreqInfo.deserialize(dec);
			
	    	
	    }
	    
	    if(!dec.isNextOptional(Decoder.buildTag(2,11)))
	    {
	    	
			flexFreqSlice = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,11));
			
			flexFreqSlice.deserialize(dec);
			
	    	
	    }
	    
	    // Ends the decoded sequence, matching the deserializeSequence call at the top.
	    dec.finishedBy(seq_nr);
	    }
	
	/**
	 * Each present field is printed on its own line, indented by indent + 2 spaces and followed by
	 * a comma. For example, with indent 0 and only workBand set, the output is the header line,
	 * then "  workBand = " followed by the column's own print and ",", then "}".
	 */
	public void print(PrintStream os, int indent)
    	{
        os.println("{ -- SEQUENCE --");
        if((workBand != null))
        {
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("workBand = ");
        workBand.print(os,indent + 2);
        os.println(',');
        }
        if((oddevenType != null))
        {
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("oddevenType = ");
        oddevenType.print(os,indent + 2);
        os.println(',');
        }
        if((maxNumberOCh != null))
        {
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("maxNumberOCh = ");
        maxNumberOCh.print(os,indent + 2);
        os.println(',');
        }
        if((bIsCover != null))
        {
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("bIsCover = ");
        bIsCover.print(os,indent + 2);
        os.println(',');
        }
        if((bInOutState != null))
        {
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("bInOutState = ");
        bInOutState.print(os,indent + 2);
        os.println(',');
        }
        if((bIsPegCapacity != null))
        {
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("bIsPegCapacity = ");
        bIsPegCapacity.print(os,indent + 2);
        os.println(',');
        }
        if((setInWaveNum != null))
        {
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("setInWaveNum = ");
        setInWaveNum.print(os,indent + 2);
        os.println(',');
        }
        if((setOutWaveNum != null))
        {
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("setOutWaveNum = ");
        setOutWaveNum.print(os,indent + 2);
        os.println(',');
        }
        if((bIsFlexFreq != null))
        {
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("bIsFlexFreq = ");
        bIsFlexFreq.print(os,indent + 2);
        os.println(',');
        }
        if((setInFreqInfo != null))
        {
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("setInFreqInfo = ");
        setInFreqInfo.print(os,indent + 2);
        os.println(',');
        }
        if((setOutFreqInfo != null))
        {
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("setOutFreqInfo = ");
        setOutFreqInfo.print(os,indent + 2);
        os.println(',');
        }
        if((flexFreqSlice != null))
        {
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("flexFreqSlice = ");
        flexFreqSlice.print(os,indent + 2);
        os.println();
        }
        // The closing brace is printed without a newline, so an enclosing print can add its own
        // comma or line break after it.
        for(int ii = 0;ii < (indent);ii++) os.print(' ');
        os.print('}');
    	}
    
		public void print(PrintStream os)
    	{
       	print(os,0);
    	}
	
        /**
         * The PrintStream is closed before the buffer is read, which flushes everything written.
         * The bytes are then turned into text using the platform default charset.
         */
        public String toString() {
      	ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
        }
        
	
}
