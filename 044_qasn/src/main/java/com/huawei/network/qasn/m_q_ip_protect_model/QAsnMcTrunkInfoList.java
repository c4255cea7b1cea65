/*
 * Holds an ordered list of trunk records in a Vector and converts it to and from a sequence-of
 * through the Encoder and Decoder, and to text. serialize writes each element in list order inside
 * one sequence-of. deserialize appends decoded records until the decoder reports the sequence-of
 * finished. print lists the records between braces, separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Elements are stored untyped, and every method casts them to QAsnMcTrunkInfo, so an element of
 * any other type makes serialize, print and the copy constructor throw ClassCastException.
 */
public class QAsnMcTrunkInfoList extends Vector implements FStruct {
	

/**
 * Creates a empty structure
 */
public QAsnMcTrunkInfoList()
{
    
}
    
/**
 * Copy Constructor
 * @param originalObject - Source structure
 */
public QAsnMcTrunkInfoList(QAsnMcTrunkInfoList originalObject)
{
    // Elements are shared with the source list, not copied
    Enumeration enumeration = originalObject.elements();
    while(enumeration.hasMoreElements())
    {
        this.addElement((QAsnMcTrunkInfo)
        enumeration.nextElement());
    }
    
}
	

	public void serialize(Encoder enc) throws FStruException
	{
        int seq_of_nr = enc.serializeSequenceOf();
        
        
        Enumeration enumeration = elements();
        while(enumeration.hasMoreElements())
        {
            ((QAsnMcTrunkInfo)enumeration.nextElement()).serialize(enc);
        }
        
        
        enc.finishedBy(seq_of_nr);
        return;
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is polled before each element, so an empty sequence-of adds nothing; decoded
		// records are appended after any elements already present.
		while(!dec.finishedBy(seq_of_nr))
        {
        	QAsnMcTrunkInfo tmp = new QAsnMcTrunkInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
        
    
    return;
	}

	
	public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        
        Enumeration enumeration = elements();
        
        while(enumeration.hasMoreElements())
        {
            
            // A comma and a newline go before every element except the first, and a bare newline
            // only after the last. An empty list therefore prints the opening line followed
            // directly by the closing brace.
            if (nonePrinted == false)
            {
                os.println(',');
            }
            nonePrinted = false;
            
            
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnMcTrunkInfo)enumeration.nextElement()).print(os, indent + 2);
            
            if(enumeration.hasMoreElements() == false) {
                os.println();
            }
        }
        
        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
        
        return;
    } // print(PrintStream os, int indent)
	
	public void print(PrintStream os)
    {
        this.print(os, 0);
        return;
    }
	
	public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
