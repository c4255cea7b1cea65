/*
 * Carries a request made of a list of test IDs, a device resource description and an optional byte
 * flag, and moves it to and from an encoded sequence with the fstru Encoder and Decoder. The
 * serialize and deserialize methods walk the fields in the same order and delegate the two nested
 * structures to their own serialize and deserialize. The flag travels only when it is set, and its
 * presence is detected by tag. print produces an indented text form, which toString returns as a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOAMFetchOntFlowObjectByTestIDReq implements FStruct {
    /**
     * Both nested fields start non-null and must stay that way, because serialize, deserialize and
     * print call them unconditionally.
     */
    public QAsnIntList lstTestID = new QAsnIntList();
    public QAsnUniResID devInfo = new QAsnUniResID();
    public byte[] poTaskFlag = null;
    public QAsnOAMFetchOntFlowObjectByTestIDReq ()
    {
    }

    /**
     * Copies the nested structures through their own copy constructors and clones the flag bytes,
     * so the two objects share no array.
     */
    public QAsnOAMFetchOntFlowObjectByTestIDReq (QAsnOAMFetchOntFlowObjectByTestIDReq arg)
    {
        lstTestID = new QAsnIntList (arg.lstTestID);
        devInfo = new QAsnUniResID (arg.devInfo);
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte [arg.poTaskFlag.length];
            System.arraycopy (arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }

    public void serialize (Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence ();
        lstTestID.serialize (enc);
        // The device info is written straight after the test ID list; deserialize depends on this
        // exact order.
        devInfo.serialize (enc);
        if (null != poTaskFlag) {
            // The flag goes out under the implicit tag from (2, 0) only when it is non-null, which
            // makes it optional on the wire.
            enc.setNextImplicit (Encoder.buildTag
                (2, 0));
            enc.serializeOctetString (poTaskFlag);
        }
        enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence ();
        lstTestID.deserialize (dec);
        devInfo.deserialize (dec);
        // When the decoder does not see the flag's tag next, the block is skipped and poTaskFlag
        // is left unchanged, which is null for a fresh object.
        if (! dec.isNextOptional (Decoder.buildTag
            (2, 0))) {
            dec.setNextImplicit (Decoder.buildTag
                (2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy (seq_nr);
    }

    public void print (PrintStream os, int indent)
    {
        int ii;
        os.println ("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("lstTestID = ");
        lstTestID.print (os, indent + 2);
        os.println (',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("devInfo = ");
        // The nested print receives indent + 2, so its fields line up one level deeper than
        // devInfo.
        devInfo.print (os, indent + 2);
        os.println (',');
        if (null != poTaskFlag) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print (' ');
            }
            os.print ("poTaskFlag = ");
            os.print (FStruFormat.convertToString (poTaskFlag));
            os.println ();
        }
        for (ii = 0; ii < indent; ++ii) {
            os.print (' ');
        }
        // The closing brace gets no newline, so the caller decides what follows it.
        os.print ('}');
    }

    public void print (PrintStream os) 
    {
        print (os, 0);
    }

    public String toString ()
    {
        // The PrintStream is closed before reading baos, so everything printed is in the buffer.
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close ();
        return baos.toString ();
    }

}
