/*
 * Holds one PWE3 service relation record for diagnosis. It turns that record into an encoded
 * sequence through the Encoder and back through the Decoder, and it can also print it as readable
 * text. serialize and deserialize walk the fields in one fixed order: service flag, three status
 * integers, source and working sink device info, four optional device or port parts, two trail
 * lists, two APS integers and four optional attribute parts. Each optional part has its own
 * implicit tag, numbered 0 to 7, so the decoder can tell which parts are present. print does the
 * text output, and toString captures it.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3SvcRelation implements FStruct
{
	/**
	 * Required parts are created at construction, so serialize, deserialize and print call them
	 * without null checks.
	 */
	public QAsnDiagServiceFlag oServiceFlag = new QAsnDiagServiceFlag();
	/**
	 * -1 remains whenever the decoder yields no integer, because deserialize assigns these ints
	 * only from a non-null result.
	 */
	public int iRunningStatus = -1;
	public int iEnableStatus = -1;
	public int iServiceMode = -1;
	public QAsnDiagNeInfo oSrcDevInfo = new QAsnDiagNeInfo();
	public QAsnDiagNeInfo oWorkSnkDevInfo = new QAsnDiagNeInfo();
	/**
	 * Fields prefixed po are optional: null means absent, so serialize writes nothing for them and
	 * print skips them.
	 */
	public QAsnDiagNeInfo poProtectSnkDevInfo = null;
	public QAsnUniResID poSrcPortData = null;
	public QAsnUniResID poWorkSnkPortData = null;
	public QAsnUniResID poProtectSnkPortData = null;
	public QAsnPwTrailInfoList lstPwTrailInfo = new QAsnPwTrailInfoList();
	public QAsnTnlTrailInfoList lstTnlTrailInfo= new QAsnTnlTrailInfoList();
	public int iApsID = -1;
	public int iApsType = -1;
	public QAsnAtmAttr poAtmAttr = null;
	public QAsnCesAttr poCesAttr = null;
	public QAsnEthAttr poEthAttr = null;
	public QAsnNVSList poExAttrList = null;
	
	public QAsnPwe3SvcRelation()
	{
	}
	/**
	 * Required parts always get new instances built by their own copy constructors. Each optional
	 * part is copied only when the source has one, otherwise it stays null.
	 */
	public QAsnPwe3SvcRelation(QAsnPwe3SvcRelation another)
	{
		oServiceFlag = new QAsnDiagServiceFlag(another.oServiceFlag);
		iRunningStatus = another.iRunningStatus;
		iEnableStatus = another.iEnableStatus;
		iServiceMode = another.iServiceMode;
		oSrcDevInfo = new QAsnDiagNeInfo(another.oSrcDevInfo);
		oWorkSnkDevInfo = new QAsnDiagNeInfo(another.oWorkSnkDevInfo);
		if(another.poProtectSnkDevInfo != null) poProtectSnkDevInfo = new QAsnDiagNeInfo(another.poProtectSnkDevInfo);
		if(another.poSrcPortData != null) poSrcPortData = new QAsnUniResID(another.poSrcPortData);
		if(another.poWorkSnkPortData != null) poWorkSnkPortData = new QAsnUniResID(another.poWorkSnkPortData);
		if(another.poProtectSnkPortData != null) poProtectSnkPortData = new QAsnUniResID(another.poProtectSnkPortData);
		lstPwTrailInfo = new QAsnPwTrailInfoList(another.lstPwTrailInfo);
		lstTnlTrailInfo = new QAsnTnlTrailInfoList(another.lstTnlTrailInfo);
		iApsID = another.iApsID;
		iApsType = another.iApsType;
		if(another.poAtmAttr != null) poAtmAttr = new QAsnAtmAttr(another.poAtmAttr);
		if(another.poCesAttr != null) poCesAttr = new QAsnCesAttr(another.poCesAttr);
		if(another.poEthAttr != null) poEthAttr = new QAsnEthAttr(another.poEthAttr);
		if(another.poExAttrList != null) poExAttrList = new QAsnNVSList(another.poExAttrList);
	}

	/* Serialization */
	public void serialize(Encoder _enc) throws FStruException
	{
		 // Opens the enclosing sequence. The returned number must be passed back to finishedBy at
		 // the end so the encoder closes this exact sequence.
		 int _seq_nr = _enc.serializeSequence();
		 oServiceFlag.serialize(_enc);
		 // BigInteger.valueOf keeps the sign, so a default of -1 is still written, as a negative
		 // integer, not skipped.
		 _enc.serializeInteger(java.math.BigInteger.valueOf(iRunningStatus));
		 _enc.serializeInteger(java.math.BigInteger.valueOf(iEnableStatus));
		 _enc.serializeInteger(java.math.BigInteger.valueOf(iServiceMode));
		 oSrcDevInfo.serialize(_enc);
		 oWorkSnkDevInfo.serialize(_enc);
		 if (poProtectSnkDevInfo != null) {
			// The implicit tag applies to the next item written, so it must be set right before
			// the nested serialize. Tag numbers 0 to 7 must stay distinct and match the ones
			// deserialize checks.
			_enc.setNextImplicit(Encoder.buildTag(2, 0));
		    poProtectSnkDevInfo.serialize(_enc);
		 }
		 if (poSrcPortData != null) {
			_enc.setNextImplicit(Encoder.buildTag(2, 1));
		    poSrcPortData.serialize(_enc);
		 }
		 if (poWorkSnkPortData != null) {
			_enc.setNextImplicit(Encoder.buildTag(2, 2));
		    poWorkSnkPortData.serialize(_enc);
		 }
		 if (poProtectSnkPortData != null) {
		    _enc.setNextImplicit(Encoder.buildTag(2, 3));
		    poProtectSnkPortData.serialize(_enc);
		 }
		 // Both trail lists are always written, even when empty, because deserialize reads them
		 // unconditionally at this point.
		 lstPwTrailInfo.serialize(_enc);
		 lstTnlTrailInfo.serialize(_enc);
		 _enc.serializeInteger(java.math.BigInteger.valueOf(iApsID));
		 _enc.serializeInteger(java.math.BigInteger.valueOf(iApsType));
		 if (poAtmAttr != null) {
		    _enc.setNextImplicit(Encoder.buildTag(2, 4));
		    poAtmAttr.serialize(_enc);
		 }
		 if (poCesAttr != null) {
	        _enc.setNextImplicit(Encoder.buildTag(2, 5));
	        poCesAttr.serialize(_enc);
		 }
		 if (poEthAttr != null) {
	        _enc.setNextImplicit(Encoder.buildTag(2, 6));
	        poEthAttr.serialize(_enc);
		 }
		 if (poExAttrList != null) {
	        _enc.setNextImplicit(Encoder.buildTag(2, 7));
	        poExAttrList.serialize(_enc);
		 }
		 _enc.finishedBy(_seq_nr);
	 }


	/* DeSerialization */
	public void deserialize(Decoder _dec) throws FStruException
	{
		java.math.BigInteger _tmpbigint;
		// Reads fields in exactly the order serialize writes them. Reordering either side misreads
		// every field after the change.
		int _seq_nr = _dec.deserializeSequence();
		oServiceFlag.deserialize(_dec);
		_tmpbigint = _dec.deserializeInteger();
		// A null result leaves the field as it was, so a new object keeps -1. intValue keeps only
		// the low 32 bits of a larger number.
		if (null != _tmpbigint)
		iRunningStatus = _tmpbigint.intValue();
		_tmpbigint = _dec.deserializeInteger();
		if (null != _tmpbigint)
		iEnableStatus = _tmpbigint.intValue();
		_tmpbigint = _dec.deserializeInteger();
		if (null != _tmpbigint)
		iServiceMode = _tmpbigint.intValue();
		oSrcDevInfo.deserialize(_dec);
		oWorkSnkDevInfo.deserialize(_dec);
 
		// Only when isNextOptional returns false for tag 0 is a new instance created, the same
		// implicit tag announced and the part decoded. Otherwise the field keeps its current
		// value: null on a new object, or the old part if deserialize is reused on a filled
		// object.
		if(!_dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poProtectSnkDevInfo = new QAsnDiagNeInfo();
			_dec.setNextImplicit(Decoder.buildTag(2, 0));
			poProtectSnkDevInfo.deserialize(_dec);
		}

		if(!_dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poSrcPortData = new QAsnUniResID();
			_dec.setNextImplicit(Decoder.buildTag(2, 1));
			poSrcPortData.deserialize(_dec);
		}

		if(!_dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poWorkSnkPortData = new QAsnUniResID();
			_dec.setNextImplicit(Decoder.buildTag(2, 2));
			poWorkSnkPortData.deserialize(_dec);
		}

		if(!_dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poProtectSnkPortData = new QAsnUniResID();
			_dec.setNextImplicit(Decoder.buildTag(2, 3));
			poProtectSnkPortData.deserialize(_dec);
		}
		// Both lists decode into the instances created at construction rather than into new ones.
		lstPwTrailInfo.deserialize(_dec);
		lstTnlTrailInfo.deserialize(_dec);
		_tmpbigint = _dec.deserializeInteger();
		if (null != _tmpbigint)
		iApsID = _tmpbigint.intValue();
		_tmpbigint = _dec.deserializeInteger();
		if (null != _tmpbigint)
		iApsType = _tmpbigint.intValue();
		
		if(!_dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poAtmAttr = new QAsnAtmAttr();
			_dec.setNextImplicit(Decoder.buildTag(2, 4));
			poAtmAttr.deserialize(_dec);
		}

		if(!_dec.isNextOptional(Decoder.buildTag(2, 5))) {
	        poCesAttr = new QAsnCesAttr();
	        _dec.setNextImplicit(Decoder.buildTag(2, 5));
	        poCesAttr.deserialize(_dec);
		}

		if(!_dec.isNextOptional(Decoder.buildTag(2, 6))) {
	        poEthAttr = new QAsnEthAttr();
	        _dec.setNextImplicit(Decoder.buildTag(2, 6));
	        poEthAttr.deserialize(_dec);
		}

		if(!_dec.isNextOptional(Decoder.buildTag(2, 7))) {
	        poExAttrList = new QAsnNVSList();
	        _dec.setNextImplicit(Decoder.buildTag(2, 7));
	        poExAttrList.deserialize(_dec);
		}
		_dec.finishedBy(_seq_nr);
	}


	/* Print the data structure */
	public void print(java.io.PrintStream _os, int _idt)
	{
		// The header line starts at the caller's current column. Each field then goes on its own
		// line, indented _idt+2 spaces, and nested parts get that deeper indent. For _idt = 0,
		// fields start at column 2 and the closing brace sits at column 0, with no newline after
		// it.
		_os.println("{ -- SEQUENCE --");

		for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
		_os.print("oServiceFlag = ");
		oServiceFlag.print(_os, _idt+2);
		_os.println(',');

		for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
		_os.print("iRunningStatus = ");
		_os.print(iRunningStatus);
		_os.println(',');

		for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
		_os.print("iEnableStatus = ");
		_os.print(iEnableStatus);
		_os.println(',');

		for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
		_os.print("iServiceMode = ");
		_os.print(iServiceMode);
		_os.println(',');

		for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
		_os.print("oSrcDevInfo = ");
		oSrcDevInfo.print(_os, _idt+2);
		_os.println(',');

		for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
		_os.print("oWorkSnkDevInfo = ");
		oWorkSnkDevInfo.print(_os, _idt+2);
		_os.println(',');

		// Absent optional parts leave no line at all in the output.
		if (poProtectSnkDevInfo != null) {
			for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
			_os.print("poProtectSnkDevInfo = ");
			poProtectSnkDevInfo.print(_os, _idt+2);
			_os.println(',');
		}

		if (poSrcPortData != null) {
			for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
			_os.print("poSrcPortData = ");
			poSrcPortData.print(_os, _idt+2);
			_os.println(',');
		}

		if (poWorkSnkPortData != null) {
			for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
			_os.print("poWorkSnkPortData = ");
			poWorkSnkPortData.print(_os, _idt+2);
			_os.println(',');
		}

		if (poProtectSnkPortData != null) {
			for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
			_os.print("poProtectSnkPortData = ");
			poProtectSnkPortData.print(_os, _idt+2);
			_os.println(',');
		}
		for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
		_os.print("lstPwTrailInfo = ");
		lstPwTrailInfo.print(_os, _idt+2);
		_os.println(',');

		for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
		_os.print("lstTnlTrailInfo = ");
		lstTnlTrailInfo.print(_os, _idt+2);
		_os.println(',');
		for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
		_os.print("iApsID = ");
		_os.print(iApsID);
		_os.println(',');
		for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
		_os.print("iApsType = ");
		_os.print(iApsType);
		_os.println(',');
		if (poAtmAttr != null) {
		    for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
		    _os.print("poAtmAttr = ");
		    poAtmAttr.print(_os, _idt+2);
			_os.println(',');
		}
		if (poCesAttr != null) {
			for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
			_os.print("poCesAttr = ");
			poCesAttr.print(_os, _idt+2);
			_os.println(',');
		}
		if (poEthAttr != null) {
		    for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
			_os.print("poEthAttr = ");
			poEthAttr.print(_os, _idt+2);
		    _os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
			_os.print("poExAttrList = ");
			poExAttrList.print(_os, _idt+2);
			// This final field ends with a bare newline instead of a comma. When poExAttrList is
			// absent, the listing ends on the comma of the field before it.
			_os.println();
		}
		for (int ii=0; ii<_idt; ii++) _os.print(' ');
		_os.print('}');
	}
	/**
	 * Uses indent 0 for a top-level dump.
	 */
	public void print(java.io.PrintStream _os)
	{
		print(_os, 0);
	}
	/**
	 * Captures print output in memory and turns the bytes into a string with the platform default
	 * charset.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream _baos =
		new java.io.ByteArrayOutputStream();
		java.io.PrintStream _ps = new java.io.PrintStream(_baos);
		print(_ps);
		_ps.close();
		return _baos.toString();
	}
}
