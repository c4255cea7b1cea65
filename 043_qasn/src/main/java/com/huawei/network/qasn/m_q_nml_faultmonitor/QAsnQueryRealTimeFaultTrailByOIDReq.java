package com.huawei.network.qasn.m_q_nml_faultmonitor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** QAsnQueryRealTimeFaultTrailByOIDReq is SEQUENCE <BR>
  * Definition:<BR> <BR><CODE>
  * QAsnQueryRealTimeFaultTrailByOIDReq ::=
  * SEQUENCE {
  *   traillst : QAsnRealTimeFaultTrailUniqueIDList,
  *   mask : INTEGER
  * }
  * </CODE>
  */
public class QAsnQueryRealTimeFaultTrailByOIDReq implements FStruct {
    public QAsnRealTimeFaultTrailUniqueIDList traillst;
    public int mask    ;
    /** Constructor for empty declaration.
      */
    public QAsnQueryRealTimeFaultTrailByOIDReq() {
        traillst = new QAsnRealTimeFaultTrailUniqueIDList();
        // mask starts at -1 until a value is set or decoded.
        mask = Integer.parseInt("-1");
    }

    /** Copy constructor.
      * @param source Source struct
      */
    public QAsnQueryRealTimeFaultTrailByOIDReq(QAsnQueryRealTimeFaultTrailByOIDReq source) {
        // The new list is separate from the source's, but its elements are shared with it.
        traillst = new QAsnRealTimeFaultTrailUniqueIDList(source.traillst);
        mask = source.mask;
    }

    /** Serialize this value.
      * @param enc codec. - Coder to use.
      * @exception FStruException if an error occurs.
      */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // traillst must come before mask, matching the field order that deserialize reads.
        traillst.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(mask));
        enc.finishedBy(seq_nr);
    }

    /** Deserialize a new value into this data structure.
      * @param dec codec. - Decoder to use.
      * @exception FStruException if an error occurs.
      */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decoded entries are added after any already in traillst.
        traillst.deserialize(dec);
        BigInteger tmp = dec.deserializeInteger();
        // A null read leaves mask at its earlier value; a decoded integer wider than 32 bits is
        // cut down to its low 32 bits by intValue.
        if (null != tmp) {
            mask = (tmp).intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /** Write the contents of this value to a stream.
      * @param os     Stream to write to.
      * @param indent indentation level.
      */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int j = 0; (j < indent + 2); j++) {
            os.print(' ');
        }
        // indent first needed
        os.print("traillst = ");
        traillst.print(os, indent + 2);
        os.println(',');
        for (int j = 0; (j < indent + 2); j++) {
            os.print(' ');
        }
        // indent first needed
        os.print("mask = ");
        os.print(mask);
        os.println();
        // no more items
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
