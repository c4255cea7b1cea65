/*
 * Answers a repeater query for one cable. handleRequest loads all cable records, takes the
 * repeater set of the first record whose CableID matches, sorts it, and converts each repeater
 * into an entry of the Asn response list. A database exception or a null result gives code
 * 1092743443 and returns 2. A non-zero DAO result is copied into the response while the method
 * still returns 0.
 */
package com.huawei.nglct.nemgr.marine.e2e.repeatermgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineRepeater;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineRepeaterList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnQueryRepeaterReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnQueryRepeaterRsp;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRepeaterPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * 查询海缆下的中继器
 */
public class TEMarineGetRepeaterHandler {
    /**
     * log句柄
     */
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * 处理查询中继器的请求
     *
     * @param req
     *            请求
     * @param rsp
     *            响应
     * @param tm
     *            任务管理器
     * @return 0：处理成功 2：处理失败
     */
    public int handleRequest(AsnQueryRepeaterReq req, AsnQueryRepeaterRsp rsp, TaskMgr tm) {

        normalLogger.info(TEAsn1Util.getAsn1String(req));
        // The parameters already have these types, so these casts change nothing.
        AsnQueryRepeaterReq cReq = (AsnQueryRepeaterReq) req;
        AsnQueryRepeaterRsp cRsp = (AsnQueryRepeaterRsp) rsp;
        int cableID = cReq.cableID.intValue();
        // 定义数据库操作结果接收对象
        TEDaoOperationResult dbResult = null;
        try {
            // 从数据库中获取所有的海缆PO
            dbResult = TECommonDaoService.findAll(TEMarineCablePO.class);
        } catch (Exception e) {
            normalLogger.error(e.toString());
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            return 2;
        }
        if (null == dbResult) {
            normalLogger.error("The dbResult is null!");
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            return 2;
        }
        int retCode = dbResult.getResult();
        // Only a zero DAO result fills the list; any other code goes to the response with the list
        // left as it was.
        if (0 == retCode) {
            AsnMarineRepeaterList rptList = cRsp.repeaterList;
            // 获取所有的海缆PO
            List<Object> data = dbResult.getData();
            TEMarineCablePO tmpPO;
            int cableIDTmp;
            // Starts as an empty set, so an unknown cable ID yields an empty repeater list
            // reported as success rather than an error.
            Set<TEMarineRepeaterPO> rptPOSet = new HashSet<TEMarineRepeaterPO>();
            // 遍历海缆list，比对海缆id
            for (Object item : data) {
                tmpPO = (TEMarineCablePO) item;
                cableIDTmp = tmpPO.CableID;
                if (cableID == cableIDTmp) {
                    // 获取该海缆下的中继器列表
                    rptPOSet = tmpPO.getRPTList();
                    break;
                }
            }

            // Copying into a list lets Collections.sort order the reply by the repeaters' own
            // compareTo, independent of the set's iteration order.
            List<TEMarineRepeaterPO> rptPOList = new ArrayList<TEMarineRepeaterPO>(rptPOSet.size());
            for (TEMarineRepeaterPO tmpRptPO : rptPOSet) {
                rptPOList.add(tmpRptPO);
            }

            Collections.sort(rptPOList);
            // 将数据库对象转换为请求中响应需要的对象
            for (TEMarineRepeaterPO rptPOTmp : rptPOList) {
                AsnMarineRepeater asnData = new AsnMarineRepeater();
                asnData.rptId = BigInteger.valueOf(rptPOTmp.getRptID());
                // getBytes uses the platform default charset, so the byte form of name and remark
                // depends on the JVM's encoding.
                asnData.name = rptPOTmp.getName().getBytes();
                asnData.vDrop = BigInteger.valueOf(rptPOTmp.getVDrop());
                asnData.remark = rptPOTmp.getRemark().getBytes();
                // The 1000L literal makes the multiplication long; a stored value of 5,000,000
                // becomes 5,000,000,000 instead of overflowing int's 2,147,483,647.
                asnData.createtime = BigInteger.valueOf(rptPOTmp.getCreatTime() * 1000L);
                rptList.add(asnData);
            }
            cRsp.result.isSuccess = true;
            cRsp.result.setRetCode(retCode);
        } else {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(retCode);
        }
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }
}
