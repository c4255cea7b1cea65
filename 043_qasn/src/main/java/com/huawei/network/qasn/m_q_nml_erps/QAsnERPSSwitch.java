/*
 * Holds one ring switch record: a ring index, an integer switch type, an optional extension
 * attribute list and an optional error result. serialize writes these as one SEQUENCE and
 * deserialize reads them back. Both walk the fields in the schema order shown above, so a change
 * to one must be matched in the other. The optional fields are written only when non-null and are
 * read only when the decoder reports them present. print and toString give an indented text dump.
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
	QAsnERPSSwitch ::= SEQUENCE
	{
	      erpsIndex       QAsnERPSIndex,               -- 环编号
	      erpsSwitchType  INTEGER,                     -- 切换状态
	      poExAttrList     [0] IMPLICIT QAsnNVSList         OPTIONAL,  -- 扩展属性
	      poResult         [1] IMPLICIT QAsnErrInfoReturn   OPTIONAL   -- 错误信息列表
	}
</pre>
*/
public class QAsnERPSSwitch implements FStruct{
	public QAsnERPSIndex erpsIndex = new QAsnERPSIndex();                       
	/**
	 * Stays -1 until it is set or decoded, and is written as INTEGER -1 if serialize runs first.
	 */
	public int erpsSwitchType = -1;                      
	public QAsnNVSList poExAttrList = null;         
	public QAsnErrInfoReturn poResult = null;

	/**
	Default constructor.
	**/
	public QAsnERPSSwitch() {}

	/** Clone constructor.  */
	public QAsnERPSSwitch(QAsnERPSSwitch _copy) {
		// The nested objects are rebuilt through their copy constructors, so the copy does not
		// share them with _copy. Optional fields that are null in _copy stay null here.
		erpsIndex = new QAsnERPSIndex(_copy.erpsIndex);
		erpsSwitchType = _copy.erpsSwitchType;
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
		enc.serializeInteger(BigInteger.valueOf(erpsSwitchType));
		if (poExAttrList != null) {
		// Gives the next value context tag [0] from the schema in place of its own tag, so this
		// call must come directly before poExAttrList.serialize.
		enc.setNextImplicit(Encoder.buildTag(2, 0));
		poExAttrList.serialize(enc);
		}
		if (poResult != null) {
		enc.setNextImplicit(Encoder.buildTag(2, 1));
		poResult.serialize(enc);
		}
		// Closes the sequence opened at the top of the method; seq_nr pairs the two calls.
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		erpsIndex.deserialize(dec);
		{
		BigInteger bi = dec.deserializeInteger();
		// A null result keeps the earlier value, which is -1 on a new object. intValue keeps only
		// the low 32 bits, so 4294967301 (2^32 + 5) decodes as 5.
		if(null != bi) erpsSwitchType = bi.intValue();
		}
		// The block is skipped when the decoder reports tag [0] absent, and poExAttrList then
		// keeps its current value, null on a new object.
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
		os.print("erpsSwitchType = ");
		os.print(erpsSwitchType);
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
