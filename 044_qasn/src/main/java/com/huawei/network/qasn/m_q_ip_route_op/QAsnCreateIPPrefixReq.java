/*
 * Holds a request made of IP prefix attributes and an optional task flag, and moves them in and
 * out of the fstru encoded form as a single sequence. serialize and deserialize both handle the
 * prefix info first and then the flag under implicit tag (2, 0), writing or reading the flag only
 * when it is present. Both methods must keep this order. print and toString show the same fields
 * as indented text.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateIPPrefixReq implements FStruct 
{
	
    /**
     * <pre>
     * IP前缀基本属性
     * </pre>
     * 
    **/
	public  QAsnIPPrefixInfo ipPrefixInfo = new  QAsnIPPrefixInfo();
    /**
     * <pre>
     *  任务标识 
     * </pre>
     * 
    **/
	public byte[]	poTaskFlag	= null;
    /**
     * The prefix info starts empty and the task flag starts null, which marks it as absent.
     */
    public QAsnCreateIPPrefixReq() {
    }

	
    /**
     * The prefix info is copied through its own constructor and the flag through System.arraycopy
     * into a new array of equal length, so the two objects never share the flag.
     */
    public QAsnCreateIPPrefixReq(QAsnCreateIPPrefixReq arg) {
		this.ipPrefixInfo = new  QAsnIPPrefixInfo(arg.ipPrefixInfo);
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
		// This number ties the sequence opened here to the finishedBy call below.
		int		seq_nr = enc.serializeSequence();
		
		ipPrefixInfo.serialize(enc);
		
		// The flag is encoded only when non-null, under implicit tag (2, 0), which deserialize
		// checks for.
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
		
		ipPrefixInfo.deserialize(dec);
		
		// When the next element is not tagged (2, 0), nothing is read and the existing field value
		// remains.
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
		// The opening line has no leading spaces, since the caller has already written the field
		// name on it.
		os.println("{ -- SEQUENCE --");
		
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("ipPrefixInfo = ");
		ipPrefixInfo.print(os, indent + 2);
		os.println(',');
		
		// When the flag is null, its line is skipped and the prefix line's trailing comma comes
		// right before the brace.
		if(poTaskFlag != null)
		{
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poTaskFlag = ");
			os.print(FStruFormat.convertToString(poTaskFlag));
			os.println();
		}
		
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
		// Printing happens at indent 0 into a memory buffer, and closing the stream flushes it
		// before the string is built.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
