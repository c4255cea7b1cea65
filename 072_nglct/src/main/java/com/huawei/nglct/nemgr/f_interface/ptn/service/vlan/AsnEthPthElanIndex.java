/*
 * Holds three BigInteger values (serviceID, serviceIndex, activateState), encodes them as one
 * sequence of integers and decodes them back in the same order. print lists each value on its own
 * line, indented two spaces past the given indent, and closes with a brace at the indent itself.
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
public class AsnEthPthElanIndex implements FStruct{

	public BigInteger serviceID;
	public BigInteger serviceIndex;
	public BigInteger activateState;
	// Java-Constructors
	
	public AsnEthPthElanIndex() {}; // Empty Constructor for Deserialization
	
	public AsnEthPthElanIndex(AsnEthPthElanIndex arg) {
	    // BigInteger is immutable, so sharing the references from arg still gives an independent
	    // copy.
	    serviceID = arg.serviceID;
	    serviceIndex = arg.serviceIndex;
	    activateState = arg.activateState;
		}
	
	// Serialization & Deserialization-Methods
	
	public void serialize(Encoder enc) throws FStruException {
	    int seq_nr = enc.serializeSequence();
	    
	    enc.serializeInteger(serviceID);
        enc.serializeInteger(serviceIndex);
        enc.serializeInteger(activateState);
	    
	    enc.finishedBy(seq_nr);
		}
	
	public void deserialize(Decoder dec) throws FStruException {
	    int seq_nr = dec.deserializeSequence();
	    
	    // Fields are read in the order serialize writes them; reordering either method alone would
	    // put the values into the wrong fields.
	    serviceID = dec.deserializeInteger();
        serviceIndex = dec.deserializeInteger();
        activateState = dec.deserializeInteger();
        
	    dec.finishedBy(seq_nr);
		}

	// printing
	
	public void print(PrintStream os, int indent) {
	    os.println("{ -- SEQUENCE --");
	    { for (int ii = 0; ii < indent + 2; ii++) os.print(' '); }
                   // Each field is printed through toString, so all three must be set before print
                   // is called, or a NullPointerException follows.
                   os.print("serviceID = "); os.print(serviceID.toString()); os.println(',');
            { for (int ii = 0; ii < indent + 2; ii++) os.print(' '); }
                   os.print("serviceIndex = "); os.print(serviceIndex.toString()); os.println(',');
            { for (int ii = 0; ii < indent + 2; ii++) os.print(' '); }
                   os.print("activateState = "); os.print(activateState.toString()); os.println();
		    { for (int ii = 0; ii < indent; ii++) os.print(' '); }
	    os.print('}');
		}
	
    public void print(PrintStream os) {
        print(os, 0);
    }

		}
