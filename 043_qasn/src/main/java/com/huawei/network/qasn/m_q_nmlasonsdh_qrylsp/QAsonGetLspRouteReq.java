/*
 * Describes an LSP route query with four elements: userID, bulkInd, routeType and an LSP ID list.
 * serialize and deserialize handle them in that same order inside one sequence. Per the field
 * comments, bulkInd chooses a single or a bulk query and routeType chooses which route information
 * comes back. The code passes both values through without checking them. Both BigIntegers start
 * null in the default constructor and must be assigned before print, which calls toString on them.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_qrylsp;

import com.huawei.network.qasn.qnmlasoncommon.QAsonLspIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @filename QAsonGetLspRouteReq.java
 * 批量查询LSP路由请求参数类
 */
public class QAsonGetLspRouteReq implements FStruct {
	public QAsonGetLspRouteReq() {
		super();
		userID = -1;
		lspList = new QAsonLspIDList() ;
		}
	public QAsonGetLspRouteReq(QAsonGetLspRouteReq arg) {
		userID = arg.userID;
		bulkInd = arg.bulkInd;
		routeType = arg.routeType;
		lspList = new QAsonLspIDList(arg.lspList);
		}
	public int userID;
	public BigInteger bulkInd ;  	/*0： 查询该LSP的路由 1：批量查询LSP路由*/ 
	public BigInteger routeType ;  	/*路由信息类型0：LSP路由信息 1：重同步原因 2：重同步期间的通告信息*/ 
	public QAsonLspIDList lspList ;  	/*LSP信息*/

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		// These two integers are written after userID and before the list. Reordering them here
		// without the same change in deserialize would swap their values on decode.
		enc.serializeInteger(bulkInd);
		enc.serializeInteger(routeType);
		lspList.serialize(enc);
		enc.finishedBy(seq_nr);
		}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			userID = bi.intValue();
		// There is no null check here, so a null from the decoder is stored as is, whereas userID
		// keeps its prior value.
		bulkInd = dec.deserializeInteger();
		routeType = dec.deserializeInteger();
		lspList.deserialize(dec);
		dec.finishedBy(seq_nr);
		}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("bulkInd = ");
		os.print(bulkInd.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("routeType = ");
		os.print(routeType.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lspList = ");
		lspList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++) os.print(' ');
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
