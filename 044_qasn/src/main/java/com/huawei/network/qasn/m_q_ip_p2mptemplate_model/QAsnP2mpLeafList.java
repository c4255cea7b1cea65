/*
 * Holds one named leaf list with four optional parts, and converts it to and from the encoder's
 * SEQUENCE form or to indented text. The name is written first, untagged, and always. Each
 * optional part is a public field where null means absent, and it is written only when set, under
 * an implicit tag built from (2, n), with n running 0 to 3 in field order. deserialize reads the
 * parts back in that same order, so serialize, deserialize and print must all list them
 * identically.
 */
package com.huawei.network.qasn.m_q_ip_p2mptemplate_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnP2mpLeafList implements FStruct
{
	/**
	 * Required: serialize writes it with no null check and the copy constructor reads its length,
	 * so it must be set before either call.
	 */
	public byte[] leafListName;
	public QAsnLeafs poLeafs = null;
	public Integer poOperMask = null;
	public QAsnSingleReturn poOperResult = null;
	public QAsnNVSList poAttrNVSList = null;

	public QAsnP2mpLeafList() {
	}

	/**
	 * Byte arrays and nested structures get fresh copies, and the Integer is shared because it is
	 * immutable; the QAsnLeafs copy still shares its QAsnLeaf elements.
	 */
	public QAsnP2mpLeafList(QAsnP2mpLeafList arg) {
		leafListName = new byte[arg.leafListName.length];
		System.arraycopy(arg.leafListName, 0, leafListName, 0, arg.leafListName.length);
		if(arg.poLeafs != null) {
			poLeafs = new QAsnLeafs(arg.poLeafs);
		}
		if( arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}
		if( arg.poOperResult != null) {
			poOperResult = new QAsnSingleReturn(arg.poOperResult);
		}
		if( arg.poAttrNVSList != null) {
			poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
		}
	}

	public void serialize(Encoder enc)throws FStruException{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(leafListName);
		if( poLeafs != null ){
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poLeafs.serialize(enc);
		}
		if( poOperMask != null ){
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		if( poOperResult != null ){
			enc.setNextImplicit(Encoder.buildTag(2,2));
			poOperResult.serialize(enc);
		}
		if( poAttrNVSList != null ){
			enc.setNextImplicit(Encoder.buildTag(2,3));
			poAttrNVSList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)throws FStruException{
		int seq_nr = dec.deserializeSequence();
		leafListName=dec.deserializeOctetString();
		// A part is decoded only when isNextOptional returns false for its tag, so an encoding
		// that omits a part leaves its field untouched, which is null on a fresh object.
		if( !dec.isNextOptional(Decoder.buildTag(2,0)) )
		{
			poLeafs=new QAsnLeafs();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poLeafs.deserialize(dec);
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,1)) )
		{			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,1));
			java.math.BigInteger bi = dec.deserializeInteger();
			if ( null!=bi ){
				poOperMask = bi.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,2)) )
		{
			poOperResult=new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			poOperResult.deserialize(dec);
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,3)) )
		{
			poAttrNVSList=new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,3));
			poAttrNVSList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,int indent){
		os.println("{ -- SEQUENCE --");
		for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
		os.print("leafListName = ");
		os.print(FStruFormat.convertToString(leafListName));
		os.println(',');
		if( this.poLeafs!=null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poLeafs = ");
			poLeafs.print(os,indent+2);
			os.println(',');
		}
		if( this.poOperMask!= null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if( this.poOperResult!=null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poOperResult = ");
			poOperResult.print(os,indent+2);
			os.println(',');
		}
		if( this.poAttrNVSList!=null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poAttrNVSList = ");
			poAttrNVSList.print(os,indent+2);
			// The last part ends its line without a comma; when it is absent, the part printed
			// before it keeps its trailing comma before the closing brace.
			os.println();
		}
		for( int ii=0; ii<indent; ii++ ) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os ){ print(os,0); }

	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
