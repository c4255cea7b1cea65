/*
 * Carries one result record, a SEQUENCE of neID, insertMode and a nested AsnSingleReturn, and
 * converts it with the fstru Encoder and Decoder. serialize and deserialize handle the three
 * fields in the same fixed order inside one sequence, closed with the number the opening call
 * returned. print lays out the three fields at indent plus two and hands retStru its own deeper
 * indent.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnInsertModeSeqRet.
 */
@Deprecated
public class AsnInsertModeSeqRet implements FStruct {
    
    /**
     * Written and read as the first integer of the sequence.
     */
    public int neID;
    
    /**
     * Written and read as the second integer, after neID.
     */
    public int insertMode;
    
    /**
     * Created up front, so deserialize fills this object in place and serialize and print find it
     * present unless it is reassigned.
     */
    public AsnSingleReturn retStru = new AsnSingleReturn();
    
    /**
     * Instantiates a new asn insert mode seq ret.
     */
    public AsnInsertModeSeqRet() {}
        /**
     * Instantiates new asn insert mode seq ret.
     *
     * @param arg the arg
     */
    public AsnInsertModeSeqRet(final AsnInsertModeSeqRet arg){
		neID = arg.neID;
		insertMode = arg.insertMode;
		// retStru goes through its own copy constructor, so the copy does not share that object
		// with arg.
		retStru = new AsnSingleReturn(arg.retStru);
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(final Encoder enc) throws FStruException {
		// The field order here must match deserialize, since the decoder reads the values by
		// position.
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(neID);
		enc.serializeInteger(insertMode);
		retStru.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();
		// The two integers are read back in the order serialize wrote them.
		neID = dec.deserializeIntegerAsInt();
		insertMode = dec.deserializeIntegerAsInt();
		retStru.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print(final PrintStream os, final int indent) {
		// At indent 0 each field line starts with two spaces and ends with a comma, except the
		// retStru line, which ends with a newline before the closing brace.
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("insertMode = ");
		os.print(insertMode);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("retStru = ");
		retStru.print(os, indent + 2);
		os.println();
		for(int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
     */
    public void print(final PrintStream os) { print(os, 0); }
}
