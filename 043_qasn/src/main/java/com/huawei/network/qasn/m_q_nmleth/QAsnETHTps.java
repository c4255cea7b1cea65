/*
 * Describes a termination point: network element, shelf, slot, sub-slot and port numbers plus five
 * big-integer identifiers, encoded as one SEQUENCE. shelfID and subSlotID are optional and use
 * Integer so that null can mean absent. serialize emits them only when non-null under implicit
 * tags, and deserialize fills them only when the decoder reports the tag as present. The other
 * fields are mandatory and must keep the same order in both methods, while print skips absent
 * optional fields.
 */
package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnETHTps implements FStruct{
	/**
	 * component: neID
	 * */
	public int neID;

	/**
	 * component: shelfID
	 * */
	public Integer shelfID ;

	/**
	 * component: slotID
	 * */
	public int slotID;

	/**
	 * component: subSlotID
	 * */
	public Integer subSlotID;

	/**
	 * component: portID
	 * */
	public int portID;

	/**
	 * component: tunnel
	 * */
	public BigInteger tunnel;

	/**
	 * component: vclable
	 * */
	public BigInteger vclable;

	/**
	 * component: cvlanID
	 * */
	public BigInteger cvlanID;

	/**
	 * component: svlanID
	 * */
	public BigInteger svlanID;

	/**
	 * component: vbID
	 * */
	public BigInteger vbID;



	public QAsnETHTps(){
		// -1 marks an unset mandatory number, the optional ones start null to mean absent, and the
		// five big integers stay null until set.
		this.neID = -1;
		this.shelfID = null;
		this.slotID = -1;
		this.subSlotID = null;
		this.portID = -1;
	}

	public QAsnETHTps(QAsnETHTps arg){
		this.neID = arg.neID;
		if(null != arg.shelfID){
			// Integer and BigInteger values are immutable, so sharing the references with arg
			// gives an independent copy.
			this.shelfID = arg.shelfID;
		}
		this.slotID = arg.slotID;
		if(null != arg.subSlotID){
			this.subSlotID = arg.subSlotID;
		}
		this.portID = arg.portID;
		this.tunnel = arg.tunnel;
		this.vclable = arg.vclable;
		this.cvlanID = arg.cvlanID;
		this.svlanID = arg.svlanID;
		this.vbID = arg.vbID;

	}

	public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();

		// Mandatory ints pass through BigInteger.valueOf, so an unset -1 is encoded as the value
		// -1.
		enc.serializeInteger(BigInteger.valueOf(neID));

		if(null != shelfID){
			// The tag built from (2,0) marks shelfID and the one from (2,1) marks subSlotID.
			// deserialize checks the same tags at the same positions: between neID and slotID, and
			// between slotID and portID.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(shelfID.intValue()));
		}

		enc.serializeInteger(BigInteger.valueOf(slotID));

		if(null != subSlotID){
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(BigInteger.valueOf(subSlotID.intValue()));
		}
		enc.serializeInteger(BigInteger.valueOf(portID));
		enc.serializeInteger(tunnel);
		enc.serializeInteger(vclable);
		enc.serializeInteger(cvlanID);
		enc.serializeInteger(svlanID);
		enc.serializeInteger(vbID);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)throws FStruException{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if(null != bi){
			this.neID = bi.intValue();
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// shelfID is set to 0 first, so if the tagged value decodes to null the field still
			// reads as present with the value 0.
			this.shelfID =new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.shelfID = bi1.intValue();
			}
		}
		// bi is reused for slotID. On a null result slotID keeps its prior value, which is -1 on a
		// fresh object.
		bi = dec.deserializeInteger();
		if(null != bi){
			this.slotID = bi.intValue();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// This follows the same pattern as shelfID: a present tag with no decoded integer
			// leaves subSlotID at 0.
			this.subSlotID =new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.subSlotID = bi.intValue();
			}
		}
		bi = dec.deserializeInteger();
		if(null != bi){
			this.portID = bi.intValue();
		}
		// The five identifiers take the decoder's result directly, including null.
		this.tunnel = dec.deserializeInteger();
		this.vclable = dec.deserializeInteger();
		this.cvlanID = dec.deserializeInteger();
		this.svlanID = dec.deserializeInteger();
		this.vbID = dec.deserializeInteger();


		dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent){
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');

		if (null != shelfID){
			for (int ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("shelfID = ");
			os.print(shelfID.toString());
			os.println(',');
		}

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("slotID = ");
		os.print(slotID);
		os.println(',');

		if (null != subSlotID){
			for (int ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("subSlotID = ");
			os.print(subSlotID.toString());
			os.println(',');
		}

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("portID = ");
		os.print(portID);
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("tunnel = ");
		// print calls toString on each of the five identifiers, so all of them must be set before
		// printing.
		os.print(tunnel.toString());
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("vclable = ");
		os.print(vclable.toString());
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("cvlanID = ");
		os.print(cvlanID.toString());
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("svlanID = ");
		os.print(svlanID.toString());
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("vbID = ");
		os.print(vbID.toString());
		os.println();


		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString () {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
