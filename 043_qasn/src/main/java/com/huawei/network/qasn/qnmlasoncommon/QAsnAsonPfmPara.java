/*
 * Holds three int settings and two byte-array threshold fields. Both arrays start empty rather
 * than null until they are assigned.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASON业务性能参数：操作类型、监视状态、自动上报状态、门限上下限
 */
@NiClass
public class QAsnAsonPfmPara extends BaseFStruct {
	public int pfmFlag;
	public int pfmMonState;
	public int pfmAutoRptState;
	public byte[] highPfmValue = new byte[0];
	public byte[] lowPfmValue = new byte[0];

	public QAsnAsonPfmPara() {
	}

	public QAsnAsonPfmPara(QAsnAsonPfmPara other) {
		copy(other);
	}
}
