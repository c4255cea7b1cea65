/*
 * Wraps one QAsnSAPList as a single-field SEQUENCE, so the SAP list is framed by sequence start
 * and finish markers when it is encoded and decoded. The list is printed as one labelled field.
 * Both encode and decode work on the same sapInfoList object that is created with the instance.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The SAPs of a PWE3 service that a SAP modification carries.
 */
public class QAsnPwe3SapInfo implements FStruct
{
    public QAsnSAPList sapInfoList = new QAsnSAPList();

    public QAsnPwe3SapInfo()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.sapInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.sapInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The nested list is printed with indent+2 as its own indent. The output ends with "}" and no
     * line break, so the caller decides what follows.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("sapInfoList = ");
        this.sapInfoList.print(os, indent + 2);
        os.println();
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
        return baos.toString();
    }
}
