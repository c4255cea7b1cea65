/*
 * Holds capacity figures for one shelf: three integer identifiers, five octet-string capacity
 * values and an optional name-value attribute list, all encoded as one sequence. serialize and
 * deserialize walk the members in the same fixed order. The optional list is marked by an implicit
 * tag built from (2, 0), which both sides must use identically. print puts each member on its own
 * indented line, shows byte arrays through FStruFormat.convertToString and leaves the list out
 * when it is null.
 */
package com.huawei.network.qasn.m_q_trans_inventory_shelf;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnShelfXCCapacityInfo implements FStruct{
    public int neID;
    public int shelfID;
    public int xcType;
    public byte[] authTotalCapacity;
    public byte[] actualTotalCapacity;
    public byte[] usedOTNCapacity;
    public byte[] usedSDHCapacity;
    public byte[] usedPKTCapacity;
    public QAsnNVSList poExAttrList;

	
	public QAsnShelfXCCapacityInfo(){
		neID=-1;
		shelfID=-1;
		xcType=-1;
		// The five byte arrays stay null here, and the copy constructor reads each array's length,
		// so they must be assigned before an object is copied.
		poExAttrList = null;
	}
	public QAsnShelfXCCapacityInfo(QAsnShelfXCCapacityInfo arg){
		neID = arg.neID;
		shelfID = arg.shelfID;
		xcType = arg.xcType;
		// Each array is copied into a fresh buffer, so later writes to arg's bytes do not show up
		// here.
		authTotalCapacity=new byte[arg.authTotalCapacity.length];
		java.lang.System.arraycopy(arg.authTotalCapacity,0,authTotalCapacity,0,arg.authTotalCapacity.length);
		actualTotalCapacity=new byte[arg.actualTotalCapacity.length];
		java.lang.System.arraycopy(arg.actualTotalCapacity,0,actualTotalCapacity,0,arg.actualTotalCapacity.length);
		usedOTNCapacity=new byte[arg.usedOTNCapacity.length];
		java.lang.System.arraycopy(arg.usedOTNCapacity,0,usedOTNCapacity,0,arg.usedOTNCapacity.length);
		usedSDHCapacity=new byte[arg.usedSDHCapacity.length];
		java.lang.System.arraycopy(arg.usedSDHCapacity,0,usedSDHCapacity,0,arg.usedSDHCapacity.length);
		usedPKTCapacity=new byte[arg.usedPKTCapacity.length];
		java.lang.System.arraycopy(arg.usedPKTCapacity,0,usedPKTCapacity,0,arg.usedPKTCapacity.length);
		// Only poExAttrList is checked for null. A null list stays null instead of becoming empty,
		// which keeps it out of the encoding.
		if(null!= arg.poExAttrList){
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}else{
			poExAttrList = null;
		}
	}

	public void serialize(Encoder enc)
			throws FStruException {
		
		int seq_nr = enc.serializeSequence();
		
		//serialize the 'neID' member
		enc.serializeInteger(BigInteger.valueOf(this.neID));
		
		//serialize the 'shelfID' member
		enc.serializeInteger(BigInteger.valueOf(this.shelfID));
		
		//serialize the 'xcType' member
		enc.serializeInteger(BigInteger.valueOf(this.xcType));
		
		//serialize the 'authTotalCapacity' member
		enc.serializeOctetString(this.authTotalCapacity);
		
		//serialize the 'actualTotalCapacity' member
		enc.serializeOctetString(this.actualTotalCapacity);
		
		//serialize the 'usedOTNCapacity' member
		enc.serializeOctetString(this.usedOTNCapacity);
		
		//serialize the 'usedSDHCapacity' member
		enc.serializeOctetString(this.usedSDHCapacity);
		
		//serialize the 'usedPKTCapacity' member
		enc.serializeOctetString(this.usedPKTCapacity);
		
		//serialize the optional 'poExAttrList' field if any
		if(null!=this.poExAttrList)
		{
			// Setting the implicit tag just before the list serializes itself puts the list under
			// the tag that deserialize tests with isNextOptional. If this tag changed on only one
			// side, a written list would not be recognised when read.
			enc.setNextImplicit(Encoder.buildTag(2, 0 ));
			this.poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
		return;
	}
	public void deserialize(Decoder dec)
			throws FStruException {
		
		// Members are read back in exactly the order serialize wrote them. Each integer is
		// assigned only when the decoder returns non-null, whereas the five octet strings take
		// whatever the decoder returns.
		int seq_nr = dec.deserializeSequence();
		
		//deserialize the 'neID' member
		BigInteger neIDValue = dec.deserializeInteger();
		if(null != neIDValue)
			this.neID = neIDValue.intValue();
		
		//deserialize the 'shelfID' member
		BigInteger shelfIDValue = dec.deserializeInteger();
		if(null != shelfIDValue)
			this.shelfID = shelfIDValue.intValue();
		
		//deserialize the 'xcType' member
		BigInteger xcTypeValue = dec.deserializeInteger();
		if(null != xcTypeValue)
			this.xcType = xcTypeValue.intValue();
		
		//deserialize the 'authTotalCapacity' member
		this.authTotalCapacity = dec.deserializeOctetString();
		
		//deserialize the 'actualTotalCapacity' member
		this.actualTotalCapacity = dec.deserializeOctetString();
		
		//deserialize the 'usedOTNCapacity' member
		this.usedOTNCapacity = dec.deserializeOctetString();
		
		//deserialize the 'usedSDHCapacity' member
		this.usedSDHCapacity = dec.deserializeOctetString();
		
		//deserialize the 'usedPKTCapacity' member
		this.usedPKTCapacity = dec.deserializeOctetString();
		
		//check the next tag if the 'poExAttrList' field is there
		if(!dec.isNextOptional(Decoder.buildTag(2, 0 )))
		{
			// A fresh list is created only when the tag is found. If the tag is absent,
			// poExAttrList keeps its prior value, so a reused object that already held a list
			// keeps that old list.
			this.poExAttrList = new QAsnNVSList();
			// The tag is set as implicit again on the decoder side, so the list reads its contents
			// under the same (2, 0) tag the encoder used.
			dec.setNextImplicit(Decoder.buildTag(2, 0 ));
			this.poExAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
		return;
	}
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii<(indent+2);ii++) os.print(' ');
		os.print("neID");
		os.print(" = ");
		os.print(this.neID);
		os.println(',');
		for(int ii=0; ii<(indent+2);ii++) os.print(' ');
		os.print("shelfID");
		os.print(" = ");
		os.print(this.shelfID);
		os.println(',');
		for(int ii=0; ii<(indent+2);ii++) os.print(' ');
		os.print("xcType");
		os.print(" = ");
		os.print(this.xcType);
		os.println(',');
		for(int ii=0; ii<(indent+2);ii++) os.print(' ');
		os.print("authTotalCapacity");
		os.print(" = ");
		os.print(FStruFormat.convertToString(this.authTotalCapacity));
		os.println(',');
		for(int ii=0; ii<(indent+2);ii++) os.print(' ');
		os.print("actualTotalCapacity");
		os.print(" = ");
		os.print(FStruFormat.convertToString(this.actualTotalCapacity));
		os.println(',');
		for(int ii=0; ii<(indent+2);ii++) os.print(' ');
		os.print("usedOTNCapacity");
		os.print(" = ");
		os.print(FStruFormat.convertToString(this.usedOTNCapacity));
		os.println(',');
		for(int ii=0; ii<(indent+2);ii++) os.print(' ');
		os.print("usedSDHCapacity");
		os.print(" = ");
		os.print(FStruFormat.convertToString(this.usedSDHCapacity));
		os.println(',');
		for(int ii=0; ii<(indent+2);ii++) os.print(' ');
		os.print("usedPKTCapacity");
		os.print(" = ");
		os.print(FStruFormat.convertToString(this.usedPKTCapacity));
		os.println(',');
		if(null != this.poExAttrList){
			for(int ii=0; ii<(indent+2);ii++) os.print(' ');
			os.print("poExAttrList");
			os.print(" = ");
			this.poExAttrList.print(os,indent+2);
			os.println();
		}

		// With indent 0, the fields sit two spaces in and the brace at column zero. No newline
		// follows the brace, so a nesting caller prints its own separator.
		for(int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os,0);
	}
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
