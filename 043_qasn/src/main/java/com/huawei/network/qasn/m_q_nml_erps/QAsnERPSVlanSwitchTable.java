/*
 * Holds one VLAN switch entry that links a main ring and a sub ring: two ring indexes, two VLAN
 * numbers, an optional extension attribute list and an optional error result. serialize and
 * deserialize both follow the schema order (main key, sub key, main VLAN, sub VLAN, then the
 * optionals), so they must be kept in step. The VLAN numbers are kept as BigInteger, so they are
 * stored at full precision with no default value. print and toString render the record as indented
 * text.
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
	QAsnERPSVlanSwitchTable ::= SEQUENCE
	{
	      mainErpsKey     QAsnERPSIndex,               -- 主环编号
	      subErpsKey      QAsnERPSIndex,               -- 子环编号
	      mainVlan        INTEGER,                     -- 主环vlan
	      subVlan         INTEGER,                     -- 子环vlan
	      poExAttrList     [0] IMPLICIT QAsnNVSList         OPTIONAL,  -- 扩展属性
	      poResult         [1] IMPLICIT QAsnErrInfoReturn   OPTIONAL   -- 错误信息列表
	}
</pre>
*/
public class QAsnERPSVlanSwitchTable implements FStruct{
	public QAsnERPSIndex mainErpsKey = new QAsnERPSIndex();           
	public QAsnERPSIndex subErpsKey = new QAsnERPSIndex();            
	/**
	 * mainVlan and subVlan start null. print calls toString on them, so both must be set, by
	 * assignment or by deserialize, before print runs.
	 */
	public BigInteger mainVlan ;                 
	public BigInteger subVlan ;                  
	public QAsnNVSList poExAttrList = null;         
	public QAsnErrInfoReturn poResult = null;        

	/**
	Default constructor.
	**/
	public QAsnERPSVlanSwitchTable() {}

	/** Clone constructor.  */
	public QAsnERPSVlanSwitchTable(QAsnERPSVlanSwitchTable _copy) {
		mainErpsKey = new QAsnERPSIndex(_copy.mainErpsKey);
		subErpsKey = new QAsnERPSIndex(_copy.subErpsKey);
		// BigInteger is immutable, so sharing the reference is enough here. The index objects and
		// any non-null optional fields are rebuilt through copy constructors instead.
		mainVlan = _copy.mainVlan;
		subVlan = _copy.subVlan;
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
		// The main key must go before the sub key, because deserialize reads the two QAsnERPSIndex
		// values by position alone.
		mainErpsKey.serialize(enc);
		subErpsKey.serialize(enc);
		enc.serializeInteger(mainVlan);
		enc.serializeInteger(subVlan);
		if (poExAttrList != null) {
		// Applies context tag [0] to the next value in place of its own tag, so it has to precede
		// poExAttrList.serialize directly.
		enc.setNextImplicit(Encoder.buildTag(2, 0));
		poExAttrList.serialize(enc);
		}
		if (poResult != null) {
		enc.setNextImplicit(Encoder.buildTag(2, 1));
		// The same pattern with tag [1] for the error result.
		poResult.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		mainErpsKey.deserialize(dec);
		subErpsKey.deserialize(dec);
		// The decoded BigInteger is stored as returned, with no narrowing to int, so large values
		// keep every digit.
		mainVlan = dec.deserializeInteger();
		subVlan = dec.deserializeInteger();
		// The field is read only when tag [0] is present. When it is absent, poExAttrList keeps
		// its current value, null on a new object.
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
		os.print("mainErpsKey = ");
		mainErpsKey.print(os, indent+2);
		os.println(',');
		for (ii = 0; ii < (indent+2); ii++) os.print(' ');
		os.print("subErpsKey = ");
		subErpsKey.print(os, indent+2);
		os.println(',');
		for (ii = 0; ii < (indent+2); ii++) os.print(' ');
		os.print("mainVlan = ");
		// Needs mainVlan to be non-null; calling toString on null throws NullPointerException.
		os.print(mainVlan.toString());
		os.println(',');
		for (ii = 0; ii < (indent+2); ii++) os.print(' ');
		os.print("subVlan = ");
		os.print(subVlan.toString());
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
		// Fields are indented two spaces deeper than the caller's indent, and the closing brace
		// returns to that indent.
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
