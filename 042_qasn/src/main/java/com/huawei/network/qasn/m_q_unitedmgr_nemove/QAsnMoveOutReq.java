/*
 * Bundles a nested QAsnMoveTask with filePath and subMapID byte arrays into one SEQUENCE for an
 * Encoder or Decoder. serialize lets taskInfo write itself first and then writes the two octet
 * strings; deserialize reads in that same order, so the field order in both methods has to match.
 * print nests the task output two columns deeper than its own fields.
 */
package com.huawei.network.qasn.m_q_unitedmgr_nemove;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMoveOutReq implements FStruct
{
    public QAsnMoveTask taskInfo;
    public byte[] filePath;
    public byte[] subMapID;

    public QAsnMoveOutReq()
    {
		// taskInfo is created up front because deserialize decodes into the existing object
		// instead of replacing it.
		this.taskInfo = new QAsnMoveTask();
    }

    /**
     * Copies taskInfo through its copy constructor, which needs arg.taskInfo.taskID to be
     * non-null, and duplicates both byte arrays, which must also be non-null.
     */
    public QAsnMoveOutReq(QAsnMoveOutReq arg)
    {
        this.taskInfo = new QAsnMoveTask(arg.taskInfo);

        this.filePath = new byte[arg.filePath.length];
        System.arraycopy(arg.filePath, 0, this.filePath, 0, arg.filePath.length);

        this.subMapID = new byte[arg.subMapID.length];
        System.arraycopy(arg.subMapID, 0, this.subMapID, 0, arg.subMapID.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // taskInfo
        this.taskInfo.serialize(enc);

        // filePath
        enc.serializeOctetString(this.filePath);

        // subMapID
        enc.serializeOctetString(this.subMapID);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // taskInfo
        this.taskInfo.deserialize(dec);

        // filePath
        this.filePath = dec.deserializeOctetString();

        // subMapID
        this.subMapID = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("taskInfo = ");
        {
            // QAsnMoveTask prints its own braces and closes at indent + 2, so the comma line and
            // padding here start filePath at the field column.
            this.taskInfo.print(os, indent + 2);
            os.println(',');
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
        }
        os.print("filePath = ");

        //OCTET_STRING
        os.print(FStruFormat.convertToString(this.filePath));

        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("subMapID = ");

        //OCTET_STRING
        os.print(FStruFormat.convertToString(this.subMapID));


        os.println();
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');

    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

	public String toString() 
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
