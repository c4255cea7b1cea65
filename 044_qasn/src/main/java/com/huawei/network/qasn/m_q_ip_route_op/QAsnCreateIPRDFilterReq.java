/*
 * Wraps an RD filter item with an optional task flag, and encodes or decodes them as one sequence
 * through the fstru Encoder and Decoder. The filter item is handled first. The task flag comes
 * next and only when present, under implicit tag (2, 0), in the same order in serialize and
 * deserialize. print lays out the fields as nested indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPRDFilterInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateIPRDFilterReq implements FStruct 
{
	
    /**
     * <pre>
     * RD过滤项
     * </pre>
     * 
    **/
	public  QAsnIPRDFilterInfo ipRDFilterInfo = new  QAsnIPRDFilterInfo();
    /**
     * <pre>
     * 任务标识
     * </pre>
     * 
    **/
	public byte[]	poTaskFlag	= null;
    /**
     * A fresh object holds an empty RD filter item and a null task flag.
     */
    public QAsnCreateIPRDFilterReq() {
    }

	
    /**
     * The copy gets its own filter item from the copy constructor and its own flag array, so
     * changing one object leaves the other untouched.
     */
    public QAsnCreateIPRDFilterReq(QAsnCreateIPRDFilterReq arg) {
		this.ipRDFilterInfo = new  QAsnIPRDFilterInfo(arg.ipRDFilterInfo);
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
		// serializeSequence opens the sequence, and its result has to reach finishedBy for the
		// matching close.
		int		seq_nr = enc.serializeSequence();
		
		ipRDFilterInfo.serialize(enc);
		
		// A null flag produces no output; a present one is written under implicit tag (2, 0).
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
		
		ipRDFilterInfo.deserialize(dec);
		
		// The flag is decoded only if the next element is tagged (2, 0); otherwise the field is
		// not touched.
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
		// With indent 2, member lines start with 4 spaces and the closing brace with 2.
		os.println("{ -- SEQUENCE --");
		
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("ipRDFilterInfo = ");
		ipRDFilterInfo.print(os, indent + 2);
		os.println(',');
		
		// The flag is the last member printed, so its line ends with a plain newline rather than a
		// comma.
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
		// The structure is printed at indent 0 into a byte buffer, which is flushed by closing the
		// stream and then returned as a string.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
