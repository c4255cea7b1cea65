/*
 * Pairs a result (AsnSingleReturn) with an AsnAttribValue and encodes them as one SEQUENCE, result
 * first and then the value. deserialize reads them back in that same order, so the two methods
 * must change together.
 */
package com.huawei.nglct.nemgr.f_interface.asnattrib;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAttribResult implements FStruct
{
	public AsnSingleReturn result;
	
	public AsnAttribValue attribValue;
	
	/**
	 * Both parts start non-null because serialize, deserialize and print call into them without
	 * checks.
	 */
	public AsnAttribResult()
	{
	    this.result = new AsnSingleReturn();
	    
	    this.attribValue = new AsnAttribValue();
    }
	
	/**
	 * Builds fresh parts through each type's copy constructor instead of sharing arg's objects.
	 */
	public AsnAttribResult( AsnAttribResult arg )
	{
		this.result = new AsnSingleReturn(arg.result);
		
		this.attribValue = new AsnAttribValue(arg.attribValue);
	}
	
    @Override
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		
		this.result.serialize(enc);
		
		this.attribValue.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	
    @Override
	public void deserialize( Decoder dec ) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence();
		
		this.result.deserialize(dec);
		
		this.attribValue.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}	
	
	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnAttribResult --");
		os.println("{ -- SEQUENCE --");
		
		for(int ii = 0; ii < indent + 2; ii += 1) os.print(' ');
		os.print("result = ");
		
		// Each child prints at indent+2 so that its nested braces line up under this field.
		this.result.print(os, indent+2);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ii += 1) os.print(' ');
		os.print("attribValue = ");
		
		this.attribValue.print(os, indent+2);
		os.println();
		for(int ii = 0; ii < indent; ii += 1) os.print(' ');
		os.print('}');
	}
	
	public void print( PrintStream os )
    {
        print(os, 0);
    }
}
