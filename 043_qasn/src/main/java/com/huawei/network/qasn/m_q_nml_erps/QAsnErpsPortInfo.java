/*
 * Holds one ERPS port entry: an int slot number, a level and a version as BigInteger, a port key,
 * and an optional extension attribute list. It has a single optional field and no error result.
 * serialize and deserialize handle the fields in the same fixed order, so the two must change
 * together. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
<pre>
	QAsnErpsPortInfo :: = SEQUENCE
	{
		slotID   INTEGER,                   -- 端口槽位号
		erpsLevel INTEGER,                  -- ERPS域等级
		version INTEGER,                    -- ERPS版本
		portKey  QAsnUniResID,              -- 端口
		poExAttrList    [0] IMPLICIT QAsnNVSList  OPTIONAL   -- 扩展属性
	}
</pre>
*/
public class QAsnErpsPortInfo implements FStruct{
	/**
	 * Stays -1 until it is set or decoded, and is then written as INTEGER -1.
	 */
	public int slotID = -1;                    
	/**
	 * erpsLevel and version start null. print calls toString on both, so they must be assigned or
	 * decoded first.
	 */
	public BigInteger erpsLevel ;
	public BigInteger version ;                
	public QAsnUniResID portKey = new QAsnUniResID();                        
	public QAsnNVSList poExAttrList = null;

	/**
	Default constructor.
	**/
	public QAsnErpsPortInfo() {}

	/** Clone constructor.  */
	public QAsnErpsPortInfo(QAsnErpsPortInfo _copy) {
		slotID = _copy.slotID;
		// The BigInteger references are shared, which is enough because BigInteger is immutable.
		// portKey, a mutable object, gets its own copy.
		erpsLevel = _copy.erpsLevel;
		version = _copy.version;
		portKey = new QAsnUniResID(_copy.portKey);
		if (_copy.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(_copy.poExAttrList);
		}
	}


	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// The slot goes first as an INTEGER made from the int field. deserialize reads the fields
		// back in exactly this order.
		enc.serializeInteger(BigInteger.valueOf(slotID));
		enc.serializeInteger(erpsLevel);
		enc.serializeInteger(version);
		portKey.serialize(enc);
		if (poExAttrList != null) {
		enc.setNextImplicit(Encoder.buildTag(2, 0));
		poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		{
		BigInteger bi = dec.deserializeInteger();
		// A null result leaves slotID at its earlier value. Values outside int range keep only
		// their low 32 bits, so 2^32 + 3 reads as 3.
		if(null != bi) slotID = bi.intValue();
		}
		erpsLevel = dec.deserializeInteger();
		version = dec.deserializeInteger();
		portKey.deserialize(dec);
		// The list is decoded only when tag [0] is present; otherwise it keeps its current value,
		// null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))){
		poExAttrList = new QAsnNVSList();
		dec.setNextImplicit(Decoder.buildTag(2, 0));
		poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < (indent+2); ii++) os.print(' ');
		os.print("slotID = ");
		os.print(slotID);
		os.println(',');
		for (ii = 0; ii < (indent+2); ii++) os.print(' ');
		os.print("erpsLevel = ");
		os.print(erpsLevel.toString());
		os.println(',');
		for (ii = 0; ii < (indent+2); ii++) os.print(' ');
		os.print("version = ");
		os.print(version.toString());
		os.println(',');
		for (ii = 0; ii < (indent+2); ii++) os.print(' ');
		os.print("portKey = ");
		portKey.print(os, indent+2);
		os.println(',');
		if (poExAttrList != null) {
		for (ii = 0; ii < (indent+2); ii++) os.print(' ');
		os.print("poExAttrList = ");
		poExAttrList.print(os, indent+2);
		// The extension list is the last field, so it ends with a plain newline instead of a
		// comma.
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
