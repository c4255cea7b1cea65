/*
 * Carries a user ID, an optional taskFlag byte string and a list of PW modification entries, and
 * moves them to and from an encoded sequence. serialize writes userID, then taskFlag only when it
 * is non-null, under an implicit tag, then the list. deserialize reads them back in that same
 * order and uses the tag to decide whether taskFlag is present. print and toString give an
 * indented text form that leaves out a null taskFlag.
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

public class QAsnSetPwAttribReq
    implements FStruct
{
	public int  userID;
	public byte[] taskFlag;
	public QAsnPwModifyInfoList pwModifyInfoList;

    public QAsnSetPwAttribReq()
    {
        // A null taskFlag means the optional field is absent and is not encoded.
        userID = -1;
        taskFlag = null;
        pwModifyInfoList = new QAsnPwModifyInfoList();
    }

    public QAsnSetPwAttribReq(QAsnSetPwAttribReq arg)
    {
        userID = arg.userID;
        // The bytes are copied into a new array, so later edits to one object's array do not show
        // in the other. A null source leaves taskFlag at its null field default.
        if(arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        pwModifyInfoList = new QAsnPwModifyInfoList(arg.pwModifyInfoList);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if(taskFlag != null) {
            // The implicit tag is set just before the octet string so the decoder can tell the
            // optional field apart from the list that follows. deserialize checks for the same
            // tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        pwModifyInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if(null != bi) 
            userID = bi.intValue();
        // When isNextOptional returns true for this tag, the read is skipped and taskFlag keeps
        // its prior value, which is null on a freshly built object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        pwModifyInfoList.deserialize(dec);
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
			// FStruFormat.convertToString renders the raw bytes. The whole line is skipped when
			// taskFlag is null, matching its absence in the encoding.
			os.print("taskFlag = "); os.print(FStruFormat.convertToString(taskFlag)); os.println(',');
		}
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("pwModifyInfoList = ");
		pwModifyInfoList.print(os, indent + 2);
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
