package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnServicePathList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * lstSdnServicePath 业务路径列表
 */
public class QAsnSdnGetPathReq implements FStruct {

    /** pathLayer */
    public int pathLayer;
    /** lstSdnServicePath */
    public QAsnSdnServicePathList lstSdnServicePath;
    /** (OPTIONAL field) poPathRole */
    public Integer poPathRole;
    /**
     * Create a new object of this type.
     */
    public QAsnSdnGetPathReq() 
    {
        // Defaults: -1 for a layer never set, an empty path list ready to be filled by
        // deserialize, and null meaning poPathRole is absent.
        pathLayer = -1;;
        lstSdnServicePath = new QAsnSdnServicePathList();;
        poPathRole =null;;
    }
    /**
     * Create a new object of this type as copy from another object.
     * @param arg  the old object.
     */
    public QAsnSdnGetPathReq(QAsnSdnGetPathReq arg) 
    {
        pathLayer = arg.pathLayer;
        // The path list is copied deeply; the Integer role can be shared.
        lstSdnServicePath = new QAsnSdnServicePathList(arg.lstSdnServicePath);
        if ((null != arg.poPathRole)) {
            poPathRole =arg. poPathRole;
        }
    }
    /**
     * Serialize this object.
     * @param enc  the Encoder to use.
     */
    public void serialize(Encoder enc) 
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Order on the wire is pathLayer, path list, then the optional role under context tag 0;
        // decoding follows the same order.
        enc.serializeInteger(BigInteger.valueOf(pathLayer));
        lstSdnServicePath.serialize(enc);
        if ((null != poPathRole)) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poPathRole.intValue()));
        }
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
        // A null integer leaves pathLayer as it was; values beyond int range wrap through
        // intValue.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            pathLayer = bi.intValue();
        }
        lstSdnServicePath.deserialize(dec);
        // isNextOptional returns true when the role is absent, leaving poPathRole null; when
        // present it is first set to 0, so a null decoded integer still marks it present.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poPathRole = (0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                poPathRole =  Integer.valueOf(bi1.intValue());
            }
        }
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
        os.print("pathLayer = ");
        os.print(pathLayer);
        os.println(',');


        for (int ii = 0; ii < indent + 2 ; ii ++) {
            os.print(' ');
        }
        os.print("lstSdnServicePath = ");
        // The nested list prints at indent plus two so its braces line up under this field.
        lstSdnServicePath.print(os, indent + 2);
        os.println(',');


        if ((null != poPathRole)) {
            for (int ii = 0; ii < indent + 2 ; ii ++) {
                os.print(' ');
            }
            os.print("poPathRole = ");
            os.print(poPathRole.toString());
            os.println();
        }
         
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
