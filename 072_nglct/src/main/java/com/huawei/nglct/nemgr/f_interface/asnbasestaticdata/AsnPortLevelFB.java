/*
 * Holds an integer interface level and a nested AsnConFBList. It turns them into one encoded
 * SEQUENCE through the Encoder, reads them back through the Decoder, or prints them as indented
 * text, handling ifLevel before fbList each time.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  function blocking info
 *  
 */
@Deprecated
public class AsnPortLevelFB implements FStruct {
	/**
	 * interface level
	 */
	public int ifLevel;
	
	/**
	 * function blocking item info set
	 */
	public AsnConFBList fbList = new AsnConFBList();
    
	public AsnPortLevelFB(){
    }
    
    /**
     * copy constructor
     */
    public AsnPortLevelFB(AsnPortLevelFB arg){
    	ifLevel = arg.ifLevel;
    	// arg must be non-null. fbList gets a new AsnConFBList built from arg's list, so the copy
    	// never holds the same list instance as arg.
    	fbList = new AsnConFBList(arg.fbList);
    }
    
    public void serialize(Encoder enc) throws FStruException{
		// The number returned here is passed to finishedBy to close the sequence, and the field
		// order must stay the same as in deserialize.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(ifLevel);
		fbList.serialize(enc);
		enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		ifLevel = dec.deserializeIntegerAsInt();
		fbList.deserialize(dec);
		dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent){
		// The header and opening-brace lines ignore indent. With indent 0 and ifLevel 3 the next
		// line reads '  ifLevel = 3,'. No newline follows the closing '}', so the caller writes
		// the separator.
		os.println("-- asn file name: AsnPortLevelFB --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii ++)
		    os.print(' ');
		os.print("ifLevel = "); os.print(ifLevel);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii ++)
		    os.print(' ');
		os.print("fbList = "); fbList.print(os, indent+2);
		os.println();
		for (int ii = 0; ii < indent; ii ++)
		    os.print(' ');
		os.print('}');
    }
    
    public void print(PrintStream os){
		print(os, 0);
    }
    
}
