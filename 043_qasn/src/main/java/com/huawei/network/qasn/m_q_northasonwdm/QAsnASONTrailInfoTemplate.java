/*
 * Describes a trail record as nineteen optional QAsnColumn members and converts it to and from an
 * encoded SEQUENCE, and also to an indented text dump. The copy constructor, serialize,
 * deserialize and print all visit the members in the same fixed order. serialize and deserialize
 * use each member's position, 0 through 18, as its implicit tag number, so adding or moving a
 * member means changing every routine together. A null member is left out of both the encoding and
 * the printout. On decoding, a member is filled only when isNextOptional returns false for its
 * tag.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnASONTrailInfoTemplate implements FStruct
{
/**
 * Each column stays null until it is set or decoded. Null means absent, and it is what serialize
 * and print test to skip a member.
 */
public QAsnColumn name = null;
public QAsnColumn owner = null;
public QAsnColumn userLabel = null;
public QAsnColumn proType = null;
public QAsnColumn recover = null;
public QAsnColumn activeState = null;
public QAsnColumn reRouteLock = null;
public QAsnColumn sncIDList = null;
public QAsnColumn src = null;
public QAsnColumn snk = null;
public QAsnColumn direction = null;
public QAsnColumn layer = null;
public QAsnColumn rate = null;
public QAsnColumn poTriggerPolicy = null;
public QAsnColumn poWtrTime = null;
public QAsnColumn poReroutePriority = null;
public QAsnColumn poPolicy = null;
public QAsnColumn poWorkPath = null;
public QAsnColumn poOptimizationStatus = null;

public QAsnASONTrailInfoTemplate() {}

/**
 * Each non-null column of obj is rebuilt through the QAsnColumn copy constructor, and null columns
 * stay null, so absence carries over. obj itself must be non-null.
 */
