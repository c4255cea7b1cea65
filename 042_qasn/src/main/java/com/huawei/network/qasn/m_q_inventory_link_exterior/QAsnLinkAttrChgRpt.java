/*
 * Carries a link information list plus an optional byte string, taskFlag. serialize encodes the
 * list and then, only when taskFlag is non-null, the bytes under an implicit tag, all inside one
 * sequence. deserialize reads the list and then reads the bytes only when isNextOptional returns
 * false for that tag. The field order and the tag pair must therefore match between the two
 * methods. print shows taskFlag only when present, formatted by a helper.
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

public class QAsnLinkAttrChgRpt implements net.quarania.fstru.FStruct
{
    public QAsnLinkInfoList olstLink = null;

    /**
     * Null means absent: serialize and print skip it.
     */
    public byte[] taskFlag = null;

    public QAsnLinkAttrChgRpt()
    {
        olstLink = new QAsnLinkInfoList();
        taskFlag = null;
    }

    public QAsnLinkAttrChgRpt(QAsnLinkAttrChgRpt o)
    {
        olstLink = new QAsnLinkInfoList(o.olstLink);
        if (null != o.taskFlag)
        {
            // A new array is filled with arraycopy, so changing bytes in the copy leaves the
            // source untouched; a null source leaves this field null.
            taskFlag = new byte[o.taskFlag.length];
            System.arraycopy(o.taskFlag, 0, taskFlag, 0, o.taskFlag.length);
        }
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
    {
        // The returned number must reach finishedBy at the end to close this sequence around both
        // members.
        int seq_nr = enc.serializeSequence();
        olstLink.serialize(enc);
        if (null != taskFlag)
        {
            // The (2, 0) tag applies only to the next element, and deserialize checks for the same
            // pair.
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        olstLink.deserialize(dec);
        // When isNextOptional returns true, taskFlag keeps its current value, which is null on a
        // fresh object.
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // The olstLink line always ends with a comma, the taskFlag line appears only when
        // non-null, and the closing brace sits at indent with no newline after it.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("olstLink = ");
        olstLink.print(os, indent + 2);
        os.println(',');
        if (null != taskFlag)
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("taskFlag = ");
            os.print(net.quarania.util.FStruFormat.convertToString(taskFlag));
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Builds the text with print at indent 0 and decodes it with the platform default charset.
        java.io.ByteArrayOutputStream baos= new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
