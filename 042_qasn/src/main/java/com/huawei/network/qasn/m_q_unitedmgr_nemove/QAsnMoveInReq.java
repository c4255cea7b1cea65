/*
 * Groups a taskID byte array, a QAsnMoveInNEInfoList and a filePath byte array into one SEQUENCE
 * sent through an Encoder or Decoder. serialize writes taskID, then the nested list, then
 * filePath, and deserialize reads them in the same order, handing the list to its own methods.
 * print nests the list output two columns deeper.
 */
package com.huawei.network.qasn.m_q_unitedmgr_nemove;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMoveInReq implements FStruct
{
    public byte[] taskID;
    public QAsnMoveInNEInfoList neInfolist;
    public byte[] filePath;

    public QAsnMoveInReq()
    {
		// The list must exist before deserialize runs, because deserialize decodes into it rather
		// than creating a new one.
		this.neInfolist = new QAsnMoveInNEInfoList();    }

    /**
     * Both byte arrays of arg must be non-null, since their lengths are read; the arrays are
     * duplicated, while the list copy shares its entry objects with arg's list.
     */
    public QAsnMoveInReq(QAsnMoveInReq arg)
    {
        this.taskID = new byte[arg.taskID.length];
        System.arraycopy(arg.taskID, 0, this.taskID, 0, arg.taskID.length);

        this.neInfolist = new QAsnMoveInNEInfoList(arg.neInfolist);

        this.filePath = new byte[arg.filePath.length];
        System.arraycopy(arg.filePath, 0, this.filePath, 0, arg.filePath.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // taskID
        enc.serializeOctetString(this.taskID);

        // neInfolist
        this.neInfolist.serialize(enc);

        // filePath
        enc.serializeOctetString(this.filePath);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // taskID
        this.taskID = dec.deserializeOctetString();

        // neInfolist
        this.neInfolist.deserialize(dec);

        // filePath
        this.filePath = dec.deserializeOctetString();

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
        os.print("taskID = ");

        //OCTET_STRING
        os.print(FStruFormat.convertToString(this.taskID));

        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neInfolist = ");
        {
            // The list prints its own braces and closes at indent + 2, so the comma and padding
            // that follow put filePath on the next line, in line with the other fields.
            this.neInfolist.print(os, indent + 2);
            os.println(',');
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
        }
        os.print("filePath = ");

        //OCTET_STRING
        os.print(FStruFormat.convertToString(this.filePath));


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
