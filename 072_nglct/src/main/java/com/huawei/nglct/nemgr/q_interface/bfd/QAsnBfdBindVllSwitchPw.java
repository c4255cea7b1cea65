/*
 * Holds the switch-node part of a VLL pseudowire BFD binding: the next peer IP and the pseudowire
 * switch resource, both mandatory. serialize and deserialize handle them in the same order inside
 * one sequence, with no tags or presence checks. print and toString render them as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**   
*<pre> 
 *BfdBindVllSwitchPw::=SEQUENCE  
 *	 {  
 *	strNextPeerIp     								OCTET STRING,  
 *  poPwSwitchFdn						AsnUniResID    
 *   }  
 *
 *   交换节点VLL业务BFD会话绑定对象数据结构
 *</pre>  
 */
@Deprecated
public class QAsnBfdBindVllSwitchPw implements FStruct {
    public byte strNextPeerIp[];
    /**
     * Created at construction so deserialize can decode straight into it; serialize, print and the
     * copy constructor all use it without a null check.
     */
    public QAsnUniResID poPwSwitchFdn = new  QAsnUniResID();

    public QAsnBfdBindVllSwitchPw(){

    }
    /**
     * arg.strNextPeerIp and arg.poPwSwitchFdn must be non-null. The byte array is copied and a new
     * QAsnUniResID is built from arg's.
     */
    public QAsnBfdBindVllSwitchPw(QAsnBfdBindVllSwitchPw arg) {
        strNextPeerIp = new byte[arg.strNextPeerIp.length];
        System.arraycopy(arg.strNextPeerIp, 0, strNextPeerIp, 0, arg.strNextPeerIp.length);
        poPwSwitchFdn = new  QAsnUniResID(arg.poPwSwitchFdn);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strNextPeerIp );
        poPwSwitchFdn.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strNextPeerIp = dec.deserializeOctetString();
        poPwSwitchFdn.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strNextPeerIp = ");
        os.print(FStruFormat.convertToString(strNextPeerIp));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poPwSwitchFdn = ");
        poPwSwitchFdn.print(os, indent + 2);
        // The last member ends with a newline instead of a comma; the closing brace then goes at
        // the caller's indent.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
