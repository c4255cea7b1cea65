/*
 * Collects query results in a Vector and encodes them as a sequence-of, with each element
 * encoding, decoding and printing itself. Every element must be a QAsnBgpVpnv4FrrTnl, since the
 * copy constructor, serialize and print cast each one.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询的VPN实例FRR状态的结果集合。
 *
 *  QAsnBgpVpnv4FrrTnlList ::= SEQUENCE OF QAsnBgpVpnv4FrrTnl
 */
public class QAsnBgpVpnv4FrrTnlList extends Vector implements FStruct {


    public QAsnBgpVpnv4FrrTnlList() {
        super();
    }


    /**
     * New list, same element objects: later edits to a result are seen through both lists.
     */
    public QAsnBgpVpnv4FrrTnlList(QAsnBgpVpnv4FrrTnlList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnBgpVpnv4FrrTnl) e.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnBgpVpnv4FrrTnl) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass makes a fresh result object, so decoded entries never share state. They are
        // appended after whatever the list already held.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnBgpVpnv4FrrTnl tmp = new QAsnBgpVpnv4FrrTnl();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }


    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnBgpVpnv4FrrTnl) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }

 
    /**
     * Prints at indent 0 into an in-memory stream. Closing it flushes the text, which is then
     * turned into a String with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return (baos.toString());
    }


}
