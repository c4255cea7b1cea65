/*
 * Models a service trail record of eight fields: an ID, a name as raw bytes, a time-slot list, two
 * QAsnAMSTPInfo endpoints and three integers. serialize and deserialize walk these fields in one
 * fixed order inside a single sequence, handing nested fields to their own FStruct methods. print
 * writes them as indented "name = value" lines, and toString captures that text. The encode and
 * decode walks must keep the same order for a round trip to rebuild the record.
 */
package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAMSServiceTrail implements FStruct {
    public BigInteger serviceTrailID;
    public byte[] serviceTrailName;
    public QAsnAMSTimeSlotList usedTSList;
    public QAsnAMSTPInfo aTPList;
    public QAsnAMSTPInfo zTPList;
    public BigInteger direction;
    public BigInteger psnInId;
    public BigInteger psnOutId;
    
    /**
     * The three nested members are built up front because deserialize decodes into them in place;
     * serviceTrailID, serviceTrailName, direction, psnInId and psnOutId start null and must be set
     * before serialize or print read them.
     */
    public  QAsnAMSServiceTrail () {
        super();
        usedTSList = new QAsnAMSTimeSlotList();
        aTPList = new QAsnAMSTPInfo();
        zTPList = new QAsnAMSTPInfo();
    }
    /**
     * Copies the name bytes into a fresh array and the nested members through their copy
     * constructors, while the immutable BigInteger values are shared; arg.serviceTrailName must be
     * non-null since its length is read.
     */
    public  QAsnAMSServiceTrail (QAsnAMSServiceTrail arg) {
        super();
        serviceTrailID = arg.serviceTrailID;
        serviceTrailName = new byte[arg.serviceTrailName.length];
        System.arraycopy(arg.serviceTrailName, 0, serviceTrailName, 0, arg.serviceTrailName.length);
        usedTSList = new QAsnAMSTimeSlotList(arg.usedTSList);
        aTPList = new QAsnAMSTPInfo(arg.aTPList);
        zTPList = new QAsnAMSTPInfo(arg.zTPList);
        direction = arg.direction;
        psnInId = arg.psnInId;
        psnOutId = arg.psnOutId;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        // The number returned here is passed to finishedBy once all eight fields are written,
        // closing this record's sequence.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(serviceTrailID);
        enc.serializeOctetString(serviceTrailName);
        usedTSList.serialize(enc);
        aTPList.serialize(enc);
        zTPList.serialize(enc);
        enc.serializeInteger(direction);
        enc.serializeInteger(psnInId);
        enc.serializeInteger(psnOutId);

        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;

        // Fields are read in exactly the order serialize writes them; the name array comes from
        // the decoder, and the three nested members are filled in place.
        seq_nr = dec.deserializeSequence();
        serviceTrailID = dec.deserializeInteger();
        serviceTrailName = dec.deserializeOctetString();
        usedTSList.deserialize(dec);
        aTPList.deserialize(dec);
        zTPList.deserialize(dec);
        direction = dec.deserializeInteger();
        psnInId = dec.deserializeInteger();
        psnOutId = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("serviceTrailID = ");
        os.print(serviceTrailID.toString());
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("serviceTrailName = ");
        // A byte array has no readable toString, so the name bytes are formatted through
        // FStruFormat.convertToString.
        os.print(FStruFormat.convertToString(serviceTrailName));
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("usedTSList = ");
        // Nested members get indent+2, so their inner lines sit two spaces deeper than this
        // record's field names, for example four spaces when this record is printed at indent 0.
        usedTSList.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("aTPList = ");
        aTPList.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("zTPList = ");
        zTPList.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("direction = ");
        os.print(direction.toString());
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("psnInId = ");
        os.print(psnInId.toString());
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("psnOutId = ");
        // psnOutId is the last field, so it ends without a comma; the newline and the closing
        // brace at the caller's indent then finish the record.
        os.print(psnOutId.toString());

        os.println();
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into a memory buffer; closing the stream flushes it before the bytes
     * become a String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
