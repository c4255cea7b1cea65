/*
 * Holds a report of changed port members and converts it to and from the encoder's sequence form
 * and to indented text. It has a required port index, a required list of member entries and an
 * optional octet string flag. serialize and deserialize walk the fields in the same fixed order:
 * index, list, then flag. The flag is written only when non-null under implicit tag (2, 0), and
 * read only when the decoder finds that tag next. print nests each field's own text one indent
 * level deeper, and toString collects the whole output into a String.
 */
package com.huawei.network.qasn.m_q_inventory_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPortMemberChgRpt
    implements
        FStruct
{
    // port索引号
    public QAsnUniResID            portIndex              = new QAsnUniResID();

    // port变化信息
    public QAsnPortMemberInfoList memberInfoList         = new QAsnPortMemberInfoList();

    // Optional  0
    public byte[]                  poTaskFlg              = null;

    public QAsnPortMemberChgRpt()
    {
    }

    /**
     * Deep copy: the index and the list go through their own copy constructors and the flag bytes
     * go into a new array, so changing arg afterwards leaves this object unchanged.
     */
    public QAsnPortMemberChgRpt(QAsnPortMemberChgRpt arg)
    {
        this.portIndex = new QAsnUniResID(arg.portIndex);
        this.memberInfoList = new QAsnPortMemberInfoList(arg.memberInfoList);
        if (arg.poTaskFlg != null)
        {
            this.poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned by serializeSequence is passed to finishedBy to close this sequence
        // after the last field. The fields in between must stay in the same order that deserialize
        // reads them.
        int seq_nr = enc.serializeSequence();
        portIndex.serialize(enc);
        memberInfoList.serialize(enc);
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
        portIndex.deserialize(dec);
        memberInfoList.deserialize(dec);
        // A false result means the tagged flag is present and is read; when it is absent,
        // poTaskFlg is left as it was.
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
        os.print("portIndex" + " = ");
        this.portIndex.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("memberInfoList" + " = ");
        this.memberInfoList.print(os, indent + 2);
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
