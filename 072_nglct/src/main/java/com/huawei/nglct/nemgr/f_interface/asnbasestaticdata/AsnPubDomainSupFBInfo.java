/*
 * Pairs an integer domain id with an AsnIntList of contained function blocks. serialize,
 * deserialize and print each handle domainID first and the list second, the first two inside one
 * encoded SEQUENCE. The copy constructor gives the copy a separate list object.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * function blocks supported by a zone
 */
@Deprecated
public class AsnPubDomainSupFBInfo implements FStruct {
	/**
	 * zone index
	 */
	public int domainID;
	
	/**
	 * function blocks included in domain
	 */
	public AsnIntList containFBList = new AsnIntList();
    
	public AsnPubDomainSupFBInfo(){
    }
    
    /**
     * copy constructor
     */
    public AsnPubDomainSupFBInfo(AsnPubDomainSupFBInfo arg){
		domainID = arg.domainID;
		// arg must be non-null, and the list is rebuilt through AsnIntList's copy constructor
		// rather than shared.
		containFBList = new AsnIntList(arg.containFBList);
    }
    
    public void serialize(Encoder enc) throws FStruException{
		// The number from serializeSequence is handed to finishedBy to close the sequence, and the
		// order must match deserialize.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(domainID);
		containFBList.serialize(enc);
		enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		domainID = dec.deserializeIntegerAsInt();
		// The list decodes into the AsnIntList already held in the field, not into a new object.
		containFBList.deserialize(dec);
		dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent){
		// With indent 2 the field lines get four spaces, for example '    domainID = 5,', and the
		// closing '}' gets two. The header lines are not indented.
		os.println("-- asn file name: AsnPubDomainSupFBInfo --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii ++)
		    os.print(' ');
		os.print("domainID = "); os.print(domainID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii ++)
		    os.print(' ');
		os.print("containFBList = "); containFBList.print(os, indent+2);
		os.println();
		for (int ii = 0; ii < indent; ii ++)
		    os.print(' ');
		os.print('}');
    }
    
    public void print(PrintStream os){
		print(os, 0);
    }
}
