/*
 * Holds a report of changed port details and converts it to and from the encoder's sequence form
 * and to indented text. It has a required list of port detail entries and an optional octet string
 * flag. serialize and deserialize both handle the list first and the flag second. The flag is
 * written only when non-null and read only when the decoder finds its tag, so encoding and then
 * decoding keeps whether the flag is present. print writes the nested text, and toString collects
 * it into a String.
 */
package com.huawei.network.qasn.m_q_inventory_interface_op;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPortDetailInfoChgRpt
    implements
        FStruct
{
    // port变化信息
    public QAsnPortDetailInfoList portInfoList           = new QAsnPortDetailInfoList();

    // Optional  0
    public byte[]                 poTaskFlg              = null;

    public QAsnPortDetailInfoChgRpt()
    {
    }

    /**
     * Deep copy: the list goes through its own copy constructor and the flag bytes go into a new
     * array, so later changes to arg do not reach this copy; a null flag stays null.
     */
    public QAsnPortDetailInfoChgRpt(QAsnPortDetailInfoChgRpt arg)
    {
        this.portInfoList = new QAsnPortDetailInfoList(arg.portInfoList);
        if (arg.poTaskFlg != null)
        {
            this.poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        portInfoList.serialize(enc);
        if (poTaskFlg != null)
        {
            // The flag is written under implicit tag (2, 0) instead of the octet string's own tag.
            // deserialize expects the same tag, so the two must change together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlg);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        portInfoList.deserialize(dec);
        // When isNextOptional returns false, the next element carries tag (2, 0) and is read into
        // poTaskFlg; otherwise poTaskFlg keeps whatever value it had before the call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlg = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portInfoList" + " = ");
        this.portInfoList.print(os, indent + 2);
        os.println(',');
        if (poTaskFlg != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poTaskFlg" + " = ");
            os.print(FStruFormat.convertToString(this.poTaskFlg));
            os.println();
        }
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
