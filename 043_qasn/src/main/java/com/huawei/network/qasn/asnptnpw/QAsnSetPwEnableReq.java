/*
 * Holds a user ID, an optional taskFlag byte string and a list of PW enable entries, and encodes
 * or decodes them as one sequence. The optional taskFlag sits between the two required fields and
 * is marked with an implicit tag, so the decoder can detect whether it is there. Encoding and
 * decoding must keep the order userID, taskFlag, pwList. print and toString show the fields as
 * indented text.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetPwEnableReq
    implements FStruct
{
	public int  userID;
	public byte[] taskFlag;
	public QAsnPwEnableInfoList  pwList;

    public QAsnSetPwEnableReq()
    {
        // -1 is the unset user ID, and null taskFlag means the optional field is not sent.
        userID = -1;
        taskFlag = null;
        pwList = new QAsnPwEnableInfoList();
    }

    public QAsnSetPwEnableReq(QAsnSetPwEnableReq arg)
    {
        userID = arg.userID;
        // The copy gets its own byte array of the same length. If the source has no taskFlag, this
        // one stays null.
        if(arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        pwList = new QAsnPwEnableInfoList(arg.pwList);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        // Only a non-null taskFlag is written. The implicit tag set here is the one deserialize
        // looks for.
        if(taskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        pwList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
		// If the decoder yields null, userID keeps its current value (-1 on a new object). Values
		// beyond int range are cut to their low 32 bits.
		BigInteger bi = dec.deserializeInteger();
		if(null != bi) 
            userID = bi.intValue();
        // The octet string is read only when isNextOptional reports false for the tag. Otherwise
        // taskFlag is left as it was and decoding moves on to pwList.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        pwList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

	public void  print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("userID = "); os.print(userID); os.println(',');
		// The taskFlag line, with its trailing comma, appears only when the field is present.
		if(taskFlag != null) {
			for (ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("taskFlag = "); os.print(FStruFormat.convertToString(taskFlag)); os.println(',');
		}
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("pwList = ");
		pwList.print(os, indent + 2);
		os.println();
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

    /**  
     * print in text form to output stream;
     *
     * @param    os  an output stream
     *
     */
	public void  print(PrintStream os)
	{
		print(os, 0);
	}

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return( baos.toString() );
    }
}
