/*
 * Handles a request to set the WDM service type on the source and destination port paths of each
 * entry in a request list, and fills in the reply's error list and overall result code.
 * handleRequest first changes any whole-frame shelf ID of -1 to 0. It then asks every distinct NE
 * that is not logged in to connect, and calls handleSetType once per entry. For each end,
 * handleSetType checks support, pushes the attribute to the NE through its function adapter, and
 * for non-TL1/QX NEs saves the value to the database. The allSuccess and allFail flags gather
 * results across the whole request and are never reset, so each request needs a new handler
 * instance.
 */
package com.huawei.nglct.nemgr.marine.e2e.trane2e.wdmservicetype;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNXCServiceType;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNServiceTypeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNServiceTypeRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.gencfg.TEGeneralKeyValueObj;
import com.huawei.nglct.db.gencfg.TEGeneralValueObj;
import com.huawei.nglct.db.gencfg.TEGnlValueElementObj;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.trane2e.gencfg.TESetGencfgValueHandler;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGenCfgInterface;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenOperationResult;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValueResult;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * <p/>
 * 设置WDM端口的服务类型
 */
public class TESetWDMServiceTypeHandler {
    // TL1/QX网元需要转换的服务类型映射
    private static Map<Integer, Integer> convertServiceTypeMap;
    /**
     * 整框时使用的框ID
     */
    private static final int SERVICE_TYPE_DEFAULT_SHELFID = 0;

    /**
     * WDM网管使用-1代表整框，整框的传递的框内ID为0
     */
    private static final int FRAME_DEFAULT_SHELFID = -1;

    /**
     * logger
     */
    private static final Logger e2eLogger = TELogFactory.getNormalLogger();

    /**
     * 属性ID
     */
    public static final String ATTR_SERVICETYPE = "W32PORT_ATTR_ST_SERVICETYPE";

    /**
     * 是否全部失败
     */
    private boolean allFail = true;

    /**
     * 是否全部成功
     */
    private boolean allSuccess = true;

    /**
     * Maps NM-side service types to the types that TL1/QX NEs accept; specialHandle uses it only
     * when the NE is flagged TL1/QX, so other NEs keep the original value.
     */
    static
    {
        convertServiceTypeMap = new HashMap<Integer, Integer>();
        convertServiceTypeMap.put(32778, 16389);
        convertServiceTypeMap.put(10755, 34104);
        convertServiceTypeMap.put(10764, 34105);
        convertServiceTypeMap.put(10800, 34102);
        convertServiceTypeMap.put(10944, 34106);
        convertServiceTypeMap.put(11520, 34107);
    }

