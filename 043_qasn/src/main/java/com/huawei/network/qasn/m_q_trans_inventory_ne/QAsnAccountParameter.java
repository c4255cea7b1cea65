/*
 * Carries a user name, an old password, a new password and an operation mask, encoded as a
 * SEQUENCE. The three byte arrays are optional and the mask is always written. Each optional field
 * gets its own implicit tag under class 2, numbered 0 to 2, so the decoder can tell which ones are
 * present and read them in the order serialize wrote them. The copy constructor, serialize,
 * deserialize and print all treat a null array as an absent field.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAccountParameter implements FStruct {

    // 用户名
    public byte[] opUserName = null;
    // 老密码,修改密码使用
    public byte[] opOldPassword = null;
    // 新密码,修改密码使用
    public byte[] opNewPassword = null;
    // 用户操作类型
    public int operMask = -1;
    
    public QAsnAccountParameter() {}

    /**
     * Each non-null array is copied into a new array. A null one leaves the matching field here
     * null.
     */
    public QAsnAccountParameter(QAsnAccountParameter arg) {
        if (arg.opUserName != null) {
            opUserName = new byte[arg.opUserName.length];
            System.arraycopy(arg.opUserName, 0, this.opUserName, 0,
                    arg.opUserName.length);
        }
        if (arg.opOldPassword != null) {
            opOldPassword = new byte[arg.opOldPassword.length];
            System.arraycopy(arg.opOldPassword, 0, this.opOldPassword, 0,
                    arg.opOldPassword.length);
        }
        if (arg.opNewPassword != null) {
            opNewPassword = new byte[arg.opNewPassword.length];
            System.arraycopy(arg.opNewPassword, 0, this.opNewPassword, 0,
                    arg.opNewPassword.length);
        }
        operMask = arg.operMask;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (opUserName != null) {
            // The tag is set just before the value it belongs to. When opUserName is null, both
            // calls are skipped and nothing with tag 0 is written.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(opUserName);
        }
        if (opOldPassword != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(opOldPassword);
        }
        if (opNewPassword != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(opNewPassword);
        }
        // operMask has no tag and no null check, so -1 is written when the field was never set.
        enc.serializeInteger(BigInteger.valueOf(operMask));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A field is read only when isNextOptional returns false for its tag, and otherwise stays
        // null. A message holding only the new password therefore leaves opUserName and
        // opOldPassword null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            opUserName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            opOldPassword = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            opNewPassword = dec.deserializeOctetString();
        }
        // A null integer leaves operMask at -1 on a fresh object. intValue keeps only the low 32
        // bits.
        BigInteger bi = dec.deserializeInteger();
        if(null != bi){
            operMask = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The password fields are masked whenever they are set, so toString output does not hold them.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (opUserName != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("opUserName = ");
            os.print(FStruFormat.convertToString(opUserName));
            os.println(',');
        }
        // Only presence is shown: a 3-byte password and a 30-byte password print as the same fixed
        // mask.
        if (opOldPassword != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("opOldPassword = ");
            os.print("******");
            os.println(',');
        }
        if (opNewPassword != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("opNewPassword = ");
            os.print("******");
            os.println(',');
        }
        // operMask is printed on every call, as the last line before the brace and without a
        // trailing comma.
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("operMask = ");
        os.print(operMask);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
