/*
 * Carries the connection parameters for one record: an integer id, an address octet string,
 * several BigInteger settings, four byte-array fields and an optional QAsnNVSList of extra
 * attributes. serialize and deserialize walk the fields in one fixed order inside a sequence, and
 * the optional list is tagged by (2, 0). print shows most fields but replaces password, privateKey
 * and passwordPhrase with a fixed mask, so toString output never includes their bytes.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNeNetConfPara implements FStruct
{

    /**
     * Starts at -1 and stays so if the decoder returns no integer.
     */
    public int neID = -1;
    /**
     * The byte arrays and BigInteger fields all start null. The copy constructor needs every array
     * set, and print needs every BigInteger set.
     */
    public byte[] devIP;
    //连接超时
    public BigInteger loginTimeout;
    //响应超时
    public BigInteger responseTimeout;
    //授权模式
    public BigInteger authMode;
    //用户名
    public byte[] userName;
    //密码
    public byte[] password;
    //私钥
    public byte[] privateKey;
    //私钥口令
    public byte[] passwordPhrase;
    //端口号
    public BigInteger port;
    // optional members
    public QAsnNVSList poExAttrList = null;


    public QAsnNeNetConfPara()
    {
    }

    /**
     * Each of the five byte arrays is copied into a new array, so later edits to arg's arrays do
     * not reach this object. A null array in arg makes .length throw NullPointerException. The
     * BigInteger fields are shared, and BigInteger cannot be changed. poExAttrList is rebuilt
     * through its copy constructor only when present.
     */
    public QAsnNeNetConfPara(QAsnNeNetConfPara arg)
    {
        neID = arg.neID;
        devIP = new byte[arg.devIP.length];
        System.arraycopy(arg.devIP, 0, devIP, 0, arg.devIP.length);
        loginTimeout = arg.loginTimeout;
        responseTimeout = arg.responseTimeout;
        authMode = arg.authMode;
        userName = new byte[arg.userName.length];
        System.arraycopy(arg.userName, 0, userName, 0, arg.userName.length);
        password = new byte[arg.password.length];
        System.arraycopy(arg.password, 0, password, 0, arg.password.length);
        privateKey = new byte[arg.privateKey.length];
        System.arraycopy(arg.privateKey, 0, privateKey, 0, arg.privateKey.length);
        passwordPhrase = new byte[arg.passwordPhrase.length];
        System.arraycopy(arg.passwordPhrase, 0, passwordPhrase, 0, arg.passwordPhrase.length);
        port = arg.port;
        if (arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    /**
     * Writes the ten required values in declaration order, then the optional list only when
     * non-null. setNextImplicit must come immediately before poExAttrList.serialize so the tag
     * applies to the list.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf((long)neID));
        enc.serializeOctetString(devIP);
        enc.serializeInteger(loginTimeout);
        enc.serializeInteger(responseTimeout);
        enc.serializeInteger(authMode);
        enc.serializeOctetString(userName);
        enc.serializeOctetString(password);
        enc.serializeOctetString(privateKey);
        enc.serializeOctetString(passwordPhrase);
        enc.serializeInteger(port);
        if (poExAttrList != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Only neID guards against a null integer from the decoder. Every other required field is
     * replaced by whatever the decoder returns, so a missing value there overwrites the old one.
     * neID keeps the low 32 bits, so 4294967297 becomes 1.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            neID = (int)(bi.longValue());
        }
        devIP = dec.deserializeOctetString();
        loginTimeout = dec.deserializeInteger();
        responseTimeout = dec.deserializeInteger();
        authMode = dec.deserializeInteger();
        userName = dec.deserializeOctetString();
        password = dec.deserializeOctetString();
        privateKey = dec.deserializeOctetString();
        passwordPhrase = dec.deserializeOctetString();
        port = dec.deserializeInteger();
        // A fresh QAsnNVSList is created before reading, so no entries carry over from an earlier
        // list. When the branch is skipped, poExAttrList keeps its previous value, which is null
        // on a new object.
        if (!dec.isNextOptional(dec.buildTag(2, 0)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(dec.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * The BigInteger fields are printed via toString and must be non-null, or a
     * NullPointerException is thrown. devIP and userName go through FStruFormat.convertToString.
     * The closing brace is placed at indent with no trailing newline.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("devIP = ");
        os.print(FStruFormat.convertToString(devIP));
        os.println(',');

        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("loginTimeout = ");
        os.print(loginTimeout.toString());
        os.println(',');

        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("responseTimeout = ");
        os.print(responseTimeout.toString());
        os.println(',');

        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("authMode = ");
        os.print(authMode.toString());
        os.println(',');

        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("userName = ");
        os.print(FStruFormat.convertToString(userName));
        os.println(',');

        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        // The three secret fields always print the same six asterisks, whatever their length and
        // even when null, so neither their content nor their size appears in the output.
        os.print("password = ");
        os.print("******");
        os.println(',');

        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("privateKey = ");
        os.print("******");
        os.println(',');

        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("passwordPhrase = ");
        os.print("******");
        os.println(',');

        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("port = ");
        os.print(port.toString());
        os.println(',');
        if (poExAttrList != null)
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            os.println();
        }

        for (int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString()
    {
        // print writes into a memory buffer, and closing the stream flushes it before the bytes
        // are read back as a string in the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
