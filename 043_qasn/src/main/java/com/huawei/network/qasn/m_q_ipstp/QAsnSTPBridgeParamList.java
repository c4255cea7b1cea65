/*
 * Keeps an ordered list of QAsnSTPBridgeParam entries on top of a raw Vector and encodes it as a
 * sequence-of with one nested sequence per element, in index order. Decoding reads entries until
 * the decoder reports that the sequence-of is finished.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.FStruct;

        public class QAsnSTPBridgeParamList extends Vector implements FStruct {
        public QAsnSTPBridgeParamList() {
        }
        /**
         * The new list is distinct from arg but holds the same element objects, so changing a
         * field of an entry shows through both lists. An element of any other type throws
         * ClassCastException.
         */
        public QAsnSTPBridgeParamList(QAsnSTPBridgeParamList arg) {
            Enumeration e = arg.elements();
            while (e.hasMoreElements()) {
                this.addElement((QAsnSTPBridgeParam) e.nextElement());
            }
        }

        public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
            int seq_of_nr;
            seq_of_nr = enc.serializeSequenceOf();
            Enumeration e = this.elements();
            while (e.hasMoreElements()) {
                ((QAsnSTPBridgeParam) e.nextElement()).serialize(enc);
            }
            enc.finishedBy(seq_of_nr);
        }

        public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
            // The list is not cleared first: existing entries stay and decoded ones are appended
            // after them. The end check runs before each entry, so an empty encoded list adds
            // nothing.
            int seq_of_nr = dec.deserializeSequenceOf();
            while (!dec.finishedBy(seq_of_nr)) {
                QAsnSTPBridgeParam tmp = new QAsnSTPBridgeParam();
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
                // Separators go only between entries. With two entries at indent 0 the output is
                // the header, two spaces and the first entry, ',' and a newline, two spaces and
                // the second entry, a newline, then '}'.
                if (!nonePrinted) os.println(',');
                nonePrinted = false;
                for (ii = 0; ii < indent + 2; ii++) os.print(' ');
                ((QAsnSTPBridgeParam) e.nextElement()).print(os, indent + 2);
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
