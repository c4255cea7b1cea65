/*
 * Wraps a QAsnSAPList from another model package, together with a task-flag byte string, as one
 * encoded sequence, with matching serialize, deserialize and text output. Both codec methods visit
 * lstSap before strTaskFlag.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyEtreeSAPReq implements FStruct {
    public QAsnSAPList lstSap = new QAsnSAPList();
    public byte[] strTaskFlag;
    public QAsnModifyEtreeSAPReq() {
    }
    public QAsnModifyEtreeSAPReq(QAsnModifyEtreeSAPReq arg) {
        lstSap = new QAsnSAPList(arg.lstSap);
        // The source's strTaskFlag must be non-null; an empty array copies to a new empty array.
        strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstSap.serialize(enc);
        enc.serializeOctetString(strTaskFlag);
        // Passing back the seq_nr from serializeSequence pairs this close with that open.
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstSap.deserialize(dec);
        strTaskFlag = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstSap = ");
        // The nested list prints at indent + 2, so its contents and closing brace line up under
        // the field name; the comma after it separates it from strTaskFlag.
        lstSap.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTaskFlag = ");
        os.print(FStruFormat.convertToString(strTaskFlag));
        os.println();
                for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
                os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
    /**
     * Builds the text in memory by printing at indent 0. The stream is closed first so all output
     * reaches the buffer, and the buffer's toString decodes it with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
