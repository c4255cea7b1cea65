/*
 * Carries a QAsnNEIDList together with srcEmUuid and dstEmUuid byte arrays as one SEQUENCE for an
 * Encoder or Decoder. serialize has the list encode itself first and then writes the two octet
 * strings; deserialize follows the same order, decoding the list into the instance built by the
 * constructor. print writes each field on its own indented line and nests the list output two
 * columns deeper.
 */
package com.huawei.network.qasn.m_q_unitedmgr_nemove;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNMMoveNotify implements FStruct
{
    public QAsnNEIDList neIDlist;
    public byte[] srcEmUuid;
    public byte[] dstEmUuid;

    public QAsnNMMoveNotify()
    {
		// Only the list is pre-built, since deserialize decodes into it; both byte arrays stay
		// null until they are assigned or decoded.
		this.neIDlist = new QAsnNEIDList();
    }

    /**
     * Needs non-null srcEmUuid and dstEmUuid in arg, whose lengths size the new arrays; each
     * array's bytes are duplicated, so later writes to arg's arrays do not reach this copy.
     */
    public QAsnNMMoveNotify(QAsnNMMoveNotify arg)
    {
        this.neIDlist = new QAsnNEIDList(arg.neIDlist);

        this.srcEmUuid = new byte[arg.srcEmUuid.length];
        System.arraycopy(arg.srcEmUuid, 0, this.srcEmUuid, 0, arg.srcEmUuid.length);

        this.dstEmUuid = new byte[arg.dstEmUuid.length];
        System.arraycopy(arg.dstEmUuid, 0, this.dstEmUuid, 0, arg.dstEmUuid.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // neIDlist
        this.neIDlist.serialize(enc);

        // srcEmUuid
        enc.serializeOctetString(this.srcEmUuid);

        // dstEmUuid
        enc.serializeOctetString(this.dstEmUuid);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // neIDlist
        this.neIDlist.deserialize(dec);

        // srcEmUuid
        this.srcEmUuid = dec.deserializeOctetString();

        // dstEmUuid
        this.dstEmUuid = dec.deserializeOctetString();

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
        os.print("neIDlist = ");
        {
            // The list's own print closes its brace at indent + 2, so the comma and padding align
            // srcEmUuid with neIDlist.
            this.neIDlist.print(os, indent + 2);
            os.println(',');
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
        }
        os.print("srcEmUuid = ");

        //OCTET_STRING
        os.print(FStruFormat.convertToString(this.srcEmUuid));

        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("dstEmUuid = ");

        //OCTET_STRING
        os.print(FStruFormat.convertToString(this.dstEmUuid));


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
