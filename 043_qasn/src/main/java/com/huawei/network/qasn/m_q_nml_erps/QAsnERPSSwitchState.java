/*
 * Holds one ring switch-state record: a ring index, an integer state, an optional extension
 * attribute list and an optional error result. serialize writes it as one SEQUENCE and deserialize
 * reads it back in the same field order, so the two methods must change together. Each optional
 * part appears on the wire only when the field is non-null, and is read only when its context tag
 * is present. print, with toString built on it, produces an indented text dump.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
	<pre>
	QAsnERPSSwitchState ::= SEQUENCE
	{
	      erpsIndex         QAsnERPSIndex,             -- 环编号
	      erpsSwitchState   INTEGER,                   -- 切换状态
	      poExAttrList      [0] IMPLICIT QAsnNVSList         OPTIONAL, -- 扩展属性
	      poResult          [1] IMPLICIT QAsnErrInfoReturn   OPTIONAL   -- 错误信息列表
	}
</pre>
*/
public class QAsnERPSSwitchState implements FStruct{
	public QAsnERPSIndex erpsIndex = new QAsnERPSIndex();           
	/**
	 * Stays -1 until it is set or decoded, and is encoded as INTEGER -1 if never set.
	 */
	public int erpsSwitchState = -1;               
	public QAsnNVSList poExAttrList = null;         
	public QAsnErrInfoReturn poResult = null;        

	/**
	Default constructor.
	**/
	public QAsnERPSSwitchState() {}

	/** Clone constructor.  */
	public QAsnERPSSwitchState(QAsnERPSSwitchState _copy) {
		// Fresh copies are made of the index and of any non-null optional field, so the new object
		// owns its own nested parts.
		erpsIndex = new QAsnERPSIndex(_copy.erpsIndex);
		erpsSwitchState = _copy.erpsSwitchState;
		if (_copy.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(_copy.poExAttrList);
		}
		if (_copy.poResult != null) {
			poResult = new QAsnErrInfoReturn(_copy.poResult);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		erpsIndex.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(erpsSwitchState));
		if (poExAttrList != null) {
		// Tags the next value as context [0] in place of its own tag; this must come right before
		// poExAttrList.serialize, or the tag would be applied to the wrong value.
		enc.setNextImplicit(Encoder.buildTag(2, 0));
		poExAttrList.serialize(enc);
		}
		if (poResult != null) {
		enc.setNextImplicit(Encoder.buildTag(2, 1));
		poResult.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		erpsIndex.deserialize(dec);
		{
		BigInteger bi = dec.deserializeInteger();
		// If the decoder returns null, the field keeps its prior value. Values beyond int range
		// keep only their low 32 bits, so 2^32 + 7 becomes 7.
		if(null != bi) erpsSwitchState = bi.intValue();
		}
		// The field is decoded only when tag [0] is present; otherwise poExAttrList is left as it
		// was.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))){
		poExAttrList = new QAsnNVSList();
		dec.setNextImplicit(Decoder.buildTag(2, 0));
		poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))){
		poResult = new QAsnErrInfoReturn();
		dec.setNextImplicit(Decoder.buildTag(2, 1));
		poResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < (indent+2); ii++) os.print(' ');
		os.print("erpsIndex = ");
		erpsIndex.print(os, indent+2);
		os.println(',');
		for (ii = 0; ii < (indent+2); ii++) os.print(' ');
		os.print("erpsSwitchState = ");
		os.print(erpsSwitchState);
		os.println(',');
		if (poExAttrList != null) {
		for (ii = 0; ii < (indent+2); ii++) os.print(' ');
		os.print("poExAttrList = ");
		poExAttrList.print(os, indent+2);
		os.println(',');
		}
		if (poResult != null) {
		for (ii = 0; ii < (indent+2); ii++) os.print(' ');
		os.print("poResult = ");
		poResult.print(os, indent+2);
		// poResult is printed last and ends its line without a comma.
		os.println();
		}
		for (ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
