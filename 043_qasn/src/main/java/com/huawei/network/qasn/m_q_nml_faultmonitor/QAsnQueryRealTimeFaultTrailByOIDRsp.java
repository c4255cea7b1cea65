package com.huawei.network.qasn.m_q_nml_faultmonitor;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** QAsnQueryRealTimeFaultTrailByOIDRsp is SEQUENCE <BR>
  * Definition:<BR> <BR><CODE>
  * QAsnQueryRealTimeFaultTrailByOIDRsp ::=
  * SEQUENCE {
  *   result : QAsnSingleReturn,
  *   type : INTEGER,
  *   trailInfolst : QAsnRealTimeFaultTrailBaseInfoList
  * }
  * </CODE>
  */
public class QAsnQueryRealTimeFaultTrailByOIDRsp implements FStruct {
    public QAsnSingleReturn result      ;
    public int type        ;
    public QAsnRealTimeFaultTrailBaseInfoList trailInfolst;
    /** Constructor for empty declaration.
      */
    public QAsnQueryRealTimeFaultTrailByOIDRsp() {
        result = new QAsnSingleReturn();
        // type starts at -1 until a value is set or decoded.
        type = Integer.parseInt("-1");
        trailInfolst = new QAsnRealTimeFaultTrailBaseInfoList();
    }

    /** Copy constructor.
      * @param source Source struct
      */
    public QAsnQueryRealTimeFaultTrailByOIDRsp(QAsnQueryRealTimeFaultTrailByOIDRsp source) {
        // Both the result and the list are rebuilt through their copy constructors, so the new
        // object does not share these containers with the source.
        result = new QAsnSingleReturn(source.result);
        type = source.type;
        trailInfolst = new QAsnRealTimeFaultTrailBaseInfoList(source.trailInfolst);
    }

    /** Serialize this value.
      * @param enc codec. - Coder to use.
      * @exception FStruException if an error occurs.
      */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The order result, type, trailInfolst must match the order deserialize reads, or the
        // decoder misreads the fields.
        result.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(type));
        trailInfolst.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** Deserialize a new value into this data structure.
      * @param dec codec. - Decoder to use.
      * @exception FStruException if an error occurs.
      */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        BigInteger tmp = dec.deserializeInteger();
        // If no integer is returned, type keeps its prior value; values outside the int range wrap
        // to their low 32 bits.
        if (null != tmp) {
            type = (tmp).intValue();
        }
        // Decoded entries are appended to trailInfolst, so a reused response object keeps its old
        // entries.
        trailInfolst.deserialize(dec);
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
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int j = 0; (j < indent + 2); j++) {
            os.print(' ');
        }
        // indent first needed
        os.print("type = ");
        os.print(type);
        os.println(',');
        for (int j = 0; (j < indent + 2); j++) {
            os.print(' ');
        }
        // indent first needed
        os.print("trailInfolst = ");
        trailInfolst.print(os, indent + 2);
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
