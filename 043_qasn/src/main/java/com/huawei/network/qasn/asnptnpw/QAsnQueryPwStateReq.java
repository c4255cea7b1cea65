/*
 * Holds a user ID and a list of PW service IDs, and turns them into an encoded sequence and back
 * through the Encoder and Decoder. serialize and deserialize handle the two fields in the same
 * order: userID first, then the nested list. print writes the same fields as indented text, and
 * toString captures that text as a string.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryPwStateReq
    implements FStruct
{
	public int  userID;
	public QAsnPwServiceIDList  pwIdList;

    public QAsnQueryPwStateReq()
    {
        // -1 marks a user ID the caller never set, and it is encoded unchanged.
        userID = -1;
        pwIdList = new QAsnPwServiceIDList();
    }

    public QAsnQueryPwStateReq(QAsnQueryPwStateReq arg)
    {
        userID = arg.userID;
        pwIdList = new QAsnPwServiceIDList(arg.pwIdList);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        pwIdList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
		// A null result leaves userID as it was. Otherwise intValue keeps only the low 32 bits, so
		// 4294967301 (2^32 + 5) would become 5.
		BigInteger bi = dec.deserializeInteger();
		if(null != bi) 
            userID = bi.intValue();
        // The nested list decodes its own elements. It has to come after userID because serialize
        // wrote it there.
        pwIdList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

	/**
	 * Writes an opening line, then each field indented by indent + 2 spaces, then a closing brace
	 * indented by indent with no newline, so an enclosing printer can follow it with a comma.
	 */
	public void  print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("userID = "); os.print(userID); os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("pwIdList = ");
		pwIdList.print(os, indent + 2);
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
        // Runs print into an in-memory buffer. Closing the PrintStream flushes it before the bytes
        // become a string in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return( baos.toString() );
    }
}
