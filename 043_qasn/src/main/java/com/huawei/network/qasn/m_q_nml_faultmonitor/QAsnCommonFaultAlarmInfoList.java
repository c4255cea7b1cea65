package com.huawei.network.qasn.m_q_nml_faultmonitor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** QAsnCommonFaultAlarmInfoList is SEQUENCE OF <BR>
  * Definition:<BR> <BR><CODE>
  * QAsnCommonFaultAlarmInfoList ::= SEQUENCE OF elt : QAsnCommonFaultAlarmInfo<BR>
  * </CODE>
  */
public class QAsnCommonFaultAlarmInfoList extends Vector implements FStruct {
    /** Constructor for empty declaration.
      */
    public QAsnCommonFaultAlarmInfoList() {}

    /** Copy constructor.
      * @param source Source struct
      */
    public QAsnCommonFaultAlarmInfoList(QAsnCommonFaultAlarmInfoList source) {
        // The copy is shallow: both lists share the same QAsnCommonFaultAlarmInfo objects.
        Enumeration en = source.elements();
        while (en.hasMoreElements()) {
            addElement((QAsnCommonFaultAlarmInfo) en.nextElement());
        }
    }

    /** Serialize this value.
      * @param enc codec. - Coder to use.
      * @exception FStruException if an error occurs.
      */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be handed to finishedBy after the last element to close
        // the SEQUENCE OF, even when the list is empty.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration en = this.elements();
        while (en.hasMoreElements()) {
            // A non-QAsnCommonFaultAlarmInfo element makes this cast throw partway through
            // encoding, leaving the output incomplete.
            QAsnCommonFaultAlarmInfo tmp = (QAsnCommonFaultAlarmInfo) en.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /** Deserialize a new value into this data structure.
      * @param dec codec. - Decoder to use.
      * @exception FStruException if an error occurs.
      */
    public void deserialize(Decoder dec) throws FStruException {
        // New elements are appended after any existing ones; clear the list first if only the
        // decoded content is wanted.
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes one whole element until the decoder reports the sequence closed.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCommonFaultAlarmInfo tmp = new QAsnCommonFaultAlarmInfo();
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
            // The separator comes before every element but the first, so there is no trailing
            // comma; an empty list prints just the header and the closing brace.
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int j = 0; (j < indent + 2); j++) {
                os.print(' ');
            }
            // indent first needed
            QAsnCommonFaultAlarmInfo tmp = (QAsnCommonFaultAlarmInfo) en.nextElement();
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
