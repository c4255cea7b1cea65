/*
 * Holds an optional taskFlag byte string and a list of PW QoS entries, and moves them to and from
 * one encoded sequence. With no leading user ID, the implicit tag on taskFlag is the only way
 * deserialize can tell whether the first element is taskFlag or the start of pwQosInfoList. print
 * and toString produce an indented text view of the fields.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetPwQosInfoRpt
    implements FStruct
{
	public byte[] taskFlag;
	public QAsnPwQosInfoList  pwQosInfoList;

    public QAsnSetPwQosInfoRpt()
    {
        // null here means the optional taskFlag is absent and nothing is encoded for it.
        taskFlag = null;
        pwQosInfoList = new QAsnPwQosInfoList();
    }

    public QAsnSetPwQosInfoRpt(QAsnSetPwQosInfoRpt arg)
    {
        // The bytes are copied into a fresh array when present. A null source leaves taskFlag
        // null.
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
        // Only a non-null taskFlag is written, tagged so the decoder can find it ahead of the
        // list.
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
        // When isNextOptional returns true for this tag, the read is skipped and taskFlag keeps
        // its earlier value.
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
		// When taskFlag is absent, the first field printed is pwQosInfoList.
		if(taskFlag != null) {
			for (ii=0; ii<indent+2; ii++) os.print(' ');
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
