/*
 * Pairs a resource identifier with a byte-string name, and converts the pair to and from the fstru
 * encoding and a readable dump. Both fields are required and are encoded and decoded in the order
 * key, then name, with no tags. print writes each field on its own line at indent + 2, and
 * toString renders print into an in-memory buffer.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPvInterface implements FStruct {
    public QAsnPvInterface() {
        // Only the key is allocated; interfaceName stays null until it is assigned or decoded.
        this.interfaceKey = new QAsnUniResID();
    }

    public QAsnPvInterface(final QAsnPvInterface that) {
        // The copy is deep: the key goes through its copy constructor and the name bytes into a
        // new array, which requires both source fields to be non-null.
        this.interfaceKey = new QAsnUniResID(that.interfaceKey);
        this.interfaceName = new byte[that.interfaceName.length];
        java.lang.System.arraycopy(that.interfaceName,0,this.interfaceName,0,that.interfaceName.length);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int SEQUENCE_Sel = enc.serializeSequence();
        this.interfaceKey.serialize(enc);
        enc.serializeOctetString(this.interfaceName);
        enc.finishedBy(SEQUENCE_Sel);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int SEQUENCE_Sel = dec.deserializeSequence();
        // The key decodes into the object built by the constructor, while the name is replaced by
        // the array the decoder returns.
        this.interfaceKey.deserialize(dec);
        this.interfaceName = dec.deserializeOctetString();
        dec.finishedBy(SEQUENCE_Sel);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("interfaceKey = ");
        this.interfaceKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("interfaceName = ");
        os.print(FStruFormat.convertToString(this.interfaceName));
        os.println();
        // With indent 0, the fields print two spaces in and the brace closes at column 0 without a
        // newline, so a parent can append a comma.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os,0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        // Closing the stream flushes it before the buffer is turned into a String with the
        // platform default charset.
        ps.close();
        return baos.toString();
    }

    public QAsnUniResID interfaceKey;
    public byte[] interfaceName;

}
