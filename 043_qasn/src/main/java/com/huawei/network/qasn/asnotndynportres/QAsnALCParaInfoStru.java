/*
 * Bundles a QAsnTinyIntList named linkIDList, four BigInteger settings (workMode,
 * detectionThreshold, compensationOffset, alarmThreshold), the boolean autoRegulateSwitch and an
 * optional QAsnNVSList into one SEQUENCE. serialize writes these in declaration order and ends
 * with the optional list under tag (2,0) when it is non-null. deserialize consumes them in the
 * same order. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.math.BigInteger;

public class QAsnALCParaInfoStru implements net.quarania.fstru.FStruct {
	/**
	 * Created empty, so deserialize can fill it in place without a null check.
	 */
	public com.huawei.network.qasn.m_q_common.QAsnTinyIntList linkIDList = new com.huawei.network.qasn.m_q_common.QAsnTinyIntList();
	/**
	 * The four BigInteger fields are null until set; print dereferences each one, so all four need
	 * values before printing.
	 */
	public BigInteger workMode;
	public BigInteger detectionThreshold;
	public BigInteger compensationOffset;
	public BigInteger alarmThreshold;
	public boolean autoRegulateSwitch;
	public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList = null;

	public QAsnALCParaInfoStru(){
	}

	public QAsnALCParaInfoStru(QAsnALCParaInfoStru arg){
		// Only the list container is rebuilt; the BigInteger fields share immutable values and the
		// boolean is copied by value.
		linkIDList = new com.huawei.network.qasn.m_q_common.QAsnTinyIntList(arg.linkIDList);
		workMode = arg.workMode;
		detectionThreshold = arg.detectionThreshold;
		compensationOffset = arg.compensationOffset;
		alarmThreshold = arg.alarmThreshold;
		autoRegulateSwitch = arg.autoRegulateSwitch;

		if (arg.poExAttrList != null)
			poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.poExAttrList);
	}
	public void serialize(net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();

		linkIDList.serialize(enc);
		enc.serializeInteger(workMode);
		enc.serializeInteger(detectionThreshold);
		enc.serializeInteger(compensationOffset);
		enc.serializeInteger(alarmThreshold);
		// The boolean is written after the four integers, and deserialize reads it at the same
		// position.
		enc.serializeBoolean(autoRegulateSwitch);
		if (poExAttrList != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// Reads must stay in the same order as the writes in serialize, since each decode call
		// consumes the next encoded element.
		linkIDList.deserialize(dec);
		workMode = dec.deserializeInteger();
		detectionThreshold = dec.deserializeInteger();
		compensationOffset = dec.deserializeInteger();
		alarmThreshold = dec.deserializeInteger();
		autoRegulateSwitch = dec.deserializeBoolean();
		// Without a (2,0)-tagged element the optional list is left as it was, null on a fresh
		// instance, and print then skips it.
		if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,0))){
			poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,0));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os,int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("linkIDList = ");
			linkIDList.print(os,indent+2);
			os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("workMode = ");
			os.print(workMode.toString());
			os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("detectionThreshold = ");
			os.print(detectionThreshold.toString());
			os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("compensationOffset = ");
			os.print(compensationOffset.toString());
			os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("alarmThreshold = ");
			os.print(alarmThreshold.toString());
			os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("autoRegulateSwitch = ");
			os.print(autoRegulateSwitch);
			os.println(',');
		if (poExAttrList != null) {
			for(int ii=0;ii<indent+2;ii++) os.print(' ');
				os.print("poExAttrList = ");
				poExAttrList.print(os,indent+2);
				os.println();
		}
		for(int ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os,0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
