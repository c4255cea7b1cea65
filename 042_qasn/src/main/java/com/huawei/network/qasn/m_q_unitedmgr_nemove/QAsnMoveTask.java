/*
 * Couples a taskID byte array with a QAsnNEIDList as one SEQUENCE. serialize writes the octet
 * string and then lets the list encode itself, and deserialize reads them back in that order into
 * the existing list. QAsnMoveOutReq holds an instance of this type as its nested taskInfo.
 */
package com.huawei.network.qasn.m_q_unitedmgr_nemove;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMoveTask implements FStruct
{
    public byte[] taskID;
    public QAsnNEIDList neIDList;

    public QAsnMoveTask()
    {
		// The list is created here so deserialize has a list to decode into; taskID stays null
		// until it is set or decoded.
		this.neIDList = new QAsnNEIDList();
    }

    public QAsnMoveTask(QAsnMoveTask arg)
    {
        // arg.taskID must be non-null; the ID list is rebuilt through QAsnNEIDList's own copy
        // constructor.
        this.taskID = new byte[arg.taskID.length];
        System.arraycopy(arg.taskID, 0, this.taskID, 0, arg.taskID.length);

        this.neIDList = new QAsnNEIDList(arg.neIDList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // taskID
        enc.serializeOctetString(this.taskID);

        // neIDList
        this.neIDList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // taskID
        this.taskID = dec.deserializeOctetString();

        // neIDList
        this.neIDList.deserialize(dec);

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
        os.print("neIDList = ");
        {
            this.neIDList.print(os, indent + 2);

            // Because neIDList is the last field, the list is followed by a line break and indent
            // padding rather than a comma, so with indent 2 the closing brace lands at column 2.
            os.println();
            for (ii = 0; ii < indent; ii++)
            {
                os.print(' ');
            }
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