    /**
     * The order of the steps matters: shelf IDs are rewritten before login and before any path is
     * used, and the overall code is set only after every entry has updated the two flags.
     */
    public int handleRequest(QAsnSetOTNServiceTypeReq req, QAsnSetOTNServiceTypeRsp rsp,
            TaskMgr tm)
    {
        e2eLogger.info(TEAsn1Util.getAsn1String(req));

        // An empty or missing list is reported as success, and in this case errList is never
        // created on the reply.
        if (null == req.xcServiceTypeList || req.xcServiceTypeList.isEmpty())
        {
            e2eLogger.error("SetOTNService: no serviceType!");
            rsp.errInfo.result = 0;
            e2eLogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }

        QAsnOTNXCServiceType serviceType = null;
        for (Object xcServiceType : req.xcServiceTypeList)
        {
            serviceType = (QAsnOTNXCServiceType) xcServiceType;

            // 整框处理
            resetDefaultShelfID(serviceType);
        }
        // 网元登陆
        handleLoginNE(req);

        QAsnOTNXCServiceType xcServiceType = null;
        // The error list is created once per request; setErrInfo appends to it for every failing
        // path across all entries.
        rsp.errInfo.errList = new QAsnErrInfoList();
        int len = req.xcServiceTypeList.size();

        for (int i = 0; i < len; i++)
        {
            xcServiceType = (QAsnOTNXCServiceType) req.xcServiceTypeList.get(i);
            // 处理设置
            handleSetType(rsp, xcServiceType);
        }

        // 设置顶层错误码
        setRspGlobalErrCode(rsp, this.allSuccess, this.allFail);
        e2eLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * 将为-1的shelfID重置为0，命令中-1代表整框
     * @param serviceType 设置服务类型开启波长转换命令请求消息
     */
    private void resetDefaultShelfID(QAsnOTNXCServiceType serviceType)
    {
        // This rewrites the request object in place, so later steps and the error object IDs see
        // shelf 0 rather than -1. Both path indexes and their shelfID values must be non-null.
        if (FRAME_DEFAULT_SHELFID == serviceType.srcPathIndex.shelfID.intValue())
        {
            serviceType.srcPathIndex.shelfID = BigInteger.valueOf(SERVICE_TYPE_DEFAULT_SHELFID);
        }
        if (FRAME_DEFAULT_SHELFID == serviceType.dstPathIndex.shelfID.intValue())
        {
            serviceType.dstPathIndex.shelfID = BigInteger.valueOf(SERVICE_TYPE_DEFAULT_SHELFID);
        }
    }

    /**
     * 根据请求参数处理设置波长转换
     *
     * @param rsp         设置波长转换命令回复消息
     * @param xcServiceType 波长转换信息
     */
    private void handleSetType(QAsnSetOTNServiceTypeRsp rsp,
            QAsnOTNXCServiceType xcServiceType)
    {
        TEGenOperationResult result = null;
        TEGenOperationResult srcCheckResult = null;
        TEGenOperationResult dstCheckResult = null;

        int srcCheckRetCode = -1;
        int dstCheckRetCode = -1;
        // 源端路径信息
        QAsnPathIndex srcPathIndex = xcServiceType.srcPathIndex;
        // 宿端路径信息
        QAsnPathIndex dstPathIndex = xcServiceType.dstPathIndex;
        // The type is converted in two steps: specialHandle runs first, on the NM-side value, and
        // getNESerTypeByNM then maps the result. For example, on a TL1/QX NE a requested 32778
        // becomes 16389 before the NE-side lookup.
        int serviceType = xcServiceType.serviceTpye;

        // TL1/QX网元的服务类型转换
        serviceType = specialHandle(xcServiceType.srcPathIndex.neID, serviceType);
        // 从本网管侧服务类型转换成网元侧的服务类型
        serviceType = CfgDataMgr.getInstance().getNESerTypeByNM(serviceType);

        // 如果是不支持的类型
        if (-1 == serviceType)
        {
            // 设置失败的错误
            result = constructError(1090598309);
            setErrInfo(rsp, srcPathIndex, result);
            setErrInfo(rsp, dstPathIndex, result);
            return;
        }
        // 检查是否支持该属性设置
        srcCheckResult = checkSupportSetType(srcPathIndex);
        dstCheckResult = checkSupportSetType(dstPathIndex);
        // A non-zero whole code is swapped for the first per-value code. Results from
        // constructError always carry exactly one entry in that case, so get(0) finds the specific
        // code.
        srcCheckRetCode = srcCheckResult.getWholeErrorCode();
        if (0 != srcCheckRetCode)
        {
            srcCheckRetCode = srcCheckResult.getGenResultList().get(0).errorCode;
        }
        dstCheckRetCode = dstCheckResult.getWholeErrorCode();
        if (0 != dstCheckRetCode)
        {
            dstCheckRetCode = dstCheckResult.getGenResultList().get(0).errorCode;
        }

        // 源端支持设置服务类型
        if (srcCheckResult.isWholeSucess())
        {
            result = setServiceType(srcPathIndex, serviceType);
            setErrInfo(rsp, srcPathIndex, result);
        }
        // 源端失败，而且错误码不是属性不存在，才添加错误信息
        else if (1090615116 != srcCheckRetCode)
        {
            setErrInfo(rsp, srcPathIndex, srcCheckResult);
        }
        // 宿端支持设置服务类型
        if (dstCheckResult.isWholeSucess())
        {
            result = setServiceType(dstPathIndex, serviceType);
            setErrInfo(rsp, dstPathIndex, result);
        }
        // 宿端失败，而且错误码不是属性不存在，才添加错误信息
        else if (1090615116 != dstCheckRetCode)
        {
            setErrInfo(rsp, dstPathIndex, dstCheckResult);
        }

        // 如果源端和宿端都是属性不存在，则添加错误信息
        if (1090615116 == srcCheckRetCode && 1090615116 == dstCheckRetCode)
        {
            setErrInfo(rsp, srcPathIndex, srcCheckResult);
            setErrInfo(rsp, dstPathIndex, dstCheckResult);
        }
    }

    /**
     * TL1/QX网元需要将服务类型转换成网元支持的类型
     * 
     * @param neID 需要设定的网元id
     * @param serviceType 设定的SerType
     * @return 映射后的serviceType
     */
    private static int specialHandle(int neID, int serviceType)
    {
        int spicialServiceType = serviceType;

        // The TL1/QX check needs the NE record. An unknown NE ID returns the type unchanged.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne == null)
        {
            return spicialServiceType;
        }
        if (ne.getIsTL1OrQX() == 1 && convertServiceTypeMap.containsKey(spicialServiceType))
        {
            spicialServiceType = convertServiceTypeMap.get(spicialServiceType);
        }

        return spicialServiceType;
    }

    /**
     * 检查端口是否支持设置属性
     *
     * @param pathIndex 路径信息
     * @return 设置是否支持
     * @see
     */
    private TEGenOperationResult checkSupportSetType(QAsnPathIndex pathIndex)
    {
        TEGenOperationResult result = null;
        // 网元ID
        int neID = pathIndex.neID;
        // 槽位ID
        int cnemgrSlotID = TEBoardUtil.neToSlotIDNM(pathIndex.shelfID.intValue(), pathIndex.slotID);

        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne)
        {
            // The checks run in this order: NE exists, board type is known, port supports the
            // attribute. The first one that fails decides the code returned.
            result = constructError(1090596385);
            return result;
        }

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, cnemgrSlotID);
        if (-1 == boardType)
        {
            result = constructError(1090646021);
            return result;
        }

