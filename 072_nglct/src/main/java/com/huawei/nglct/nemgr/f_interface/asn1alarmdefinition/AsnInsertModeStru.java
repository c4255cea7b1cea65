package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnInsertModeStru.
 */
@Deprecated
public class AsnInsertModeStru implements FStruct {
    
    /** The ne id. */
    public int neID;
    
    /** The insert mode. */
    public int insertMode;
    
    /**
     * Instantiates a new asn insert mode stru.
     */
    public AsnInsertModeStru() {}
        /**
     * Instantiates a new asn insert mode stru.
     *
     * @param arg the arg
     */
    public AsnInsertModeStru(final AsnInsertModeStru arg){
		// Both fields are ints, so this copy is fully independent of arg.
		neID = arg.neID;
		insertMode = arg.insertMode;
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(final Encoder enc) throws FStruException {
		// The two integers must stay in this order on both the encode and decode sides, since
		// nothing on the wire names them.
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(neID);
		enc.serializeInteger(insertMode);
		enc.finishedBy(seq_nr);
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		// Each integer is read as an int, neID first and then insertMode, in the order serialize
		// writes them.
		final int seq_nr = dec.deserializeSequence();
		neID = dec.deserializeIntegerAsInt();
		insertMode = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(final PrintStream os, final int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("insertMode = ");
		os.print(insertMode);
		os.println();
		for(int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
	 */
	public void print(final PrintStream os) { print(os, 0); }
}
