/*
 * Encodes one attribute as a SEQUENCE of two mandatory integers, attribID and attribAccess,
 * followed by up to three optional implicitly tagged fields: one integer and two octet strings. A
 * field counts as absent when intValue is -1 or its array is null. serialize skips absent fields,
 * and deserialize leaves them at their current values. Both methods must keep the same field order
 * and tags.
 */
package com.huawei.nglct.nemgr.f_interface.asnattrib;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnAttribValue implements FStruct
{
	public int attribID;
	
	public int attribAccess;
	
	/**
	 * Null means absent; otherwise it is written as an implicitly tagged OCTET STRING, as is
	 * floatValue below.
	 */
	public byte [] strValue;
	
	public byte [] floatValue;
	
	/**
	 * A value of -1 marks this field as absent, so -1 itself is never encoded.
	 */
	public int intValue;
	
	/**
	 * Starts with all three optional fields absent; attribID and attribAccess default to 0.
	 */
	public AsnAttribValue()
	{
	    this.intValue = -1;
	    
	    this.strValue = null;
	    
        this.floatValue = null;
    }
	
	/**
	 * Copies the arrays into new ones so the copy shares no byte buffers with arg; a null array
	 * stays null.
	 */
	public AsnAttribValue( AsnAttribValue arg )
	{
		this.attribID = arg.attribID;
		
		this.attribAccess = arg.attribAccess;
		
		this.intValue = arg.intValue;
		
		if( arg.strValue != null )
		{
			this.strValue = new byte[arg.strValue.length];
			System.arraycopy( arg.strValue, 0, this.strValue, 0, arg.strValue.length );
		}
		
		if( arg.floatValue != null )
		{
			this.floatValue = new byte[arg.floatValue.length];
			System.arraycopy( arg.floatValue, 0, this.floatValue, 0, arg.floatValue.length );
		}
	}

	@Override
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(this.attribID);
		
		enc.serializeInteger(this.attribAccess);
		
		if( this.intValue != -1 )
        {
		    // Gives each optional field its own tag, buildTag(2, n) with n being 0, 1 or 2, so the
		    // decoder can tell the fields apart when some are left out.
		    enc.setNextImplicit(Encoder.buildTag( 2, 0 ));
			enc.serializeInteger(this.intValue);
        }
		
		if( this.strValue != null )
        {
			enc.setNextImplicit(Encoder.buildTag( 2, 1 ));
			enc.serializeOctetString(this.strValue);
        }
		
		if( this.floatValue != null )
        {
			enc.setNextImplicit(Encoder.buildTag( 2, 2 ));
			enc.serializeOctetString(this.floatValue);
        }
		
		enc.finishedBy(seq_nr);
	}
	
	@Override
	public void deserialize( Decoder dec ) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence();
		
		this.attribID = dec.deserializeIntegerAsInt();
		
		this.attribAccess = dec.deserializeIntegerAsInt();
		
		// A field is read only when isNextOptional reports false for its tag. Otherwise the value
		// set by the constructor or by an earlier call is kept, so reusing an object can carry
		// over values from before.
		if( ! dec.isNextOptional(Decoder.buildTag( 2, 0 )) )
		{ 
		    // The implicit tag must be set before each read so the decoder expects the tagged form
		    // that serialize writes.
		    dec.setNextImplicit(Decoder.buildTag( 2, 0 ));
			this.intValue = dec.deserializeIntegerAsInt();
		}
		
		if( ! dec.isNextOptional(Decoder.buildTag( 2, 1 )) )
		{
		    dec.setNextImplicit(Decoder.buildTag( 2, 1 ));
			this.strValue = dec.deserializeOctetString();
		}
		
		if( ! dec.isNextOptional(Decoder.buildTag( 2, 2 )) )
		{
		    dec.setNextImplicit(Decoder.buildTag( 2, 2 ));
			this.floatValue = dec.deserializeOctetString();
		}
		
		dec.finishedBy(seq_nr);
	}	
	
	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnAttribValue --");
		os.println("{ -- SEQUENCE --");
		
		for(int ii = 0; ii < indent + 2; ii += 1) os.print(' ');
		os.print("attribID = ");
		
		os.print(this.attribID);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ii += 1) os.print(' ');
		os.print("attribAccess = ");
		
		os.print(this.attribAccess);
		os.println(',');
		{
			if( this.intValue != -1 )
            {
                for(int ii = 0; ii < indent + 2; ii += 1) os.print(' ');
                os.print("intValue = ");
                
                os.print(this.intValue);
            }
		} 
		os.println(',');
		{
			if( this.strValue != null )
            {
                for(int ii = 0; ii < indent + 2; ii += 1) os.print(' ');
                os.print("strValue = ");
                
                // If writing the bytes fails with IOException, a placeholder text is printed
                // instead of the value.
                try
                {
                    (new FormatedOutputStream(os)).write(this.strValue);
                }
                catch( IOException ex )
                { 
                    os.print("( unprintable OCTET STRING value )");
                }
            }
		} 
		os.println(',');
		{
			if( this.floatValue != null )
            {
                for(int ii = 0; ii < indent + 2; ii += 1) os.print(' ');
                os.print("floatValue = ");
                
                try
                {
                    (new FormatedOutputStream(os)).write(this.floatValue);
                }
                catch( IOException ex )
                { 
                    os.print("( unprintable OCTET STRING value )");
                }
            }
		} 
		os.println();
		for(int ii = 0; ii < indent; ii += 1) os.print(' ');
		os.print('}');
	}
	
	public void print( PrintStream os )
    {
        print(os, 0);
    }
}
