/*
 * Holds one queue record made of a mandatory octet string strCirValue and nine optional fields,
 * and converts it to and from an encoded SEQUENCE through the Encoder and Decoder. A null optional
 * field means the element is absent: serialize skips it, deserialize leaves it unassigned, and
 * print omits its line. Optional elements carry implicit tags buildTag(2, 0) to buildTag(2, 8) in
 * declaration order, so serialize and deserialize must visit the fields in that same order.
 * toString reuses print, so its text matches the printed form.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosMseQosProfileQueueInfo implements FStruct
{    
    /**
     * Mandatory element, written first with its default tag. The copy constructor reads its length
     * without a null check, so a source whose strCirValue is null throws NullPointerException.
     */
    public byte[] strCirValue;
    /**
     * Optional elements start as null, which marks them absent. Each one's tag number follows this
     * declaration order, from 0 for postrPirValue up to 8 for postrPbsValue.
     */
    public byte[] postrPirValue = null;
    public byte[] postrQueueName = null;
    public byte[] postrFlowMapName = null;
    public byte[] postrGroupQueueName = null;
    /**
     * These two optional fields are enum objects rather than byte arrays. They encode, decode and
     * print through their own methods, under tags 4 and 6.
     */
    public AsnEmlQosUserQueueTypeEnum poiHeadLength = null;
    public byte[] postrSrvTmplName = null;
    public AsnEmlQosDirectionEnum poiDirection = null;
    public byte[] postrCbsValue = null;
    public byte[] postrPbsValue = null;

    /**
     * Leaves every optional field null and strCirValue unset, which is the state deserialize
     * expects to fill.
     */
    public AsnEmlQosMseQosProfileQueueInfo() {}

    /**
     * Deep copy: each byte array gets a new array of the same length, and the enum fields go
     * through their own copy constructors. Editing the copy's arrays never changes the source, and
     * null optionals in the source stay null in the copy.
     */
    public AsnEmlQosMseQosProfileQueueInfo(AsnEmlQosMseQosProfileQueueInfo v)
    {
        strCirValue = new byte[v.strCirValue.length];
        System.arraycopy(v.strCirValue, 0, strCirValue, 0, v.strCirValue.length);
		if( v.postrPirValue != null )
		{
            postrPirValue = new byte[v.postrPirValue.length];
            System.arraycopy(v.postrPirValue, 0, postrPirValue, 0, v.postrPirValue.length);
        }
		if( v.postrQueueName != null )
		{
            postrQueueName = new byte[v.postrQueueName.length];
            System.arraycopy(v.postrQueueName, 0, postrQueueName, 0, v.postrQueueName.length);
        }
		if( v.postrFlowMapName != null )
		{
            postrFlowMapName = new byte[v.postrFlowMapName.length];
            System.arraycopy(v.postrFlowMapName, 0, postrFlowMapName, 0, v.postrFlowMapName.length);
        }
		if( v.postrGroupQueueName != null )
		{
            postrGroupQueueName = new byte[v.postrGroupQueueName.length];
            System.arraycopy(v.postrGroupQueueName, 0, postrGroupQueueName, 0, v.postrGroupQueueName.length);
        }
		if( v.poiHeadLength != null )
		{
            poiHeadLength = new AsnEmlQosUserQueueTypeEnum(v.poiHeadLength);
        }
		if( v.postrSrvTmplName != null )
		{
            postrSrvTmplName = new byte[v.postrSrvTmplName.length];
            System.arraycopy(v.postrSrvTmplName, 0, postrSrvTmplName, 0, v.postrSrvTmplName.length);
        }
		if( v.poiDirection != null )
		{
            poiDirection = new AsnEmlQosDirectionEnum(v.poiDirection);
        }
		if( v.postrCbsValue != null )
		{
            postrCbsValue = new byte[v.postrCbsValue.length];
            System.arraycopy(v.postrCbsValue, 0, postrCbsValue, 0, v.postrCbsValue.length);
        }
		if( v.postrPbsValue != null )
		{
            postrPbsValue = new byte[v.postrPbsValue.length];
            System.arraycopy(v.postrPbsValue, 0, postrPbsValue, 0, v.postrPbsValue.length);
        }
    }

    /**
     * Opens a SEQUENCE and writes strCirValue, then writes each non-null optional field after its
     * implicit tag. It closes the SEQUENCE with the number serializeSequence returned.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strCirValue);
        if( postrPirValue != null )
    	{
            // setNextImplicit is paired with the write directly after it, so keep each tag call
            // next to its field. Tag numbers must match the ones deserialize tests.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(postrPirValue);
    	}
        if( postrQueueName != null )
    	{
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(postrQueueName);
    	}
        if( postrFlowMapName != null )
    	{
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(postrFlowMapName);
    	}
        if( postrGroupQueueName != null )
    	{
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(postrGroupQueueName);
    	}
        // The enum writes itself through this same Encoder, after its tag is set in the same way
        // as for the octet strings.
        if( poiHeadLength != null )
    	{
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poiHeadLength.serialize(enc);
    	}
        if( postrSrvTmplName != null )
    	{
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(postrSrvTmplName);
    	}
        if( poiDirection != null )
    	{
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            poiDirection.serialize(enc);
    	}
        if( postrCbsValue != null )
    	{
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(postrCbsValue);
    	}
        if( postrPbsValue != null )
    	{
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeOctetString(postrPbsValue);
    	}
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads strCirValue first, as serialize writes it. Then for each tag from 0 to 8 it asks
     * isNextOptional and reads the field only when that returns false. Absent fields are never
     * assigned, so they stay null on a fresh instance but keep their earlier values on a reused
     * one.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strCirValue = dec.deserializeOctetString();
		if( ! dec.isNextOptional(Decoder.buildTag(2, 0)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            postrPirValue = dec.deserializeOctetString();
        }
		
		if( ! dec.isNextOptional(Decoder.buildTag(2, 1)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            postrQueueName = dec.deserializeOctetString();
        }
		
		if( ! dec.isNextOptional(Decoder.buildTag(2, 2)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            postrFlowMapName = dec.deserializeOctetString();
        }
		
		if( ! dec.isNextOptional(Decoder.buildTag(2, 3)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            postrGroupQueueName = dec.deserializeOctetString();
        }
		
		if( ! dec.isNextOptional(Decoder.buildTag(2, 4)) )
        {
            // The enum object must exist before its deserialize can run, and its tag is set as the
            // last step before that read.
            poiHeadLength = new AsnEmlQosUserQueueTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poiHeadLength.deserialize(dec);
        }
		
		if( ! dec.isNextOptional(Decoder.buildTag(2, 5)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            postrSrvTmplName = dec.deserializeOctetString();
        }
		
		if( ! dec.isNextOptional(Decoder.buildTag(2, 6)) )
        {
            poiDirection = new AsnEmlQosDirectionEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poiDirection.deserialize(dec);
        }
		
		if( ! dec.isNextOptional(Decoder.buildTag(2, 7)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            postrCbsValue = dec.deserializeOctetString();
        }
		
		if( ! dec.isNextOptional(Decoder.buildTag(2, 8)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            postrPbsValue = dec.deserializeOctetString();
        }
		
        // Closes the SEQUENCE using the number that deserializeSequence returned above.
        dec.finishedBy(seq_nr);
    }
	
	/**
	 * Writes a brace-delimited block. Each present field goes on its own line, indented by indent
	 * + 2 spaces and ended with a comma, and the closing brace is indented by indent with no line
	 * break after it. For example, with indent 0 and only strCirValue set, the output is the
	 * header line, then two spaces, strCirValue = , its formatted bytes and a comma, then a lone
	 * closing brace.
	 */
	public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++){os.print(' ');};
        os.print("strCirValue = ");
        os.print(net.quarania.util.FStruFormat.convertToString(strCirValue));
        os.println(',');
		
        if( postrPirValue != null )
        {
            for (ii=0; ii<indent+2; ii++){os.print(' ');};
            os.print("postrPirValue = ");
            os.print(net.quarania.util.FStruFormat.convertToString(postrPirValue));
            os.println(',');
        }
        if( postrQueueName != null )
        {
            for (ii=0; ii<indent+2; ii++){os.print(' ');};
            os.print("postrQueueName = ");
            os.print(net.quarania.util.FStruFormat.convertToString(postrQueueName));
            os.println(',');
        }
        if( postrFlowMapName != null )
        {
            for (ii=0; ii<indent+2; ii++){os.print(' ');};
            os.print("postrFlowMapName = ");
            os.print(net.quarania.util.FStruFormat.convertToString(postrFlowMapName));
            os.println(',');
        }
        if( postrGroupQueueName != null )
        {
            for (ii=0; ii<indent+2; ii++){os.print(' ');};
            os.print("postrGroupQueueName = ");
            os.print(net.quarania.util.FStruFormat.convertToString(postrGroupQueueName));
            os.println(',');
        }
        if( poiHeadLength != null )
        {
            for (ii=0; ii<indent+2; ii++){os.print(' ');};
            os.print("poiHeadLength = ");
            // Nested enum values print with indent + 2, so their closing brace lines up with this
            // field's line.
            poiHeadLength.print(os, indent+2);
            os.println(',');
        }
        if( postrSrvTmplName != null )
        {
            for (ii=0; ii<indent+2; ii++){os.print(' ');};
            os.print("postrSrvTmplName = ");
            os.print(net.quarania.util.FStruFormat.convertToString(postrSrvTmplName));
            os.println(',');
        }
        if( poiDirection != null )
        {
            for (ii=0; ii<indent+2; ii++){os.print(' ');};
            os.print("poiDirection = ");
            poiDirection.print(os, indent+2);
            os.println(',');
        }
        if( postrCbsValue != null )
        {
            for (ii=0; ii<indent+2; ii++){os.print(' ');};
            os.print("postrCbsValue = ");
            os.print(net.quarania.util.FStruFormat.convertToString(postrCbsValue));
            os.println(',');
        }
        if( postrPbsValue != null )
        {
            for (ii=0; ii<indent+2; ii++){os.print(' ');};
            os.print("postrPbsValue = ");
            os.print(net.quarania.util.FStruFormat.convertToString(postrPbsValue));
            // Only postrPbsValue ends with a bare line break instead of a comma. When it is null,
            // the last printed field keeps its trailing comma before the closing brace.
            os.println();
        }
        for (ii=0; ii<indent;  ii++){os.print(' ');};
        os.print('}');
    }

    /**
     * Prints with no outer indentation.
     */
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures print's output in memory and returns it. ByteArrayOutputStream.toString decodes the
     * bytes with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
