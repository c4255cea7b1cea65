package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnInsertModeGetReq.
 */
@Deprecated
public class AsnInsertModeGetReq implements FStruct {
  /** The user id. */
  public int userID;
  
  /** The progress. */
  public AsnAlmProgress progress = null;
  
  /** The qry type. */
  public AsnQryTypeEnum qryType = new AsnQryTypeEnum();
  
  /** The ne list. */
  public AsnIntList neList = new AsnIntList();
  
  /**
   * Instantiates a new asn insert mode get req.
   */
  public AsnInsertModeGetReq() {}
	
  /**
   * Instantiates a new asn insert mode get req.
   *
   * @param arg the arg
   */
  public AsnInsertModeGetReq(final AsnInsertModeGetReq arg){
		// progress is copied through its own copy constructor only when arg.progress is not null;
		// qryType and neList get fresh copies instead of being shared.
		userID = arg.userID;
		progress = arg.progress == null ? null : new AsnAlmProgress(arg.progress);
		qryType = new AsnQryTypeEnum(arg.qryType);
		neList = new AsnIntList(arg.neList);
	}
	
  /* (non-Javadoc)
   * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
   */
  public void serialize(final Encoder enc) throws FStruException {
		// Field order here sets the wire order, and deserialize must read the fields in exactly
		// this order.
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		// progress is optional: when null it is left out entirely, and when present it goes out
		// under the implicit tag built from (2, 0), replacing its own tag.
		if(progress != null){
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			progress.serialize(enc);
		}
		qryType.serialize(enc);
		neList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	
  /* (non-Javadoc)
   * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
   */
  public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		// The tag tested here must match the one serialize writes; when progress is absent the
		// field keeps its current value, which is null on a new instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			progress = new AsnAlmProgress();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			progress.deserialize(dec);
		}
		qryType.deserialize(dec);
		neList.deserialize(dec);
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
		// This comma prints even when progress is skipped, so an absent progress leaves two commas
		// in a row.
		os.println(',');
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("qryType = ");
		qryType.print(os, indent + 2);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("neList = ");
		neList.print(os, indent + 2);
		os.println();
		for(int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
  /* (non-Javadoc)
   * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
   */
  public void print(final PrintStream os) { print(os, 0); }
}
