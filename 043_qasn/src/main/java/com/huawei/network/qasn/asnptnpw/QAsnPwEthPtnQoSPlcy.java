/*
 * Describes one policy record: three integers, a description, nested queue and flow lists, two
 * more integers and a second description. It is encoded and decoded as a single SEQUENCE in a
 * fixed field order, and the two lists are written as nested SEQUENCE OF values at their place in
 * that order. The lists are created with the object, and deserialize fills them in place. print
 * nests each list's own text two spaces deeper, and toString captures the whole tree.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPwEthPtnQoSPlcy implements FStruct {
	public int neID = -1;
	public int type = -1;
	public int policyID = -1;
	public byte[] discription;
	/**
	 * Both lists are created here so serialize and deserialize can call them directly. A fresh
	 * policy encodes them as empty sequences.
	 */
	public QAsnPwEthPtnQueueList queueList = new QAsnPwEthPtnQueueList();
	public QAsnPwEthPtnFlowList flowList = new QAsnPwEthPtnFlowList();
	public int classfyShareInd = -1;
	public int wfqPlcy = -1;
	public byte[] wfqPlcyDescrip;
	public QAsnPwEthPtnQoSPlcy() {
	}
	/**
	 * Both arg.discription and arg.wfqPlcyDescrip must be non-null because their lengths size the
	 * new arrays. The two lists are rebuilt through their list copy constructors.
	 */
	public QAsnPwEthPtnQoSPlcy(QAsnPwEthPtnQoSPlcy arg){
		this.neID = arg.neID;
		this.type = arg.type;
		this.policyID = arg.policyID;
		this.discription = new byte[arg.discription.length];
		System.arraycopy(arg.discription,0,this.discription,0,arg.discription.length);
		this.queueList = new QAsnPwEthPtnQueueList(arg.queueList);
		this.flowList = new QAsnPwEthPtnFlowList(arg.flowList);
		this.classfyShareInd = arg.classfyShareInd;
		this.wfqPlcy = arg.wfqPlcy;
		this.wfqPlcyDescrip = new byte[arg.wfqPlcyDescrip.length];
		System.arraycopy(arg.wfqPlcyDescrip,0,this.wfqPlcyDescrip,0,arg.wfqPlcyDescrip.length);
	}
	/**
	 * The order is neID, type, policyID, discription, queueList, flowList, classfyShareInd,
	 * wfqPlcy, wfqPlcyDescrip. deserialize reads the same order, so the two methods must change
	 * together.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seqNr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.neID));
		enc.serializeInteger(BigInteger.valueOf(this.type));
		enc.serializeInteger(BigInteger.valueOf(this.policyID));
		enc.serializeOctetString(this.discription);
		// Each list writes its own SEQUENCE OF with an opening number and finishedBy, nested
		// inside this object's sequence.
		this.queueList.serialize(enc);
		this.flowList.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.classfyShareInd));
		enc.serializeInteger(BigInteger.valueOf(this.wfqPlcy));
		enc.serializeOctetString(this.wfqPlcyDescrip);
		enc.finishedBy(seqNr);
	}
	/**
	 * Integer fields change only on a non-null decode. Both byte arrays are replaced by whatever
	 * the decoder returns.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seqNr = dec.deserializeSequence();
		BigInteger it_neID = dec.deserializeInteger();
		if (null != it_neID)
			this.neID = it_neID.intValue();
		BigInteger it_type = dec.deserializeInteger();
		if (null != it_type)
			this.type = it_type.intValue();
		BigInteger it_policyID = dec.deserializeInteger();
		if (null != it_policyID)
			this.policyID = it_policyID.intValue();
		this.discription = dec.deserializeOctetString();
		this.queueList.deserialize(dec);
		// flowList appends to the entries it already holds, so decoding into a reused policy adds
		// to its old flows instead of replacing them.
		this.flowList.deserialize(dec);
		BigInteger it_classfyShareInd = dec.deserializeInteger();
		if (null != it_classfyShareInd)
			this.classfyShareInd = it_classfyShareInd.intValue();
		BigInteger it_wfqPlcy = dec.deserializeInteger();
		if (null != it_wfqPlcy)
			this.wfqPlcy = it_wfqPlcy.intValue();
		this.wfqPlcyDescrip = dec.deserializeOctetString();
		dec.finishedBy(seqNr);
	}
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("type = ");
		os.print(this.type);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("policyID = ");
		os.print(this.policyID);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("discription = ");
		os.print(FStruFormat.convertToString(this.discription));
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("queueList = ");
		// The nested list prints its header, its elements at indent + 4 and its brace at indent +
		// 2, and the comma after it lands right after that brace.
		this.queueList.print(os, indent + 2);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("flowList = ");
		this.flowList.print(os, indent + 2);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("classfyShareInd = ");
		os.print(this.classfyShareInd);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("wfqPlcy = ");
		os.print(this.wfqPlcy);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("wfqPlcyDescrip = ");
		os.print(FStruFormat.convertToString(this.wfqPlcyDescrip));
		// wfqPlcyDescrip is the last field, so it gets a newline instead of a comma.
		os.println();
		for (int _i = 0; _i < indent; _i++)
			os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		this.print(os, 0);
	}
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
