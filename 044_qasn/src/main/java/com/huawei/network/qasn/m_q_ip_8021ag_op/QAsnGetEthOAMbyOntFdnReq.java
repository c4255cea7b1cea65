/*
 * Holds a request made of a resource-ID list and an optional best-effort integer, and encodes and
 * decodes it as one sequence. The list always comes first, and the optional integer follows under
 * the tag built from (2, 0). deserialize must read the fields in the order serialize writes them.
 * print and toString give a readable nested form for logs.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 通过光猫 FDN 查询业务CFM关联信息请求体
    * @req lstNEInfo is the list of device FDNs queried. 
    * @opt bestEffort is the best effort indicator.
 */
public class QAsnGetEthOAMbyOntFdnReq implements FStruct {
    public QAsnUniResIDList lstNEInfo = new QAsnUniResIDList();
    /**
     * null leaves the tagged integer out of the encoding and its line out of print.
     */
    public Integer bestEffort = null;

    public QAsnGetEthOAMbyOntFdnReq() {
    }

    public QAsnGetEthOAMbyOntFdnReq(QAsnGetEthOAMbyOntFdnReq arg) {
        lstNEInfo = new QAsnUniResIDList(arg.lstNEInfo);
        // The Integer is shared rather than copied because it cannot change; the list gets its own
        // copy through its copy constructor.
        if (arg.bestEffort!=null) bestEffort = arg.bestEffort;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();       
        lstNEInfo.serialize(enc);
        if (bestEffort != null) {
            // This tag has to match the one that deserialize checks, or the optional value would
            // not be recognised when read back.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();               
        lstNEInfo.deserialize(dec);
        // The element is read only when isNextOptional says the next element is not missing;
        // otherwise bestEffort keeps its previous value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Presetting 0 makes the field present even when the decoder returns a null integer.
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bestEffortValue = dec.deserializeInteger();
            if (null != bestEffortValue) {
                bestEffort = bestEffortValue.intValue();
            }
        }        
        dec.finishedBy(seq_nr);
    }

    
    /**
     * The list line ends with a comma and the optional line ends bare, and the closing brace
     * carries no newline, so callers that nest this value end the line themselves.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstNEInfo = ");
        lstNEInfo.print(os, indent + 2);
        os.println(',');
        if (bestEffort != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * The text is produced by print with indent 0, collected in memory, and decoded with the
     * platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
