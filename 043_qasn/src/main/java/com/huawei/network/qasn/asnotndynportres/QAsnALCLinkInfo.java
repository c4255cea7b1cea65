/*
 * Holds a link ID, the link's QAsnALCNodeInfoList and an optional QAsnNVSList, and moves them in
 * that fixed order as one SEQUENCE through the encoder and decoder. deserialize must read fields
 * in exactly the order serialize writes them, and both sides mark the optional list with the same
 * tag (2,0). print lays the fields out one per line at indent+2, and toString reuses it.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.math.BigInteger;

public class QAsnALCLinkInfo implements net.quarania.fstru.FStruct {
	/**
	 * -1 stays in place when the decoder returns a null integer.
	 */
	public int alclinkID = -1;
	public QAsnALCNodeInfoList alcNodeInfoList = new QAsnALCNodeInfoList();

	public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList = null;
	public QAsnALCLinkInfo(){
	}

	/**
	 * The node list is rebuilt as a new list, but its QAsnALCNodeInfo elements are shared with
	 * arg.
	 */
	public QAsnALCLinkInfo(QAsnALCLinkInfo arg){
		alclinkID = arg.alclinkID;
		alcNodeInfoList = new QAsnALCNodeInfoList(arg.alcNodeInfoList);

		if (arg.poExAttrList != null)
			poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.poExAttrList);
	}
	public void serialize(net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(alclinkID));
		alcNodeInfoList.serialize(enc);
		if (poExAttrList != null) {
			// The implicit tag is set just before the nested serialize so that it applies to the
			// optional list.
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
		if(null!=bi)
			alclinkID = bi.intValue();
		alcNodeInfoList.deserialize(dec);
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
			os.print("alclinkID = ");
			os.print(alclinkID);
			os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("alcNodeInfoList = ");
			alcNodeInfoList.print(os,indent+2);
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
