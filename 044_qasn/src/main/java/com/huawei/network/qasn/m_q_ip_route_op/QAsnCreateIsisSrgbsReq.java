/*
 * Holds an ISIS SRGB info list, an optional task flag and an optional BestEffort integer, and
 * converts them to and from one encoded sequence with the fstru Encoder and Decoder. The list goes
 * first. The task flag follows under implicit tag (2, 0) and BestEffort under tag (2, 1), each
 * only when non-null. Decoding checks those tags in the same order, so any change must be made in
 * both methods. print writes the fields as indented text, and toString returns it.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnSrgbInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateIsisSrgbsReq implements FStruct 
{
	
    /**
     * <pre>
     *  srgb列表
     * </pre>
     * 
    **/
	public  QAsnSrgbInfoList isisSrgbList = new  QAsnSrgbInfoList();
    /**
     * <pre>
     * 任务标识
     * </pre>
     * 
    **/
	public byte[]	poTaskFlg	= null;
    /**
     * <pre>
     * BestEffort功能开关量，1――使能，0――去使能
     * </pre>
     * 
    **/
	public Integer	poBestEffort	= null;
    /**
     * The SRGB list starts empty, and the task flag and BestEffort start null, meaning absent.
     */
    public QAsnCreateIsisSrgbsReq() {
    }

	
    /**
     * The list and flag are copied into new objects; BestEffort is copied by reference, which is
     * enough for an immutable Integer.
     */
    public QAsnCreateIsisSrgbsReq(QAsnCreateIsisSrgbsReq arg) {
		this.isisSrgbList = new  QAsnSrgbInfoList(arg.isisSrgbList);
		if( arg.poTaskFlg != null)
		{
			this.poTaskFlg	= new byte[arg.poTaskFlg.length] ;
			System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length) ;
		}
		if( null != arg.poBestEffort)
		{
			this.poBestEffort = arg.poBestEffort;
		}
    }

    /**
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
	public void serialize(Encoder enc) 
			throws FStruException
	{
		// The returned number is later passed to finishedBy to close exactly this sequence.
		int		seq_nr = enc.serializeSequence();
		
		isisSrgbList.serialize(enc);
		
		if(poTaskFlg != null)
		{
			enc.setNextImplicit(Encoder.buildTag(
				2, 0));
			enc.serializeOctetString(poTaskFlg);
		}
		
		// BestEffort is omitted when null; otherwise its int value is encoded as a BigInteger
		// under tag (2, 1).
		if(null != poBestEffort)
		{
			enc.setNextImplicit(Encoder.buildTag(
				2, 1));
			enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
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
		
		isisSrgbList.deserialize(dec);
		
		// Fields missing from the input keep their existing values, since each optional read
		// happens only when its tag is next.
		if(!dec.isNextOptional(Decoder.buildTag(
				2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(
				2, 0));
			poTaskFlg = dec.deserializeOctetString();
		}
		
		if(!dec.isNextOptional(Decoder.buildTag(
				2, 1)))
		{
			// Starting at 0 means a tag (2, 1) whose decoded integer is null still yields 0.
			poBestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(
				2, 1));
			BigInteger	bi = dec.deserializeInteger();
			if(null != bi)
			{
				// Values outside the int range wrap, because intValue keeps the low 32 bits;
				// 4294967298 becomes 2.
				poBestEffort = bi.intValue();
			}
			
		}
		
		dec.finishedBy(seq_nr);
	}
	
    /**
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream,int)
     */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("isisSrgbList = ");
		isisSrgbList.print(os, indent + 2);
		os.println(',');
		
		// The comma after the flag assumes BestEffort may come next; without BestEffort, the comma
		// still precedes the brace.
		if(poTaskFlg != null)
		{
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poTaskFlg = ");
			os.print(FStruFormat.convertToString(poTaskFlg));
			os.println(',');
		}
		
		// BestEffort prints last, so its line ends without a comma.
		if(null != poBestEffort)
		{
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poBestEffort = ");
			os.print(poBestEffort.toString());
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
		// The structure is printed at indent 0 into a byte buffer, and closing the stream flushes
		// the buffer before it is turned into a string.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
