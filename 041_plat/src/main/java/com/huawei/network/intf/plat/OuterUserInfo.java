/*
 * Holds a result code and a user ID that are always encoded, followed by up to five optional
 * parts: a common-attribute block and four lists. Each optional part has its own tag, built from
 * (2, 0) through (2, 4). serialize emits only the non-null parts, deserialize creates a part only
 * when it finds that part's tag, and print lists only the parts that are present. The tag numbers
 * and the field order must stay the same across serialize and deserialize, or a stream written by
 * one cannot be read by the other.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class OuterUserInfo implements FStruct {

	/**
	 * result and userID are written unconditionally. In the five fields after them, null means the
	 * part is absent.
	 */
	public java.math.BigInteger result;
	public java.math.BigInteger userID;
	public UserCommonAttr userCommonAttr;
	public OuterUserInfoSeqOf acl;
	public OuterUserInfoSeqOf1 groupList;
	public OuterUserInfoSeqOf2 authorityList;
	public OuterUserInfoSeqOf3 managableAuthorityList;

	/**
	 * Nulling every optional part means a new object encodes nothing beyond result and userID
	 * until a caller fills in more.
	 */
	public OuterUserInfo() {
		this.userCommonAttr = null; // optional
		this.acl = null; // optional
		this.groupList = null; // optional
		this.authorityList = null; // optional
		this.managableAuthorityList = null; // optional
	}

	/**
	 * Each present part is rebuilt with its own copy constructor, and each absent part stays null.
	 * The copied lists are new Vectors, but they hold the same element objects as arg's lists, so
	 * a change made to an element is seen through both.
	 */
	public OuterUserInfo(OuterUserInfo arg) {
		this.result = arg.result;
		this.userID = arg.userID;
		if(arg.userCommonAttr != null) {
			this.userCommonAttr = new UserCommonAttr(arg.userCommonAttr);
		} else {
			this.userCommonAttr = null;
		}
		if(arg.acl != null) {
			this.acl = new OuterUserInfoSeqOf(arg.acl);
		} else {
			this.acl = null;
		}
		if(arg.groupList != null) {
			this.groupList = new OuterUserInfoSeqOf1(arg.groupList);
		} else {
			this.groupList = null;
		}
		if(arg.authorityList != null) {
			this.authorityList = new OuterUserInfoSeqOf2(arg.authorityList);
		} else {
			this.authorityList = null;
		}
		if(arg.managableAuthorityList != null) {
			this.managableAuthorityList = new OuterUserInfoSeqOf3(arg.managableAuthorityList);
		} else {
			this.managableAuthorityList = null;
		}
	}

	public void serialize(Encoder cxt_) throws FStruException {
		int seq_nr_ = cxt_.serializeSequence();

		// eid(result)
		cxt_.serializeInteger(this.result);
		// eid(userID)
		cxt_.serializeInteger(this.userID);
		// eid(userCommonAttr(optional))
		if(this.userCommonAttr != null) {
			// The tag is set immediately before the part is serialized, so it applies to that
			// part. The numbers 0 to 4 must match the numbers that deserialize probes.
			cxt_.setNextImplicit(Encoder.buildTag(2, 0));
			this.userCommonAttr.serialize(cxt_);
		}
		// eid(acl(optional))
		if(this.acl != null) {
			cxt_.setNextImplicit(Encoder.buildTag(2, 1));
			this.acl.serialize(cxt_);
		}
		// eid(groupList(optional))
		if(this.groupList != null) {
			cxt_.setNextImplicit(Encoder.buildTag(2, 2));
			this.groupList.serialize(cxt_);
		}
		// eid(authorityList(optional))
		if(this.authorityList != null) {
			cxt_.setNextImplicit(Encoder.buildTag(2, 3));
			this.authorityList.serialize(cxt_);
		}
		// eid(managableAuthorityList(optional))
		if(this.managableAuthorityList != null) {
			cxt_.setNextImplicit(Encoder.buildTag(2, 4));
			this.managableAuthorityList.serialize(cxt_);
		}
		cxt_.finishedBy(seq_nr_);
	}

	public void deserialize(Decoder cxt_) throws FStruException {
		int seq_nr_ = cxt_.deserializeSequence();

		// eid(result)
		this.result = cxt_.deserializeInteger();
		// eid(userID)
		this.userID = cxt_.deserializeInteger();
		// eid(userCommonAttr(optional))
		if(!cxt_.isNextOptional(Decoder.buildTag(2, 0))) {
			// The part is allocated only after its tag is confirmed present. When isNextOptional
			// reports the part absent, the field keeps the value it held before the call, so a
			// reused object can keep a part from an earlier decode.
			this.userCommonAttr = new UserCommonAttr();
			cxt_.setNextImplicit(Decoder.buildTag(2, 0));
			this.userCommonAttr.deserialize(cxt_);
		}
		// eid(acl(optional))
		if(!cxt_.isNextOptional(Decoder.buildTag(2, 1))) {
			// Each list decodes into a new, empty Vector, so decoded entries are never appended to
			// a list left over from an earlier call.
			this.acl = new OuterUserInfoSeqOf();
			cxt_.setNextImplicit(Decoder.buildTag(2, 1));
			this.acl.deserialize(cxt_);
		}
		// eid(groupList(optional))
		if(!cxt_.isNextOptional(Decoder.buildTag(2, 2))) {
			this.groupList = new OuterUserInfoSeqOf1();
			cxt_.setNextImplicit(Decoder.buildTag(2, 2));
			this.groupList.deserialize(cxt_);
		}
		// eid(authorityList(optional))
		if(!cxt_.isNextOptional(Decoder.buildTag(2, 3))) {
			this.authorityList = new OuterUserInfoSeqOf2();
			cxt_.setNextImplicit(Decoder.buildTag(2, 3));
			this.authorityList.deserialize(cxt_);
		}
		// eid(managableAuthorityList(optional))
		if(!cxt_.isNextOptional(Decoder.buildTag(2, 4))) {
			this.managableAuthorityList = new OuterUserInfoSeqOf3();
			cxt_.setNextImplicit(Decoder.buildTag(2, 4));
			this.managableAuthorityList.deserialize(cxt_);
		}
		cxt_.finishedBy(seq_nr_);
	}

	/**
	 * result and userID are printed unconditionally, so both must be non-null. Each present
	 * optional part is followed by a comma, except managableAuthorityList, which ends with a bare
	 * newline. For example, at indent_ 0 with only acl set, the output is the header, two-space
	 * lines for result and userID, then "acl = " followed by the list printed at indent 2 and a
	 * comma, and finally "}" at column 0.
	 */
	public void print(java.io.PrintStream os_, int indent_) {

		os_.println("{ -- SEQUENCE --");
		for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
		os_.print("result = ");
		os_.print(this.result.toString());
		os_.println(',');
		for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
		os_.print("userID = ");
		os_.print(this.userID.toString());
		os_.println(',');
		if(this.userCommonAttr != null) {
			for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
			os_.print("userCommonAttr = ");
			this.userCommonAttr.print(os_, indent_+2);
			os_.println(',');
		}
		if(this.acl != null) {
			for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
			os_.print("acl = ");
			this.acl.print(os_, indent_+2);
			os_.println(',');
		}
		if(this.groupList != null) {
			for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
			os_.print("groupList = ");
			this.groupList.print(os_, indent_+2);
			os_.println(',');
		}
		if(this.authorityList != null) {
			for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
			os_.print("authorityList = ");
			this.authorityList.print(os_, indent_+2);
			os_.println(',');
		}
		if(this.managableAuthorityList != null) {
			for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
			os_.print("managableAuthorityList = ");
			this.managableAuthorityList.print(os_, indent_+2);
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
