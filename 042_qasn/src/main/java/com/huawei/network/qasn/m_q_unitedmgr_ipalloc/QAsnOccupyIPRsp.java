/*
 * Wraps a single QAsnIPPortList as a one-component SEQUENCE. serialize, deserialize and print each
 * open the sequence, delegate to the list and then close it.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply to QAsnOccupyIPReq: each address with its result in allocErrCode.
 */
public class QAsnOccupyIPRsp implements FStruct
{
    public QAsnIPPortList olstOccuIPSta = new QAsnIPPortList();

    public QAsnOccupyIPRsp()
    {
    }

    public QAsnOccupyIPRsp(QAsnOccupyIPRsp arg)
    {
        // The copy gets a new list built by QAsnIPPortList's copy constructor rather than arg's
        // instance.
        olstOccuIPSta = new QAsnIPPortList(arg.olstOccuIPSta);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        olstOccuIPSta.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        olstOccuIPSta.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        // With a single field, the first check never writes a comma and the second always writes
        // the newline. At indent 0 this prints the header, '  olstOccuIPSta = ' with the list, a
        // newline and '}'.
        os.println("{ -- SEQUENCE --");
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("olstOccuIPSta = ");
        olstOccuIPSta.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        // Close flushes the PrintStream before its bytes are decoded with the default charset.
        return baos.toString();
    }
}
