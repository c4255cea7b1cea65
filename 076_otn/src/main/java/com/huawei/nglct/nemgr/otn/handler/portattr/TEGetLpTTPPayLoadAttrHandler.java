/*
 * Answers a TTP info request by reading each requested TTP's payload type from the NE, deriving
 * capacity and speed values from it, and returning the attributes the caller asked for.
 * executeTask submits one GetLPPayLoadSession per TTP index to a four-thread pool. Each session
 * runs getLPPayLoadAttrValue, which chains getTTPObjectID, getLPTTPAttrValue, getCurPayLoadByNg
 * and getCapacityByPayLoad before matching the requested attribute IDs. Worker threads only build
 * and return maps. Only the calling thread writes into the response, through setResult2Rsp, taking
 * futures in request order.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnGetTTPInfoReq;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnGetTTPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPAttrValue;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPAttrValueList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.mo.PayloadTranf;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGenCfgInterface;
import com.huawei.nglct.nemgr.neadapter.jni.TEServiceTypeImpl;
import com.huawei.nglct.nemgr.otn.util.TEQAsnStructConvertor;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.cpportmgr.model.TETTPObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;

/**
 * 业务映射查询LP_TTP的PayLoad信息Handler类
 */
public class TEGetLpTTPPayLoadAttrHandler
        extends TEAbstractTaskHandler<QAsnGetTTPInfoReq, QAsnGetTTPInfoRsp> {
    /**
     * 日志
     */
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    /**
     * 构造方法
     *
     * @param cmdcode 命令码
     */
    public TEGetLpTTPPayLoadAttrHandler(int cmdcode) {
        super(cmdcode);
    }
    /**
     * Second logger, used in getLPPayLoadAttrValue to record attribute IDs that fail conversion.
     */
    private static final Logger getTTPValueLog = TELogFactory.getNormalLogger();

    /**
     * Error code put on a placeholder element when getLPTTPAttrValue rejects its object ID or
     * attribute ID.
     */
    private static final int NSERR_LCS_CMD_BAD_PARA = 46867;

    /**
     * 无效速率值
     */
    private static final int WDM_INVALID_VELOCITY = -1;

    /**
     * Callable that lets one TTP's lookup run on the pool; its result map holds a single entry,
     * keyed by the TTP object it was built with.
     */
    class GetLPPayLoadSession implements Callable<Map<TETTPObject, List<TEGnlValueElement>>>
    {
        private boolean m_bFromNE = false;
        private TETTPObject m_ttpObj = null;
        private List<Integer> m_attrList = null;
        /**
         * 构造函数
         * @param fromNE 是否从单板获取
         * @param attrList 需要查询的参数
         * @param ttpObj ttp对象
         */
        public GetLPPayLoadSession(boolean fromNE, List<Integer> attrList, TETTPObject ttpObj){
            m_bFromNE = fromNE;
            m_attrList = attrList;
            m_ttpObj = ttpObj;
        }
        @Override
        public Map<TETTPObject, List<TEGnlValueElement>> call() {
            // Runs on a pool thread. The lists that getLPPayLoadAttrValue fills are created inside
            // each call, so sessions share no lists.
            return getLPPayLoadAttrValue(m_ttpObj, m_attrList, m_bFromNE);
        }
    }
    /**
     * 执行任务
     *
     * @param aReq
     * @param task
     * @return
     */
    @Override
    protected Result<Object> executeTask(QAsnGetTTPInfoReq aReq, QAsnGetTTPInfoRsp aRsp, Task task) {
        ExecutorService pool = null;
        try{
            // A new pool of four threads is created for each request and shut down in the finally
            // block, so at most four TTP lookups run at once.
            pool = Executors.newFixedThreadPool(4);
            List<Future<Map<TETTPObject, List<TEGnlValueElement>>>> resultList = new ArrayList<>(aReq.ttpIndexList.size());
            List<Integer> attrList =
                    TEQAsnStructConvertor.QAsnIntList2IntList(aReq.attrList);
            for (Object obj : aReq.ttpIndexList) {
                TETTPObject ttpObj = TEQAsnStructConvertor.QAsn2EmsTETTPObject((QAsnTTPIndex)obj);
                // Every session reads from the NE (fromNE is true). All sessions share one
                // converted attribute ID list, which they only iterate.
                GetLPPayLoadSession sigleTask = new GetLPPayLoadSession(true, attrList, ttpObj);
                resultList.add(pool.submit(sigleTask));
            }
            // Futures are taken in submission order, so response entries follow the order of
            // aReq.ttpIndexList even when lookups finish out of order.
            for (Future<Map<TETTPObject, List<TEGnlValueElement>>> result : resultList){
                try {
                    Object obj = result.get();
                    if (obj != null){
                        setResult2Rsp((Map<TETTPObject, List<TEGnlValueElement>>) obj ,aRsp);
                    }
                } catch (ExecutionException e) {
                    // A failed or interrupted lookup is logged and its TTP is left out of the
                    // response; the remaining futures are still collected.
                    LOGGER.error("TEGetOtnTTPInfoHandler executeTask ExecutionException." + e);
                } catch (InterruptedException e) {
                    LOGGER.error("TEGetOtnTTPInfoHandler executeTask ExecutionException." + e);
                }
            }
        } finally {
            if (pool != null){
                // Runs even if converting an index throws, so the pool is shut down whatever
                // happened above.
                pool.shutdown();
                pool = null;
            }
        }
        // Success is returned even when lookups fail; the per-TTP outcome is carried in
        // aRsp.result.retCode.
        return Result.SUCESS();
    }

    /**
     * Turns one lookup map into QAsnTTPInfo entries on aRsp and sets aRsp.result from how many
     * elements carry error code 0. lSuccessNum starts at zero on each call, and the maps from
     * getLPPayLoadAttrValue hold one entry, so the count covers one TTP. aRsp.result is replaced
     * on every call, so after executeTask it reflects the last TTP whose lookup returned a map.
     */
    private void setResult2Rsp(Map<TETTPObject, List<TEGnlValueElement>> obj, QAsnGetTTPInfoRsp aRsp) {
        int lSuccessNum = 0;
        for (Map.Entry<TETTPObject, List<TEGnlValueElement>> entry : obj.entrySet()){
            TETTPObject ttpObject = entry.getKey();
            List<TEGnlValueElement> result = entry.getValue();
            QAsnTTPInfo pttpInfo = new QAsnTTPInfo();
            pttpInfo.attribList = new QAsnTTPAttrValueList();
            for (TEGnlValueElement aElement : result){
                // A fifth object ID element sits where getTTPObjectID appends m_loc. It is written
                // back into m_loc, so the ttpIndex built below carries it.
                if (aElement.getGnlKeyValue().getTEOBJECTID().length >= 5){
                    ttpObject.m_loc = aElement.getGnlKeyValue().getTEOBJECTID()[4];
                }
                if (0 == aElement.getGnlValue().getErrCode()){
                    ++lSuccessNum;
                }
                QAsnTTPAttrValue value = new QAsnTTPAttrValue();
                value.attrId = aElement.getGnlKeyValue().getAttrID();
                value.attrAccess = aElement.getGnlValue().getAccess();
                // The integer value is sent as its decimal text, so -1 becomes the bytes of "-1";
                // the string value is not sent.
                value.attrValue = String.valueOf(aElement.getGnlValue().getiValue()).getBytes();
                pttpInfo.attribList.add(value);
            }
            pttpInfo.ttpIndex = TEQAsnStructConvertor.Ems2QAsnTETTPObject(ttpObject);
            aRsp.ttpInfoList.add(pttpInfo);
            int errCode = 0;
            // With 3 elements of which 2 succeeded the code is 1090650126. With none succeeding,
            // or with an empty element list (0 == 0), it is 1090650122. It stays 0 only when all
            // elements succeeded.
            if (lSuccessNum == 0){
                errCode = 1090650122;
            }else if (lSuccessNum < result.size()){
                errCode = 1090650126;
            }
            aRsp.result = new QAsnSingleReturn();
            aRsp.result.retCode = errCode;
        }
    }

    /**
     * Builds the attribute list for one TTP. IDs 870, 871 and 875 are converted with
     * convertNBIAttrID for the TTP's bidirectional FB type, and payload, capacity and speed
     * elements are collected in ttpAttrValues under those converted IDs. Each requested NBI ID is
     * then converted the same way, and matching elements are copied out under the NBI ID. The
     * returned map has exactly one key, ttpObj.
     */
    public Map<TETTPObject, List<TEGnlValueElement>> getLPPayLoadAttrValue(TETTPObject ttpObj, List<Integer> attrList, boolean bFromNE){
        Map<TETTPObject, List<TEGnlValueElement>> result = new HashMap<>();
        List<TEGnlValueElement> resultValue = new ArrayList<>();
        List<TEGnlValueElement> ttpAttrValues = new ArrayList<>();
        List<TEGnlValueElement> ttpPayLoads = new ArrayList<>();
        List<TEGnlValueElement> ttpCapacitys = new ArrayList<>();
        int biFBType = TEFuncBlockDescription.getInstance().getBidirFBType(ttpObj.getfbType());
        int gnlAttrID = TEQAsnStructConvertor.convertNBIAttrID(870, biFBType);
        int[] objID = getTTPObjectID(ttpObj);
        getLPTTPAttrValue(objID, gnlAttrID, ttpPayLoads, bFromNE);
        // Must run before getCapacityByPayLoad: it rewrites payload values in place, and the
        // capacity step tests the rewritten value.
        getCurPayLoadByNg(ttpPayLoads, ttpAttrValues);
        getCapacityByPayLoad(biFBType, ttpPayLoads, ttpCapacitys, ttpAttrValues);
        List<TEGnlValueElement> ttpSpeeds = new ArrayList<>(ttpCapacitys.size());
        // Each capacity element yields two speed elements that carry the same converted 875 ID and
        // the capacity element's value. A request for that ID therefore returns two entries per
        // payload element.
        for (TEGnlValueElement gnlEm : ttpCapacitys){
            TEGnlValueElement minElement = new TEGnlValueElement();
            // A new key with the same object ID is built, so the capacity element keeps its own
            // attribute ID.
            TEGeneralKeyValue minGenKey = new TEGeneralKeyValue();
            minGenKey.setTeObjectID(gnlEm.getGnlKeyValue().getTEOBJECTID());
            minGenKey.setAttrID(TEQAsnStructConvertor.convertNBIAttrID(875, biFBType));
            minElement.setGnlKeyValue(minGenKey);
            minElement.setGnlValue(gnlEm.getGnlValue());
            ttpSpeeds.add(minElement);
            ttpAttrValues.add(minElement);

            TEGnlValueElement maxElement = new TEGnlValueElement();
            TEGeneralKeyValue maxGenKey = new TEGeneralKeyValue();
            maxGenKey.setTeObjectID(gnlEm.getGnlKeyValue().getTEOBJECTID());
            maxGenKey.setAttrID(TEQAsnStructConvertor.convertNBIAttrID(875, biFBType));
            maxElement.setGnlKeyValue(maxGenKey);
            maxElement.setGnlValue(gnlEm.getGnlValue());
            ttpSpeeds.add(maxElement);
            ttpAttrValues.add(maxElement);
        }
        // Worked case: attrList [870, 875] with one payload element gives one payload entry and
        // two speed entries, keyed by the NBI IDs 870 and 875.
        for (Integer attr : attrList){
            int attrID = TEQAsnStructConvertor.convertNBIAttrID(attr, biFBType);
            // convertNBIAttrID returns 0 for an ID it cannot map; such IDs are logged and produce
            // no entries.
            if (0 == attrID){
                getTTPValueLog.info("convertNBIAttrID " + attr + " fail!");
                continue;
            }
            // Every element whose converted ID matches is kept, not only the first, so duplicates
            // in ttpAttrValues become duplicates in the result.
            for (TEGnlValueElement elEm : ttpAttrValues){
                if (elEm.getGnlKeyValue().getAttrID() == attrID){
                    // The new element gets its own key with the matched object ID and the NBI
                    // attribute ID, plus the matched value.
                    TEGnlValueElement okElement = new TEGnlValueElement();
                    TEGeneralKeyValue okGenKey = new TEGeneralKeyValue();
                    okGenKey.setTeObjectID(elEm.getGnlKeyValue().getTEOBJECTID());
                    okGenKey.setAttrID(attr);
                    okElement.setGnlKeyValue(okGenKey);
                    okElement.setGnlValue(elEm.getGnlValue());
                    resultValue.add(okElement);
                }
            }
        }
        // The collected list is narrowed by filterLPPayLoadAttrValue for this TTP before it is
        // returned.
        result.put(ttpObj, TEQAsnStructConvertor.filterLPPayLoadAttrValue(ttpObj, resultValue));
        return result;
    }

    /**
     * Derives one capacity element per payload element, keyed by the payload's object ID and the
     * converted 871 ID. By default the value is -1 and carries the payload's error code.
     */
    private void getCapacityByPayLoad(int biFBType,
                                      List<TEGnlValueElement> ttpPayLoads, List<TEGnlValueElement> ttpCapacitys,
                                      List<TEGnlValueElement> ttpAttrValues) {
        for (TEGnlValueElement gnlEm : ttpPayLoads){
            TEGeneralKeyValue ttpGenKey = new TEGeneralKeyValue();
            TEGeneralValue ttpGenVal = new TEGeneralValue();
            ttpGenKey.setTeObjectID(gnlEm.getGnlKeyValue().getTEOBJECTID());
            ttpGenKey.setAttrID(TEQAsnStructConvertor.convertNBIAttrID(871, biFBType));
            ttpGenVal.setiValue(-1);
            ttpGenVal.setErrCode(gnlEm.getGnlValue().getErrCode());
            TEGnlValueElement tmpElement = new TEGnlValueElement();
            tmpElement.setGnlKeyValue(ttpGenKey);
            //对特定payload类型主动从网元获取速率
            if (12544 == gnlEm.getGnlValue().getiValue() || 12546 == gnlEm.getGnlValue().getiValue())
            {
                // For these two payload types the capacity is read from the NE with bFromNE true,
                // whatever the session's flag. The first value returned is divided by 100 with
                // integer division, so 1250 becomes 12 and a -1 placeholder becomes 0.
                List<TEGnlValueElement> tmpttpCapacitys = new ArrayList<TEGnlValueElement>();
                getLPTTPAttrValue(ttpGenKey.getTEOBJECTID(), ttpGenKey.getAttrID(),
                        tmpttpCapacitys, true);
                // If the read list is empty, the element is added with no value set.
                if (!tmpttpCapacitys.isEmpty())
                {
                    TEGeneralValue tmpValue = tmpttpCapacitys.get(0).getGnlValue();
                    tmpValue.setiValue(tmpValue.getiValue() / 100);
                    tmpElement.setGnlValue(tmpValue);
                }
            }
            else
            {
                tmpElement.setGnlValue(ttpGenVal);
            }

            // The element goes into both lists: ttpCapacitys drives the speed step, and
            // ttpAttrValues is what the requested IDs are matched against.
            ttpCapacitys.add(tmpElement);
            ttpAttrValues.add(tmpElement);
        }
    }

    /**
     * Translates NG payload types to currency payload types in place through CfgDataMgr. Only
     * elements with error code 0 are translated, and a type with no mapping becomes 0. Every
     * element, failed or not, is appended to ttpAttrValues.
     */
    private void getCurPayLoadByNg(
            List<TEGnlValueElement> ttpPayLoads,
            List<TEGnlValueElement> ttpAttrValues) {
        for (TEGnlValueElement gnlElement : ttpPayLoads){
            if (0 == gnlElement.getGnlValue().getErrCode()){
                PayloadTranf ngPayload = new PayloadTranf();
                ngPayload.m_NGpayloadtype = gnlElement.getGnlValue().getiValue();
                if(CfgDataMgr.getInstance().getCurbyNG(ngPayload))
                {
                    gnlElement.getGnlValue().setiValue(ngPayload.m_Currencypayloadtype);
                }else{
                    gnlElement.getGnlValue().setiValue(0);
                }
            }
            ttpAttrValues.add(gnlElement);
        }
    }

    /**
     * Appends exactly one element for objID and gnlAttrID to ttpAttrValues, starting with iValue
     * -1 and an empty string. No NE read is made, and the error code is set to
     * NSERR_LCS_CMD_BAD_PARA, when the object ID has fewer than 4 elements, index 3 (the port ID
     * as getTTPObjectID builds it) is zero, or the attribute ID is zero.
     */
    private void getLPTTPAttrValue(int[] objID, int gnlAttrID, List<TEGnlValueElement> ttpAttrValues,
                                                         boolean bFromNE) {
        TEGnlValueElement jGenValueElementObj = new TEGnlValueElement();
        TEGeneralKeyValue gnlKeyValue = new TEGeneralKeyValue();
        gnlKeyValue.setAttrID(gnlAttrID);
        gnlKeyValue.setTeObjectID(objID);
        jGenValueElementObj.setGnlKeyValue(gnlKeyValue);

        TEGeneralValue gnlValue = new TEGeneralValue();
        gnlValue.setiValue(-1);
        gnlValue.setsValue("");
        if (4 > objID.length || 0 == objID[3] || 0 == gnlAttrID){
            gnlValue.setErrCode(NSERR_LCS_CMD_BAD_PARA);
            jGenValueElementObj.setGnlValue(gnlValue);
            ttpAttrValues.add(jGenValueElementObj);
        }else{
            // The element is appended before the NE read because getGenCfgFromNE is handed the
            // whole list.
            jGenValueElementObj.setGnlValue(gnlValue);
            ttpAttrValues.add(jGenValueElementObj);

            // The adapter is looked up by index 2 of the object ID, which getTTPObjectID fills
            // with the slot ID.
            TEGenCfgInterface adpaterIF = (TEGenCfgInterface) TENEFuntionAdapterMgr.getInstance().
                    findFunctionInterface(objID[2], TEGenCfgInterface.class.getName());

            // When bFromNE is false, the element keeps its -1 placeholder value.
            if (bFromNE)
            {
                TEServiceTypeImpl.getGenCfgFromNE(ttpAttrValues, adpaterIF.getWDMInterfaceCmdFilePath());
            }
        }
    }

    /**
     * Builds [0xf003, devID, slotID, portID] and appends m_loc only when it is non-zero, so the
     * array has 4 or 5 elements. getLPTTPAttrValue and setResult2Rsp rely on these positions.
     */
    private int[] getTTPObjectID(TETTPObject ttpObj){
        IntArrayList ttpObject = new IntArrayList();
        ttpObject.add(0xf003);
        ttpObject.add(ttpObj.getDevID());
        ttpObject.add(ttpObj.getSlotID());
        ttpObject.add(ttpObj.getPortID());
        if (0 != ttpObj.m_loc){
            ttpObject.add(ttpObj.m_loc);
        }
        return ttpObject.toArray();
    }

}
