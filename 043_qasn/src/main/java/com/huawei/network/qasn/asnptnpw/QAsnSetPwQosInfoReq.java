/*
 * Carries a user ID, an optional taskFlag byte string and a list of PW QoS entries, and converts
 * them to and from one encoded sequence. Fields go out and come back in the order userID,
 * taskFlag, pwQosInfoList. taskFlag is written only when non-null and is marked with an implicit
 * tag that deserialize checks for. print and toString render an indented text view that skips an
 * absent taskFlag.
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

public class QAsnSetPwQosInfoReq
    implements FStruct
{
	public int  userID;
	public byte[] taskFlag;
	public QAsnPwQosInfoList  pwQosInfoList;

    public QAsnSetPwQosInfoReq()
    {
        // -1 marks an unset user ID. null taskFlag marks the optional field as absent.
        userID = -1;
        taskFlag = null;
        pwQosInfoList = new QAsnPwQosInfoList();
    }

    public QAsnSetPwQosInfoReq(QAsnSetPwQosInfoReq arg)
    {
        userID = arg.userID;
        // The copy receives its own array holding the same bytes. A null source taskFlag stays
        // null here.
        if(arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        pwQosInfoList = new QAsnPwQosInfoList(arg.pwQosInfoList);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        // The implicit tag applies only to the next element, so it is set just before
        // serializeOctetString.
        if(taskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        pwQosInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
		// A null integer leaves userID unchanged. Otherwise intValue truncates to 32 bits, for
		// example 2^32 + 7 becomes 7.
		BigInteger bi = dec.deserializeInteger();
		if(null != bi) 
            userID = bi.intValue();
        // The optional octet string is decoded only when isNextOptional returns false for the tag.
        // Otherwise taskFlag is kept and decoding continues with the list.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        pwQosInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

	public void  print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("userID = "); os.print(userID); os.println(',');
		if(taskFlag != null) {
			for (ii=0; ii<indent+2; ii++) os.print(' ');
			// convertToString formats the bytes for display. This whole line is omitted when
			// taskFlag is null.
			os.print("taskFlag = "); os.print(FStruFormat.convertToString(taskFlag)); os.println(',');
		}
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("pwQosInfoList = ");
		pwQosInfoList.print(os, indent + 2);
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
