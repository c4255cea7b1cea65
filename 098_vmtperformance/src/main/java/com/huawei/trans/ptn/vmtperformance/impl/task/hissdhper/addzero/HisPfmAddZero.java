/*
 * Fills gaps in historical performance data by building zero-valued records for each counter
 * indicator, instance and period that a query covers. Those records are then merged with the
 * records actually returned, and real data wins on any matching key. Requests are first turned
 * into board-level instance parameters. Each instance is paired with its counter indicators and
 * with the period timestamps that fall inside the query window. Two entry styles exist: one merge
 * over all results at once, and a per-board merge that consumes a shared result list across
 * successive calls.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.addzero;

import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsHisDataReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjID;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.IndicatorSorter;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceConvert;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceExpand;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnfbKeyConvert;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.HisDataContent;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HisPfmAddZero {
	private static Logger logger = LoggerFactory.getLogger(HisPfmAddZero.class);

	/**
	 * Decodes each monitored object in the request and keeps only those on neId. An NE-level
	 * object becomes one entry per board of that NE, with subrack and slot set. Any other object
	 * is reduced to board level by zeroing subcard, port, path IDs and fbtype, and duplicates
	 * found by equals in that branch are dropped. The list is sorted before it is returned.
	 */
	public static List<InstancePara> encodeMo(Integer neId, AsnPfmGetBsHisDataReq req) {
		List<InstancePara> tmpobjs = new ArrayList<InstancePara>(req.moList.size());
		for (Object objID : req.moList) {
			AsnPfmMonObjID monObj = (AsnPfmMonObjID) objID;
			InstancePara obj = AsnfbKeyConvert.encode(monObj.monObjID);
			if(neId!=obj.neID){
				continue;
			}
			if (InstanceExpand.isNeQuery(obj)) {
				List<TETransBoard> boards = InstanceExpand.getBoardByNe(obj.neID);
				for (TETransBoard board : boards) {
					InstancePara tmpobj = new InstancePara(obj);
					tmpobj.subrackID = board.getSubrackid();
					tmpobj.slotID = board.getSlotid();
					tmpobj.subcardID = 0;
					tmpobj.portID = 0;
					tmpobj.nmPathID = 0;
					tmpobj.nePathID = 0;
					tmpobj.fbtype = 0;
                    tmpobjs.add(tmpobj);

				}
            } else {
                InstancePara tmpobj = new InstancePara(obj); 
    			tmpobj.subcardID = 0;
    			tmpobj.portID = 0;
    			tmpobj.nmPathID = 0;
    			tmpobj.nePathID = 0;
    			tmpobj.fbtype = 0;
                if(!tmpobjs.contains(tmpobj)) {
                    tmpobjs.add(tmpobj);
                }

            }
		}
		Collections.sort(tmpobjs);
		return tmpobjs;
	}

	public static List<HisDataContent> hisQueryGetOneBoardContent(int period, String startTime, String endTime,
			String baseTime, InstancePara para) {
	    // 15-minute period: 16 periods, otherwise 6 days
	    int periodNum = period == 1 ? 16 : 6;
	    return comGetOneBoardContent(period, periodNum, startTime, endTime, baseTime, para);
	}
	
	public static List<HisDataContent> schHisGetOneBoardContent(int period, String startTime, String endTime,
            String baseTime, InstancePara para) {
	    int periodNum = period == 1 ? 16 : 6;
        // Scheduled history queries look 8 periods further than the plain query: 24 periods for
        // 15-minute data, 14 otherwise.
        periodNum += 8;
	    return comGetOneBoardContent(period, periodNum, startTime, endTime, baseTime, para);
	}	

	/**
	 * Asks DateTimeUtil for periodNum period timestamps relative to baseTime and keeps those whose
	 * derived time passes the window check. The kept timestamps themselves, not the derived ones,
	 * are passed on.
	 */
	public static List<HisDataContent> comGetOneBoardContent(int period, int periodNum,  String startTime, String endTime,
                                                             String baseTime,InstancePara para) {
		List<String> tmptimes= DateTimeUtil.getNeCurrentPeriodDate(PerformanceConst.getSdhTaskByPeriod(period),
                periodNum, baseTime);
		List<String> times =  new ArrayList<String>();
		String strTime = DateTimeUtil.getNeCurrentDate();
		// period length in seconds: 15 minutes or 24 hours
		int secSub = period == 1 ? 900 : 86400;
		for(String tmptime:tmptimes){
			// Each candidate is converted to an ASN date and back through getNeSubStrByAsnDate
			// with one period length (900 or 86400 seconds), and that result is what gets
			// range-checked.
			String tmp = DateTimeUtil.getNeSubStrByAsnDate(DateTimeUtil.getAsnDateByNeStr(tmptime),secSub );
			// This is a plain string comparison, so all bounds must share one fixed-width NE time
			// format for text order to match time order. startTime is inclusive, endTime is
			// exclusive, and the current NE time is inclusive.
			if(tmp.compareToIgnoreCase(startTime)>=0&&tmp.compareToIgnoreCase(endTime)<0 
					&&tmp.compareToIgnoreCase(strTime)<=0){
				times.add(tmptime);
			}
		}
		return comGetOneBoardContentByPeriod(period, times, para);
	}
		
	/**
	 * Builds one zero record (value "0", status NMS_VAILD) for each expanded instance, counter
	 * indicator and time, nested in that order, with indicators sorted by IndicatorSorter.
	 * Non-counter indicators get no records, and an empty times list yields an empty result.
	 */
	protected static List<HisDataContent> comGetOneBoardContentByPeriod(int period, List<String> times, InstancePara para) {
        logger.info("PFM | getOneBoardContent | input para : {} | times : {}.", para, times);
		List<HisDataContent> rst = new ArrayList<HisDataContent>();

		List<InstancePara> objs = new ArrayList<InstancePara>();
		InstanceExpand.expandInsPara(para, objs);
		for (InstancePara tmp : objs) {
			List<String> instanceTypeList = InstanceConvert.getInstanceTypeList(tmp);
			List<IndicatorData> allIndicators = new ArrayList<IndicatorData>();
			List<IndicatorData> tmpIndicators = null;
			for (String instanceType : instanceTypeList) {
				tmpIndicators = IndicatorParser.getIndicatorsByType(instanceType);
				for (IndicatorData indicator : tmpIndicators) {
					// Different instance types can share indicators, and the contains check
					// (equals) keeps each one once.
					if (!allIndicators.contains(indicator)) {
						allIndicators.add(indicator);
					}
				}
			}
			Collections.sort(allIndicators, new IndicatorSorter(true));

            // The cache is per expanded instance. All records of that instance with the same
            // fbtype share one InstancePara whose fbtype is set, while records with fbtype -1 keep
            // the object HisDataContent was built with.
            HashMap<Integer, InstancePara> instanceParaHashMap = new HashMap<Integer, InstancePara>();
			for (IndicatorData indicator : allIndicators) {
				if (indicator.IsCounter()) {
					for (String time : times) {
						HisDataContent content = new HisDataContent(tmp, indicator.getRealIndicatorID(),
								period, "0", PerformanceConst.NMS_VAILD, time);
                        if (indicator.getFbtype() != -1) {
                            content.obj = new InstancePara(content.obj);
                            // On a repeated fbtype the freshly copied object is replaced by the
                            // cached one. For example, 3 times and 2 indicators of fbtype 5 give 6
                            // records that point at one object.
                            if (instanceParaHashMap.containsKey(indicator.getFbtype())) {
                                content.obj.fbtype = indicator.getFbtype();
                                content.obj = instanceParaHashMap.get(indicator.getFbtype());
                            } else {
                                content.obj = new InstancePara(content.obj);
                                content.obj.fbtype = indicator.getFbtype();
                                instanceParaHashMap.put(indicator.getFbtype(), content.obj);
                            }
                        }
						rst.add(content);
					}
				}
			}

		}
		logger.info("PFM | HisPfmAddZero::getOneBoardContent | content size = " + rst.size());
		return rst;
	}

	public static List<HisDataContent> getOneBoardContent(AsnPfmGetBsHisDataReq req, InstancePara obj, String baseTime) {
		// Only the first period of the filter is used. startTime and endTime are converted with a
		// zero offset into the NE string format that comGetOneBoardContent compares against.
		int period = ((BigInteger) req.filter.periodList.get(0)).intValue();
		String startTime = DateTimeUtil.getNeSubStrByAsnDate(req.filter.startTime, 0L);
		String endTime = DateTimeUtil.getNeSubStrByAsnDate(req.filter.endTime, 0L);
		return hisQueryGetOneBoardContent(period, startTime, endTime, baseTime, obj);
	}

	/**
	 * Merges zero records into real results for one board of a multi-board reply. result is sorted
	 * in place, but contents is used in its current order, so it must already follow
	 * HisDataContent's compareTo order for the output to stay sorted. On equal keys the real
	 * record is kept and the zero record is dropped.
	 */
	public static List<HisDataContent> mergeListByBoard(List<HisDataContent> contents, List<HisDataContent> result,
			boolean isLastBorad) {
		List<HisDataContent> rst = new ArrayList<HisDataContent>();
		List<Integer> removeList = new ArrayList<Integer>();
		Collections.sort(result);
		int cSize = contents.size();
		int rSize = result.size();
		int i = 0;
		int j = 0;
		// Example: with contents [A,B,D] and result [B,C,E], the merge adds A, then B from result,
		// then C, then D. The loop stops with j=2, so rst is [A,B,C,D], and E is either appended
		// or left in result.
		while ((i < cSize) && (j < rSize)) {
			HisDataContent iContent = contents.get(i);
			HisDataContent jContent = result.get(j);
			int cmp = iContent.compareTo(jContent);
			if (cmp < 0) {
				rst.add(iContent);
				i++;
				continue;
			} else if (cmp == 0) {
				rst.add(jContent);
				// Indices pushed here are always 0..j-1 in order, since j grows by one after each
				// push.
				removeList.add(j);
				j++;
				i++;
				continue;
			} else {
				rst.add(jContent);
				removeList.add(j);
				j++;
			}
		}
		// Unmatched zero records are always kept, while the remaining real records depend on
		// isLastBorad.
		rst.addAll(contents.subList(i, cSize));
		if (isLastBorad) {
			rst.addAll(result.subList(j, rSize));
		} else {
			// Removes the first removeList.size() entries by position, which is exactly the
			// consumed prefix of result. Going backwards keeps the remaining positions valid. The
			// unconsumed real records are not in rst and stay in the caller's list for the next
			// board call.
			for (int n = removeList.size() - 1; n >= 0; n--) {
				result.remove(n);
			}
		}
		return rst;
	}

	/**
	 * Uses the same ordered merge as mergeListByBoard, with the same precondition on the order of
	 * contents. result is only sorted, not shortened, and both leftover tails are always appended.
	 */
	public static List<HisDataContent> mergeList(List<HisDataContent> contents, List<HisDataContent> result) {
		List<HisDataContent> rst = new ArrayList<HisDataContent>();

		Collections.sort(result);
		int cSize = contents.size();
		int rSize = result.size();
		int i = 0;
		int j = 0;
		while ((i < cSize) && (j < rSize)) {
			HisDataContent iContent = contents.get(i);
			HisDataContent jContent = result.get(j);
			int cmp = iContent.compareTo(jContent);
			if (cmp < 0) {
				rst.add(iContent);
				i++;
				continue;
			} else if (cmp == 0) {
				rst.add(jContent);
				j++;
				i++;
				continue;
			} else {
				rst.add(jContent);
				j++;
			}
		}
		rst.addAll(contents.subList(i, cSize));
		rst.addAll(result.subList(j, rSize));
		return rst;
	}

	public static List<HisDataContent> convertMo(List<PfmHistoryData> result) {
		List<HisDataContent> rst = new ArrayList<HisDataContent>(result.size());
		for (PfmHistoryData data : result) {
			HisDataContent content = new HisDataContent(data);
			rst.add(content);
		}
		return rst;
	}

	/**
	 * For an NE-level para, builds one board-level para per board of the NE, copying slot and card
	 * type. When para.slotID is non-zero, only the board with that slot is used, and any other
	 * para is used as is. Zero records use the extended scheduled-history window and are then
	 * merged with result.
	 */
	public static List<HisDataContent> comAddHisDataZero(int period, String startTime, String endTime, String baseTime,
			InstancePara para, List<HisDataContent> result) {
		List<InstancePara> paras = new ArrayList<InstancePara>();
		if (para.isNeQuery()) {
			List<TETransBoard> boards = InstanceExpand.getBoardByNe(para.neID);
			for (TETransBoard board : boards) {
				if (para.slotID != 0)
                    if (para.slotID != board.getSlotid())
                        continue;
				InstancePara mypara = new InstancePara(para);
				mypara.slotID = board.getSlotid();
                mypara.cptype = board.getType();
				paras.add(mypara);
			}
		} else {
			paras.add(para);
		}
		List<HisDataContent> zeroContents = new ArrayList<HisDataContent>();
		for (InstancePara tmpPara : paras) {
			zeroContents.addAll(schHisGetOneBoardContent(period, startTime, endTime, baseTime, tmpPara));
		}
		List<HisDataContent> rst = mergeList(zeroContents, result);
		return rst;
	}

	/**
	 * Expands boards the same way as comAddHisDataZero, but the caller supplies the times
	 * directly. No window filtering against start, end or current time happens.
	 */
	public static List<HisDataContent> comAddHisDataZeroPeriod(int period, List<String> times, InstancePara para,
			List<HisDataContent> result) {
		List<InstancePara> paras = new ArrayList<InstancePara>();
		if (para.isNeQuery()) {
			List<TETransBoard> boards = InstanceExpand.getBoardByNe(para.neID);
			for (TETransBoard board : boards) {
				if (para.slotID != 0)
                    if (para.slotID != board.getSlotid())
                        continue;
				InstancePara mypara = new InstancePara(para);
				mypara.slotID = board.getSlotid();
                mypara.cptype = board.getType();
				paras.add(mypara);
			}
		} else {
			paras.add(para);
		}
		List<HisDataContent> zeroContents = new ArrayList<HisDataContent>();
		for (InstancePara tmpPara : paras) {
			zeroContents.addAll(comGetOneBoardContentByPeriod(period, times, tmpPara));
		}
		List<HisDataContent> rst = mergeList(zeroContents, result);
		return rst;
	}

	// 集中上报性能历史补零接口
	public static List<HisDataContent> addHisDataZero(Integer neId, AsnPfmGetBsHisDataReq req,
			List<HisDataContent> result) {
		// The first result's endTime anchors the period list, and with no results the empty string
		// is passed on unchanged.
		String baseTime = "";
		if (!result.isEmpty()) {
			baseTime = result.get(0).endTime;
		}
		// Zero records from every decoded board are concatenated in encodeMo's sorted order before
		// one merge with all results.
		List<InstancePara> paras = encodeMo(neId, req);
		List<HisDataContent> zeroContents = new ArrayList<HisDataContent>();
		for (InstancePara para : paras) {
			zeroContents.addAll(getOneBoardContent(req, para, baseTime));
		}
		List<HisDataContent> rst = mergeList(zeroContents, result);
		return rst;
	}

	// 分框上报性能历史补零接口
	public static List<HisDataContent> addHisDataZeroByBoard(AsnPfmGetBsHisDataReq req, List<HisDataContent> result,
			InstancePara para, boolean isLastBorad) {
		// Called once per board with the same result list, and each call consumes the real records
		// merged so far. Leftover real records reach the reply only on a call where isLastBorad is
		// true.
		String baseTime = "";
		if (!result.isEmpty()) {
			baseTime = result.get(0).endTime;
		}
		List<HisDataContent> zeroContents = new ArrayList<HisDataContent>();
		zeroContents.addAll(getOneBoardContent(req, para, baseTime));
		List<HisDataContent> rst = mergeListByBoard(zeroContents, result, isLastBorad);
		return rst;
	}

}
