/*
 * Keeps an ordered list of QAsnFlexeNode objects in a raw Vector and encodes it as a SEQUENCE OF,
 * passing each element to that element's own serialize or deserialize. print nests each element's
 * text two spaces deeper, and toString captures that text in a String.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFlexeNodeList extends Vector implements FStruct
{
    public QAsnFlexeNodeList() {
    }
    
    /**
     * Shallow copy: the new list holds the same QAsnFlexeNode objects as right. An element of any
     * other type throws ClassCastException.
     */
    public QAsnFlexeNodeList(final QAsnFlexeNodeList right) {
        final Enumeration e = right.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnFlexeNode)e.nextElement());
        }
    }
    
    @Override
    public void serialize(final Encoder strm) throws FStruException {
        // Elements are written in Vector order between the handle returned here and the finishedBy
        // call that closes it.
        final int seq_of_nr = strm.serializeSequenceOf();
        final Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnFlexeNode)e.nextElement()).serialize(strm);
        }
        strm.finishedBy(seq_of_nr);
    }
    
    @Override
    public void deserialize(final Decoder strm) throws FStruException {
        final int seq_of_nr = strm.deserializeSequenceOf();
        // finishedBy serves as the loop test here, and one node is decoded per pass until it
        // reports the end. Each element is a fresh object, so its absent optional fields stay
        // null. Decoded nodes are appended after any elements the list already holds.
        while (!strm.finishedBy(seq_of_nr)) {
            final QAsnFlexeNode z_tmp = new QAsnFlexeNode();
            z_tmp.deserialize(strm);
            this.addElement(z_tmp);
        }
    }
    
    @Override
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = this.elements();
        // Elements are separated by a comma and a newline, and only the last one gets a bare
        // newline. An empty list prints just the header line and the indented brace.
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            int ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ++ii;
            }
            ((QAsnFlexeNode)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        int ii = 0;
        while (ii < indent) {
            os.print(' ');
            ++ii;
        }
        os.print('}');
    }
    
    @Override
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
    
    /**
     * Closing the stream flushes the text before the buffer is decoded with the platform default
     * charset.
     */
    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
