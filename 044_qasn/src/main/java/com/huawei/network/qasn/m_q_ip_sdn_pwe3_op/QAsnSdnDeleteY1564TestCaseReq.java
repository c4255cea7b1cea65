package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * strTestCaseUuid  指定需要删除的用例ID
 */
public class QAsnSdnDeleteY1564TestCaseReq implements FStruct {

    /** strTestCaseUuid */
    public byte strTestCaseUuid[];
    /**
     * Create a new object of this type.
     */
    public QAsnSdnDeleteY1564TestCaseReq() 
    {
    }
    /**
     * Create a new object of this type as copy from another object.
     * @param arg  the old object.
     */
    public QAsnSdnDeleteY1564TestCaseReq(QAsnSdnDeleteY1564TestCaseReq arg) 
    {
        // The copy gets its own byte array, so later writes to either object's array do not reach
        // the other; a null array in the source throws here.
        strTestCaseUuid = new byte[arg.strTestCaseUuid.length];
        System.arraycopy(arg.strTestCaseUuid ,0, strTestCaseUuid, 0 ,arg.strTestCaseUuid .length);
    }
    /**
     * Serialize this object.
     * @param enc  the Encoder to use.
     */
    public void serialize(Encoder enc) 
        throws FStruException
    {
        // The sequence number opened here must be passed to finishedBy, which closes the same
        // SEQUENCE; fields written between them belong to it.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strTestCaseUuid);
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
        strTestCaseUuid = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    /**
     * Print formatted output to a PrintStream.
     * @param os  the PrintStream to use.
     * @see java.io.PrintStream
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // Field lines are indented two spaces deeper than the caller's indent, and the closing
        // brace returns to the caller's indent, so nested structures line up.
        for (int ii = 0; ii < indent + 2 ; ii ++) {
            os.print(' ');
        }
        os.print("strTestCaseUuid = ");
        os.print(FStruFormat.convertToString(strTestCaseUuid));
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
        // Printing goes to an in-memory stream; closing the PrintStream flushes it before the
        // bytes are turned into a String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
