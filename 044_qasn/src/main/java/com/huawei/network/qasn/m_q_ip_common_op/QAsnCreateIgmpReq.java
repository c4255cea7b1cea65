/*
 * Carries an IGMP port management request: an optional task flag followed by a required lstIgmpSnp
 * list. serialize writes the flag under tag (2,0) only when it is non-null, then the list
 * untagged. deserialize mirrors this, so the flag must stay before the list. Copying, printing and
 * toString follow the same order.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnIgmpSnpDetailInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *IGMP侦听端口管理请求
 *IGMP侦听端口管理请求
 */

public class QAsnCreateIgmpReq implements FStruct
{
    public QAsnCreateIgmpReq ()
	{
    }

     /**
     * 任务标志
     */
    public byte[] poTaskFlag = null;

     /**
     * IGMP侦听端口列表
     */
    public QAsnIgmpSnpDetailInfoList lstIgmpSnp = new QAsnIgmpSnpDetailInfoList();

    /**
     * The flag is copied into a new array only when set. The list is always copied through its own
     * copy constructor, so this object holds its own list.
     */
    public QAsnCreateIgmpReq (QAsnCreateIgmpReq arg)
	{
        if( arg.poTaskFlag!= null)
        {
           poTaskFlag =  new byte[arg.poTaskFlag.length];
           System.arraycopy(arg.poTaskFlag,  0,  poTaskFlag,  0,  arg.poTaskFlag.length);

        }

        lstIgmpSnp = new QAsnIgmpSnpDetailInfoList(arg.lstIgmpSnp);

    }

    public void serialize (Encoder enc)throws FStruException
    {
        int seq_nr;
        seq_nr= enc.serializeSequence();
        // A null flag is simply left out of the sequence, and the list follows directly.
        if( poTaskFlag!= null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeOctetString(poTaskFlag);
        }
        lstIgmpSnp.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec)throws FStruException
    {
        int seq_nr;
        seq_nr=dec.deserializeSequence();
        // When the (2,0) tag is not next, poTaskFlag is left unchanged, null on a fresh object,
        // and decoding goes straight to the list.
        if( !dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poTaskFlag = dec.deserializeOctetString();
        }
        // lstIgmpSnp is filled in place, so it must already exist when deserialize is called.
        lstIgmpSnp.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
	{
        int ii;
        os.println("{ -- SEQUENCE --");
        // The flag line appears only when the flag is set. With indent 0, field lines are indented
        // 2 and the closing brace sits at column 0 with no newline after it.
        if( poTaskFlag!= null)
		{
            for (ii=0; ii<indent+2; ii++)
			{
                os.print(' ');
            }
            os.print( "poTaskFlag = ");
            os.print( FStruFormat.convertToString(poTaskFlag));
            os.println(',');
        }
        for (ii=0; ii<indent+2; ii++)
		{
            os.print(' ');
        }
        os.print( "lstIgmpSnp = ");
        lstIgmpSnp.print(os,indent+2);
        os.println();
        for (ii=0; ii<indent; ii++)
		{
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
	{
        print(os,  0 );
    }

    public String toString()
	{
        // Routes print into an in-memory buffer. Closing the stream flushes it before the bytes
        // become text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
