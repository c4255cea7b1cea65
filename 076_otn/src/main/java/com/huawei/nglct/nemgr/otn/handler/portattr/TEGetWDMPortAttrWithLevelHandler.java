/*
 * Answers a request for WDM port attributes at given path levels. It drops some path entries with
 * filteClientIndex and builds one query element for each pair of path and attribute. Most values
 * are read from the NE through TEServiceTypeImpl. Attribute 10001012 is instead filled by
 * getLineCapaforNbiFromDB unless the sender process is 1090. The results are written into the
 * response, and a second pass then rewrites FEC type and FEC enable entries for boards that
 * is200GBoard accepts. That second pass reads the filled response and can change the request's
 * path list in place, so it has to run after the first conversion.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrRsp;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrWithLevelReq;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMPathIndexAttrInfo;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMPathIndexAttrInfoList;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMPathLevel;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMPathLevelList;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMServiceAttrInfo;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMServiceAttrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.elecmod.TEV8AttrsToStructRule;
import com.huawei.nglct.nemgr.neadapter.jni.TEServiceTypeImpl;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.util.TEQAsnStructConvertor;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.common.util.TEPortUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEGetWDMPortAttrWithLevelHandler extends
    TEAbstractTaskHandler<QAsnGetWDMPortAttrWithLevelReq, QAsnGetWDMPortAttrRsp> {
    /**
     * Written as the error code of elements filled locally and used as the success error code:
     * editResponseFEC treats an NE error code of 0 as success.
     */
    private static final int NULL_VALUE = 0;

    /**
     * FEC type attribute ID; together with PORT_ATTR_FECENABLE, its presence in the request
     * triggers specialFECProcessor, and these two are the only attributes convertOtucnValue
     * re-queries.
     */
    private static final int PORT_ATTR_FECTYPE = 272275;

    private static final int PORT_ATTR_FECENABLE = 270376;

    /**
     * Used both as the access value written into rewritten response entries and as the integer
     * value reported when the board CP supports W32PORT_ATTR_LINE_CAPACITY.
     */
    public static final int OPERATION_SUCCESS = 1;

    /**
     * Access value marking an attribute as not accessible; it is paired with error code
     * NULL_VALUE, so the entry reads as answered but unusable.
     */
    private static final int ACCESS_INVALID = 2;

    public TEGetWDMPortAttrWithLevelHandler(int cmdcode) {
        super(cmdcode);
    }

    /**
     * Runs one request end to end: filter paths, build elements, split off attribute 10001012,
     * query the NE, merge, convert into aRsp, then patch FEC entries if they were asked for.
     */
    @Override
    protected Result<?> executeTask(QAsnGetWDMPortAttrWithLevelReq aReq,
        QAsnGetWDMPortAttrRsp aRsp, Task task) {
        // The parsed attribute list is used twice: to build elements and to decide whether the FEC
        // post-processing runs.
        ArrayList<Integer> attrIDList = TEQAsnStructConvertor.parseAttrID(aReq.attrIDList);

        // 过滤客户层数据
        QAsnWDMPathLevelList filtedIndex = filteClientIndex(aReq.pathIndexLevelList);

        // Produces paths × attributes elements, each prefilled with value -1 and empty string so
        // unanswered entries still carry a defined value.
        List<TEGnlValueElement> gnlElementObjList = this.construnctGetGnlElementList(filtedIndex,
            attrIDList);

        //线路容量属性，需要从数据库中获取，不从NE侧获取
        List<TEGnlValueElement> specificElementList = new ArrayList<TEGnlValueElement>(); //单独处理线路容量
        // When the sender process ID is 1090, attribute 10001012 stays in the NE query like any
        // other attribute.
        if (task.getMsg().mheader.senderProcID != 1090) {
            Iterator<TEGnlValueElement> iter = gnlElementObjList.iterator();
            while (iter.hasNext()) {
                TEGnlValueElement item = iter.next();
                if (item.getGnlKeyValue().getAttrID() == 10001012) {
                    specificElementList.add(item);
                    // Removing through the iterator keeps these elements out of the NE query;
                    // removing through the list inside the loop would throw
                    // ConcurrentModificationException.
                    iter.remove();
                }
            }
        }
        // An empty list is fine here; the loop simply does nothing.
        this.getLineCapaforNbiFromDB(specificElementList);

        String attribType = "";

        // The NE query is skipped when every requested element was moved to the database path.
        if (gnlElementObjList.isEmpty() == false) {
            TEServiceTypeImpl.getGenCfgFromNE(gnlElementObjList, attribType); // 获取属性列表
        }

        if (specificElementList.isEmpty() == false) {
            // The locally filled elements are appended after the NE query so nmGetResult2AsnResult
            // converts both sets into the response together.
            gnlElementObjList.addAll(specificElementList);
        }

        // This must come before specialFECProcessor, which walks aRsp.pathIndexAttrInfoList as
        // filled here.
        TEQAsnStructConvertor.nmGetResult2AsnResult(gnlElementObjList, aRsp);
        // 需要特殊处理FEC使能、FEC类型属性，200g的板卡上ODUCN的FEC属性需要从OCH层获取的值转换后设置给ODUCN
        // 已过滤客户层数据
        if (attrIDList.contains(PORT_ATTR_FECTYPE)
            || attrIDList.contains(PORT_ATTR_FECENABLE)) {
            // Only the response entries are patched; elements already converted are not touched
            // again.
            specialFECProcessor(aReq, aRsp);
        }

        return Result.<Void> SUCESS();
    }

    /*
     *  针对线路容量属性，需要到数据库中单独获取，不走取NE侧值
     *  1、端口信号类型为客户侧时，置为不可访问
     *  2、路径上设置了线路容量属性时，直接读取
     *  3、否则根据单板CP是否支持线路容量属性决定取值或置为不可访问
     *
     **/
    private void getLineCapaforNbiFromDB(List<TEGnlValueElement> specificElementList) {
        // Object ID entries used here: [1] NE ID, [2] slot, [3] encoded port, [4] path; the
        // trailing overhead level appended at construction is ignored.
        for (TEGnlValueElement gn : specificElementList) {
            TEGeneralKeyValue key = gn.getGnlKeyValue();
            int neID = key.getTEOBJECTID()[1];
            int slotID = key.getTEOBJECTID()[2];
            // Entry 3 holds an encoded port value, so it is decoded before the port object is
            // built.
            int portID = TEPortUtil.getPortNo(key.getTEOBJECTID()[3]);
            int pathID = key.getTEOBJECTID()[4];
            TETransPort port = new TETransPort(neID, 0, slotID, 255, portID);
            Result<String> portRes = port.getDynamicAttr("cSignalType");
            if (portRes.isSucess() == true && portRes.getResultObj() != null) {
                // The signal type is stored as a decimal string; a missing or failed lookup skips
                // the client check and falls through to the path lookup.
                Integer signalType = Integer.valueOf(portRes.getResultObj()).intValue();
                if (TEV8AttrsToStructRule.getInstance().checkIsClient(signalType)) {
                    gn.getGnlValue().setAccess(ACCESS_INVALID);
                    gn.getGnlValue().setErrCode(NULL_VALUE);
                    // Client-side ports are answered without a value, so iValue keeps the -1 set
                    // at construction.
                    continue;
                }
            }
            TEOTNPathObj path = new TEOTNPathObj(port, pathID, null);
            // A value stored on the path itself takes priority over the board capability check
            // below.
            Result<String> res = path.getDynamicAttr("W32PORT_ATTR_LINE_CAPACITY");
            if (res.isSucess() && res.getResultObj() != null) {
                int linecap = Integer.parseInt(res.getResultObj());
                gn.getGnlValue().setErrCode(NULL_VALUE);
                gn.getGnlValue().setiValue(linecap);
            }else {
                // Without a stored value, the answer depends on whether the board's CP declares
                // W32PORT_ATTR_LINE_CAPACITY for this port and path.
                Result<TETransBoard> result = TEServiceFactory.getTEMOService().getBoardBySlot(
                        neID, 0, slotID);
                if (!result.isFailed() && result.getResultObj() != null) {
                    TEGenCfgPortAttribute cpportAttr = TEGenCfgDataMgr.getInstance()
                            .getAttrSupportCPPortAttr(neID, "W32PORT_ATTR_LINE_CAPACITY",
                            result.getResultObj().getType(), portID, pathID);
                    if (cpportAttr != null) {
                        // The reported value is the constant 1 rather than a capacity read from
                        // anywhere.
                        gn.getGnlValue().setiValue(OPERATION_SUCCESS);
                    } else {
                        gn.getGnlValue().setAccess(ACCESS_INVALID);
                    }
                    gn.getGnlValue().setErrCode(NULL_VALUE);
                } else {
                    // Only this case leaves a non-zero error code, copied from the failed board
                    // lookup.
                    gn.getGnlValue().setErrCode(result.getErrcode());
                }
            }
        }
    }

    /**
     * 针对200G板卡，对查询到的FEC使能、FEC类型属性做特殊处理：OCH层的路径改为从OTUCN层重新查询，WDM1级通道的值置为无效。
     * 
     * @param aReq
     * @param aRsp
     */
    private void specialFECProcessor(QAsnGetWDMPortAttrWithLevelReq aReq,
        QAsnGetWDMPortAttrRsp aRsp) {
        // Walks the converted response. For boards accepted by is200GBoard, a level 12292 entry
        // triggers a full FEC re-query, and a level 12308 entry has its FEC values set invalid.
        QAsnWDMPathIndexAttrInfoList pathIndexAttrList = aRsp.pathIndexAttrInfoList;
        for (Object obj : pathIndexAttrList) {
            QAsnPathIndex pathIndex = ((QAsnWDMPathIndexAttrInfo)obj).pathIndex;
            QAsnWDMServiceAttrInfoList attrList = ((QAsnWDMPathIndexAttrInfo)obj).attrInfoList;
            // is200GBoard is called once per response entry, so it runs again for each entry of
            // the same port.
            boolean isNeedConvertValue = is200GBoard(pathIndex);
            if (isNeedConvertValue == false) {
                continue;
            }
            Integer oduIndex = ((QAsnWDMPathIndexAttrInfo)obj).oduIndex;
            if (oduIndex != null && oduIndex.intValue() == 12292) {
                convertOtucnValue(aReq, pathIndexAttrList);
                // convertOtucnValue rewrites FEC values across the whole response list, so the
                // loop stops here; later entries, including level 12308 ones, are not visited.
                break;
            }
            if (oduIndex != null && oduIndex.intValue() == 12308) {
                for (Object attr : attrList) {
                    QAsnWDMServiceAttrInfo attrInfo = (QAsnWDMServiceAttrInfo)attr;
                    if (attrInfo.attrID == PORT_ATTR_FECTYPE
                        || attrInfo.attrID == PORT_ATTR_FECENABLE) {
                        // Only the two FEC attributes are blanked; other attributes of the same
                        // entry keep their NE values.
                        convertNULLValue(attrInfo);
                    }
                }
            }
        }
    }

    /**
     * 是否是200G板卡
     * 
     * @param pathIndex
     */
    private boolean is200GBoard(QAsnPathIndex pathIndex) {
        // Two tests, each tried in turn: a CP attribute value of at least 2, then a port dynamic
        // attribute cPortFlexrate of at least 2. For example, a CP value of 1 falls through to the
        // port test.
        int neID = pathIndex.neID;
        int slotID = pathIndex.slotID;
        int portID = pathIndex.portID;
        int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
        // The port object is only used by the second test; the first test works from NE and slot
        // alone.
        TETransPort port = new TETransPort(neID, subrackid, slotID, 0xff, portID);
        if (TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE")) {
            int level = Integer.parseInt(TESpecialAttrMgr.getInstance().getCPAttrValue(neID, slotID, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE"));
            if (level >= 2) {
                return true;
            }
        }
        // A failed or empty port lookup ends the check as false, just like a flexrate value below
        // 2.
        Result<TETransPort> result = TEOtnQLayerServiceCenter.getTEMOService().getPortByNO(port);
        if (!result.isFailed() && result.getResultObj() != null) {
            Result<String> res = result.getResultObj().getDynamicAttr("cPortFlexrate");
            if (res.isSucess() && res.getResultObj() != null
                && Integer.parseInt(res.getResultObj()) >= 2) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 为请求中的路径追加OCH、OTUCN层级，然后查询FEC属性并写回应答
     * 
     * @param aReq
     * @param pathIndexAttrList
     */
    private void convertOtucnValue(QAsnGetWDMPortAttrWithLevelReq aReq,
        QAsnWDMPathIndexAttrInfoList pathIndexAttrList) {
        // 只查询FEC属性
        ArrayList<Integer> attrIDList = new ArrayList<Integer>();
        // Only FEC type and FEC enable are re-queried, whatever the original request listed.
        attrIDList.add(PORT_ATTR_FECTYPE);
        attrIDList.add(PORT_ATTR_FECENABLE);
        // Mutates every request entry in place: two levels (12292 and 12308, each with path 1) are
        // appended to its level list and its pathLevel becomes 12308. An entry with no level list
        // ends with exactly those two levels.
        for (Object obj : aReq.pathIndexLevelList) {
            QAsnPathIndex pathIndex = ((QAsnWDMPathLevel)obj).pathIndex;
            QAsnOTNLevelPath ochLevel = new QAsnOTNLevelPath();
            ochLevel.level = 12292;
            ochLevel.path = BigInteger.ONE;
            QAsnOTNLevelPath otucnLevel = new QAsnOTNLevelPath();
            otucnLevel.level = 12308;
            otucnLevel.path = BigInteger.ONE;
            if (pathIndex.oPathIDList == null) {
                pathIndex.oPathIDList = new QAsnOTNLevelPathList();
            }
            pathIndex.oPathIDList.add(ochLevel);
            pathIndex.oPathIDList.add(otucnLevel);
            ((QAsnWDMPathLevel)obj).pathLevel = 12308;
        }

        // The request is filtered again because its entries changed. With every pathLevel now
        // 12308, no level 12342 entry remains to drop others.
        QAsnWDMPathLevelList filtedIndex = filteClientIndex(aReq.pathIndexLevelList);

        List<TEGnlValueElement> gnlElementObjList = construnctGetGnlElementList(filtedIndex,
            attrIDList);
        String attribType = "";
        // There is no empty-list guard here, unlike executeTask.
        TEServiceTypeImpl.getGenCfgFromNE(gnlElementObjList, attribType);

        // The NE answers are matched back to response entries by object ID, not by list position.
        editResponseFEC(gnlElementObjList, pathIndexAttrList);
    }

    private void editResponseFEC(List<TEGnlValueElement> gnlElementObjList,
        QAsnWDMPathIndexAttrInfoList pathIndexAttrList) {
        // Groups NE elements by the comma-joined object ID; elements of one path share an ID, so
        // each list holds that path's FEC attributes.
        final Map<String, List<TEGnlValueElement>> objValueMap = new HashMap<String, List<TEGnlValueElement>>();
        for (TEGnlValueElement tmpValue : gnlElementObjList) {
            if (objValueMap.containsKey(parseIntArrayToStr(tmpValue.getGnlKeyValue()
                .getTEOBJECTID()))) {
                objValueMap.get(parseIntArrayToStr(tmpValue.getGnlKeyValue().getTEOBJECTID()))
                    .add(tmpValue);
            } else {
                final List<TEGnlValueElement> tmpList = new ArrayList<TEGnlValueElement>();
                tmpList.add(tmpValue);
                objValueMap.put(parseIntArrayToStr(tmpValue.getGnlKeyValue().getTEOBJECTID()),
                    tmpList);
            }
        }
        final Map<String, List<QAsnWDMServiceAttrInfo>> rspValueMap = new HashMap<String, List<QAsnWDMServiceAttrInfo>>();
        for (Object obj : pathIndexAttrList) {
            QAsnPathIndex pathIndex = ((QAsnWDMPathIndexAttrInfo)obj).pathIndex;
            // A copy is built so the response's own path index is left unchanged. It gets the same
            // two appended levels as convertOtucnValue, so both sides yield the same object ID.
            QAsnPathIndex pathIndexToObjectID = new QAsnPathIndex();
            pathIndexToObjectID.neID = pathIndex.neID;
            pathIndexToObjectID.slotID = pathIndex.slotID;
            pathIndexToObjectID.portID = pathIndex.portID;
            pathIndexToObjectID.pathID = pathIndex.pathID;
            QAsnOTNLevelPath ochLevel = new QAsnOTNLevelPath();
            ochLevel.level = 12292;
            ochLevel.path = BigInteger.ONE;
            QAsnOTNLevelPath otucnLevel = new QAsnOTNLevelPath();
            otucnLevel.level = 12308;
            otucnLevel.path = BigInteger.ONE;
            if (pathIndexToObjectID.oPathIDList == null) {
                pathIndexToObjectID.oPathIDList = new QAsnOTNLevelPathList();
            }
            pathIndexToObjectID.oPathIDList.add(ochLevel);
            pathIndexToObjectID.oPathIDList.add(otucnLevel);
            int oduIndex = 12308;
            // Computed once per response entry, with level 12308 and without the trailing overhead
            // level that NE keys carry.
            int[] objectID = TEQAsnStructConvertor.pathIdex2ObjectArray(pathIndexToObjectID,
                oduIndex, 0);
            for (Object attrID : ((QAsnWDMPathIndexAttrInfo)obj).attrInfoList) {
                QAsnWDMServiceAttrInfo attrInfo = (QAsnWDMServiceAttrInfo)attrID;
                // Only FEC entries are indexed, so other attributes in the response are never
                // overwritten below.
                if (attrInfo.attrID == Integer.valueOf(PORT_ATTR_FECTYPE)
                    || attrInfo.attrID == Integer.valueOf(PORT_ATTR_FECENABLE)) {
                    TEGnlValueElement jGenValueElementObj = new TEGnlValueElement();
                    TEGeneralKeyValue gnlKeyValue = new TEGeneralKeyValue();
                    gnlKeyValue.setTeObjectID(objectID);
                    jGenValueElementObj.setGnlKeyValue(gnlKeyValue);
                    if (rspValueMap.containsKey(parseIntArrayToStr(jGenValueElementObj.getGnlKeyValue()
                        .getTEOBJECTID()))) {
                        rspValueMap.get(parseIntArrayToStr(jGenValueElementObj.getGnlKeyValue()
                            .getTEOBJECTID())).add(attrInfo);
                    } else {
                        final List<QAsnWDMServiceAttrInfo> tmpList = new ArrayList<QAsnWDMServiceAttrInfo>();
                        tmpList.add(attrInfo);
                        rspValueMap.put(parseIntArrayToStr(jGenValueElementObj.getGnlKeyValue()
                            .getTEOBJECTID()), tmpList);
                    }
                }
            }
        }

        // For each NE element, the trailing overhead level is dropped from its key, its response
        // entries are found, and only the entry with the same attribute ID is overwritten.
        for (Map.Entry<String, List<TEGnlValueElement>> entry : objValueMap.entrySet()) {
            for (TEGnlValueElement valueObj : entry.getValue()) {
                final TEGnlValueElement tmpValue = valueObj;
                final TEGeneralKeyValue tmpKeyValue = tmpValue.getGnlKeyValue();
                final TEGeneralValue tmpGnlvalue = tmpValue.getGnlValue();
                // NE element keys end with the appended overhead level, which response keys lack.
                final int[] neObjectID = tmpKeyValue.getTEOBJECTID();
                final List<QAsnWDMServiceAttrInfo> attrList = rspValueMap.get(parseIntArrayToStr(Arrays.copyOf(
                    neObjectID, neObjectID.length - 1)));
                if (attrList != null) {
                    for (QAsnWDMServiceAttrInfo attrInfo : attrList) {
                        if (attrInfo.attrID == tmpKeyValue.getAttrID()) {
                            attrInfo.errCode = new QAsnSingleReturn();
                            attrInfo.errCode.retCode = tmpGnlvalue.getErrCode();
                            attrInfo.attrValue = tmpGnlvalue.getiValue();
                            // The string value is encoded with the platform default charset;
                            // construction sets it to an empty string, so unanswered elements give
                            // an empty byte array.
                            attrInfo.attrStrValue = tmpGnlvalue.getsValue().getBytes();
                            attrInfo.attrAccess = OPERATION_SUCCESS;
                            // Three outcomes: error code 0 means success with the NE value; 38737
                            // is reported as success with value -1 and access invalid; any other
                            // code is kept and marked unsuccessful.
                            if (NULL_VALUE == tmpGnlvalue.getErrCode()) {
                                attrInfo.errCode.isSuccess = true;
                            } else if (38737 == tmpGnlvalue.getErrCode()) {
                                // 部分属性不支持的，需要设置成true,值设置成-1,访问权限为ACCESS_INVALID
                                attrInfo.errCode.isSuccess = true;
                                attrInfo.errCode.retCode = NULL_VALUE;
                                attrInfo.attrValue = -1;
                                attrInfo.attrAccess = ACCESS_INVALID;
                            } else {
                                attrInfo.errCode.isSuccess = false;
                            }
                        }
                    }
                }

            }

        }
    }

    /**
     * Joins the values with commas, e.g. [1, 5, 3] gives "1,5,3". The array must be non-empty,
     * because the trailing comma is cut with substring.
     */
    private String parseIntArrayToStr(int[] intArray) {
        final StringBuilder sb = new StringBuilder();
        final int len = intArray.length;
        for (int i = 0; i < len; i++) {
            sb.append(intArray[i]).append(",");
        }
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * @param attrInfo
     */
    private void convertNULLValue(QAsnWDMServiceAttrInfo attrInfo) {
        // Reports the attribute as answered successfully but inaccessible, with value -1 and no
        // string. attrInfo.errCode must already be set, since its fields are written directly.
        attrInfo.attrValue = -1;
        attrInfo.attrStrValue = null;
        attrInfo.attrAccess = ACCESS_INVALID;
        attrInfo.errCode.isSuccess = true;
        attrInfo.errCode.retCode = NULL_VALUE;
    }

    /**
     * filteClientIndex:过滤掉同端口同通道已有客户侧接口层级时的1号通道其他层级路径. <br/>
     * 
     * @param pIndexList
     */
    private QAsnWDMPathLevelList filteClientIndex(QAsnWDMPathLevelList pIndexList) {
        // First pass: collect "ne-slot-port-path" keys of entries at level 12342. Second pass:
        // drop entries with path 1 at any other level whose key was collected. For example, with
        // (5-3-1-1, 12342) and (5-3-1-1, 12292) in the request, only the first is kept.
        final Set<String> filter = new HashSet<String>();
        for (Object obj : pIndexList) {
            QAsnPathIndex pathIndex = ((QAsnWDMPathLevel)obj).pathIndex;
            int oduIndex = ((QAsnWDMPathLevel)obj).pathLevel;
            if (oduIndex == 12342) {
                StringBuilder sb = new StringBuilder();
                sb.append(pathIndex.neID);
                sb.append('-');
                sb.append(pathIndex.slotID);
                sb.append('-');
                sb.append(pathIndex.portID);
                sb.append('-');
                sb.append(pathIndex.pathID);
                filter.add(sb.toString());
            }
        }
        final QAsnWDMPathLevelList result = new QAsnWDMPathLevelList();
        for (Object obj : pIndexList) {
            QAsnPathIndex pathIndex = ((QAsnWDMPathLevel)obj).pathIndex;
            // Entries whose pathID is not 1 are kept unconditionally, even if their key is in the
            // filter set. Input order is preserved for kept entries.
            if (pathIndex.pathID.equals(BigInteger.ONE)) {
                int oduIndex = ((QAsnWDMPathLevel)obj).pathLevel;
                if (oduIndex == 12342) {
                    result.add(obj);
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(pathIndex.neID);
                    sb.append('-');
                    sb.append(pathIndex.slotID);
                    sb.append('-');
                    sb.append(pathIndex.portID);
                    sb.append('-');
                    sb.append(pathIndex.pathID);
                    if (!filter.contains(sb.toString())) {
                        result.add(obj);
                    }
                }
            } else {
                result.add(obj);
            }
        }
        return result;
    }

    private List<TEGnlValueElement> construnctGetGnlElementList(QAsnWDMPathLevelList pIndexList,
        List<Integer> attrIDList) {
        // The initial capacity is the path count; the list grows to paths × attributes.
        List<TEGnlValueElement> gnlValueElementObjList = new ArrayList<TEGnlValueElement>(
            pIndexList.size());
        int poOverheadLevel;

        int[] objectID;
        for (Object obj : pIndexList) {
            // A missing overhead level defaults to 1.
            poOverheadLevel = (((QAsnWDMPathLevel)obj).poOverheadLevel == null ? 1
                : ((QAsnWDMPathLevel)obj).poOverheadLevel.intValue());
            QAsnPathIndex pathIndex = ((QAsnWDMPathLevel)obj).pathIndex;
            int oduIndex = ((QAsnWDMPathLevel)obj).pathLevel;
            // The ID from pathIdex2ObjectArray is copied into a new array one slot longer, and the
            // overhead level goes in the last slot.
            objectID = TEQAsnStructConvertor.pathIdex2ObjectArray(pathIndex, oduIndex, 0);
            // 在对象ID末尾追加poOverheadLevel
            int[] objectID2 = new int[objectID.length + 1];
            for (int i = 0; i < objectID.length; i++) {
                objectID2[i] = objectID[i];
            }
            objectID2[objectID.length] = poOverheadLevel;
            objectID = objectID2;

            // Every element built for this path shares the same objectID array instance, so
            // changing one key's array changes all of them.
            for (Iterator<Integer> attrIter = attrIDList.iterator(); attrIter.hasNext();) {
                int attrID = attrIter.next();
                TEGnlValueElement jGenValueElementObj = new TEGnlValueElement();
                TEGeneralKeyValue gnlKeyValue = new TEGeneralKeyValue();
                gnlKeyValue.setAttrID(attrID);
                gnlKeyValue.setTeObjectID(objectID);
                jGenValueElementObj.setGnlKeyValue(gnlKeyValue);
                TEGeneralValue gnlValue = new TEGeneralValue();
                // These defaults stay in place for elements the NE or the database path leaves
                // unanswered.
                gnlValue.setiValue(-1);
                gnlValue.setsValue("");
                jGenValueElementObj.setGnlValue(gnlValue);
                gnlValueElementObjList.add(jGenValueElementObj);
            }
        }

        return gnlValueElementObjList;
    }
}
