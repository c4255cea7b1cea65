/*
 * Holds one ASN.1 SEQUENCE record for the recover request and moves it to and from the
 * Encoder/Decoder pair. The record has six integers, two octet strings, a nested list of
 * AsnAddiInfo items and three optional trailing fields. serialize and deserialize walk the fields
 * in one fixed order inside a sequence closed with finishedBy. Each optional field travels only
 * when non-null, under implicit tag [0], [1] or [2]. print produces an indented text form, which
 * toString captures.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * AsnManuRecoverSyncReqStrc
* ASN.1 source :
*    AsnManuRecoverSyncReqStrc  ::= SEQUENCE
*    {
*        lSerialNo         INTEGER ,
*        sFaultID          INTEGER,
*        lNodeType         INTEGER,
*        cDevType          INTEGER,
*        lDevSerialNo         INTEGER,
*       cHaveDevSerialNo      INTEGER,
*        strFdn            OCTET STRING,
*        strPara           OCTET STRING,
*        addiInfoList      AsnManuRecoverSyncReqStrcSeqOf,
*        strEndUserName    OCTET STRING OPTIONAL,
*        lEndTime          INTEGER OPTIONAL,
*       lAlmGroupID            INTEGER OPTIONAL
*    }

 */


public class AsnManuRecoverSyncReqStrc implements FStruct{

	/**
	 * The six BigInteger fields up to cHaveDevSerialNo start as null and must be assigned before
	 * print or toString, because print calls toString on each one directly.
	 */
	public BigInteger lSerialNo ;	/* DispType =>DATA_TYPE_INTEGER*/

	public BigInteger sFaultID ;	/* DispType =>DATA_TYPE_INTEGER*/

	public BigInteger lNodeType ;	/* DispType =>DATA_TYPE_INTEGER*/

	public BigInteger cDevType ;	/* DispType =>DATA_TYPE_INTEGER*/

	public BigInteger lDevSerialNo ;	/* DispType =>DATA_TYPE_INTEGER*/

	public BigInteger cHaveDevSerialNo ;	/* DispType =>DATA_TYPE_INTEGER*/

	/**
	 * strFdn and strPara are required, so the copy constructor reads their length and print
	 * formats them without a null check.
	 */
	public byte[] strFdn ;	/* DispType =>DATA_TYPE_OCTET_STRING_FIXED*/

	public byte[] strPara ;	/* DispType =>DATA_TYPE_OCTET_STRING_FIXED*/

	/**
	 * Starts as an empty list, so a record with no extra items still serializes a valid empty
	 * SEQUENCE OF, and deserialize has a list to append into.
	 */
	public AsnManuRecoverSyncReqStrcSeqOf addiInfoList=new AsnManuRecoverSyncReqStrcSeqOf();;	/* DispType =>DATA_TYPE_SEQUENCE_OF*/

	/**
	 * For the three optional fields, null marks the field as absent in serialize and print, and
	 * deserialize leaves it untouched when its tag is not next.
	 */
	public byte[] strEndUserName =null;	/* DispType =>DATA_TYPE_OCTET_STRING_FIXED*/

	public BigInteger lEndTime =null;	/* DispType =>DATA_TYPE_INTEGER*/

	public BigInteger lAlmGroupID =null;	/* DispType =>DATA_TYPE_INTEGER*/


    public AsnManuRecoverSyncReqStrc(){

    }

    /**
     * Copies the arrays into new arrays and builds a new list container. The BigInteger values are
     * shared, which works because BigInteger is immutable.
     */
    public AsnManuRecoverSyncReqStrc(AsnManuRecoverSyncReqStrc arg){

	this.lSerialNo = arg.lSerialNo;
	this.sFaultID = arg.sFaultID;
	this.lNodeType = arg.lNodeType;
	this.cDevType = arg.cDevType;
	this.lDevSerialNo = arg.lDevSerialNo;
	this.cHaveDevSerialNo = arg.cHaveDevSerialNo;
	this.strFdn = new byte[arg.strFdn.length];
	System.arraycopy(arg.strFdn,0,this.strFdn,0,arg.strFdn.length);
	this.strPara = new byte[arg.strPara.length];
	System.arraycopy(arg.strPara,0,this.strPara,0,arg.strPara.length);
	// The list copy constructor reuses the same AsnAddiInfo objects, so only the container is new.
	this.addiInfoList = new AsnManuRecoverSyncReqStrcSeqOf( arg.addiInfoList);
	if(arg.strEndUserName!=null){
	    this.strEndUserName = new byte[arg.strEndUserName.length];
	    System.arraycopy(arg.strEndUserName,0,this.strEndUserName,0,arg.strEndUserName.length);
	}
	// Absent optional values are simply not assigned, so they stay at their null default.
	if(arg.lEndTime!=null){
	    this.lEndTime = arg.lEndTime;
	}
	if(arg.lAlmGroupID!=null){
	    this.lAlmGroupID = arg.lAlmGroupID;
	}

    }




