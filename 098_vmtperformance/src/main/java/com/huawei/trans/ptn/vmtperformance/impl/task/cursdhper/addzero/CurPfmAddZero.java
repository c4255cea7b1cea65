/*
 * Fills in zero-valued current performance records for monitored objects that a query asked about
 * but that returned no data, then merges them with the queried records. addCurrentDataZero drives
 * the flow. encodeMo reduces the request's objects for one NE to a sorted, duplicate-free list of
 * board-level instances. getOneBoardContent expands each of these and emits a "0" record for every
 * counter indicator. mergeList interleaves these with the queried records, so a queried record
 * replaces any zero record it compares equal to. Zero records take their time from the first
 * queried record, or from the current period when there is none.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.cursdhper.addzero;

import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsCurDataReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjID;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.IndicatorSorter;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceConvert;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceExpand;
import com.huawei.trans.ptn.vmtperformance.impl.convert.ObjDescConvert;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnfbKeyConvert;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.cursdhper.CurrentDataContent;
import com.huawei.trans.ptn.vmtperformance.model.PfmCurrentData;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CurPfmAddZero {
    private static final int RS_FBTYPE = 2;
    private static final int MS_FBTYPE = 3;
    private static Logger logger = LoggerFactory.getLogger(CurPfmAddZero.class);


    /**
     * Objects of other NEs are skipped. An NE-wide object with fbtype at or below 0 fans out into
     * one entry per board of the NE, and other NE-wide objects are kept as they are. Anything else
     * is cut back to its board by zeroing subcard, port, path IDs and fbtype. The list is then
     * sorted in InstancePara's natural order.
     */
    public static List<InstancePara> encodeMo(Integer neId, AsnPfmGetBsCurDataReq req) {
        List<InstancePara> tmpobjs = new ArrayList<InstancePara>(req.moList.size());
        for (Object objID : req.moList) {
            AsnPfmMonObjID monObj = (AsnPfmMonObjID) objID;
            InstancePara obj = AsnfbKeyConvert.encode(monObj.monObjID);

            // 只处理属于当前网元的对象
            if (neId.intValue() != obj.neID) {
                continue;
            }
            if (InstanceExpand.isNeQuery(obj)) {

                if (obj.fbtype <= 0) {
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
                        // contains uses InstancePara.equals, so several request objects on the
                        // same board still yield a single entry.
                        if (!tmpobjs.contains(tmpobj)) {
                            tmpobjs.add(tmpobj);
                        }
                    }

                } else {
                    InstancePara tmpobj = new InstancePara(obj);
                    if (!tmpobjs.contains(tmpobj)) {
                        tmpobjs.add(tmpobj);
                    }
                }
            } else {
                InstancePara tmpobj = new InstancePara(obj);
                tmpobj.subcardID = 0;
                tmpobj.portID = 0;
                tmpobj.nmPathID = 0;
                tmpobj.nePathID = 0;
                tmpobj.fbtype = 0;
                if (!tmpobjs.contains(tmpobj)) {
                    tmpobjs.add(tmpobj);
                }
            }
        }
        Collections.sort(tmpobjs);

        return tmpobjs;
    }

    /**
     * Builds the zero records for one board-level instance. The instance is expanded, and each
     * expanded instance collects its indicators from all its instance types. One record with value
     * "0" and the NMS valid flag is made per counter indicator; non-counter indicators get no zero
     * record.
     */
    public static List<CurrentDataContent> getOneBoardContent(AsnPfmGetBsCurDataReq req, InstancePara obj,
            String baseTime) {
        logger.info("PFM | getOneBoardContent | input para " + obj.toString());
        List<CurrentDataContent> rst = new ArrayList<CurrentDataContent>();
        // Only the first period in the request filter is used.
        int period = ((BigInteger) req.filter.periodList.get(0)).intValue();
        // 给补0数据设置时间，先按照实时数据时间来，如无实时数据，按照周期相匹配的时间来
        String time = "";

        // An empty baseTime means the query returned nothing, so the first date the current period
        // yields for this period's task is used instead.
        if ("".equals(baseTime)) {
            // 如果没有实时数据，则按照当前周期时间来
            time = (String) DateTimeUtil.getNeCurrentPeriodDate(PerformanceConst.getSdhTaskByPeriod(period), 1, baseTime)
                    .get(0);
        } else {
            time = baseTime;
        }

        List<InstancePara> objs = new ArrayList<InstancePara>();
        InstanceExpand.expandInsPara(obj, objs);
        for (InstancePara tmp : objs) {

            logger.debug("InstancePara-ObjDesc Mappging : {}({})", ObjDescConvert.encode(tmp), tmp);
            List<String> instanceTypeList = InstanceConvert.getInstanceTypeList(tmp);

            List<IndicatorData> allIndicators = new ArrayList<IndicatorData>();
            List<IndicatorData> tmpIndicators = null;
            for (String instanceType : instanceTypeList) {
                tmpIndicators = IndicatorParser.getIndicatorsByType(instanceType);
                logger.debug("InstanceType-IndicatorData Mapping : ({}),{}", instanceType, tmpIndicators);
                for (IndicatorData indicator : tmpIndicators) {
                    // RS、MS指标只保留与实例fbtype相同的
                    if ((indicator.getFbtype() == 2 || indicator.getFbtype() == 3)
                            && indicator.getFbtype().intValue() != tmp.fbtype) {
                        continue;
                    }
                    // An indicator reached through several instance types is added only once.
                    if (!allIndicators.contains(indicator)) {
                        allIndicators.add(indicator);
                    }
                }
            }
            Collections.sort(allIndicators, new IndicatorSorter(true));

            for (IndicatorData indicator : allIndicators) {
                if (indicator.IsCounter()) {
                    CurrentDataContent content = new CurrentDataContent(tmp, indicator.getRealIndicatorID(), period,
                            "0", (int) PerformanceConst.NMS_VAILD, time);

                    // An indicator fbtype of -1 leaves the instance's own fbtype. Any other value
                    // is written onto a fresh copy of the record's instance, so the override
                    // applies to this record only.
                    if (indicator.getFbtype() != -1) {
                        content.obj = new InstancePara(content.obj);
                        content.obj.fbtype = indicator.getFbtype();
                    }
                    rst.add(content);
                }
            }
        }
        logger.info("PFM | CurPfmAddZero::getOneBoardContent | content size = " + rst.size());
        return rst;
    }

    /**
     * Two-pointer merge by compareTo, so both lists must already be in that order for the output
     * to be ordered. result is sorted in place, which reorders the caller's list. When a zero
     * record and a queried record compare equal, only the queried one is kept and both cursors
     * advance. Example: contents [A, B, D] and result [B', C] give [A, B', C, D].
     */
    public static List<CurrentDataContent> mergeList(List<CurrentDataContent> contents,
            List<CurrentDataContent> result) {
        List<CurrentDataContent> rst = new ArrayList<CurrentDataContent>();
        Collections.sort(result);

        int cSize = contents.size();
        int rSize = result.size();
        int i = 0, j = 0;
        while (i < cSize && j < rSize) {
            CurrentDataContent iContent = contents.get(i);
            CurrentDataContent jContent = result.get(j);
            int cmp = iContent.compareTo(jContent);
            if (cmp < 0) {
                rst.add(iContent);
                i++;
            } else if (cmp == 0) {
                rst.add(jContent);
                j++;
                i++;
            } else {
                rst.add(jContent);
                j++;
            }
        }
        // One list is exhausted here, so its subList is empty and only the other list's tail is
        // appended.
        rst.addAll(contents.subList(i, cSize));
        rst.addAll(result.subList(j, rSize));

        return rst;
    }

    /**
     * Wraps each queried PfmCurrentData in a CurrentDataContent, keeping the input order.
     */
    public static List<CurrentDataContent> convertMo(List<PfmCurrentData> result) {
        List<CurrentDataContent> rst = new ArrayList<CurrentDataContent>(result.size());

        for (PfmCurrentData data : result) {
            CurrentDataContent content = new CurrentDataContent(data);
            rst.add(content);
        }

        return rst;

    }

    /**
     * 为请求中的对象补齐值为0的当前性能数据，并与查询结果合并
     * 
     * @param neId 网元ID
     * @param req 查询请求
     * @param result 已查询到的当前性能数据
     * @return 合并后的数据
     */
    public static List<CurrentDataContent> addCurrentDataZero(Integer neId, AsnPfmGetBsCurDataReq req,
            List<CurrentDataContent> result) {

        // 给补0数据设置时间，先按照实时数据时间来，如无实时数据，按照周期相匹配的时间来
                String baseTime = "";
                // All zero records of this call share the start time of the first queried record.
                if(!result.isEmpty()) {
                    baseTime = result.get(0).startTime;
                }

        // 根据传入的请求，生成单板级的实例对象
        List<InstancePara> paras = encodeMo(neId, req);
        // 对每个obj，生成指标对象
        List<CurrentDataContent> zeroContents = new ArrayList<CurrentDataContent>();
        for (InstancePara para : paras) {
            zeroContents.addAll(getOneBoardContent(req, para, baseTime));
        }
        return mergeList(zeroContents, result);
    }

}
