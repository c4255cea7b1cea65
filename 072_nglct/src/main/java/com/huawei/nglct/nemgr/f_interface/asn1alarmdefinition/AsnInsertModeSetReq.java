package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnInsertModeSetReq.
 */
@Deprecated
public class AsnInsertModeSetReq implements FStruct {
    
    /** The user id. */
    public int userID;
    
    /** The progress. */
    public AsnAlmProgress progress = null;
    
    /** The insert mode list. */
    public AsnInsertModeList insertModeList = new AsnInsertModeList();
    
    /**
     * Instantiates a new asn insert mode set req.
     */
    public AsnInsertModeSetReq() {}
	
	/**
	 * Instantiates a new asn insert mode set req.
	 *
	 * @param arg the arg
	 */
	public AsnInsertModeSetReq(final AsnInsertModeSetReq arg){
		// progress is passed to the AsnAlmProgress copy constructor only when arg.progress is
		// not null; insertModeList becomes a new list that still holds the same element objects as
		// arg's list.
		userID = arg.userID;
		progress = arg.progress == null ? null : new AsnAlmProgress(arg.progress);
		insertModeList = new AsnInsertModeList(arg.insertModeList);
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		// progress is optional: it is omitted when null and tagged implicitly with the tag built
		// from (2, 0) when present, and decoding looks for that same tag.
		if(progress != null){
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			progress.serialize(enc);
		}
		insertModeList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		// When the optional tag is absent, progress is not touched, so on a fresh instance it
		// stays null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			progress = new AsnAlmProgress();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			progress.deserialize(dec);
		}
		insertModeList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(final PrintStream os, final int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		if(progress != null){
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("progress = ");
			progress.print(os, indent + 2);
		}
		// This comma is printed whether or not progress was printed.
		os.println(',');
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("insertModeList = ");
		insertModeList.print(os, indent + 2);
		os.println();
		for(int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
	 */
	public void print(final PrintStream os) { print(os, 0); }
}