        // The support lookup uses the relative port ID. The object ID sent to the NE uses the raw
        // portID.
        int portID = TEConfigurationDataMgr.getPortRelativeID(pathIndex.portID);

        // 判断路径是否支持所设置的属性
        if (!TEGenCfgDataMgr.getInstance().isSupportAttr(neID, boardType, portID, ATTR_SERVICETYPE)
                && !TEGenCfgDataMgr.getInstance().isSupportAttr(neID, boardType, portID, ATTR_SERVICETYPE + "_2"))
        {
            result = constructError(1090615116);
        }
        else
        {
            result = constructError(0);
        }
        return result;
    }

    /**
     * 登录请求中涉及的未登录网元
     *
     * @param req 请求信息。
     */
    private void handleLoginNE(QAsnSetOTNServiceTypeReq req)
    {
        // A set holds the NE IDs so that each NE is asked to connect only once, even when it
        // appears at both ends or in many entries.
        Set<Integer> set = new HashSet<Integer>();
        QAsnOTNXCServiceType xcServiceType = null;
        QAsnPathIndex srcPathIndex = null;
        QAsnPathIndex dstPathIndex = null;
        int len = req.xcServiceTypeList.size();

        for (int i = 0; i < len; i++)
        {
            xcServiceType = (QAsnOTNXCServiceType) req.xcServiceTypeList.get(i);
            srcPathIndex = xcServiceType.srcPathIndex;
            dstPathIndex = xcServiceType.dstPathIndex;

            set.add(srcPathIndex.neID);
            set.add(dstPathIndex.neID);
        }

        Iterator<Integer> iter = set.iterator();
        int neID = -1;
        TENE ne = null;
        // 遍历未登陆网元，进行网元登陆
        while (iter.hasNext())
        {
            neID = iter.next();
            ne = TENEListMgr.getInstance().getNE(neID);
            // NE IDs with no NE record are skipped here, and they fail later in
            // checkSupportSetType.
            if (null != ne && 1 != ne.getLogStatus())
            {
                TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
            }
        }
    }

    /**
     * 设置错误信息
     *
     * @param rsp       设置请求的回复
     * @param pathIndex  路径信息
     * @param result 错误内容，不能为null
     */
    private void setErrInfo(QAsnSetOTNServiceTypeRsp rsp, QAsnPathIndex pathIndex,
            TEGenOperationResult result)
    {
        // 如果网元ID是0，认为是成功
        if (0 == pathIndex.neID)
        {
            this.allFail = false;
            return;
        }

        int retCode = result.getWholeErrorCode();

        // 判断成功列表
        if (0 == retCode)
        {
            this.allFail = false;
        }
        else
        {
            // One error entry is added per value result. A failing result with an empty list
            // clears allSuccess but adds no entry.
            this.allSuccess = false;
            List<TEGenValueResult> genValueResultList = result.getGenResultList();
            QAsnErrInfo errInfo = null;
            for (TEGenValueResult genResult : genValueResultList)
            {
                // 错误信息
                errInfo = constructErrInfo(pathIndex, genResult.errorCode, genResult.errorInfo);
                rsp.errInfo.errList.add(errInfo);
            }
        }
    }

    /**
     * 构造错误信息
     *
     * @param pathIndex 错误路径
     * @param errCode  错误码
     * @return 构造后的错误信息
     * @see
     */
    private QAsnErrInfo constructErrInfo(QAsnPathIndex pathIndex, int errCode,
            String errorInfo)
    {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.objID = constructErrObjID(pathIndex);
        errInfo.errCode = errCode;

        // Error text is returned to the caller only for TL1/QX NEs that still exist. getBytes()
        // encodes it with the platform default charset.
        if (null != errorInfo)
        {
            TENE ne = TENEListMgr.getInstance().getNE(pathIndex.neID);
            if (ne == null)
            {
                return errInfo;
            }

            // 只有TL1或QX网元，才将错误信息返回给上层
            if (ne.getIsTL1OrQX() == 1)
            {
                errInfo.strOperDesc = errorInfo.getBytes();
            }
        }
        return errInfo;
    }

    /**
     * 构造错误对象的ID
     *
     * @param pathIndex 错误路径信息
     * @return 错误ID
     * @see
     */
    private QAsnTinyIntList constructErrObjID(QAsnPathIndex pathIndex)
    {
        // The fields are ordered NE, shelf, slot, port, path. The shelf here has already been
        // changed from -1 to 0.
        QAsnTinyIntList objID = new QAsnTinyIntList();
        objID.add(pathIndex.neID);
        objID.add(pathIndex.shelfID);
        objID.add(pathIndex.slotID);
        objID.add(pathIndex.portID);
        objID.add(pathIndex.pathID);
        return objID;
    }

    /**
     * 设置响应消息的返回码
     *
     * @param rsp        响应消息
     * @param allSuccess 是否全部成功
     * @param allFail    是否全部失败
     * @see
     */
    private void setRspGlobalErrCode(QAsnSetOTNServiceTypeRsp rsp, boolean allSuccess,
            boolean allFail)
    {
        // 全部成功
        if (allSuccess)
        {
            // 设置成功
            rsp.errInfo.result = 0;
        }
        // 全部失败
        else if (allFail)
        {
            // 整个失败
            rsp.errInfo.result = 1090650122;
        }
        // 部分成功
        else
        {
            // 部分失败
            rsp.errInfo.result = 1090650121;
        }
    }

    /**
     * 设置波长转换
     *
     * @param pathIndex 路径信息
     * @param serviceType 服务类型
     * @return 设置的返回结果
     * @see
     */
    private TEGenOperationResult setServiceType(QAsnPathIndex pathIndex, int serviceType)
    {
        TEGenOperationResult result = null;
        // 参数检查
        if (null == pathIndex)
        {
            result = constructError(1090593542);
            return result;
        }

        TENE ne = TENEListMgr.getInstance().getNE(pathIndex.neID);
        if (null == ne)
        {
            result = constructError(1090596385);
            return result;
        }
        // This fetches the attribute ID and builds the object and value that the NE adapter and
        // the database save both use.
        int cnemgrSlotID = TEBoardUtil.neToSlotIDNM(pathIndex.shelfID.intValue(), pathIndex.slotID);
        // 获取属性ID
        int attrID = getAttrID(ne, cnemgrSlotID);

        // 构造对象CfgObjectValueList
        TEGenAttrObjectValue attrValue = constructAttrObjectValue(pathIndex, attrID, serviceType);

        // 设置到网元
        result = setServiceTypeImpl(pathIndex.neID, attrValue);

        // 只有设置成功的非TL1/QX网元才保存数据库
        if (0 != result.getWholeErrorCode() || 0 != ne.getIsTL1OrQX())
        {
            return result;
        }

        // 保存数据库
        int retCode = saveToDB(pathIndex, serviceType);

        // A database failure turns an NE-side success into an error carrying the database code.
        if (0 != retCode)
        {
            result = constructError(retCode);
            return result;
        }

        // On full success a fresh empty success result replaces the adapter's result.
        result = constructError(0);
        return result;
    }

    // 移除错误码为38669的结果，全部移除后视为成功
    protected void handleErrorCode(TEGenOperationResult operResult)
    {
        if (0 == operResult.getWholeErrorCode())
        {
            return;
        }

        List<TEGenValueResult> resultList = operResult.getGenResultList();
        TEGenValueResult result = null;
        Iterator<TEGenValueResult> iter = resultList.iterator();

        while (iter.hasNext())
        {
            result = iter.next();
            if (38669 == result.errorCode)
            {
                iter.remove();
            }
        }

        if (resultList.isEmpty())
        {
            operResult.setWholeErrorCode(0);
        }
    }

    /**
     * 构造设置对象
     *
     * @param pathIndex 路径对象
     * @param attrID   属性ID
     * @param serviceType  服务类型
     * @return 用于ifuapi接口的设置对象
     * @see
     */
    private TEGenAttrObjectValue constructAttrObjectValue(QAsnPathIndex pathIndex, int attrID,
            int serviceType)
    {
        TEGenAttrObjectValue atrrValue = new TEGenAttrObjectValue();
        TEGenObjectID objectID = constructGenObjectID(pathIndex);
        atrrValue.setObjectID(objectID);
        List<TEGenValue> attrIDList = constructGenValue(attrID, serviceType);
        atrrValue.setAttrIDList(attrIDList);
        return atrrValue;
    }

    /**
     * 构造对象ID
     *
     * @param pathIndex 端口路径ID
     * @return 构造后的对象ID
     * @see
     */
    private TEGenObjectID constructGenObjectID(QAsnPathIndex pathIndex)
    {
        // 网元ID
        int neID = pathIndex.neID;
        // 网管框槽内ID
        int cnemgrSlotID = TEBoardUtil.neToSlotIDNM(pathIndex.shelfID.intValue(), pathIndex.slotID);
        // 端口号 clpmgr对应的portid/U32RelativeID，不是TEConfigurationDataMgr中的relativeID
        int cnemgrPortID = pathIndex.portID;
        // PATH  ID
        int pathID = pathIndex.pathID.intValue();
        // 构造对象值
        TEGenObjectID objectID = null;
        // An unknown NE gives an object ID built with the no-argument TEGenObjectID constructor.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne == null)
        {
            objectID = new TEGenObjectID();
            return objectID;
        }

        int objTypeID = getObjectID(ne);
        // This five-element key uses the same layout as teObjID in saveToDB. If one changes, the
        // other must change too, or the NE and the database will refer to different objects.
        objectID = new TEGenObjectID(new int[]{objTypeID, neID, cnemgrSlotID, cnemgrPortID, pathID});
        return objectID;
    }

    /**
     * 构建属性值
     *
     * @param attrID      属性ID
     * @param serviceType 服务类型
     * @return 属性值
     * @see
     */
    private List<TEGenValue> constructGenValue(int attrID, int serviceType)
    {
        List<TEGenValue> attrIDList = new ArrayList<TEGenValue>();
        TEGenValue genValue = new TEGenValue();
        genValue.setAttrID(attrID);
        // The value is sent as a decimal string of the NE-side service type.
        genValue.setValue(String.valueOf(serviceType));
        attrIDList.add(genValue);
        return attrIDList;
    }

    /**
     * 设置属性到网元
     *
     * @param neID      网元ID
     * @param attrValue 属性值
     * @return 错误ID
     * @see
     */
    private TEGenOperationResult setServiceTypeImpl(int neID, TEGenAttrObjectValue attrValue)
    {
        TEGenOperationResult result = null;
        // The cast assumes every NE registers a TEGenCfgInterface adapter. The attribute is sent
        // using the adapter's WDM command file path.
        TEGenCfgInterface adpaterIF = (TEGenCfgInterface) TENEFuntionAdapterMgr.getInstance()
                .findFunctionInterface(neID, TEGenCfgInterface.class.getName());
        result = adpaterIF.setAttribToNE(adpaterIF.getWDMInterfaceCmdFilePath(), attrValue);
        // Details of the request and result are logged only when the set does not fully succeed.
        if (!result.isWholeSucess())
        {
            e2eLogger.info(String.format("adpaterIF.setAttribToNE[neID:%d, attrValue:%s]",
                    neID,
                    attrValue.toString()));
            e2eLogger.info("result:" + result.toString());
        }
        return result;
    }

    /**
     * 保存到数据库
     *
     * @param pathIndex 路径ID
     * @param serviceType   服务类型
     * @return 成功或错误码
     * @see
     */
    private int saveToDB(QAsnPathIndex pathIndex, int serviceType)
    {
        // 网元ID
        int neID = pathIndex.neID;
        // 框槽内ID
        int cnemgrSlotID = TEBoardUtil.neToSlotIDNM(pathIndex.shelfID.intValue(), pathIndex.slotID);
        // 端口号
        int cnemgrPortID = pathIndex.portID;
        //PATH  ID
        int pathID = pathIndex.pathID.intValue();

        // 网元信息
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // 网元无效
        if (null == ne)
        {
            // This returns the same not-found code that setServiceType and checkSupportSetType use
            // for a missing NE.
            return 1090596385;
        }

        // 对象类型
        int objectID = getObjectID(ne);

        // 属性ID
        int attrID = getAttrID(ne, cnemgrSlotID);

        // 对象ID
        int[] teObjID = new int[]{objectID, neID, cnemgrSlotID, cnemgrPortID, pathID};
        
        // The key (attribute ID plus object ID) and the value, holding the service type, are
        // wrapped into one element, and TESetGencfgValueHandler saves it.
        TEGeneralKeyValueObj keyValueObj = TESetGencfgValueHandler.constructKeyValueObj(attrID,
                teObjID);
        TEGeneralValueObj valueObj = TESetGencfgValueHandler.constructValueObj(0, "", serviceType);
        TEGnlValueElementObj elementObj = TESetGencfgValueHandler.constructElementObj(keyValueObj, valueObj);
        List<TEGnlValueElementObj> gnlValueElementObjList = new ArrayList<TEGnlValueElementObj>();
        gnlValueElementObjList.add(elementObj);

        // 保存数据库
        int retCode = TESetGencfgValueHandler.saveToDB(gnlValueElementObjList);
        return retCode;
    }

    /**
     * 获取属性ID
     *
     * @param ne           网元信息
     * @param cnemgrSlotID 框槽内ID
     * @return 属性ID
     * @see
     */
    private int getAttrID(TENE ne, int cnemgrSlotID)
    {
        int attrID = -1;
        // The same attribute ID is returned for every NE and slot; neither parameter is read.
        attrID = 271534;

        return attrID;
    }

    /**
     * 获取对象类型ID
     *
     * @param ne 网元信息
     * @return 对象类型ID
     * @see
     */
    private int getObjectID(TENE ne)
    {
        int objectID = -1;

        // The object type depends only on the TL1/QX flag, the same test isTL1Device makes.
        if (isTL1Device(ne))
        {
            objectID = 61524;
        }
        else
        {
            objectID = 61509;
        }

        return objectID;
    }

    /**
     * 构造错误消息
     *
     * @param errorCode 错误码
     * @return 包含错误码的操作消息
     * @see
     */
    private TEGenOperationResult constructError(int errorCode)
    {
        TEGenOperationResult result = new TEGenOperationResult();
        // Code 0 gives a whole code of 0 and an empty list. Any other code gives a whole code of 2
        // and a single entry holding that code, which handleSetType and setErrInfo rely on.
        result.setWholeErrorCode(0);
        List<TEGenValueResult> resultList = new ArrayList<TEGenValueResult>();
        result.setGenResultList(resultList);
        result.setErrorInfo(null);
        if (0 != errorCode)
        {
            TEGenValueResult curResult = new TEGenValueResult();
            curResult.errorCode = errorCode;
            resultList.add(curResult);
            result.setWholeErrorCode(2);
        }
        return result;
    }

    /**
     * 是否TL1设备
     *
     * @param ne 要判断的网元
     * @return 是否TL1设备
     */
    private boolean isTL1Device(final TENE ne)
    {
        return 1 == ne.getIsTL1OrQX();
    }
}
