/*
 * Holds AsnTLNeResult items in a raw Vector and encodes or decodes them as a SEQUENCE OF.
 * serialize walks the elements in order inside a single sequence-of. deserialize keeps decoding
 * and appending new items until the decoder reports the end. print and toString render the list
 * with comma separators.
 */
package com.huawei.network.qasn.asntimelocalizationinfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**@brief 网元处理结果列表
*        AsnTLNeResultList ::= SEQUENCE OF AsnTLNeResult
*/
public class AsnTLNeResultList extends Vector implements FStruct
{
	/**
	 * 构造函数
	 */
	public AsnTLNeResultList() 
	{
        // Empty
	}
    
	/**
	 * 构造函数
	 */
    public AsnTLNeResultList(AsnTLNeResultList arg) 
    {
    	// The new list refers to the very same AsnTLNeResult objects as arg, so only the list
    	// itself is new.
    	Enumeration e = arg.elements();
    	while(e.hasMoreElements()) {
    		this.addElement((AsnTLNeResult) ((AsnTLNeResult) e.nextElement()));
    	}
    }

    public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements()) {
			((AsnTLNeResult) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

    public void deserialize(Decoder dec) throws FStruException 
    {
    	int seq_of_nr = dec.deserializeSequenceOf();
    	// Each pass decodes one new AsnTLNeResult and appends it; the loop ends once finishedBy
    	// reports the sequence-of consumed, and earlier contents are kept.
    	while(!dec.finishedBy(seq_of_nr)) {
    		AsnTLNeResult tmp = new AsnTLNeResult();
    		tmp.deserialize(dec);
    		addElement(tmp);	
    	}
    }	

    /**
     * 打印
     */
    public void print(PrintStream os, int indent) 
    {
    	// nonePrinted suppresses the separator before the first element; for two elements the
    	// output is the header line, then the first element, a comma and newline, the second
    	// element, a newline, and the closing brace.
    	boolean nonePrinted = true;
    	os.println("{ -- SEQUENCE OF --");
    	Enumeration e = elements();
    	while(e.hasMoreElements()) {
    		if(!nonePrinted) {
    			os.println(',');
    		}
    		nonePrinted = false;
    		for(int ii = 0; ii < indent + 2; ii++) {
    			os.print(' ');
    		}
    		((AsnTLNeResult) e.nextElement()).print(os, indent + 2);
    		if(!e.hasMoreElements()) {
    			os.println();
    		}
    	}
    	for(int ii = 0; ii < indent; ii++) {
    		os.print(' ');
    	}
    	os.print('}');
    }
    
    public void print(PrintStream os) 
    {
    	print(os, 0);
    }
    
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
