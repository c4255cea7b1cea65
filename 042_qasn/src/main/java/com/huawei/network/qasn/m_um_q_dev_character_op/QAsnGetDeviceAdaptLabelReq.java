/*
 * Request body with one NE ID list. The list is encoded as a one-field sequence through the fstru
 * Encoder and Decoder, and is printed as indented text for print and toString.
 */
package com.huawei.network.qasn.m_um_q_dev_character_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request for the adapter labels of the given NEs.
 */
public class QAsnGetDeviceAdaptLabelReq implements FStruct
{
    public QAsnNEIDList lstNeID = new QAsnNEIDList();

    public QAsnGetDeviceAdaptLabelReq()
    {
    }

    public QAsnGetDeviceAdaptLabelReq(QAsnGetDeviceAdaptLabelReq arg)
    {
        // Gives the copy its own list object. A null list in the source stays null.
        lstNeID = arg.lstNeID == null ? null : new QAsnNEIDList(arg.lstNeID);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number that serializeSequence returns must be passed to finishedBy after the field,
        // which closes that sequence.
        int seq_nr = enc.serializeSequence();
        // Throws NullPointerException if lstNeID was left null, for example by copying a source
        // whose list is null.
        lstNeID.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Rebuilds a null list so that decoding has a target. An existing list is reused and
        // handed to its own deserialize.
        if (null == lstNeID)
        {
            lstNeID = new QAsnNEIDList();
        }
        lstNeID.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the header, then the field indented by indent + 2 spaces, then the closing brace at
     * indent. Nothing follows "lstNeID = " when the list is null.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lstNeID = ");
        if (lstNeID != null)
        {
            lstNeID.print(os, indent + 2);
        }
        os.println();
        for (ii = 0; ii < indent; ii++)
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
        // Prints with indent 0 into an in-memory stream and decodes the bytes with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
