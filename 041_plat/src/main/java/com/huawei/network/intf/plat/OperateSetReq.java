/*
 * Carries a request made of a session user identity block, an operate-set ID and an integer
 * writeLog value, encoded and decoded as one sequence. The identity block handles its own
 * encoding, decoding and printing. No field is guarded by a null check or a tag test, so all three
 * are required.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class OperateSetReq implements FStruct {

	public SessionUserID sessionUserID;
	public java.math.BigInteger operateSetID;
	public java.math.BigInteger writeLog;

	/**
	 * Only sessionUserID is created up front, because deserialize decodes into it in place. The
	 * two integers stay null until they are set.
	 */
	public OperateSetReq() {
		this.sessionUserID = new SessionUserID();
	}

	/**
	 * The identity block is deep-copied through its copy constructor, while the two immutable
	 * integers are shared.
	 */
	public OperateSetReq(OperateSetReq arg) {
		this.sessionUserID = new SessionUserID(arg.sessionUserID);
		this.operateSetID = arg.operateSetID;
		this.writeLog = arg.writeLog;
	}

	public void serialize(Encoder cxt_) throws FStruException {
		// The order is identity, then ID, then writeLog. deserialize must read the fields in this
		// same order or the values will land in the wrong fields.
		int seq_nr_ = cxt_.serializeSequence();

		// eid(sessionUserID)
		this.sessionUserID.serialize(cxt_);
		// eid(operateSetID)
		cxt_.serializeInteger(this.operateSetID);
		// eid(writeLog)
		cxt_.serializeInteger(this.writeLog);
		cxt_.finishedBy(seq_nr_);
	}

	public void deserialize(Decoder cxt_) throws FStruException {
		int seq_nr_ = cxt_.deserializeSequence();

		// eid(sessionUserID)
		this.sessionUserID.deserialize(cxt_);
		// eid(operateSetID)
		this.operateSetID = cxt_.deserializeInteger();
		// eid(writeLog)
		this.writeLog = cxt_.deserializeInteger();
		cxt_.finishedBy(seq_nr_);
	}

	/**
	 * All three fields must be non-null. The identity block prints itself at indent_+2 and stops
	 * without a newline, which is why a comma and a line break follow it.
	 */
	public void print(java.io.PrintStream os_, int indent_) {

		os_.println("{ -- SEQUENCE --");
		for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
		os_.print("sessionUserID = ");
		this.sessionUserID.print(os_, indent_+2);
		os_.println(',');
		for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
		os_.print("operateSetID = ");
		os_.print(this.operateSetID.toString());
		os_.println(',');
		for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
		os_.print("writeLog = ");
		os_.print(this.writeLog.toString());
		os_.println();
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
