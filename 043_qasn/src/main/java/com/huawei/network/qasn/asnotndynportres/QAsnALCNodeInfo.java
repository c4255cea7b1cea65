/*
 * Describes one node: an integer neID, the three BigInteger values attenuation, attenuationRef and
 * degradeAlarmThreshold, a QAsnWDMPathIndexList of ports, and an optional QAsnNVSList. serialize
 * writes them as one SEQUENCE in declaration order, and deserialize reads them back in that same
 * order, so reordering fields on one side breaks the other. The optional list is carried under tag
 * (2,0) on both sides. print emits one field per line, and toString captures that text.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.math.BigInteger;

public class QAsnALCNodeInfo implements net.quarania.fstru.FStruct {
	public int neID = -1;
	/**
	 * The three BigInteger fields start null, and print calls toString on each, so they must be
	 * set by assignment or deserialize before print or toString is used.
	 */
	public BigInteger attenuation;
	public BigInteger attenuationRef;
	public BigInteger degradeAlarmThreshold;
	public QAsnWDMPathIndexList portList = new QAsnWDMPathIndexList();

	public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList = null;
	public QAsnALCNodeInfo(){
	}

	public QAsnALCNodeInfo(QAsnALCNodeInfo arg){
		neID = arg.neID;
		// BigInteger values are immutable, so sharing the references with arg is enough here.
		attenuation = arg.attenuation;
		attenuationRef = arg.attenuationRef;
		degradeAlarmThreshold = arg.degradeAlarmThreshold;
		portList = new QAsnWDMPathIndexList(arg.portList);

		if (arg.poExAttrList != null)
			poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.poExAttrList);
	}
	public void serialize(net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(attenuation);
		enc.serializeInteger(attenuationRef);
		enc.serializeInteger(degradeAlarmThreshold);
		portList.serialize(enc);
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

		BigInteger bi; 
		bi = dec.deserializeInteger();
		// A null result leaves neID at its previous value, which is -1 on a fresh instance.
		if(null!=bi)
			neID = bi.intValue();
		attenuation = dec.deserializeInteger();
		attenuationRef = dec.deserializeInteger();
		degradeAlarmThreshold = dec.deserializeInteger();
		portList.deserialize(dec);
		// Only when isNextOptional reports false for tag (2,0) is a new list created and read;
		// otherwise poExAttrList keeps its current value, null on a fresh instance.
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
			os.print("neID = ");
			os.print(neID);
			os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("attenuation = ");
			os.print(attenuation.toString());
			os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("attenuationRef = ");
			os.print(attenuationRef.toString());
			os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("degradeAlarmThreshold = ");
			os.print(degradeAlarmThreshold.toString());
			os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("portList = ");
			portList.print(os,indent+2);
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
