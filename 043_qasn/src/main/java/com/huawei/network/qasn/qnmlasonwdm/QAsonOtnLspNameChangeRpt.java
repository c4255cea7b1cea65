/*
 * Carries a report of path name changes: an optional tagged byte string followed by a mandatory
 * list of names. serialize writes the tagged byte string only when it is set, and deserialize
 * reads it only when the decoder shows its tag next, so both must agree on the (2, 0) tag and on
 * the order.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsonOtnLspNameChangeRpt implements FStruct
{
    /**
     * taskflag is optional; null means it is absent from the encoding and from the printed text.
     */
    public byte taskflag[] = null;
    /**
     * The name list is created up front, so deserialize fills this object in place.
     */
    public QAsonOtnLspNameList lspNameList = new QAsonOtnLspNameList();

    public QAsonOtnLspNameChangeRpt() {}

    /**
     * taskflag is copied into a new array. The name list is rebuilt through its copy constructor,
     * which shares the name objects with arg.
     */
    public QAsonOtnLspNameChangeRpt(QAsonOtnLspNameChangeRpt arg)
    {
        if (arg.taskflag != null) {
            taskflag = new byte[arg.taskflag.length];
            System.arraycopy(arg.taskflag, 0, this.taskflag, 0,
                             arg.taskflag.length);
        }
        lspNameList = new QAsonOtnLspNameList(arg.lspNameList);
    }

    /**
     * The optional taskflag comes before the name list, so deserialize must check for its tag
     * before reading the list.
     */
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if (taskflag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskflag);
        }
        lspNameList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * If taskflag is absent from the input, it keeps its previous value. Because the list's
     * deserialize appends, decoded names are added after any names already held.
     */
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskflag = dec.deserializeOctetString();
        }
        lspNameList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints taskflag only when present, then the name list on its own line, then the closing
     * brace at indent with no trailing newline.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        if (taskflag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("taskflag = ");
            os.print(FStruFormat.convertToString(taskflag));
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lspNameList = ");
        (lspNameList).print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
