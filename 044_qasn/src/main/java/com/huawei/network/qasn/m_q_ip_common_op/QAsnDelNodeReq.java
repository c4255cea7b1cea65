/*
 * Encodes and decodes a node-deletion request: user id, session id bytes, a nested path record and
 * an optional integer flag, in one sequence whose field order is shared by serialize, deserialize
 * and print. The path record writes and reads itself inside this sequence, and the flag carries
 * tag (2, 0) so the decoder can tell whether it is present.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnPathInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**Q 接口请求参数，删除节点请求*/
public class QAsnDelNodeReq implements FStruct
{
    public int userid = -1;
    public byte[] sessionID;
    public QAsnPathInfo pathInfo = new QAsnPathInfo();
    /**
     * Null means the flag is absent on the wire and in print output.
     */
    public Integer poNeedResetNeCfg = null;
    
    public QAsnDelNodeReq()
    {
    }
    
    /**
     * sessionID is copied into a new array and must be non-null in arg; the Integer flag is shared
     * as is, which is harmless because Integer is immutable.
     */
    public QAsnDelNodeReq(QAsnDelNodeReq arg)
    {
        this.userid = arg.userid;
        this.sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length);
        this.pathInfo = new QAsnPathInfo(arg.pathInfo);
        if(null != arg.poNeedResetNeCfg)
        {
            this.poNeedResetNeCfg = arg.poNeedResetNeCfg;
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userid));
        enc.serializeOctetString(sessionID);
        pathInfo.serialize(enc);

        if(null != poNeedResetNeCfg) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // The flag is unboxed and written under implicit tag (2, 0).
            enc.serializeInteger(BigInteger.valueOf(poNeedResetNeCfg.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if(null != bi)
            userid = bi.intValue();
        sessionID = dec.deserializeOctetString();
        pathInfo.deserialize(dec);

        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Setting 0 first records that the tagged field was present, so if deserializeInteger
            // then returns null the flag reads as 0 rather than staying null; for an encoded 1 it
            // ends as 1.
            poNeedResetNeCfg = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if(null != bi)
                poNeedResetNeCfg = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("userid = ");
        os.print(userid);
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("sessionID = ");
        os.print(FStruFormat.convertToString(sessionID));
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("pathInfo = ");
        // The nested record prints two spaces deeper than this level, and the comma is added here
        // after its closing brace.
        pathInfo.print(os, indent+2);
        os.println(',');
        if(null != poNeedResetNeCfg) {
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("poNeedResetNeCfg = ");
        os.print(poNeedResetNeCfg.toString());
        os.println();
        }
        for(int ii = 0; ii < indent+0; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


}
