/*
 * Holds an ordered list of AsnNeDstResult items in a raw Vector and encodes or decodes it as a
 * SEQUENCE OF. serialize writes each element in list order inside one sequence-of. deserialize
 * appends newly decoded elements until the decoder reports the end of the sequence. print and
 * toString render the list as an indented block.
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
*         AsnNeDstResultList ::= SEQUENCE OF AsnNeDstResult
*/
public class AsnNeDstResultList extends Vector implements FStruct
{
	/**
	 *构造函数
	 */
	public AsnNeDstResultList() 
	{
        // Empty
	}
    
	 /**
	 *构造函数
	 */
    public AsnNeDstResultList(AsnNeDstResultList arg) 
    {
    	// Builds a new list that holds the same AsnNeDstResult objects as arg, not copies of them,
    	// so changing an element through either list shows in both.
    	Enumeration e = arg.elements();
    	while(e.hasMoreElements()) {
    		this.addElement((AsnNeDstResult) ((AsnNeDstResult) e.nextElement()));
    	}
    }

    public void serialize(Encoder enc) throws FStruException
	{
		// Each element must be an AsnNeDstResult, since every item is cast to that type before it
		// is serialized.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements()) {
			((AsnNeDstResult) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

    public void deserialize(Decoder dec) throws FStruException 
    {
    	int seq_of_nr = dec.deserializeSequenceOf();
    	// finishedBy serves as the loop test here, so elements keep being decoded and appended
    	// until it reports the sequence consumed; decoded items are added after any already in the
    	// list, and the list is not cleared first.
    	while(!dec.finishedBy(seq_of_nr)) {
    		AsnNeDstResult tmp = new AsnNeDstResult();
    		tmp.deserialize(dec);
    		addElement(tmp);	
    	}
    }	

    public void print(PrintStream os, int indent) 
    {
    	boolean nonePrinted = true;
    	// Puts a comma and newline before every element except the first and a newline after the
    	// last; an empty list prints only the header line and the closing brace.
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
    		((AsnNeDstResult) e.nextElement()).print(os, indent + 2);
    		if(!e.hasMoreElements()) {
    			os.println();
    		}
    	}
    	for(int ii = 0; ii < indent; ii++) {
    		os.print(' ');
    	}
    	os.print('}');
    }
    
	/**
	 * 打印相应数据
	 */
    public void print(PrintStream os) 
    {
    	print(os, 0);
    }
    
    /**
	 * 返回值转换为字符串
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
