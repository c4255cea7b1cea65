/*
 * Encodes a request made of userID, an optional AsnAlmProgress and a list of fbList entries as one
 * fstru SEQUENCE. serialize writes userID, then progress under an implicit context tag built from
 * (2, 0) only when progress is not null, then fbList, and closes the sequence with the number the
 * opening call returned. deserialize reads the same order, creating progress only when the decoder
 * reports the tagged element as present. print writes a labelled, indented dump and skips progress
 * when it is null.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnInsertSetReq.
 */
@Deprecated
public class AsnInsertSetReq implements FStruct {
    
    /**
     * Instantiates a new asn insert set req.
     */
    public AsnInsertSetReq() {}
    
/**
 * Encoded as the first integer of the sequence.
 */
public int userID;

	/** The progress. */
	public AsnAlmProgress progress = null;
	
	/** The fbList. */
	public AsnFBInsertSeqOf fbList = new AsnFBInsertSeqOf();
	
	
	/**
	 * Instantiates a new asn insert set req.
	 *
	 * @param arg the arg
	 */
	public AsnInsertSetReq(final AsnInsertSetReq arg){
		userID = arg.userID;
		progress = new AsnAlmProgress(arg.progress);
		// fbList gets a new AsnFBInsertSeqOf built from arg's list.
		fbList = new AsnFBInsertSeqOf(arg.fbList);
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		// The implicit tag set here applies to the next value written, so it must come right
		// before progress.serialize; a null progress leaves no element and no tag.
		if(progress != null){
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			progress.serialize(enc);
		}
		fbList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		// When the decoder reports the tagged element as absent, progress keeps its current value,
		// which is null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			progress = new AsnAlmProgress();
			// The decoder must expect the same implicit tag that serialize put on progress.
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			progress.deserialize(dec);
		}
		// fbList is read in place after the optional part, matching the write order.
		fbList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(final PrintStream os, final int indent) {
		os.println("-- asn file name: AsnInsertSetReq --");
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent + 2; ii++) 
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		if(progress != null){
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("progress = ");
			progress.print(os, indent + 2);
		}
		os.println(',');
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("fbList = ");
		fbList.print(os, indent + 2);
		os.println();
		for(int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
	 */
	public void print(final PrintStream os) { print(os, 0); }

}
