/*
 * Carries one port's loop detection settings: a port index, four integer switches and modes, an
 * optional operation mask and an optional error return. serialize always writes the port index and
 * the four integers. It writes the mask under implicit tag (2, 0) and the return under (2, 1) only
 * when they are non-null. deserialize reads in the same order, so a new field must be added to
 * both methods in the same position with an unused tag. print and toString produce the indented
 * text form.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 *  端口环回检测信息
 */

public class QAsnEthLinkOamFindInfo implements FStruct
{
    //端口环回端口索引
    public QAsnUniResID portIndex;

	//是否响应远端链路环回
	public int enableRemoteLBRsp;

	//是否发起远端链路环回检测
	public int enableRemoteLB;

	//是否开启链路追查
    public int enableLinkFind;

	//特定环回模式
    public int iFindModel;

    //要操作的参数掩码
    public Integer poOperMask;

    //返回码信息
    public QAsnErrInfoReturn oReturn;

    /**
     * constructor
     */
    public QAsnEthLinkOamFindInfo()
    {
        // portIndex is created up front because serialize, deserialize and print use it without a
        // null check. The four integers start at -1, and the two optional parts start null,
        // meaning not sent.
        portIndex = new QAsnUniResID();
		enableRemoteLBRsp = -1;
		enableRemoteLB = -1;
		enableLinkFind = -1;
		iFindModel = -1;
		poOperMask = null;
		oReturn = null;
    }

    /**
     * Copies the port index and the error return into new objects and the integers by value, and
     * reuses the immutable mask Integer. Null optional parts in arg stay null in the copy.
     */
    public QAsnEthLinkOamFindInfo(QAsnEthLinkOamFindInfo arg)
    {
        portIndex = new QAsnUniResID(arg.portIndex);
        enableRemoteLBRsp = arg.enableRemoteLBRsp;
        enableRemoteLB = arg.enableRemoteLB;
        enableLinkFind = arg.enableLinkFind;
        iFindModel = arg.iFindModel;

        if ((arg.poOperMask) != null)
        {
            poOperMask = arg.poOperMask;
        }

        if ((arg.oReturn) != null)
        {
            oReturn = new QAsnErrInfoReturn(arg.oReturn);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number from serializeSequence identifies this sequence and must be passed to
        // finishedBy once every element is written.
        int seq_nr = enc.serializeSequence();

        // element portIndex
        portIndex.serialize(enc);

        // element enableRemoteLBRsp
        enc.serializeInteger(BigInteger.valueOf(enableRemoteLBRsp));

        // element enableRemoteLB
        enc.serializeInteger(BigInteger.valueOf(enableRemoteLB));

        // element enableLinkFind
        enc.serializeInteger(BigInteger.valueOf(enableLinkFind));

        // element iFindModel
        enc.serializeInteger(BigInteger.valueOf(iFindModel));

        // optional element poOperMask
        if (poOperMask != null) {
            // Only the mask and the return are optional. The four int fields before them are
            // always written, including their -1 defaults.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }

        // optional element oReturn
        if (oReturn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            oReturn.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // element portIndex Begin
        portIndex.deserialize(dec);
        // element portIndex End

        // element enableRemoteLBRsp Begin
        BigInteger tmpValue = dec.deserializeInteger();
        // A null integer from the decoder leaves the field unchanged, so a fresh object keeps -1.
        // tmpValue is reused for each later integer read.
        if (null != tmpValue) {
            enableRemoteLBRsp = tmpValue.intValue();
        }
        // element enableRemoteLBRsp End

        // element enableRemoteLB Begin
        tmpValue = dec.deserializeInteger();
        if (null != tmpValue) {
            enableRemoteLB = tmpValue.intValue();
        }
        // element enableRemoteLB End

        // element enableLinkFind Begin
        tmpValue = dec.deserializeInteger();
        if (null != tmpValue) {
            enableLinkFind = tmpValue.intValue();
        }
        // element enableLinkFind End

        // element iFindModel Begin
        tmpValue = dec.deserializeInteger();
        if (null != tmpValue) {
            iFindModel = tmpValue.intValue();
        }
        // element iFindModel End

        // optional element poOperMask,  may be absent
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            // Presetting 0 marks the mask as present, so if the decoder then returns null the mask
            // stays 0 rather than null. A decoded value such as 2^32 + 3 keeps only its low 32
            // bits and becomes 3.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            tmpValue = dec.deserializeInteger();
            if (null != tmpValue) {
                poOperMask = tmpValue.intValue();
            }
        }

        // optional element oReturn,  may be absent
        if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false) {
            // The error return is constructed only when its tag is present, so after decoding into
            // a fresh object, a null oReturn means the encoded data held none.
            oReturn = new QAsnErrInfoReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            oReturn.deserialize(dec);
        }
        // Closes the sequence opened at the start; every element must be read before this call.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Prints each element on its own line at indent + 2 followed by a comma, with nested parts
        // at the deeper indent. It ends with the brace at indent and no newline so an enclosing
        // list can append its separator.
        os.println("{ -- SEQUENCE --");

        // element portIndex
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portIndex = ");
        portIndex.print(os, indent + 2);
        os.println(',');

        // element enableRemoteLBRsp
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("enableRemoteLBRsp = ");
        os.print(enableRemoteLBRsp);

        os.println(',');

        // element enableRemoteLB
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("enableRemoteLB = ");
        os.print(enableRemoteLB);

        os.println(',');

        // element enableLinkFind
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("enableLinkFind = ");
        os.print(enableLinkFind);

        os.println(',');

        // element iFindModel
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("iFindModel = ");
        os.print(iFindModel);

        os.println(',');

        // optional element poOperMask
        if (poOperMask != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());

            os.println(',');
        }

        // optional element oReturn
        if (oReturn != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("oReturn = ");
            oReturn.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Captures the indent-0 print output in memory and decodes it with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
