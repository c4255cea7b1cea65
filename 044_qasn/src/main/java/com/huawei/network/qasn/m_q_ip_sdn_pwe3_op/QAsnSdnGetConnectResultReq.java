package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * strTestUUID:测试ID
 */
public class QAsnSdnGetConnectResultReq implements FStruct {

    /** strTestUUID */
    public byte strTestUUID[];
    /**
     * Create a new object of this type.
     */
    public QAsnSdnGetConnectResultReq() 
    {
    }
    /**
     * Create a new object of this type as copy from another object.
     * @param arg  the old object.
     */
    public QAsnSdnGetConnectResultReq(QAsnSdnGetConnectResultReq arg) 
    {
        // The copy owns a fresh array; a null strTestUUID in the source throws here.
        strTestUUID = new byte[arg.strTestUUID.length];
        System.arraycopy(arg.strTestUUID ,0, strTestUUID, 0 ,arg.strTestUUID .length);
    }
    /**
     * Serialize this object.
     * @param enc  the Encoder to use.
     */
    public void serialize(Encoder enc) 
        throws FStruException
    {
        // Exactly one octet string sits inside the SEQUENCE; finishedBy must receive the number
        // returned by serializeSequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strTestUUID);
        enc.finishedBy(seq_nr);
    }
    /**
     * Deserialize this object.
     * @param dec  the Decoder to use.
     */
    public void deserialize(Decoder dec) 
        throws FStruException
    {
        // The field is replaced by whatever array the decoder returns, not filled in place.
        int seq_nr = dec.deserializeSequence();
        strTestUUID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    /**
     * Print formatted output to a PrintStream.
     * @param os  the PrintStream to use.
     * @see java.io.PrintStream
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // Fields print at indent plus two, the closing brace at indent.
        for (int ii = 0; ii < indent + 2 ; ii ++) {
            os.print(' ');
        }
        os.print("strTestUUID = ");
        os.print(FStruFormat.convertToString(strTestUUID));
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
