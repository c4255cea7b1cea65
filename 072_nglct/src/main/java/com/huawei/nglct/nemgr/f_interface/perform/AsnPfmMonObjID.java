/*
 * Describes a monitored object by an AsnfbKey and a single-return result, followed by up to three
 * optional integers that are marked absent by -1. It converts the object to and from its encoded
 * sequence and to text. serialize writes each optional integer only when it is not -1, under
 * implicit tags (2, 0) to (2, 2). deserialize probes for the same tags in the same order. toString
 * reuses print, and getNEID returns the neID held in the key.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnfbKey;
import com.huawei.nglct.nemgr.f_interface.dcn.AsnSingleNEUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmMonObjID implements FStruct, AsnSingleNEUtil {

    // sequence
    public AsnfbKey monObjID;
    public AsnSingleReturn result;
    public int qryType = -1;
    public int srcSnkFlag = -1;
    /**
     * Marks flexgrID as absent; it has the same value as the -1 checked in serialize and print.
     */
    public static final int FLEXGRID_INVALID = -1;

    public int flexgrID = -1;


    /**
     * Both nested structures are created here so that deserialize can fill them in place.
     */
    public AsnPfmMonObjID() {
        monObjID = new AsnfbKey();
        result = new AsnSingleReturn();
    }

    public AsnPfmMonObjID(AsnPfmMonObjID arg) {
        monObjID = new AsnfbKey(arg.monObjID);
        result = new AsnSingleReturn(arg.result);
        // Copying only values other than -1 gives the same result as a plain copy, because the
        // fields default to -1.
        if (arg.qryType != -1) qryType = arg.qryType;
        if (arg.srcSnkFlag != -1) srcSnkFlag = arg.srcSnkFlag;
        flexgrID = arg.flexgrID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        monObjID.serialize(enc);
        result.serialize(enc);
        if (qryType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(qryType);
        }
        if (srcSnkFlag != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(srcSnkFlag);
        }
        // For example, qryType = 3, srcSnkFlag = -1 and flexgrID = 7 write the key, the result, 3
        // under (2, 0) and 7 under (2, 2).
        if(flexgrID!= -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(flexgrID);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        monObjID.deserialize(dec);
        result.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            qryType = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            srcSnkFlag = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            flexgrID = dec.deserializeIntegerAsInt();
        } else {
            flexgrID = FLEXGRID_INVALID;
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmMonObjID --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("monObjID = ");
        monObjID.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        if (qryType != -1) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("qryType = ");
            os.print(qryType);
            os.println(',');
        }
        if (srcSnkFlag != -1) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("srcSnkFlag = ");
            os.print(srcSnkFlag);
            os.println(',');
        }
        if(flexgrID != -1){
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("flexgrID = ");
            os.print(flexgrID);
            os.println();
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // print output is captured in memory. Closing the PrintStream flushes it before the bytes
        // are turned into a String using the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    @Override
    public int getNEID() {
        return monObjID.neID;
    }
}
