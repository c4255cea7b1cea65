/*
 * Carries a request made of userID and neID, a nested AsnEthPthElanIndex, vlanID and macAddrType,
 * and converts it to and from one encoded sequence. Fields are written and read in one fixed
 * order, with elanIndex encoded as its own nested sequence between neID and vlanID. print renders
 * the fields in that same order as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @deprecated
 */
@Deprecated
public class AsnEthPtnClrElanDynamicMacCFDBReq  implements FStruct {

	
	public BigInteger userID;
	public BigInteger neID;
	public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
	public BigInteger vlanID;
	public BigInteger macAddrType;
	

	
	// Java-Constructors
	
	public AsnEthPtnClrElanDynamicMacCFDBReq() {}; // Empty Constructor for Deserialization
	
	public AsnEthPtnClrElanDynamicMacCFDBReq(AsnEthPtnClrElanDynamicMacCFDBReq arg) {
	   userID = arg.userID;
	    neID = arg.neID;
	    
	    // elanIndex gets a fresh object through its copy constructor, so editing the copy's index
	    // leaves arg's untouched; the immutable BigInteger fields are shared.
	    elanIndex = new AsnEthPthElanIndex(arg.elanIndex);
	    
	    vlanID = arg.vlanID;
	    macAddrType = arg.macAddrType;
	    
	}
	
	// Serialization & Deserialization-Methods
	
	public void serialize(Encoder enc) throws FStruException {
	    int seq_nr = enc.serializeSequence();
	    
	    enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        
        elanIndex.serialize(enc);
        
        enc.serializeInteger(vlanID);
        enc.serializeInteger(macAddrType);
    
	    
	    enc.finishedBy(seq_nr);
		}
	
	public void deserialize(Decoder dec) throws FStruException {
	    int seq_nr = dec.deserializeSequence();
	    
	    userID = dec.deserializeInteger();
	    neID = dec.deserializeInteger();
	    
	    // The nested index decodes into the object created at field initialization, so no new
	    // instance is needed here.
	    elanIndex.deserialize(dec);
	    
	    vlanID = dec.deserializeInteger();
	    macAddrType = dec.deserializeInteger();

	    dec.finishedBy(seq_nr);
		}

	// printing
	
	public void print(PrintStream os, int indent) {
	    os.println("{ -- SEQUENCE --");      
		{for (int ii = 0; ii < indent + 2; ii++) os.print(' ');}
	 	os.print("userID = "); os.print(userID.toString()); os.println(',');
	 	{for (int ii = 0; ii < indent + 2; ii++) os.print(' ');}
	 	os.print("neID = "); os.print(neID.toString()); os.println(',');
	 	{for (int ii = 0; ii < indent + 2; ii++) os.print(' ');}
	 	// The nested index prints at indent + 2, so at indent 0 its fields sit four spaces in and
	 	// its closing brace two spaces in, followed by the comma.
	 	os.print("elanIndex = "); elanIndex.print(os, indent + 2); os.println(',');
	 	
	 	{for (int ii = 0; ii < indent + 2; ii++) os.print(' ');}
	 	os.print("vlanID = "); os.print(vlanID.toString()); os.println(',');
	 	{for (int ii = 0; ii < indent + 2; ii++) os.print(' ');}
	 	os.print("macAddrType = "); os.print(macAddrType.toString()); os.println();

        {for (int ii = 0; ii < indent; ii++) os.print(' ');}
		os.print('}');
		}
	
    public void print(PrintStream os) {
        print(os, 0);
    }

		}
