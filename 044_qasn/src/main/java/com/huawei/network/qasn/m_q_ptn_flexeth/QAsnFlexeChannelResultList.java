/*
 * A growable list of `QAsnFlexeChannelResult` entries that is encoded as one sequence-of.
 * `serialize` writes the entries in list order between `serializeSequenceOf` and `finishedBy`.
 * `deserialize` decodes new result objects and adds them to the end of the list until `finishedBy`
 * reports that the sequence is done. `print` nests each entry's text two spaces deeper and
 * separates the entries with commas, and `toString` returns that text.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import net.quarania.fstru.FStruct;

/**
 * 通道返回错误结果链表
 *
 */
public class QAsnFlexeChannelResultList extends java.util.Vector implements FStruct
{
    public QAsnFlexeChannelResultList () { }
    /**
     * Only the references are copied, so both lists hold the same result objects. Each element is
     * cast to `QAsnFlexeChannelResult`, so any other type throws ClassCastException.
     */
    public QAsnFlexeChannelResultList (QAsnFlexeChannelResultList p)
    {
        java.util.Enumeration e = p.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnFlexeChannelResult)e.nextElement());
        }
    }
    /**
     * Each entry encodes itself in list order inside one sequence-of. A foreign element type fails
     * at the cast.
     */
    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnFlexeChannelResult)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
    {
        // `finishedBy` serves as the loop test, so entries are decoded one after another until the
        // sequence-of ends. Decoded entries are added after any that are already in the list. An
        // empty encoded list adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnFlexeChannelResult tmp = new QAsnFlexeChannelResult();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    public void print (java.io.PrintStream os, int indent)
    {
        // The flag keeps a comma off the first entry, and a newline goes only after the last one.
        // An empty list prints just the header line and the closing brace, indented by `indent`.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while(e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnFlexeChannelResult)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ii ++)
            os.print(' ');
        os.print('}');
    }
    public void print (java.io.PrintStream os)
    {
        print(os, 0);
    }
    /**
     *  Returns a string representation
     *  @return a String
     */
    @Override
    public String toString()
    {
        // The list is printed at indent 0 into an in-memory buffer, and the buffer is turned into
        // a String using the platform's default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
