/*
 * Holds a report of changed port OAM statuses and converts it to and from the encoder's sequence
 * form and to indented text. It has a required status list and an optional octet string flag. Both
 * serialize and deserialize handle the list first and then the flag under implicit tag (2, 0). The
 * flag is written only when non-null and filled only when the decoder finds that tag. toString
 * builds its text through print with indent 0.
 */
package com.huawei.network.qasn.m_q_inventory_interface_op;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortOAMStatusList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPortStatusChgRpt
    implements
        FStruct
{
    // port状态变化
    public QAsnPortOAMStatusList portStatusList          = new QAsnPortOAMStatusList();

    // Optional  0
    public byte[]                poTaskFlg               = null;

    public QAsnPortStatusChgRpt()
    {
    }

    /**
     * Deep copy: the list is rebuilt through its copy constructor and the flag bytes are copied
     * into a fresh array, or left null when arg has none.
     */
    public QAsnPortStatusChgRpt(QAsnPortStatusChgRpt arg)
    {
        this.portStatusList = new QAsnPortOAMStatusList(arg.portStatusList);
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
        portStatusList.serialize(enc);
        if (poTaskFlg != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlg);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        portStatusList.deserialize(dec);
        // The flag is decoded only when its tag (2, 0) comes next; otherwise poTaskFlg keeps its
        // previous value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlg = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Field lines are indented by indent + 2 spaces and the closing brace by indent, with no
        // newline after it, so an enclosing print can add its own separator.
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portStatusList" + " = ");
        this.portStatusList.print(os, indent + 2);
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
