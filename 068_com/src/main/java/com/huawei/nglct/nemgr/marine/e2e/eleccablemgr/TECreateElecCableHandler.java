/*
 * Creates marine electric cable records from a request list, one database insert per cable, and
 * reports which entries failed. handleRequest walks the list in order and calls
 * createElecCableToDB for each cable. That method asks getNextCableID for the lowest free ID in
 * 1..0xFFFF, worked out from a fresh read of every stored cable. It writes that ID into the
 * request's cable object, converts the cable with TEMarineElecCableUtil and inserts it. Failed
 * cables are gathered as index/result pairs, and their count sets the 0/1/2 code placed in rsp and
 * returned.
 */
package com.huawei.nglct.nemgr.marine.e2e.eleccablemgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnCreateMarineElecCableReq;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnCreateMarineElecCableRsp;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnElecCableError;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnElecCableErrorList;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnMarineElecCable;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnMarineElecCableList;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineElecCablePO;

import gnu.trove.list.array.TIntArrayList;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;

/**
 * 创建舰载电源电缆业务处理类
 *
 */
public class TECreateElecCableHandler {
    private static final Logger LOG = TELogFactory.getNormalLogger();
    
    /**
     * Allocatable IDs run from 1 to 0xFFFF (65535) inclusive.
     */
    private static final int CABLE_ID_BEGIN = 0x01;
    private static final int CABLE_ID_END = 0xFFFF;
    /**
     * -1 marks "no ID found"; it also equals what TIntArrayList.indexOf returns for an absent
     * value, which the free-ID search relies on.
     */
    private static final int CABLE_ID_INVALID = -1;
    
    /**
     * 创建电缆处理入口函数
     * @param req 创建电缆请求
     * @param rsp 创建电缆回复
     * @param tm TaskMgr
     * @return int 0:创建成功 非0：创建失败
     */
    public int handleRequest(AsnCreateMarineElecCableReq req, AsnCreateMarineElecCableRsp rsp, TaskMgr tm) {
        LOG.info(TEAsn1Util.getAsn1String(req));
        
        // An empty list returns 0 before rsp is touched, so its error list and result keep
        // whatever the caller set.
        AsnMarineElecCableList cableList = req.elecCableList;
        if (cableList.isEmpty()) { // 创建电缆列表为空，则直接返回成功
            return 0;
        }

        int createResult = CABLE_ID_INVALID;
        AsnMarineElecCable asnElecCable = null;
        AsnElecCableErrorList cableErrorList = new AsnElecCableErrorList();
        AsnElecCableError elecCableError = null;
        int len = cableList.size();
        // Cables are handled one at a time and a failure does not stop later ones, so a request
        // can partly succeed.
        for (int i = 0; i < len; i++) {
            asnElecCable = (AsnMarineElecCable)cableList.get(i);
            createResult = createElecCableToDB(asnElecCable);
            // 只记录创建失败的电缆
            if (0 != createResult) {
                elecCableError = new AsnElecCableError();
                // The error records the cable's position in the request list, not its ID, so the
                // caller can map it back to the entry it sent.
                elecCableError.index = BigInteger.valueOf(i);
                elecCableError.result = BigInteger.valueOf(createResult);
                cableErrorList.add(elecCableError);
            }
        }
        
        // 设置回复的错误原因
        int retCode = CABLE_ID_INVALID;
        int reqSize = cableList.size();
        int errorListSize = cableErrorList.size();
        // Example: 3 cables with 1 failure gives 1 (partial); all 3 failing gives 2; no failures
        // gives 0.
        if (0 == errorListSize) {
            retCode = 0;
        } else if (errorListSize == reqSize) {
            retCode = 2;
        } else {
            retCode = 1;
        }
        rsp.cableErrorList = cableErrorList;
        // isSuccess is true only when every cable was created; a partial failure reports false.
        rsp.result.isSuccess     = (0 == retCode);
        rsp.result.retCode         = BigInteger.valueOf(retCode);
        
        LOG.info(TEAsn1Util.getAsn1String(rsp));
        return retCode;
    }
    
