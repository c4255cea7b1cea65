package com.huawei.network.qasn.m_q_nml_erps;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** QAsnTrunkIndexPairList is SEQUENCE OF <BR>
  * Definition:<BR> <BR><CODE>
  * QAsnTrunkIndexPairList ::= SEQUENCE OF elt : QAsnTrunkIndexPair<BR>
  * </CODE>
  */
public class QAsnTrunkIndexPairList extends Vector implements FStruct {
    /** Constructor for empty declaration.
      */
    public QAsnTrunkIndexPairList() {}

    /** Copy constructor.
      * @param source Source struct
      */
    public QAsnTrunkIndexPairList(QAsnTrunkIndexPairList source) {
        // The copy is shallow: the new list holds the same element objects as the source, so
        // changing an element through either list is seen by both.
        Enumeration en = source.elements();
        while (en.hasMoreElements()) {
            addElement((QAsnTrunkIndexPair) en.nextElement());
        }
    }

    /** Serialize this value.
      * @param enc codec. - Coder to use.
      * @exception FStruException if an error occurs.
      */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy after the last element so the
        // encoder can close this SEQUENCE OF; an empty list still opens and closes it.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration en = this.elements();
        while (en.hasMoreElements()) {
            // Every element must be a QAsnTrunkIndexPair, or this cast throws ClassCastException
            // partway through encoding.
            QAsnTrunkIndexPair tmp = (QAsnTrunkIndexPair) en.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /** Deserialize a new value into this data structure.
      * @param dec codec. - Decoder to use.
      * @exception FStruException if an error occurs.
      */
    public void deserialize(Decoder dec) throws FStruException {
        // Decoded elements are appended to whatever the list already holds, so clear it first to
        // get only the decoded content.
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop ends only when the decoder reports the sequence closed, so an empty encoded
        // list adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTrunkIndexPair tmp = new QAsnTrunkIndexPair();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /** Write the contents of this value to a stream.
      * @param os     Stream to write to.
      * @param indent indentation level.
      */
    public void print(PrintStream os, int indent) {
        boolean first = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration en = this.elements();
        while (en.hasMoreElements()) {
            // A comma goes before every element but the first, and a newline after the last, so an
            // empty list prints the header line and then the closing brace.
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int j = 0; (j < indent + 2); j++) {
                os.print(' ');
            }
            // indent first needed
            QAsnTrunkIndexPair tmp = (QAsnTrunkIndexPair) en.nextElement();
            // Nested values are indented two more spaces than this level, for example indent 2
            // puts elements at 4.
            tmp.print(os, indent + 2);
            if (!en.hasMoreElements()) {
                os.println();
            }
        }
        for (int i = 0; (i < indent); i++) {
            os.print(' ');
        }
        // normal indent needed
        os.print('}');
    }

    /** Write the contents of this value to a stream, starting from
     * indentation level 0.
     * @param os Stream to write to.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /** Render this as a string.
     * @return String containing the ASN.1 representation for this value.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
