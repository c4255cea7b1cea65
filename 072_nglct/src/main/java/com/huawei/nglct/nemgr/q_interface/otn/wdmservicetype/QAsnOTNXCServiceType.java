/*
 * Holds one cross-connection's service type: its serial ID, the source and sink path indexes, an
 * integer service-type value, and an optional extension attribute list. The four mandatory fields
 * are encoded, decoded and printed in a fixed order, and the optional list comes last. The
 * optional list uses an implicit tag so the decoder can detect whether it is there.
 */
package com.huawei.nglct.nemgr.q_interface.otn.wdmservicetype;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;
import com.huawei.nglct.nemgr.q_interface.common.QAsnPathIndex;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @Description：具体某条交叉设置的业务类型
 */
@Deprecated
public class QAsnOTNXCServiceType implements FStruct {

	/**
	 * 交叉连接的序列号，具有交叉连接上下文的唯一性
	 */
	public BigInteger serialID;

	/**
	 * 交叉的源通道索引
	 */
	public QAsnPathIndex srcPathIndex = new QAsnPathIndex();

	/**
	 * 交叉的宿通道索引
	 */
	public QAsnPathIndex dstPathIndex = new QAsnPathIndex();

	/**
	 * 调用enum EQAsnOTNServiceType定义的值，表示此交叉的业务类型
	 */
	public BigInteger serviceTpye;

	/**
	 * 扩展属性
	 */
	public QAsnNVSList nExAttrList = null;

	/**
	 * A fresh object has null serialID and serviceTpye, new path indexes and no extension list.
	 * Both BigInteger fields must be set before serialize or print.
	 */
	public QAsnOTNXCServiceType() {
	}

	/**
	 * The BigInteger fields are immutable and shared with arg. The path indexes are rebuilt
	 * through their copy constructors, and the extension list is copied only when it is non-null.
	 */
	public QAsnOTNXCServiceType(QAsnOTNXCServiceType arg) {
		serialID = arg.serialID;
		srcPathIndex = new QAsnPathIndex(arg.srcPathIndex);
		dstPathIndex = new QAsnPathIndex(arg.dstPathIndex);
		serviceTpye = arg.serviceTpye;
		nExAttrList = arg.nExAttrList == null ? null : new QAsnNVSList(arg.nExAttrList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		// The field order is serialID, srcPathIndex, dstPathIndex, serviceTpye and then the
		// optional list. deserialize reads in exactly this order, so reordering one side breaks
		// decoding.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(serialID);
		srcPathIndex.serialize(enc);
		dstPathIndex.serialize(enc);
		enc.serializeInteger(serviceTpye);
		// The extension list is present only when it is non-null, and it is then written under the
		// implicit (2, 0) tag.
		if (nExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			nExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		serialID = dec.deserializeInteger();
		srcPathIndex.deserialize(dec);
		dstPathIndex.deserialize(dec);
		serviceTpye = dec.deserializeInteger();
		// When isNextOptional returns true for the (2, 0) tag, the list is not read and
		// nExAttrList keeps its prior value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			nExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			nExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		// Each mandatory field is printed with a trailing comma. If nExAttrList is null, the last
		// printed line is "  serviceTpye = n," followed by a newline and the closing brace.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("serialID = ");
		os.print(serialID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("srcPathIndex = ");
		srcPathIndex.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("dstPathIndex = ");
		dstPathIndex.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("serviceTpye = ");
		os.print(serviceTpye.toString());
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
