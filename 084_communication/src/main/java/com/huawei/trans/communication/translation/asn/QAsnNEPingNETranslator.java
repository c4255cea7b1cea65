/*
 * Builds a QAsnNEPingNERsp ping reply from an Ipv4PingResult; decode leaves the response
 * untouched. encode first reduces the result to a SUCCESS or TIMEOUT code and stores it in
 * isReachable. It then turns the loss ratio into a received percentage that depends on that code,
 * and copies the max, min and average round-trip times.
 */
package com.huawei.trans.communication.translation.asn;

import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNEPingNERsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4PingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4PingResultDetail;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Iterator;

public class QAsnNEPingNETranslator extends AbstractAsnTranslator<QAsnNEPingNERsp, Ipv4PingResult> {

	@Override
	public void decode(QAsnNEPingNERsp asnRsp, Ipv4PingResult mo, IAsnTranslationContext context) throws VMFException {
	}

	@Override
	public void encode(Ipv4PingResult ipv4PingResult, QAsnNEPingNERsp asn, IAsnTranslationContext asnContext)
			throws VMFException {
		int resultType = this.getResultType(ipv4PingResult);
		// isReachable holds the raw result-type code, not a boolean. The boolean form is derived
		// next for the percentage calculation.
		asn.isReachable = BigInteger.valueOf(resultType);
		boolean isReachable = resultType == Ipv4PingResultDetail.RESULT_TYPE_ENUM.SUCCESS.intValue();
		asn.receivedPercent = BigInteger
				.valueOf(this.getRecvRation(isReachable, ipv4PingResult.getLossRatio().intValue()));
		asn.replyTimeMax = BigInteger.valueOf(ipv4PingResult.getRttMax());
		asn.replyTimeMin = BigInteger.valueOf(ipv4PingResult.getRttMin());
		asn.replyTimeAv = BigInteger.valueOf(ipv4PingResult.getAverageRtt());
	}

	@Override
	public Class<Ipv4PingResult> getMoClass() {
		return Ipv4PingResult.class;
	}

	@Override
	public Class<QAsnNEPingNERsp> getAsnClass() {
		return QAsnNEPingNERsp.class;
	}

	/**
	 * Returns SUCCESS only when the overall error type is SUCCESS and at least one detail reports
	 * SUCCESS. A null or empty detail collection, or any other error type, yields TIMEOUT.
	 */
	private int getResultType(Ipv4PingResult ipv4PingResult) {
		int resultInt = Ipv4PingResultDetail.RESULT_TYPE_ENUM.TIMEOUT.intValue();
		if (Ipv4PingResult.ERROR_TYPE_ENUM.SUCCESS.intValue() == ipv4PingResult.getErrorType().intValue()) {
			Collection<Ipv4PingResultDetail> ipv4PingResultDetails = ipv4PingResult.getIpv4PingResultDetails();
			if (null != ipv4PingResultDetails) {
				Iterator<Ipv4PingResultDetail> iterator = ipv4PingResultDetails.iterator();

				while (iterator.hasNext()) {
					Ipv4PingResultDetail ipv4PingResultDetail = iterator.next();
					if (Ipv4PingResultDetail.RESULT_TYPE_ENUM.SUCCESS.intValue() == ipv4PingResultDetail
							.getResultType().intValue()) {
						resultInt = Ipv4PingResultDetail.RESULT_TYPE_ENUM.SUCCESS.intValue();
						// One successful detail is enough, so the scan stops at the first one.
						break;
					}
				}
			}
		}

		return resultInt;
	}

	/**
	 * Turns a loss percentage into a received percentage. A reachable target with loss 25 gives
	 * 75, and loss 150 gives 0. An unreachable target always gives 0. A negative loss on a
	 * reachable target matches neither branch, so the result stays at 100.
	 */
	private int getRecvRation(boolean isReachable, int lossRatioInt) {
		int recvRation = 100;
		if (isReachable) {
			if (lossRatioInt > 100) {
				recvRation = 0;
			} else if (lossRatioInt >= 0 && lossRatioInt <= 100) {
				recvRation = 100 - lossRatioInt;
			}
		} else {
			recvRation = 0;
		}

		return recvRation;
	}

}
