/*
 * Keeps an ordered list of QAsnTunnelPGInfoChangeAttr elements and encodes it as a SEQUENCE OF.
 * serialize writes the elements in list order. deserialize appends newly decoded elements until
 * the decoder reports that the sequence is finished. Because the class extends a raw Vector, every
 * read casts the element to QAsnTunnelPGInfoChangeAttr.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelPGInfoChangeAttrList extends Vector
                                      implements FStruct {

    /**
     * Default Constructor
     */
    public QAsnTunnelPGInfoChangeAttrList() {
    }

    /**
     * Copy Constructor; the elements are shared with the source list.
     * @param arg the Object to clone.
     */
    public QAsnTunnelPGInfoChangeAttrList(QAsnTunnelPGInfoChangeAttrList arg) {
        // The raw Vector accepts any object. If arg holds an element of another type, this cast
        // throws ClassCastException.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoChangeAttr) e.nextElement());
        }
    }

    /**
     * Serialize this object
     * @param enc encoder
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element is cast before its serialize is called. An element of any other type stops
        // serialization with ClassCastException.
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoChangeAttr) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize this object
     * @param dec decoder
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end test runs before each element, so an empty SEQUENCE OF adds nothing. Decoded
        // elements are appended to whatever the list already holds, because it is not cleared
        // first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTunnelPGInfoChangeAttr tmp = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoChangeAttr();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Prints this object
     * @param os PrintStream
     * @param indent the indentation
     */
    public void print(PrintStream os, int indent) {
        // nonePrinted puts a comma before every element except the first, and a newline follows
        // the last one. An empty list prints just the header line and the closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoChangeAttr) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints this object without indentation.
     * @param os PrintStream
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