public QAsnASONTrailInfoTemplate(QAsnASONTrailInfoTemplate obj)
{
  if (obj.name != null) name = new QAsnColumn(obj.name);
  if (obj.owner != null) owner = new QAsnColumn(obj.owner);
  if (obj.userLabel != null) userLabel = new QAsnColumn(obj.userLabel);
  if (obj.proType != null) proType = new QAsnColumn(obj.proType);
  if (obj.recover != null) recover = new QAsnColumn(obj.recover);
  if (obj.activeState != null) activeState = new QAsnColumn(obj.activeState);
  if (obj.reRouteLock != null) reRouteLock = new QAsnColumn(obj.reRouteLock);
  if (obj.sncIDList != null) sncIDList = new QAsnColumn(obj.sncIDList);
  if (obj.src != null) src = new QAsnColumn(obj.src);
  if (obj.snk != null) snk = new QAsnColumn(obj.snk);
  if (obj.direction != null) direction = new QAsnColumn(obj.direction);
  if (obj.layer != null) layer = new QAsnColumn(obj.layer);
  if (obj.rate != null) rate = new QAsnColumn(obj.rate);
  if (obj.poTriggerPolicy != null) poTriggerPolicy = new QAsnColumn(obj.poTriggerPolicy);
  if (obj.poWtrTime != null) poWtrTime = new QAsnColumn(obj.poWtrTime);
  if (obj.poReroutePriority != null) poReroutePriority = new QAsnColumn(obj.poReroutePriority);
  if (obj.poPolicy != null) poPolicy = new QAsnColumn(obj.poPolicy);
  if (obj.poWorkPath != null) poWorkPath = new QAsnColumn(obj.poWorkPath);
  if (obj.poOptimizationStatus != null) poOptimizationStatus = new QAsnColumn(obj.poOptimizationStatus);
}

	/**
	 * Members are written in declaration order, each only when non-null, so tag numbers rise but
	 * may skip. For example, if only name, userLabel and poOptimizationStatus are set, the tags
	 * are 0, 2 and 18.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
	  // The number returned here identifies this sequence and is handed back to finishedBy after
	  // the last member.
	  int seq_nr = enc.serializeSequence();

	  if (name != null )
	  {
		  // setNextImplicit comes right before the member's own serialize so that call uses tag
		  // number 0. The same pairing repeats for every member, with its position as the number.
		  enc.setNextImplicit(Encoder.buildTag(2, 0));
		  name.serialize(enc);
	  }

	  if (owner != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 1));
		  owner.serialize(enc);
	  }

	  if (userLabel != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 2));
		  userLabel.serialize(enc);
	  }

	  if (proType != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 3));
		  proType.serialize(enc);
	  }

	  if (recover != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 4));
		  recover.serialize(enc);
	  }

	  if (activeState != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 5));
		  activeState.serialize(enc);
	  }

	  if (reRouteLock != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 6));
		  reRouteLock.serialize(enc);
	  }

	  if (sncIDList != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 7));
		  sncIDList.serialize(enc);
	  }

	  if (src != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 8));
		  src.serialize(enc);
	  }

	  if (snk != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 9));
		  snk.serialize(enc);
	  }

	  if (direction != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 10));
		  direction.serialize(enc);
	  }

	  if (layer != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 11));
		  layer.serialize(enc);
	  }

	  if (rate != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 12));
		  rate.serialize(enc);
	  }

	  if (poTriggerPolicy != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 13));
		  poTriggerPolicy.serialize(enc);
	  }

	  if (poWtrTime != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 14));
		  poWtrTime.serialize(enc);
	  }

	  if (poReroutePriority != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 15));
		  poReroutePriority.serialize(enc);
	  }

	  if (poPolicy != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 16));
		  poPolicy.serialize(enc);
	  }

	  if (poWorkPath != null )
	  {
		  enc.setNextImplicit(Encoder.buildTag(2, 17));
		  poWorkPath.serialize(enc);
	  }

	  if (poOptimizationStatus != null )
	  {
		  // 18 is the last position, and it must match the tag number used for this member in
		  // deserialize.
		  enc.setNextImplicit(Encoder.buildTag(2, 18));
		  poOptimizationStatus.serialize(enc);
	  }

	  // Closes the sequence opened at the start, using the number it returned.
	  enc.finishedBy(seq_nr);
	}

	/**
	 * Reads members in the same order and with the same tag numbers as serialize. A member that is
	 * skipped keeps its current value and is not reset to null, so decoding into a reused object
	 * can leave columns from an earlier value.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// Only a false answer from isNextOptional for this tag creates a fresh column and reads
		// into it. Otherwise the decoder moves on to the next tag.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
	    {
			name = new QAsnColumn();
			// The implicit tag is set after the column is created and before its deserialize,
			// mirroring the encoding order.
			dec.setNextImplicit(Decoder.buildTag(2, 0));
	    	name.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
	    {
			owner = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
	    	owner.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
	    {
			userLabel = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
	    	userLabel.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
	    {
			proType = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
	    	proType.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
	    {
			recover = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
	    	recover.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
	    {
			activeState = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
	    	activeState.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
	    {
			reRouteLock = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
	    	reRouteLock.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
	    {
			sncIDList = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 7));
	    	sncIDList.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
	    {
			src = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 8));
	    	src.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
	    {
			snk = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 9));
	    	snk.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
	    {
			direction = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 10));
	    	direction.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
	    {
			layer = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 11));
	    	layer.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
	    {
			rate = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 12));
	    	rate.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 13)))
	    {
			poTriggerPolicy = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 13));
	    	poTriggerPolicy.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 14)))
	    {
			poWtrTime = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 14));
	    	poWtrTime.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 15)))
	    {
			poReroutePriority = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 15));
	    	poReroutePriority.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 16)))
	    {
			poPolicy = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 16));
	    	poPolicy.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 17)))
	    {
			poWorkPath = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 17));
	    	poWorkPath.deserialize(dec);
	    }

		if (!dec.isNextOptional(Decoder.buildTag(2, 18)))
	    {
			poOptimizationStatus = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 18));
	    	poOptimizationStatus.deserialize(dec);
	    }

		// Ends the sequence with the number from deserializeSequence. The boolean that finishedBy
		// returns, which the list decoder uses as its loop test, is not used here.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes a header line, then each non-null member as name = value on its own line indented by
	 * indent+2 spaces, then the closing brace at indent spaces. No newline follows the brace, so
	 * an enclosing printer supplies the next separator.
	 */
	public void print(PrintStream os, int indent)
	{
		  os.println("{ -- SEQUENCE --");


	  if (name != null) {
		        // indent+2 spaces place members one level deeper than the brace, and the same
		        // indent+2 is passed down so a nested column's own braces line up.
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("name = ");
	    name.print(os, indent+2);
	    // Every member except poOptimizationStatus ends with a comma. If poOptimizationStatus is
	    // null, the last member printed keeps its trailing comma.
	    os.println(',');
	  }

	  if (owner != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("owner = ");
	    owner.print(os, indent+2);
	    os.println(',');
	  }

	  if (userLabel != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("userLabel = ");
	    userLabel.print(os, indent+2);
	    os.println(',');
	  }

	  if (proType != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("proType = ");
	    proType.print(os, indent+2);
	    os.println(',');
	  }

	  if (recover != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("recover = ");
	    recover.print(os, indent+2);
	    os.println(',');
	  }

	  if (activeState != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("activeState = ");
	    activeState.print(os, indent+2);
	    os.println(',');
	  }

	  if (reRouteLock != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("reRouteLock = ");
	    reRouteLock.print(os, indent+2);
	    os.println(',');
	  }

	  if (sncIDList != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("sncIDList = ");
	    sncIDList.print(os, indent+2);
	    os.println(',');
	  }

	  if (src != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("src = ");
	    src.print(os, indent+2);
	    os.println(',');
	  }

	  if (snk != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("snk = ");
	    snk.print(os, indent+2);
	    os.println(',');
	  }

	  if (direction != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("direction = ");
	    direction.print(os, indent+2);
	    os.println(',');
	  }

	  if (layer != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("layer = ");
	    layer.print(os, indent+2);
	    os.println(',');
	  }

	  if (rate != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("rate = ");
	    rate.print(os, indent+2);
	    os.println(',');
	  }

	  if (poTriggerPolicy != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("poTriggerPolicy = ");
	    poTriggerPolicy.print(os, indent+2);
	    os.println(',');
	  }

	  if (poWtrTime != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("poWtrTime = ");
	    poWtrTime.print(os, indent+2);
	    os.println(',');
	  }

	  if (poReroutePriority != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("poReroutePriority = ");
	    poReroutePriority.print(os, indent+2);
	    os.println(',');
	  }

	  if (poPolicy != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("poPolicy = ");
	    poPolicy.print(os, indent+2);
	    os.println(',');
	  }

	  if (poWorkPath != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("poWorkPath = ");
	    poWorkPath.print(os, indent+2);
	    os.println(',');
	  }

	  if (poOptimizationStatus != null) {
		        for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("poOptimizationStatus = ");
	    poOptimizationStatus.print(os, indent+2);
	    // The final member ends its line without a comma.
	    os.println();
	  }



	  // With every column null, the output is only the header line followed by the brace at indent
	  // spaces.
	  for (int ii=0; ii<indent; ii++) os.print(' ');
	  os.print('}');

	}

	  public void print(PrintStream os)
	  {
		  // Starts at indent 0, so members are printed with two leading spaces.
		  print(os, 0);
	  }


	  public String toString()
	  {
		    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    final PrintStream ps = new PrintStream(baos);
		    // print writes into an in-memory buffer. Closing the PrintStream flushes it before the
		    // bytes become a String in the platform default charset.
		    print(ps);
		    ps.close();
		    return baos.toString();
	  }
}
