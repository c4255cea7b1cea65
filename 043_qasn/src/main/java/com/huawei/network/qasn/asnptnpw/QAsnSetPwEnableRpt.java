/*
 * Holds an optional taskFlag byte string and a list of PW enable entries, and encodes or decodes
 * them as one sequence. It has no user ID, so the sequence starts with the optional taskFlag when
 * present and otherwise directly with pwList. The implicit tag written before taskFlag is what
 * lets deserialize tell the two cases apart. print and toString render the fields as indented
 * text.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetPwEnableRpt
    implements FStruct
{
	public byte[] taskFlag;
	public QAsnPwEnableInfoList  pwList;

    public QAsnSetPwEnableRpt()
    {
        // null taskFlag stands for the absent optional field and is left out of the encoding.
        taskFlag = null;
        pwList = new QAsnPwEnableInfoList();
    }

    public QAsnSetPwEnableRpt(QAsnSetPwEnableRpt arg)
    {
        // A non-null source array is duplicated, so the copy owns separate bytes. A null one
        // leaves taskFlag null.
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
        if(taskFlag != null) {
            // The tag has to precede the octet string, because the next element in the sequence is
            // the list and the decoder needs the tag to spot taskFlag.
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
        // When isNextOptional returns true for this tag, nothing is read for taskFlag and it keeps
        // its prior value.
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
		// The first printed line is the taskFlag entry when present. Otherwise pwList follows the
		// opening line directly.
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
