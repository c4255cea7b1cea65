/*
 * Pairs a name with a value as two mandatory byte strings, written and read in that order inside
 * one sequence. The default constructor leaves both null until deserialize or a caller sets them.
 * print shows both through FStruFormat, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnArgInteractCond implements FStruct {

	public byte[] name;
    public byte[] value;
    
    public QAsnArgInteractCond () {
    }
    
    /**
     * Copies both byte arrays into new ones. A null name or value in arg throws
     * NullPointerException.
     */
    public QAsnArgInteractCond (QAsnArgInteractCond arg) {
    	name = new byte[arg.name.length];
    	System.arraycopy(arg.name, 0, name, 0, arg.name.length);
    	value = new byte[arg.value.length];
    	System.arraycopy(arg.value, 0, value, 0, arg.value.length);
    }
    
    public void serialize (Encoder enc)
	         throws FStruException
	{
		int seq_nr;
		
		seq_nr = enc.serializeSequence();
	    // No tags are set here, so the decoder relies on position alone: name must come before
	    // value.
	    enc.serializeOctetString(name);
	    enc.serializeOctetString(value);

	    enc.finishedBy(seq_nr);
	}
    
    public void deserialize (Decoder dec)
	         throws FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence();
	    name = dec.deserializeOctetString();
	    value = dec.deserializeOctetString();

	    dec.finishedBy(seq_nr);
	}
    
    public void print (java.io.PrintStream os, int indent)
    {
    	int ii;
    	
    	os.println("{ -- SEQUENCE --");

	    for (ii = 0; ii < indent+2; ii++)
		    os.print(' ');
	    os.print("name = ");
        os.print(FStruFormat.convertToString(name));	    
        os.println(',');
	    
	    for (ii = 0; ii < indent+2; ii++)
		    os.print(' ');
	    os.print("value = ");
        os.print(FStruFormat.convertToString(value));	    
        // The last field ends with a plain newline instead of a comma. The closing brace then
        // follows at the caller's indent.
        os.println();
	    

    	for (ii = 0; ii < indent; ii++)
    		os.print(' ');
    	os.print('}');
    }
    
    public void print (java.io.PrintStream os)
    {
    	print(os, 0);
    }
	
    @Override
    public String toString() {
   		java.io.ByteArrayOutputStream baos;
   		java.io.PrintStream ps;
   		
   		baos = new java.io.ByteArrayOutputStream();
   		ps = new java.io.PrintStream(baos);		
   		print(ps);
   		ps.close();
   		return baos.toString();
   	}
}
