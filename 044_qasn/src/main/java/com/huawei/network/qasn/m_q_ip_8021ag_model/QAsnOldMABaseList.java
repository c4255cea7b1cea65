/*
 * Keeps an ordered, growable list of QAsnOldMABase records and encodes it as a sequence-of, with
 * each element using its own serialize and deserialize, plus a matching text dump. Every element
 * must be a QAsnOldMABase, because each method casts without checking.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOldMABaseList extends java.util.Vector implements FStruct {

public QAsnOldMABaseList() {
}

/**
 * Adds the same element references, so the copy and source share their records.
 */
public QAsnOldMABaseList(QAsnOldMABaseList source) {
    java.util.Enumeration e = source.elements();
    while(e.hasMoreElements()){
        this.addElement((QAsnOldMABase) e.nextElement());
    }
}

public void serialize(Encoder encoder_$) throws FStruException {
    int sSEQ_OF_seq_of_$ = encoder_$.serializeSequenceOf();
    java.util.Enumeration e = this.elements();
    while (e.hasMoreElements()) {
        ((QAsnOldMABase) e.nextElement()).serialize(encoder_$);
    }
    encoder_$.finishedBy(sSEQ_OF_seq_of_$);    
}

/**
 * Appends to any existing contents. finishedBy is the loop test, and each pass decodes one record
 * into a new object.
 */
public void deserialize(Decoder decoder_$) throws FStruException {
    int sSEQ_OF_seq_of_$ = decoder_$.deserializeSequenceOf();
    while (!decoder_$.finishedBy(sSEQ_OF_seq_of_$)) {
       QAsnOldMABase tmp = new QAsnOldMABase();
       tmp.deserialize(decoder_$);
       addElement(tmp);
    }
}

/**
 * Elements are separated by a comma and a line break, and a newline follows the last one. An empty
 * list prints only the header line and the closing brace.
 */
public void print(java.io.PrintStream out_$, int iIdent_$) {
    boolean bVectorEmpty_$ = true;
    out_$.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = this.elements();
    while (e.hasMoreElements()){
            if (!bVectorEmpty_$) {
                out_$.println(',');
            }
            bVectorEmpty_$ = false;
            for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
                out_$.print(' ');
            }
            ((QAsnOldMABase) e.nextElement()).print(out_$, iIdent_$ + 2);
            if (!e.hasMoreElements()) {
                out_$.println();
            }
        }
    for (int ii_$ = 0; ii_$ < iIdent_$; ii_$++) {
        out_$.print(' ');
    }
    out_$.print('}');
}

public void print(java.io.PrintStream out_$) {
    this.print(out_$, 0);
}

public String toString() {
    java.io.ByteArrayOutputStream baos_$ = 
        new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps_$ = new java.io.PrintStream(baos_$);
    this.print(ps_$);
    ps_$.close();
    return baos_$.toString();
}

}
