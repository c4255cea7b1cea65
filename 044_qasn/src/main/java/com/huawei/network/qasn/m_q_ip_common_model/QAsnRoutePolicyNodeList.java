/*
 * A Vector of QAsnRoutePolicyNode entries that QAsnRoutePolicy encodes between its name and its
 * optional fields. serialize opens a sequence-of, lets each node write itself in order, and closes
 * with the opening number. deserialize builds fresh nodes and appends them until the decoder
 * reports that number finished. print and toString give the indented text form.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRoutePolicyNodeList extends Vector implements FStruct
{
    public QAsnRoutePolicyNodeList()
    {
    }

    /**
     * Shallow copy: the same QAsnRoutePolicyNode objects are added, so a change to a node shows in
     * both lists. A null arg throws NullPointerException.
     */
    public QAsnRoutePolicyNodeList(QAsnRoutePolicyNodeList arg)
    {
        for (Enumeration e = arg.elements() ; e.hasMoreElements() ;) {
            this.addElement((QAsnRoutePolicyNode)((QAsnRoutePolicyNode)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements() ; e.hasMoreElements() ;) {
            ((QAsnRoutePolicyNode)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes one whole node, including its nested lists. Nodes are appended, so a
        // non-empty list keeps its old nodes in front.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnRoutePolicyNode tmp = new QAsnRoutePolicyNode();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {   boolean nonePrinted = true;
        os.println("{ -- " + "SEQUENCE OF" + " --");
        for (Enumeration e = elements() ; e.hasMoreElements() ;) {
            // A comma precedes every node but the first, and a newline follows only the last. An
            // empty list prints just the header and the closing brace at indent spaces.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;

            for (int ii=0; ii < indent+2; ii++) os.print(' ');
            ((QAsnRoutePolicyNode)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
