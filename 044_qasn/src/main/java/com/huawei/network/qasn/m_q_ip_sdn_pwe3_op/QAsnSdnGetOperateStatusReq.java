package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * type 操作类型
 */
public class QAsnSdnGetOperateStatusReq implements FStruct {

    /** type */
    public int type;
    /** sdnElineUuid */
    public byte sdnElineUuid[];
    /**
     * Create a new object of this type.
     */
    public QAsnSdnGetOperateStatusReq() 
    {
        // -1 marks a type never assigned; it is serialized as-is if left unchanged.
        type = -1;;
    }
    /**
     * Create a new object of this type as copy from another object.
     * @param arg  the old object.
     */
    public QAsnSdnGetOperateStatusReq(QAsnSdnGetOperateStatusReq arg) 
    {
        type = arg.type;
        // A null sdnElineUuid in the source throws here; the copy owns its array.
        sdnElineUuid = new byte[arg.sdnElineUuid.length];
        System.arraycopy(arg.sdnElineUuid ,0, sdnElineUuid, 0 ,arg.sdnElineUuid .length);
    }
    /**
     * Serialize this object.
     * @param enc  the Encoder to use.
     */
    public void serialize(Encoder enc) 
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The type integer precedes the uuid; decoding reads them in the same order, so the two
        // must stay in step.
        enc.serializeInteger(BigInteger.valueOf(type));
        enc.serializeOctetString(sdnElineUuid);
        enc.finishedBy(seq_nr);
    }
    /**
     * Deserialize this object.
     * @param dec  the Decoder to use.
     */
    public void deserialize(Decoder dec) 
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // type keeps its earlier value (-1 for a new object) when the decoder returns null;
        // intValue keeps the low 32 bits only.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            type = bi.intValue();
        }
        sdnElineUuid = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    /**
     * Print formatted output to a PrintStream.
     * @param os  the PrintStream to use.
     * @see java.io.PrintStream
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2 ; ii ++) {
            os.print(' ');
        }
        os.print("type = ");
        os.print(type);
        os.println(',');


        for (int ii = 0; ii < indent + 2 ; ii ++) {
            os.print(' ');
        }
        os.print("sdnElineUuid = ");
        os.print(FStruFormat.convertToString(sdnElineUuid));
        os.println();
        for (int ii = 0; ii < indent; ii ++) { os.print(' '); }
        os.print('}');
    }
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
     */
    public void print(PrintStream os) 
    {
        print(os, 0);
    }
    /**
     * Create a String representation for this object.
     * @return the String.
     */
    @Override
    public String toString() 
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