    /**
     * The write order here must match the read order in deserialize field for field, or the round
     * trip breaks.
     */
    public void serialize(Encoder enc) throws FStruException {
	// seq_nr marks the open sequence so that finishedBy can close it once the last optional field
	// is written.
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(lSerialNo);
	enc.serializeInteger(sFaultID);
	enc.serializeInteger(lNodeType);
	enc.serializeInteger(cDevType);
	enc.serializeInteger(lDevSerialNo);
	enc.serializeInteger(cHaveDevSerialNo);
	enc.serializeOctetString(strFdn);
	enc.serializeOctetString(strPara);
	((FStruct)addiInfoList).serialize(enc);
	if(strEndUserName!=null){
	    // Tags the next octet string as [0] in place of its usual tag, which lets the decoder spot
	    // this field even when the fields before it are omitted.
	    enc.setNextImplicit(Encoder.buildTag(2,0)); /*[0] IMPLICIT*/
	    enc.serializeOctetString(strEndUserName);
	}
	if(lEndTime!=null){
	    enc.setNextImplicit(Encoder.buildTag(2,1)); /*[1] IMPLICIT*/
	    enc.serializeInteger(lEndTime);
	}
	if(lAlmGroupID!=null){
	    enc.setNextImplicit(Encoder.buildTag(2,2)); /*[2] IMPLICIT*/
	    enc.serializeInteger(lAlmGroupID);
	}
	enc.finishedBy(seq_nr);
    }

    /**
     * Overwrites every required field in declared order before probing the optional ones.
     */
    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	lSerialNo = dec.deserializeInteger();
	sFaultID = dec.deserializeInteger();
	lNodeType = dec.deserializeInteger();
	cDevType = dec.deserializeInteger();
	lDevSerialNo = dec.deserializeInteger();
	cHaveDevSerialNo = dec.deserializeInteger();
	strFdn = dec.deserializeOctetString();
	strPara = dec.deserializeOctetString();
	// Decoded items are added after any items already present. For example, 1 existing item plus 4
	// decoded gives 5.
	addiInfoList.deserialize(dec);
	// isNextOptional returning false means the [0] element is present. The implicit tag is then
	// set so the octet string decodes under that tag.
	if(!dec.isNextOptional(Decoder.buildTag(2,0))){
	    dec.setNextImplicit(Decoder.buildTag(2,0));
	    strEndUserName = dec.deserializeOctetString();
	}
	if(!dec.isNextOptional(Decoder.buildTag(2,1))){
	    dec.setNextImplicit(Decoder.buildTag(2,1));
	    lEndTime = dec.deserializeInteger();
	}
	if(!dec.isNextOptional(Decoder.buildTag(2,2))){
	    dec.setNextImplicit(Decoder.buildTag(2,2));
	    lAlmGroupID = dec.deserializeInteger();
	}
	// Ends the sequence opened at the start of the method, matching the serialize side.
	dec.finishedBy(seq_nr);
    }

    /**
     * Writes "{ -- SEQUENCE --", then each present field on its own line at indent+2, then the
     * brace at indent without a newline. For example, at indent 4 each field line starts with 6
     * spaces.
     */
    public void print(PrintStream os,int indent ) {
	os.println("{ -- SEQUENCE --");
	for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
	os.print("lSerialNo = ");
	os.print(lSerialNo.toString());
	os.println(',');
	for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
	os.print("sFaultID = ");
	os.print(sFaultID.toString());
	os.println(',');
	for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
	os.print("lNodeType = ");
	os.print(lNodeType.toString());
	os.println(',');
	for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
	os.print("cDevType = ");
	os.print(cDevType.toString());
	os.println(',');
	for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
	os.print("lDevSerialNo = ");
	os.print(lDevSerialNo.toString());
	os.println(',');
	for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
	os.print("cHaveDevSerialNo = ");
	os.print(cHaveDevSerialNo.toString());
	os.println(',');
	for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
	os.print("strFdn = ");
	os.print(FStruFormat.convertToString(strFdn));
	os.println(',');
	for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
	os.print("strPara = ");
	os.print(FStruFormat.convertToString(strPara));
	os.println(',');
	for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
	os.print("addiInfoList = ");
	// The nested list prints at indent+2, with its items at indent+4 and its closing brace at
	// indent+2.
	addiInfoList.print(os,indent+2);
	os.println(',');
	if(strEndUserName!=null){

	    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
	    os.print("strEndUserName = ");
	    os.print(FStruFormat.convertToString(strEndUserName));
	    os.println(',');
	}

	if(lEndTime!=null){

	    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
	    os.print("lEndTime = ");
	    os.print(lEndTime.toString());
	    os.println(',');
	}

	if(lAlmGroupID!=null){

	    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
	    os.print("lAlmGroupID = ");
	    os.print(lAlmGroupID.toString());
	    // As the last field, lAlmGroupID ends its line with a bare newline and no comma.
	    os.println();
	}

	for(int ii=0;ii<indent;ii++) {os.print(' ');}
	// The brace is left without a newline, so the caller decides what follows it, as the list
	// printers do with a comma.
	os.print('}');
    }
    /**
     * Prints at indent 0, with the closing brace in the first column.
     */
    public void print( PrintStream os) {
	print(os,0);
    }

    /**
     * Collects print output in memory and turns it into a String with the platform default
     * charset.
     */
    public String toString(){
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	this.print(ps);
	ps.close();
	return baos.toString();
    }

};
