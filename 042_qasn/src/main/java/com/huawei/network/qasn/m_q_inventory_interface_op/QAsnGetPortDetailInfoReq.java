/*
 * Carries a port detail query with six mandatory fields (four integers and two lists) and one
 * optional boolean, and encodes it as a sequence. A separate flag tracks whether the optional
 * boolean is present: serialize and print emit the value only when the flag is set, and
 * deserialize sets the flag when the value arrives. Both directions handle the fields in one fixed
 * order, so a change to one side needs the same change to the other.
 */
package com.huawei.network.qasn.m_q_inventory_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPortDetailInfoReq implements FStruct {

	/* mandatory */
	public int userID = -1;
	public int operationType = -1;
	public QAsnTinyIntList filterTypeList = new QAsnTinyIntList();
	public QAsnUniResIDList portIndexList = new QAsnUniResIDList();
	public int filterAttrBit = -1;
	public int ignoreNotStoreAttr = -1;

	/* optional */
	public boolean _isFilterFlexEthPort = false;
	/**
	 * The value is never encoded on its own. If isFilterFlexEthPort is true but
	 * _isFilterFlexEthPort is false, serialize omits the field, and decoding into a fresh object
	 * reads it back as false. Set both fields to send the value.
	 */
	public boolean isFilterFlexEthPort;
	
	public QAsnGetPortDetailInfoReq() {}

	/**
	 * The presence flag is copied together with the value, so the copy encodes the same optional
	 * field as its source.
	 */
	public QAsnGetPortDetailInfoReq(QAsnGetPortDetailInfoReq arg) {
		this.userID = arg.userID;
		this.operationType = arg.operationType;
		this.filterTypeList = new QAsnTinyIntList(arg.filterTypeList);
		this.portIndexList = new QAsnUniResIDList(arg.portIndexList);
		this.filterAttrBit = arg.filterAttrBit;
		this.ignoreNotStoreAttr = arg.ignoreNotStoreAttr;
		this._isFilterFlexEthPort = arg._isFilterFlexEthPort;
		this.isFilterFlexEthPort = arg.isFilterFlexEthPort;
	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(operationType));
		filterTypeList.serialize(enc);
		portIndexList.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(filterAttrBit));
		enc.serializeInteger(BigInteger.valueOf(ignoreNotStoreAttr));
		// The tag built from (2, 0) is applied as an implicit tag to the next value written, which
		// is the boolean. deserialize expects that same tag.
		if (_isFilterFlexEthPort) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeBoolean(isFilterFlexEthPort);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) userID = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi) operationType = bi.intValue();
		filterTypeList.deserialize(dec);
		portIndexList.deserialize(dec);
		// Each integer is read from the position where it was written. A null result leaves that
		// field at its prior value, which is -1 on a fresh object.
		bi = dec.deserializeInteger();
		if (null != bi) filterAttrBit = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi) ignoreNotStoreAttr = bi.intValue();
		// When the boolean is decoded, _isFilterFlexEthPort is set. Re-serializing a decoded
		// message therefore keeps the field.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			isFilterFlexEthPort = dec.deserializeBoolean();
			_isFilterFlexEthPort = true;
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("userID = "); os.print(userID);
		os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("operationType = "); os.print(operationType);
		os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("filterTypeList = "); filterTypeList.print(os,indent+2);
		os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("portIndexList = "); portIndexList.print(os,indent+2);
		os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("filterAttrBit = "); os.print(filterAttrBit);
		os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("ignoreNotStoreAttr = "); os.print(ignoreNotStoreAttr);
		os.println(',');
		if (_isFilterFlexEthPort) {
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("isFilterFlexEthPort = "); os.print(isFilterFlexEthPort);
			os.println();
		}
		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os,0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}
