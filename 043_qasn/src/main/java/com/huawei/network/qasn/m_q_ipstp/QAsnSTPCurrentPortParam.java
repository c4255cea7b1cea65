/*
 * Holds one port's parameter record and moves it to and from an FStruct encoder and decoder as a
 * single sequence. Fields are written in declaration order, and the three nested values (etherIF
 * and the two MAC addresses) run their own serialize and deserialize at fixed points in that
 * order. deserialize must read in exactly the same order, or every later field is misread. All int
 * fields start at -1, and a field that decodes as null keeps whatever value it already held. print
 * writes an indented text dump, and toString captures that dump as a string.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSTPCurrentPortParam implements FStruct {
	public QAsnEtherIF etherIF = new QAsnEtherIF();
	/**
	 * Every int field defaults to -1, and serialize sends it as is; deserialize overwrites a field
	 * only when the decoder returns a value for it.
	 */
	public int portID = -1;

	//端口优先级
	public int priority = -1;

    //端口状态
	public int ptate = -1;

    //本端口参与跨度树计算的端口路径开销
	public int path = -1;

    //指定端口端口号
	public int designatedPort = -1;

    //指定端口优先级
	public int designatedPortPriority = -1;

    //指定根桥MAC地址
	public QAsnEtherMACAddr designatedRootAddr = new QAsnEtherMACAddr();

	//指定根桥优先级
	public int designatedRootPriority = -1;

	//指定根路径开销
	public int designatedPath = -1;

    //指定桥优先级
	public int designatedBridgePriority = -1;

    //指定桥MAC地址
	public QAsnEtherMACAddr designatedBridgeAddr = new QAsnEtherMACAddr();

	//端口变化状态检测标记
	public int changeDetectionEnable = -1;

	public int sysUpTime = -1;

    //标识边缘端口
	public int edgePortAttr = -1;

	public QAsnSTPCurrentPortParam() {
	}
	
	/**
	 * Copies every field from arg, rebuilding the three nested values through their copy
	 * constructors so this object holds its own instances instead of arg's references. A new field
	 * must be added here as well as in serialize, deserialize and print.
	 */
	public QAsnSTPCurrentPortParam(QAsnSTPCurrentPortParam arg) {
        this.etherIF = new QAsnEtherIF(arg.etherIF);
        this.portID = arg.portID;
		this.priority = arg.priority;
		this.ptate = arg.ptate;
        this.path = arg.path;
        this.designatedPort = arg.designatedPort;
        this.designatedPortPriority = arg.designatedPortPriority;
		this.designatedRootAddr = new QAsnEtherMACAddr(arg.designatedRootAddr);
		this.designatedRootPriority = arg.designatedRootPriority;
        this.designatedPath = arg.designatedPath;
        this.designatedBridgePriority = arg.designatedBridgePriority;
		this.designatedBridgeAddr = new QAsnEtherMACAddr(arg.designatedBridgeAddr);
        this.changeDetectionEnable = arg.changeDetectionEnable;
        this.sysUpTime = arg.sysUpTime;
        this.edgePortAttr = arg.edgePortAttr;
 	}

	public void serialize(Encoder enc) throws FStruException{
		// The number returned when the sequence is opened is handed back to finishedBy at the end
		// to close that same sequence.
		int seq_nr = enc.serializeSequence();
        // The order here is the wire layout: etherIF, six ints, root address, three ints, bridge
        // address, three ints. deserialize reads in exactly this order, so inserting or moving a
        // field must be done in both methods.
        etherIF.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(portID));
		enc.serializeInteger(BigInteger.valueOf(priority));
		enc.serializeInteger(BigInteger.valueOf(ptate));
        enc.serializeInteger(BigInteger.valueOf(path));
        enc.serializeInteger(BigInteger.valueOf(designatedPort));
        enc.serializeInteger(BigInteger.valueOf(designatedPortPriority));
        designatedRootAddr.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(designatedRootPriority));
        enc.serializeInteger(BigInteger.valueOf(designatedPath));
        enc.serializeInteger(BigInteger.valueOf(designatedBridgePriority));
        designatedBridgeAddr.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(changeDetectionEnable));
        enc.serializeInteger(BigInteger.valueOf(sysUpTime));
        enc.serializeInteger(BigInteger.valueOf(edgePortAttr));
        enc.finishedBy(seq_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
        // Decodes into the nested object this field already holds rather than replacing it.
        etherIF.deserialize(dec);
        BigInteger portIDValue = dec.deserializeInteger();
        // A null result leaves portID at its previous value, which is -1 on a fresh object; every
        // int below follows the same rule.
        if(null != portIDValue) {
            // intValue keeps only the low 32 bits, so an out-of-range value such as 2^32 + 5
            // becomes 5 instead of failing.
            portID = portIDValue.intValue();
        }

		BigInteger priorityValue = dec.deserializeInteger();
		if (null != priorityValue) {
            priority = priorityValue.intValue();
        }

		BigInteger ptateValue = dec.deserializeInteger();
		if (null != ptateValue) {
			ptate = ptateValue.intValue();
		}

        BigInteger pathValue = dec.deserializeInteger();
        if(null != pathValue) {
            path = pathValue.intValue();
        }

        BigInteger designatedPortValue = dec.deserializeInteger();
        if(null != designatedPortValue) {
            designatedPort = designatedPortValue.intValue();
        }

        BigInteger designatedPortPriorityValue = dec.deserializeInteger();
        if(null != designatedPortPriorityValue) {
            designatedPortPriority = designatedPortPriorityValue.intValue();
        }

        designatedRootAddr.deserialize(dec);

		BigInteger designatedRootPriorityValue = dec.deserializeInteger();
		if (null != designatedRootPriorityValue) {
            designatedRootPriority =  designatedRootPriorityValue.intValue();
        }

        BigInteger designatedPathValue = dec.deserializeInteger();
        if(null != designatedPathValue) {
            designatedPath = designatedPathValue.intValue();
        }

        BigInteger designatedBridgePriorityValue = dec.deserializeInteger();
        if(null != designatedBridgePriorityValue) {
            designatedBridgePriority = designatedBridgePriorityValue.intValue();
        }

        designatedBridgeAddr.deserialize(dec);

		BigInteger changeDetectionEnableValue = dec.deserializeInteger();
		if (null != changeDetectionEnableValue) {
            changeDetectionEnable = changeDetectionEnableValue.intValue();
        }

        BigInteger sysUpTimeValue = dec.deserializeInteger();
        if(null != sysUpTimeValue) {
            sysUpTime = sysUpTimeValue.intValue();
        }

		BigInteger edgePortAttrValue = dec.deserializeInteger();
		if (null != edgePortAttrValue) {
			edgePortAttr = edgePortAttrValue.intValue();
		}

		// Closes the sequence opened at the start of this method.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints each field on its own line, indented by indent + 2 spaces, with a comma after every
	 * field but the last; nested values print at that same deeper indent. The closing brace sits
	 * at indent with no newline after it, so an enclosing list can append its own comma or
	 * newline.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
        os.print("etherIF = ");
        etherIF.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
        os.print("portID = ");
        os.print(portID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("priority = ");
		os.print(priority);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("ptate = ");
		os.print(ptate);
		os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("path = ");
        os.print(path);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("designatedPort = ");
        os.print(designatedPort);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("designatedPortPriority = ");
        os.print(designatedPortPriority);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
		os.print("designatedRootAddr = ");
		designatedRootAddr.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("designatedRootPriority = ");
		os.print(designatedRootPriority);
		os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("designatedPath = ");
        os.print(designatedPath);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("designatedBridgePriority = ");
        os.print(designatedBridgePriority);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
		os.print("designatedBridgeAddr = ");
		designatedBridgeAddr.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("changeDetectionEnable = ");
		os.print(changeDetectionEnable);
		os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sysUpTime = ");
        os.print(sysUpTime);
        os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("edgePortAttr = ");
		os.print(edgePortAttr);
		// The last field gets no comma, and the closing brace goes on its own line at the caller's
		// indent.
		os.println();
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

    /**
     * Renders print(os, 0) into an in-memory buffer and returns it decoded with the platform
     * default charset.
     */
    public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
