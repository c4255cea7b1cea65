/*
 * Holds one OTN path's entry: its path index, the layer rates it supports, and an optional list of
 * extension attributes. The mandatory pathID and rate list always come before the optional list
 * when encoding, decoding and printing. The optional list carries an implicit tag so the decoder
 * can tell whether it was sent.
 */
package com.huawei.nglct.nemgr.q_interface.otn.wdmservicetype;

import com.huawei.nglct.nemgr.q_interface.common.QAsnLayerRateList;
import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @Description：OTN通道支持的业务区间
 */
@Deprecated
public class QAsnOTNPathServiceRange implements FStruct {

	/**
	 * OTN通道的索引值
	 */
	public BigInteger pathID;

	/**
	 * 通道支持的业务速率
	 */
	public QAsnLayerRateList supportServiceList = new QAsnLayerRateList();

	/**
	 * 扩展属性
	 */
	public QAsnNVSList nExAttrList = null;

	public QAsnOTNPathServiceRange() {
	}

	public QAsnOTNPathServiceRange(QAsnOTNPathServiceRange arg) {
		pathID = arg.pathID;
		supportServiceList = new QAsnLayerRateList(arg.supportServiceList);
		// The optional list is copied only when arg has one, so a null in arg stays null in the
		// copy.
		nExAttrList = arg.nExAttrList == null ? null : new QAsnNVSList(arg.nExAttrList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(pathID);
		supportServiceList.serialize(enc);
		// The extension list is written only when present, tagged implicitly with (2, 0).
		// deserialize looks for the same tag.
		if (nExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			nExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		pathID = dec.deserializeInteger();
		supportServiceList.deserialize(dec);
		// When isNextOptional returns true for the (2, 0) tag, the extension list is skipped and
		// nExAttrList keeps its prior value, which is null for a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			nExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			nExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("pathID = ");
		os.print(pathID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("supportServiceList = ");
		supportServiceList.print(os, indent + 2);
		// This comma is printed even when nExAttrList is null. The visible output then ends with
		// "supportServiceList = ...," before the closing brace.
		os.println(',');
		if (nExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("nExAttrList = ");
			nExAttrList.print(os, indent + 2);
		}
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		print(os, 0);
	}

}
