package com.huawei.network.qasn.m_q_trans_inventory_slot;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * Java class for QAsnIsSupportPathIndexList complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * QAsnIsSupportPathIndexList ::= SEQUENCE OF QAsnIsSupportPathIndex
 * 
 * </pre>
 * 
 * 
 */
public class QAsnIsSupportPathIndexList extends Vector implements FStruct {

    /** Creates a new instance of QAsnIsSupportPathIndexList */
    public QAsnIsSupportPathIndexList() {
        super();
    }

    /**
     * Copy constructor; the elements themselves are shared, not copied.
     * 
     * @param arg
     *            QAsnIsSupportPathIndexList
     */
    public QAsnIsSupportPathIndexList(QAsnIsSupportPathIndexList arg) {
        super();
        // Only the references are copied; both lists then point to the same element objects.
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((QAsnIsSupportPathIndex) e.nextElement());
    }

    // FStruct Methods

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            QAsnIsSupportPathIndex tmp = (QAsnIsSupportPathIndex) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy here decides whether the sequence has ended; each pass decodes one element,
        // so an empty encoded list yields an empty vector. Elements are appended, so decoding into
        // a non-empty list keeps the old entries.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnIsSupportPathIndex tmp = new QAsnIsSupportPathIndex();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            // A comma goes before every element except the first, so none follows the last
            // element.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnIsSupportPathIndex) e.nextElement()).print(os, indent + 2);
            // A newline comes only after the last element; on an empty list only the header line
            // and the brace are written.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
