/*
 * Wraps a raw Vector of QAsnSTPCurrentBridgeParam entries and encodes it as a sequence-of holding
 * one nested sequence per element, in index order. deserialize appends decoded entries until the
 * decoder reports the end, and print lays the entries out one per line with commas between them.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.FStruct;

        public class QAsnSTPCurrentBridgeParamList extends Vector implements FStruct {
        public QAsnSTPCurrentBridgeParamList() {
        }

        /**
         * Produces a separate list holding the same entry objects as arg, so a field change on an
         * entry shows through both lists. An element of any other type throws ClassCastException
         * here.
         */
        public QAsnSTPCurrentBridgeParamList(QAsnSTPCurrentBridgeParamList arg) {
            Enumeration e = arg.elements();
            while (e.hasMoreElements()) {
                this.addElement((QAsnSTPCurrentBridgeParam) e.nextElement());
            }
        }

        public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
            int seq_of_nr;
            seq_of_nr = enc.serializeSequenceOf();
            Enumeration e = this.elements();
            while (e.hasMoreElements()) {
                ((QAsnSTPCurrentBridgeParam) e.nextElement()).serialize(enc);
            }
            enc.finishedBy(seq_of_nr);
        }

        public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
            int seq_of_nr = dec.deserializeSequenceOf();
            // The end check runs before each entry, so an empty encoded list adds nothing, and
            // entries already present are kept rather than cleared.
            while (!dec.finishedBy(seq_of_nr)) {
                QAsnSTPCurrentBridgeParam tmp = new QAsnSTPCurrentBridgeParam();
                tmp.deserialize(dec);
                addElement(tmp);
            }
        }

        public void print(java.io.PrintStream os, int indent) {
            boolean nonePrinted = true;
            int ii;
            os.println("{ -- SEQUENCE OF --");
            Enumeration e = this.elements();
            while (e.hasMoreElements()) {
                if (!nonePrinted) os.println(',');
                nonePrinted = false;
                for (ii = 0; ii < indent + 2; ii++) os.print(' ');
                ((QAsnSTPCurrentBridgeParam) e.nextElement()).print(os, indent + 2);
                // The newline comes only after the last entry, so the closing brace, indented by
                // indent spaces, starts a fresh line. With no entries, the header's own newline
                // plays that role.
                if (!e.hasMoreElements()) os.println();
            }
            for (ii = 0; ii < indent; ii++) os.print(' ');
            os.print('}');
        }

        public void print(java.io.PrintStream os) {
            print(os, 0);
        }

        public String toString() {

            java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
            java.io.PrintStream ps = new java.io.PrintStream(baos);
            print(ps);
            ps.close();

            return baos.toString();
        }
    }
