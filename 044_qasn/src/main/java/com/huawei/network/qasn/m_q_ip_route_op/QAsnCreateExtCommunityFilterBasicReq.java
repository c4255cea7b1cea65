/*
 * Carries a basic extended-community filter item and an optional task flag byte array, and
 * converts them to and from an encoded sequence with the fstru Encoder and Decoder. serialize
 * writes the filter item first and then, only when present, the task flag under implicit tag (2,
 * 0). deserialize reads the fields in the same order, so the two methods must change together.
 * print and toString give a readable nested form of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtCommunityFilterBasicInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateExtCommunityFilterBasicReq implements FStruct 
{
	
    /**
     * <pre>
     *  扩展团体过滤基本属性项
     * </pre>
     * 
    **/
	public  QAsnExtCommunityFilterBasicInfo extCmtyFilerBasicInfo = new  QAsnExtCommunityFilterBasicInfo();
    /**
     * <pre>
     * 任务标识
     * </pre>
     * 
    **/
	public byte[]	poTaskFlag	= null;
    /**
     * The filter item starts as an empty object and the task flag as null, meaning absent.
     */
    public QAsnCreateExtCommunityFilterBasicReq() {
    }

	
    /**
     * The filter item is copied through its own copy constructor and the flag into a new array, so
     * the copy shares neither with the source; a null flag stays null.
     */
    public QAsnCreateExtCommunityFilterBasicReq(QAsnCreateExtCommunityFilterBasicReq arg) {
		this.extCmtyFilerBasicInfo = new  QAsnExtCommunityFilterBasicInfo(arg.extCmtyFilerBasicInfo);
		if( arg.poTaskFlag != null)
		{
			this.poTaskFlag	= new byte[arg.poTaskFlag.length] ;
			System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length) ;
		}
    }

    /**
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
	public void serialize(Encoder enc) 
			throws FStruException
	{
		// finishedBy must later receive this same number to close the sequence opened here.
		int		seq_nr = enc.serializeSequence();
		
		extCmtyFilerBasicInfo.serialize(enc);
		
		// A null flag is omitted from the encoding; an empty array is still written, because only
		// null counts as absent.
		if(poTaskFlag != null)
		{
			enc.setNextImplicit(Encoder.buildTag(
				2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		
		enc.finishedBy(seq_nr);
	}

    /**
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
	public void deserialize(Decoder dec) 
			throws FStruException
	{
		int		seq_nr = dec.deserializeSequence();
		
		extCmtyFilerBasicInfo.deserialize(dec);
		
		// The flag is read only when the next element carries tag (2, 0); otherwise the field
		// keeps whatever value it already held.
		if(!dec.isNextOptional(Decoder.buildTag(
				2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(
				2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		
		dec.finishedBy(seq_nr);
	}
	
    /**
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream,int)
     */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("extCmtyFilerBasicInfo = ");
		extCmtyFilerBasicInfo.print(os, indent + 2);
		os.println(',');
		
		// With no task flag, the filter line above still ends in a comma just before the closing
		// brace.
		if(poTaskFlag != null)
		{
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poTaskFlag = ");
			os.print(FStruFormat.convertToString(poTaskFlag));
			os.println();
		}
		
		// The closing brace lines up with the caller's indent and has no newline after it.
		for(int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

    /**
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
     */
	public void print(PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		// print output at indent 0 is collected in memory; closing the stream flushes it before
		// the bytes are turned into a string.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
