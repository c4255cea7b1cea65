package com.huawei.network.qasn.m_q_nml_faultmonitor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** QAsnGetServerTrailAlarmListReq is SEQUENCE <BR>
  * Definition:<BR> <BR><CODE>
  * QAsnGetServerTrailAlarmListReq ::=
  * SEQUENCE {
  *   userID : INTEGER,
  *   mask : INTEGER,
  *   idList : QAsnRealTimeFaultTrailUniqueIDList
  * }
  * </CODE>
  */
public class QAsnGetServerTrailAlarmListReq implements FStruct {
    public int userID ;
    public BigInteger mask  ;
    public QAsnRealTimeFaultTrailUniqueIDList idList;
    /** Constructor for empty declaration.
      */
    public QAsnGetServerTrailAlarmListReq() {
        // userID starts at -1 until a value is set or decoded.
        userID = Integer.parseInt("-1");
        idList = new QAsnRealTimeFaultTrailUniqueIDList();
    }

    /** Copy constructor.
      * @param source Source struct
      */
    public QAsnGetServerTrailAlarmListReq(QAsnGetServerTrailAlarmListReq source) {
        userID = source.userID;
        // mask has no default and stays null in a new object, so it must be set before serialize
        // or print.
        mask = source.mask;
        // idList gets its own list, but that list is a shallow copy that shares element objects
        // with the source.
        idList = new QAsnRealTimeFaultTrailUniqueIDList(source.idList);
    }

    /** Serialize this value.
      * @param enc codec. - Coder to use.
      * @exception FStruException if an error occurs.
      */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The int is widened to BigInteger because the encoder only takes BigInteger values.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(mask);
        idList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** Deserialize a new value into this data structure.
      * @param dec codec. - Decoder to use.
      * @exception FStruException if an error occurs.
      */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger tmp = dec.deserializeInteger();
        // If the decoder returns no value, userID keeps its earlier value, -1 on a new object;
        // intValue keeps only the low 32 bits, so larger integers wrap around.
        if (null != tmp) {
            userID = (tmp).intValue();
        }
        mask = dec.deserializeInteger();
        // idList appends into the existing list, so decoding into a reused object accumulates
        // elements.
        idList.deserialize(dec);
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
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int j = 0; (j < indent + 2); j++) {
            os.print(' ');
        }
        // indent first needed
        os.print("mask = ");
        os.print(mask.toString());
        os.println(',');
        for (int j = 0; (j < indent + 2); j++) {
            os.print(' ');
        }
        // indent first needed
        os.print("idList = ");
        idList.print(os, indent + 2);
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
