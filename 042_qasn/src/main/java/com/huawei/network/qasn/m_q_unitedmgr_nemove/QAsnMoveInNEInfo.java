/*
 * Pairs an int neID with a byte-array subMapID and carries them as one SEQUENCE. serialize writes
 * neID as an integer and then subMapID as an octet string, and deserialize reads them back in that
 * same order, so both methods must change together. print shows the two fields on separate
 * indented lines.
 */
package com.huawei.network.qasn.m_q_unitedmgr_nemove;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMoveInNEInfo implements FStruct
{
    public int neID;
    public byte[] subMapID;

    public QAsnMoveInNEInfo()
    {
		// The -1 stays in place after deserialize when the decoder returns no integer for neID.
		this.neID = -1;
    }

    public QAsnMoveInNEInfo(QAsnMoveInNEInfo arg)
    {
        this.neID = arg.neID;

        // Expects arg.subMapID to be non-null; the default constructor leaves it null, so copying
        // a default-built instance throws NullPointerException.
        this.subMapID = new byte[arg.subMapID.length];
        System.arraycopy(arg.subMapID, 0, this.subMapID, 0, arg.subMapID.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // neID
        enc.serializeInteger(BigInteger.valueOf(this.neID));

        // subMapID
        enc.serializeOctetString(this.subMapID);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // neID
        {
        	java.math.BigInteger bi = dec.deserializeInteger();
        	if (null != bi)
        	{
	            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes
	            // 5.
	            neID = bi.intValue();
        	}
        }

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

        // neID
        os.print("neID = ");
        os.print(this.neID);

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
