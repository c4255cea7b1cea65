/*
 * Holds a named template of sixteen optional settings and converts it to and from the encoder's
 * SEQUENCE form or to indented text. templateName is always written first, untagged. Every other
 * field is null when absent and is written only when set, under an implicit tag built from (2, n),
 * where n is the field's position 0 to 15 among the optional fields. deserialize tests for those
 * tags in the same ascending order, and print walks the fields in that order too. A new field
 * therefore needs matching changes in the copy constructor, serialize, deserialize and print.
 */
package com.huawei.network.qasn.m_q_ip_p2mptemplate_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnP2mpTeTemplate implements FStruct
{
	/**
	 * Required: serialize writes it with no null check and the copy constructor reads its length,
	 * so it must be set before either call.
	 */
	public byte[] templateName;
	/**
	 * Eleven of the optional fields are Integers, encoded through serializeInteger and narrowed
	 * back to int when decoded.
	 */
	public Integer poRecordRouteMode = null;
	public Integer poResvStyle = null;
	public Integer poSetupPriority = null;
	public Integer poHoldPriority = null;
	/**
	 * Kept as BigInteger, unlike the other numbers, so a decoded value is stored whole with no
	 * 32-bit narrowing.
	 */
	public java.math.BigInteger poBandwidth = null;
	public Integer poReoptimization = null;
	public Integer poReoptiFrequency = null;
	public Integer poLsptpOutbound = null;
	public Integer poPathMetricType = null;
	public Integer poTiebreaking = null;
	public Integer poHopLimit = null;
	/**
	 * The only optional byte array; it goes under tag 11 and is printed through FStruFormat like
	 * templateName.
	 */
	public byte[] poLeafListName = null;
	public QAsnP2mpTemplateFrr poMplsTeP2mpTemplateFrr = null;
	public Integer poOperMask = null;
	public QAsnNVSList poAttrNVSList = null;
	public QAsnSingleReturn poOperResult = null;

	public QAsnP2mpTeTemplate() {
	}

	/**
	 * Integers and the BigInteger are immutable and simply shared. Both byte arrays are copied
	 * element by element, and the three nested structures are copied through their own copy
	 * constructors. templateName must be non-null here, because its length is read with no check.
	 */
	public QAsnP2mpTeTemplate(QAsnP2mpTeTemplate arg) {
		templateName = new byte[arg.templateName.length];
		System.arraycopy(arg.templateName, 0, templateName, 0, arg.templateName.length);
		if( arg.poRecordRouteMode != null) {
			poRecordRouteMode = arg.poRecordRouteMode;
		}
		if( arg.poResvStyle != null) {
			poResvStyle = arg.poResvStyle;
		}
		if( arg.poSetupPriority != null) {
			poSetupPriority = arg.poSetupPriority;
		}
		if( arg.poHoldPriority != null) {
			poHoldPriority = arg.poHoldPriority;
		}
		if( arg.poBandwidth != null) {
			poBandwidth = arg.poBandwidth;
		}
		if( arg.poReoptimization != null) {
			poReoptimization = arg.poReoptimization;
		}
		if( arg.poReoptiFrequency != null) {
			poReoptiFrequency = arg.poReoptiFrequency;
		}
		if( arg.poLsptpOutbound != null) {
			poLsptpOutbound = arg.poLsptpOutbound;
		}
		if( arg.poPathMetricType != null) {
			poPathMetricType = arg.poPathMetricType;
		}
		if( arg.poTiebreaking != null) {
			poTiebreaking = arg.poTiebreaking;
		}
		if( arg.poHopLimit != null) {
			poHopLimit = arg.poHopLimit;
		}
		if(arg.poLeafListName != null) {
			poLeafListName =  new byte[arg.poLeafListName.length];
			System.arraycopy(arg.poLeafListName, 0, poLeafListName, 0, arg.poLeafListName.length);
		}
		if(arg.poMplsTeP2mpTemplateFrr != null) {
			poMplsTeP2mpTemplateFrr = new QAsnP2mpTemplateFrr(arg.poMplsTeP2mpTemplateFrr);
		}
		if( arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}
		if(arg.poAttrNVSList != null) {
			poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
		}
		if(arg.poOperResult != null) {
			poOperResult = new QAsnSingleReturn(arg.poOperResult);
		}
	}

	public void serialize(Encoder enc)throws FStruException{
		// Optional fields are written in declaration order, with tags 0 through 15. Because
		// deserialize tests for them in that ascending order, moving a field or inserting one
		// means renumbering its tag in serialize and deserialize together.
		int seq_nr = enc.serializeSequence();
		// Written untagged and unconditionally, so the decoder reads it first with no presence
		// test.
		enc.serializeOctetString(templateName);
		if( poRecordRouteMode != null ){
			enc.setNextImplicit(Encoder.buildTag(2,0));
			// serializeInteger takes a BigInteger, so each Integer is widened with
			// BigInteger.valueOf, which keeps the exact value including sign; for example, -1 is
			// passed as BigInteger -1.
			enc.serializeInteger(java.math.BigInteger.valueOf(poRecordRouteMode.intValue()));
		}
		if( poResvStyle != null ){
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(java.math.BigInteger.valueOf(poResvStyle.intValue()));
		}
		if( poSetupPriority != null ){
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(java.math.BigInteger.valueOf(poSetupPriority.intValue()));
		}
		if( poHoldPriority != null ){
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeInteger(java.math.BigInteger.valueOf(poHoldPriority.intValue()));
		}
		if( poBandwidth != null ){
			enc.setNextImplicit(Encoder.buildTag(2,4));
			// Passed straight through, so values beyond the int range are encoded in full.
			enc.serializeInteger(poBandwidth);
		}
		if( poReoptimization != null ){
			enc.setNextImplicit(Encoder.buildTag(2,5));
			enc.serializeInteger(java.math.BigInteger.valueOf(poReoptimization.intValue()));
		}
		if( poReoptiFrequency != null ){
			enc.setNextImplicit(Encoder.buildTag(2,6));
			enc.serializeInteger(java.math.BigInteger.valueOf(poReoptiFrequency.intValue()));
		}
		if( poLsptpOutbound != null ){
			enc.setNextImplicit(Encoder.buildTag(2,7));
			enc.serializeInteger(java.math.BigInteger.valueOf(poLsptpOutbound.intValue()));
		}
		if( poPathMetricType != null ){
			enc.setNextImplicit(Encoder.buildTag(2,8));
			enc.serializeInteger(java.math.BigInteger.valueOf(poPathMetricType.intValue()));
		}
		if( poTiebreaking != null ){
			enc.setNextImplicit(Encoder.buildTag(2,9));
			enc.serializeInteger(java.math.BigInteger.valueOf(poTiebreaking.intValue()));
		}
		if( poHopLimit != null ){
			enc.setNextImplicit(Encoder.buildTag(2,10));
			enc.serializeInteger(java.math.BigInteger.valueOf(poHopLimit.intValue()));
		}
		if( poLeafListName != null ){
			enc.setNextImplicit(Encoder.buildTag(2,11));
			enc.serializeOctetString(poLeafListName);
		}
		if( poMplsTeP2mpTemplateFrr != null ){
			enc.setNextImplicit(Encoder.buildTag(2,12));
			poMplsTeP2mpTemplateFrr.serialize(enc);
		}
		if( poOperMask != null ){
			enc.setNextImplicit(Encoder.buildTag(2,13));
			enc.serializeInteger(java.math.BigInteger.valueOf(poOperMask.intValue()));
		}
		if( poAttrNVSList != null ){
			enc.setNextImplicit(Encoder.buildTag(2,14));
			poAttrNVSList.serialize(enc);
		}
		if( poOperResult != null ){
			enc.setNextImplicit(Encoder.buildTag(2,15));
			poOperResult.serialize(enc);
		}
		// Closes the sequence by passing back the number serializeSequence returned, which pairs
		// the close with the open.
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)throws FStruException{
		// Mirrors serialize: the untagged name comes first, then one presence test per tag, from 0
		// to 15 in ascending order. A field whose tag is not found is left untouched, which is
		// null on a fresh object.
		int seq_nr = dec.deserializeSequence();
		templateName=dec.deserializeOctetString();
		if( !dec.isNextOptional(Decoder.buildTag(2,0)) )
		{			poRecordRouteMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			java.math.BigInteger bi = dec.deserializeInteger();
			if ( null!=bi ){
				poRecordRouteMode = bi.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,1)) )
		{			poResvStyle = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,1));
			java.math.BigInteger bi = dec.deserializeInteger();
			if ( null!=bi ){
				poResvStyle = bi.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,2)) )
		{			poSetupPriority = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,2));
			java.math.BigInteger bi = dec.deserializeInteger();
			if ( null!=bi ){
				poSetupPriority = bi.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,3)) )
		{			poHoldPriority = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,3));
			java.math.BigInteger bi = dec.deserializeInteger();
			if ( null!=bi ){
				poHoldPriority = bi.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,4)) )
		{
			// No default here: if deserializeInteger returns null, the field stays null, so
			// serialize and print then treat it as absent.
			dec.setNextImplicit(Decoder.buildTag(2,4));
			poBandwidth=dec.deserializeInteger();
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,5)) )
		{			poReoptimization = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,5));
			java.math.BigInteger bi = dec.deserializeInteger();
			if ( null!=bi ){
				poReoptimization = bi.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,6)) )
		{			poReoptiFrequency = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,6));
			java.math.BigInteger bi = dec.deserializeInteger();
			if ( null!=bi ){
				poReoptiFrequency = bi.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,7)) )
		{			poLsptpOutbound = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,7));
			java.math.BigInteger bi = dec.deserializeInteger();
			if ( null!=bi ){
				poLsptpOutbound = bi.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,8)) )
		{			poPathMetricType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,8));
			java.math.BigInteger bi = dec.deserializeInteger();
			if ( null!=bi ){
				poPathMetricType = bi.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,9)) )
		{			poTiebreaking = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,9));
			java.math.BigInteger bi = dec.deserializeInteger();
			if ( null!=bi ){
				poTiebreaking = bi.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,10)) )
		{			poHopLimit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,10));
			java.math.BigInteger bi = dec.deserializeInteger();
			if ( null!=bi ){
				poHopLimit = bi.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,11)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2,11));
			poLeafListName=dec.deserializeOctetString();
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,12)) )
		{
			// The nested object is created before its deserialize call and reads from the
			// decoder's current position, so it runs between the tag-12 and tag-13 tests.
			poMplsTeP2mpTemplateFrr=new QAsnP2mpTemplateFrr();
			dec.setNextImplicit(Decoder.buildTag(2,12));
			poMplsTeP2mpTemplateFrr.deserialize(dec);
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,13)) )
		{			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,13));
			java.math.BigInteger bi = dec.deserializeInteger();
			if ( null!=bi ){
				poOperMask = bi.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,14)) )
		{
			poAttrNVSList=new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,14));
			poAttrNVSList.deserialize(dec);
		}
		if( !dec.isNextOptional(Decoder.buildTag(2,15)) )
		{
			poOperResult=new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2,15));
			poOperResult.deserialize(dec);
		}
		// Ends the sequence by passing back the number deserializeSequence returned.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each non-null field goes on its own line, indented indent+2 spaces, and nested structures
	 * are printed with indent+2. With indent 0, fields start at column 2, the inner lines of a
	 * nested structure at column 4, its brace at column 2, and the outer brace at column 0.
	 */
	public void print(PrintStream os,int indent){
		os.println("{ -- SEQUENCE --");
		for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
		os.print("templateName = ");
		// Printed without a presence check, since the field is treated as required.
		os.print(FStruFormat.convertToString(templateName));
		os.println(',');
		if( this.poRecordRouteMode!= null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poRecordRouteMode = ");
			os.print(poRecordRouteMode.toString());
			os.println(',');
		}
		if( this.poResvStyle!= null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poResvStyle = ");
			os.print(poResvStyle.toString());
			os.println(',');
		}
		if( this.poSetupPriority!= null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poSetupPriority = ");
			os.print(poSetupPriority.toString());
			os.println(',');
		}
		if( this.poHoldPriority!= null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poHoldPriority = ");
			os.print(poHoldPriority.toString());
			os.println(',');
		}
		if( this.poBandwidth!= null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poBandwidth = ");
			// BigInteger.toString gives the full decimal value, so a bandwidth beyond the int
			// range still prints exactly.
			os.print(poBandwidth.toString());
			os.println(',');
		}
		if( this.poReoptimization!= null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poReoptimization = ");
			os.print(poReoptimization.toString());
			os.println(',');
		}
		if( this.poReoptiFrequency!= null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poReoptiFrequency = ");
			os.print(poReoptiFrequency.toString());
			os.println(',');
		}
		if( this.poLsptpOutbound!= null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poLsptpOutbound = ");
			os.print(poLsptpOutbound.toString());
			os.println(',');
		}
		if( this.poPathMetricType!= null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poPathMetricType = ");
			os.print(poPathMetricType.toString());
			os.println(',');
		}
		if( this.poTiebreaking!= null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poTiebreaking = ");
			os.print(poTiebreaking.toString());
			os.println(',');
		}
		if( this.poHopLimit!= null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poHopLimit = ");
			os.print(poHopLimit.toString());
			os.println(',');
		}
		if( this.poLeafListName!= null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poLeafListName = ");
			os.print(FStruFormat.convertToString(poLeafListName));
			os.println(',');
		}
		if( this.poMplsTeP2mpTemplateFrr!=null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poMplsTeP2mpTemplateFrr = ");
			poMplsTeP2mpTemplateFrr.print(os,indent+2);
			os.println(',');
		}
		if( this.poOperMask!= null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if( this.poAttrNVSList!=null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poAttrNVSList = ");
			poAttrNVSList.print(os,indent+2);
			os.println(',');
		}
		if( this.poOperResult!=null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poOperResult = ");
			poOperResult.print(os,indent+2);
			// The last field ends with a plain newline; when poOperResult is absent, the line
			// printed before it keeps its trailing comma before the closing brace.
			os.println();
		}
		// No newline follows the brace, so an enclosing print, or the caller, ends the line.
		for( int ii=0; ii<indent; ii++ ) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os ){ print(os,0); }

	public String toString(){
		// Renders print(os, 0) into memory; closing the PrintStream flushes it before the bytes
		// become a string in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
