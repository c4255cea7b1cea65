/*
 * Bundles a user ID with a list of VRRP VR keys and converts them to and from one encoded sequence
 * through Encoder and Decoder. Both fields are required; serialize writes them and deserialize
 * reads them in the same order between the sequence open and finishedBy. print produces an
 * indented text form in which the key list prints itself one level deeper, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnVrrpVrKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetVllPwTrackVrrpVrReq implements FStruct {
    public int iUserID;

    //Vrrp Vr的关键属性列表
    public QAsnVrrpVrKeyList lstVrKey;

    public QAsnGetVllPwTrackVrrpVrReq() {
        // -1 is kept as the user ID when deserialize decodes no integer for it.
        iUserID = -1;
        lstVrKey = new QAsnVrrpVrKeyList();
    }

    public QAsnGetVllPwTrackVrrpVrReq(QAsnGetVllPwTrackVrrpVrReq arg) {
        iUserID = arg.iUserID;
        // The copy gets its own key list object built from the source's list.
        lstVrKey = new QAsnVrrpVrKeyList(arg.lstVrKey);
    }

    public void serialize(Encoder enc) throws FStruException {
        // This sequence number ties the later finishedBy call to this sequence, so the two calls
        // must stay paired.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        lstVrKey.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // An encoded value beyond the int range keeps only its low 32 bits here, for example
            // 2^31 becomes -2147483648.
            iUserID = bi.intValue();
        }
        lstVrKey.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("lstVrKey = ");
        // The key list is printed at indent + 2 so its entries nest under this field's label.
        lstVrKey.print(os, indent+2);
        os.println();
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
    
    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream pos;
        baos = new ByteArrayOutputStream();
        pos = new PrintStream(baos);
        print(pos);
        pos.close();
        return baos.toString();
    }
}