    /**
     * 创建电缆入库函数
     * @param asnElecCable 工参平面上传的无电源电缆索引
     * @return int：0--成功，非0--各种失败
     */
    private int createElecCableToDB(AsnMarineElecCable asnElecCable) {
        // 获取一个可用的电缆ID
        NextCableID nextCableID = getNextCableID();
        // With no ID available, the allocator's code (2 when the range is full, otherwise the
        // database error code) becomes this cable's result and nothing is inserted.
        if (0 != nextCableID.getResult()) {
            return nextCableID.getResult();
        }
        // This must run before the conversion, which reads elecCableID; it also leaves the new ID
        // in the caller's request object.
        asnElecCable.elecCableID = BigInteger.valueOf(nextCableID.getCableID());
        
        // The conversion sits outside the try block, so an exception from it, such as a null
        // field, leaves handleRequest instead of becoming an error entry.
        TEMarineElecCablePO cablePO = TEMarineElecCableUtil.asnCable2POCable(asnElecCable);
        
        // 创建电缆
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.create(cablePO);
        } catch (Exception e) {
            LOG.error("ElecCable: Create cable error", e);
            // An exception and a null result both map to the same fixed error code that the other
            // handlers use.
            return 1092743443;
        }
        if (null == dbResult) {
            LOG.error("ElecCable: The dbResult is null!");
            return 1092743443;            
        }
        
        // 获取创建电缆结果
        int retCode = dbResult.getResult();
        // The database result code is passed back unchanged; 0 means the insert succeeded.
        return retCode;
    }
    
    /**
     * <p>Function: getNextCableID</p>
     * <p>Description: 获取一个可用电缆ID</p>
     * @return    NextCableID 电缆操作回复 result为0：获取成功，2：无可用电缆ID，其他：数据库操作失败
     */
    private NextCableID getNextCableID() {
        // The holder starts with result 2, so any path that does not set a result reports "no ID".
        NextCableID nextCableID = new NextCableID();
        
        TEDaoOperationResult dbResult = null;
        try {
            // Every stored cable is read on each call, so each cable in a request sees the IDs
            // inserted for the cables before it.
            dbResult = TECommonDaoService.findAll(TEMarineElecCablePO.class);
        } catch (Exception e) {
            LOG.error("ElecCable: Get marine elec cable error", e);
            nextCableID.setResult(1092743443);
            return nextCableID;
        }
        if (null == dbResult) {
            LOG.error("ElecCable: The dbResult is null!");
            nextCableID.setResult(1092743443);
            return nextCableID;
        }
        
        // 获取查询获取到的所有电缆
        TEMarineElecCablePO cablePO = null;
        int curCableID = CABLE_ID_INVALID;
        int retCode = dbResult.getResult();
        if (0 == retCode) {
            // 获取可用ID
            List<Object> data = dbResult.getData();
            TIntArrayList cableIDList = new TIntArrayList(data.size());
            for (Object obj : data) {
                cablePO = (TEMarineElecCablePO)obj;
                curCableID = cablePO.getElecCableID();
                cableIDList.add(curCableID);
            }
            
            int nextID = CABLE_ID_INVALID;
            // Scans upward from 1 and takes the first value not in use, so gaps left by deletes
            // are reused. Example: stored IDs {1, 2, 4} give 3; an empty table gives 1.
            for (int i = CABLE_ID_BEGIN; i <= CABLE_ID_END; i++) {
                if (CABLE_ID_INVALID == cableIDList.indexOf(i)) {
                    nextID = i;
                    break;
                }
            }

            // nextID stays -1 only when all 65535 values are taken, which yields result 2.
            if (CABLE_ID_INVALID != nextID) {
                nextCableID.setCableID(nextID);
                nextCableID.setResult(0);
                return nextCableID;
            }
            LOG.error("ElecCable: No available id!");
            nextCableID.setResult(2);
            return nextCableID;
        }
        // A non-zero database result is reported as the fixed error code, not as the database's
        // own code.
        LOG.error("ElecCable: The dbResult.getResult() is fail!");
        nextCableID.setResult(1092743443);
        return nextCableID;
    }

    // 电缆操作回复
    static class NextCableID {
        private int cableID = CABLE_ID_BEGIN;
        private int result = 2;
        
        public int getCableID() {
            return cableID;
        }
        public void setCableID(int cableID) {
            this.cableID = cableID;
        }
        public int getResult() {
            return result;
        }
        public void setResult(int result) {
            this.result = result;
        }
    }
}
