/*
 * Holds a trail record made of five mandatory byte-array fields, a mandatory creation time and two
 * optional fields, activeTime and attemperNO. serialize writes the mandatory fields in order, then
 * each optional one only when it is non-null, under an implicit tag. deserialize reads in the same
 * order and fills an optional field only when the decoder reports its tag as present. print lists
 * the present fields at indent plus two, and toString captures print at indent zero.
 */
package com.huawei.network.qasn.m_q_nmleth;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnETHDefinedTrailInfo  implements FStruct{

	/**
	 * component: trailName
	 */
	public byte[] trailName;

	/**
	 * component: trailMemo
	 */
	public byte[] trailMemo;

	/**
	 * component: defAttr1
	 * */
	public byte[] defAttr1 ;

	/**
	 * component: defAttr2
	 * */
	public byte[] defAttr2 ;
	/**
	 * component: dataType
	 * */
	public byte[] dataType;

	/**
	 * component: createTime
	 * */
	public QAsnDateTimeType createTime;

	/**
	 * component: activeTime
	 * */
	public  QAsnDateTimeType activeTime ;

	/**
	 * component: attemperNO
	 * */
	public byte[] attemperNO;


	public QAsnETHDefinedTrailInfo(){
		// createTime is allocated up front because deserialize decodes into it in place rather
		// than creating it. The two optional fields start null, which means absent.
		this.createTime = new QAsnDateTimeType();
		this.activeTime = null;
		this.attemperNO = null;

	}

	public QAsnETHDefinedTrailInfo(QAsnETHDefinedTrailInfo arg){
		// The five mandatory arrays of arg must be non-null, and each is copied into a fresh
		// array.
		this.trailName = new  byte[arg.trailName.length];
		System.arraycopy(arg.trailName,0,this.trailName,0,arg.trailName.length);
		this.trailMemo = new byte[arg.trailMemo.length];
		System.arraycopy(arg.trailMemo,0,this.trailMemo,0,arg.trailMemo.length);
		this.defAttr1 = new byte[arg.defAttr1.length];
		System.arraycopy(arg.defAttr1,0,this.defAttr1,0,arg.defAttr1.length);
		this.defAttr2 = new byte[arg.defAttr2.length];
		System.arraycopy(arg.defAttr2,0,this.defAttr2,0,arg.defAttr2.length);
		this.dataType = new byte[arg.dataType.length];
		System.arraycopy(arg.dataType,0,this.dataType,0,arg.dataType.length);

		this.createTime = new QAsnDateTimeType(arg.createTime);

		// Optional fields are copied only when present, so a null in arg stays null here.
		if(arg.activeTime != null){
			this.activeTime = new QAsnDateTimeType(arg.activeTime);
		}

		if(arg.attemperNO != null){
			this.attemperNO = new byte[arg.attemperNO.length];
			System.arraycopy(arg.attemperNO,0,this.attemperNO,0,arg.attemperNO.length);
		}
	}

	public void serialize(Encoder enc)throws FStruException{
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(trailName);
		enc.serializeOctetString(trailMemo);
		enc.serializeOctetString(defAttr1);
		enc.serializeOctetString(defAttr2);
		enc.serializeOctetString(dataType);

		createTime.serialize(enc);

		if(null != activeTime){
			// The implicit tag applies only to the next value, and it lets the decoder tell
			// activeTime from attemperNO. These tag values must match the ones deserialize checks.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			activeTime.serialize(enc);
		}

		if (null != attemperNO){
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeOctetString(attemperNO);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();

		this.trailName = dec.deserializeOctetString();
		this.trailMemo = dec.deserializeOctetString();
		this.defAttr1 = dec.deserializeOctetString();
		this.defAttr2 = dec.deserializeOctetString();
		this.dataType = dec.deserializeOctetString();

		this.createTime.deserialize(dec);

		// A false result from isNextOptional is taken to mean the tagged field is present, so a
		// new time object is made and decoded. Otherwise activeTime is left unchanged.
		if(!dec.isNextOptional(Decoder.buildTag(2,0))){
			this.activeTime = new QAsnDateTimeType();
			// The implicit tag is set again before decoding so the value is read under the same
			// tag that serialize used.
			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.activeTime.deserialize(dec);
		}

		// This field is checked after activeTime, matching the order in serialize. attemperNO can
		// be present even when activeTime is absent.
		if(!dec.isNextOptional(Decoder.buildTag(2,1))){
			dec.setNextImplicit(Decoder.buildTag(2,1));
			this.attemperNO = dec.deserializeOctetString();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("trailName = ");
		os.print(FStruFormat.convertToString(trailName));
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("trailMemo = ");
		os.print(FStruFormat.convertToString(trailMemo));
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("defAttr1 = ");
		os.print(FStruFormat.convertToString(defAttr1));
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("defAttr2 = ");
		os.print(FStruFormat.convertToString(defAttr2));
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("dataType = ");
		os.print(FStruFormat.convertToString(dataType));
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("createTime = ");
		this.createTime.print(os, indent + 2);
		os.println(',');

		// An absent optional field prints nothing at all, not even its label.
		if(null != this.activeTime){
			for (int ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("activeTime = ");
			this.activeTime.print(os, indent + 2);
			os.println(',');
		}

		if(null != this.attemperNO){
			for (int ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("attemperNO = ");
			os.print(FStruFormat.convertToString(attemperNO));
			os.println();
		}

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
