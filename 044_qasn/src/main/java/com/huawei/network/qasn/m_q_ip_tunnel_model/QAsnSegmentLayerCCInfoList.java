/*
 * A Vector of QAsnSegmentLayerCCInfo that is encoded as a sequence-of. serialize writes the
 * elements in vector order. deserialize decodes and appends elements until the decoder reports the
 * end of the sequence. The Vector is raw, so each element is cast on access, and an element of any
 * other type throws ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

public class QAsnSegmentLayerCCInfoList
    extends java.util.Vector
    implements net.quarania.fstru.FStruct
{
    public QAsnSegmentLayerCCInfoList()
    {
    }

    /**
     * The copy is shallow: it adds the same element objects, so a change to an element shows in
     * both lists.
     */
    public QAsnSegmentLayerCCInfoList(QAsnSegmentLayerCCInfoList oArg)
    {
            super();
            for ( java.util.Enumeration e = oArg.elements() ; e.hasMoreElements() ; ) {
                    QAsnSegmentLayerCCInfo elem =
                            (QAsnSegmentLayerCCInfo)e.nextElement();
                    this.addElement(elem);
            }
    }

    public void serialize(net.quarania.fstru.Encoder enc)
            throws net.quarania.fstru.FStruException
    {
            int seq_of_nr = enc.serializeSequenceOf();

            for ( java.util.Enumeration e = this.elements() ; e.hasMoreElements() ; ) {
                    QAsnSegmentLayerCCInfo elem = (QAsnSegmentLayerCCInfo)e.nextElement();
                    elem.serialize(enc);
            }

            enc.finishedBy(seq_of_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
            throws net.quarania.fstru.FStruException
    {
            int seq_of_nr = dec.deserializeSequenceOf();

            // finishedBy serves as the loop test, so an empty sequence adds nothing. Elements are
            // appended, not swapped in, so decoding into a non-empty list keeps its earlier
            // entries.
            while ( ! dec.finishedBy(seq_of_nr) ) {
                    QAsnSegmentLayerCCInfo tmp = new QAsnSegmentLayerCCInfo();
                    tmp.deserialize(dec);
                    this.addElement(tmp);
            }
    }

    public void print(java.io.PrintStream os, int indent)
    {
            // A comma goes before every element except the first, and a newline follows the last.
            // With two elements the output is the header line, then "  {...}," and "  {...}", then
            // "}". An empty list prints only the header and the brace.
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");

            for ( java.util.Enumeration e = this.elements() ; e.hasMoreElements() ; ) {
                    if (!nonePrinted) { os.println(','); }
                            nonePrinted = false;
                    for (int ii = 0; ii < indent + 2; ++ii) {
                            os.print(' ');
                    }
                    QAsnSegmentLayerCCInfo elem = (QAsnSegmentLayerCCInfo)e.nextElement();
                    elem.print(os, indent + 2);
                    if (!e.hasMoreElements()) { os.println(); }
            }

            for (int ii = 0; ii < indent; ++ii) {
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
