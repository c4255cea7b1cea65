/*
 * Holds an operate-set record made of an integer ID, a nested common-attribute block and an
 * optional integer level, and moves it to and from an encoder or decoder as one sequence.
 * serialize and deserialize visit the fields in the same fixed order and hand the nested block to
 * its own methods. print renders the same fields as indented text, and toString captures that
 * text.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class OperateSetAttr implements FStruct {

	public java.math.BigInteger operateSetID;
	public OperateSetCommonAttr operateSetCommonAttr;
	public java.math.BigInteger operSetLevel;

	/**
	 * The nested block is built here because deserialize fills it in place rather than allocating
	 * it. operSetLevel starts null, which means it is left out when encoding.
	 */
	public OperateSetAttr() {
		this.operateSetCommonAttr = new OperateSetCommonAttr();
		this.operSetLevel = null; // optional
	}

	/**
	 * The nested block is rebuilt through its copy constructor, so arg.operateSetCommonAttr must
	 * be non-null. The BigInteger values are shared, which is harmless because BigInteger is
	 * immutable.
	 */
	public OperateSetAttr(OperateSetAttr arg) {
		this.operateSetID = arg.operateSetID;
		this.operateSetCommonAttr = new OperateSetCommonAttr(arg.operateSetCommonAttr);
		if(arg.operSetLevel != null) {
			this.operSetLevel = arg.operSetLevel;
		} else {
			this.operSetLevel = null;
		}
	}

	public void serialize(Encoder cxt_) throws FStruException {
		// The returned number names the sequence just opened and is handed to finishedBy after the
		// last field, so every field is written inside it.
		int seq_nr_ = cxt_.serializeSequence();

		// eid(operateSetID)
		cxt_.serializeInteger(this.operateSetID);
		// eid(operateSetCommonAttr)
		this.operateSetCommonAttr.serialize(cxt_);
		// eid(operSetLevel(optional))
		if(this.operSetLevel != null) {
			// The level is written only when set, and always under the tag built from (2, 0),
			// which deserialize tests for before reading it.
			cxt_.setNextImplicit(Encoder.buildTag(2, 0));
			cxt_.serializeInteger(this.operSetLevel);
		}
		cxt_.finishedBy(seq_nr_);
	}

	public void deserialize(Decoder cxt_) throws FStruException {
		int seq_nr_ = cxt_.deserializeSequence();

		// eid(operateSetID)
		this.operateSetID = cxt_.deserializeInteger();
		// eid(operateSetCommonAttr)
		this.operateSetCommonAttr.deserialize(cxt_);
		// eid(operSetLevel(optional))
		if(!cxt_.isNextOptional(Decoder.buildTag(2, 0))) {
			// Runs only when isNextOptional returns false for this tag. Otherwise operSetLevel
			// keeps the value it held before the call, which is null for a freshly built object.
			cxt_.setNextImplicit(Decoder.buildTag(2, 0));
			this.operSetLevel = cxt_.deserializeInteger();
		}
		cxt_.finishedBy(seq_nr_);
	}

	/**
	 * operateSetID and operateSetCommonAttr must be non-null because they are dereferenced
	 * directly. At indent_ 0, field lines start with two spaces, the nested block prints its
	 * fields at four spaces and its brace at two, and this brace starts at column 0 with no
	 * newline after it.
	 */
	public void print(java.io.PrintStream os_, int indent_) {

		os_.println("{ -- SEQUENCE --");
		for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
		os_.print("operateSetID = ");
		os_.print(this.operateSetID.toString());
		os_.println(',');
		for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
		os_.print("operateSetCommonAttr = ");
		this.operateSetCommonAttr.print(os_, indent_+2);
		os_.println(',');
		if(this.operSetLevel != null) {
			for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
			os_.print("operSetLevel = ");
			os_.print(this.operSetLevel.toString());
			os_.println();
		}
		for(int ii_ = 0; ii_ < indent_; ii_++) os_.print(' ');
		os_.print('}');
	}

	public void print(java.io.PrintStream os_) {
		this.print(os_, 0);
	}

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream baos_ = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps_ = new java.io.PrintStream(baos_);
		this.print(ps_);
		ps_.close();
		return baos_.toString();
	}
}
