/*
 * Builds the list of alarm-suppression objects for one board of a device: the board itself, a
 * "-other" entry, and child ports, lasers, VC4 and VC12 objects. The public query first asks an
 * optional alarm extension point for objects when that point says it handles the device and slot.
 * It then derives objects from xpath conditions that are read from the board capability's
 * alarm-suppress function unit, sending one batched get per condition through the executor. Child
 * results go into four instance-level bucket lists, which are cleared at the start of each MO
 * query and appended in a fixed order at the end. Collaborators are injected through setters
 * before the query is used.
 */
package com.huawei.trans.alarm.webimpl.alarmsuppress.business.impl;

import com.huawei.trans.alarm.webimpl.alarmsuppress.business.view.BoardQueryViewFactory;
import com.huawei.trans.alarm.webimpl.alarmsuppress.domain.BoardChildCondition;
import com.huawei.trans.alarm.webimpl.alarmsuppress.domain.BoardChildObj;
import com.huawei.trans.alarm.webimpl.alarmsuppress.domain.ChildObjFilter;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.extendpoint.qat.IAlarmQatExtPoint;
import com.huawei.vmf.qat.capabilitymgr.domain.boardcap.Attribute;
import com.huawei.vmf.qat.capabilitymgr.domain.boardcap.BoardCapExt;
import com.huawei.vmf.qat.capabilitymgr.domain.boardcap.FuncUnitExt;
import com.huawei.vmf.qat.capabilitymgr.domain.boardcap.SchemaInfo;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.BoardCapabilityMgr;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.ErrorSource;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.PubtypeCustomTypeFactory;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

public class BoardQueryViewFactoryImpl implements BoardQueryViewFactory
{

    private static final Logger LOGGER = RunLogger.getRunLogger();

    /**
     * boardcapability
     */
    private BoardCapabilityMgr boardcapability;

    /**
     * getExecutor
     */
    private GetExecutor getExecutor;

    /**
     * guiType
     */
    private GUIType guiType;

    /**
     * Bucket for children typed "sdhport" or "ethport". It is filled by addChildObjSeq, emptied by
     * initChildObjSeq at the start of each queryMoObjInfo run, and appended first by
     * mergBoardChildObj, so its contents live only for one query.
     */
    private List<BoardChildObj> lstChildObjForMac = new ArrayList<>();

    /**
     * Bucket for "laser" children, appended after the port bucket.
     */
    private List<BoardChildObj> lstChildObjForLaser = new ArrayList<>();

    /**
     * Bucket for "VC4" children, appended after the lasers.
     */
    private List<BoardChildObj> lstChildObjForVC4 = new ArrayList<>();

    /**
     * Bucket for "VC12" children, appended last.
     */
    private List<BoardChildObj> lstChildObjForVC12 = new ArrayList<>();

    /**
     * moXMLBuilder
     */
    private MOXMLBuilder moXMLBuilder;

    /**
     * requestDataFactory
     */
    private RequestDataFactory requestDataFactory;

    /**
     * pubtypeCustomTypeFactory
     */
    private PubtypeCustomTypeFactory pubtypeCustomTypeFactory;

    /**
     * schemaInfoMgr
     */
    private SchemaInfoMgr schemaInfoMgr;

    /**
     * queryBoardChildInfo
     * 
     * @param deviceForm devform
     * @param featureForm featureForm
     * @param oBoardInfo BoardChildObj
     * @return List
     */
    @Override
    public OperResult<List<BoardChildObj>, ErrorTypeInfo> queryBoardChildInfo(DeviceForm deviceForm,
            FeatureForm featureForm, BoardChildObj oBoardInfo)
    {
        // This runs outside the try block, so a missing capability manager or device form fails
        // straight to the caller. A null capability result is handled downstream, where
        // getBoardChildInfos turns it into an empty condition list.
        BoardCapExt boardCapExt = boardcapability.getBoardCapExt(deviceForm.getDeviceType(),
                deviceForm.getDeviceVersion());
        List<BoardChildCondition> lstReq = getBoardChildInfos(boardCapExt);
        List<BoardChildObj> lstReturnObjInfo = new ArrayList<BoardChildObj>();
        OperResult<List<BoardChildObj>, ErrorTypeInfo> operReturnResult = new OperResult<List<BoardChildObj>, ErrorTypeInfo>();
        try
        {

            // 首先检测扩展点，如果有扩展点则先从扩展点获取
            IAlarmQatExtPoint alarmExtPoint = (IAlarmQatExtPoint) ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IAlarmQatExtPoint.class);
            // The device ID is parsed as an int, and the slot is the second space-separated token
            // of the board instance. A parse or index failure here is caught by the generic catch,
            // which returns OPER_NOK with the still-empty list.
            if (null != alarmExtPoint && alarmExtPoint.isNeedUseExtpoint(Integer.parseInt(deviceForm.getDevId()),
                    getSlotID(oBoardInfo.getObjAlmInst())))
            {
                // Replaces the initial empty list with the objects converted from the extension
                // point.
                lstReturnObjInfo = GetFromNM(alarmExtPoint, deviceForm, oBoardInfo);
            }

            // 再从配置的xpath里获取
            List<BoardChildObj> lstReturnObjInfoFromMO = queryMoObjInfo(deviceForm, featureForm, lstReq, oBoardInfo);

            // 将两种方式获取的进行合并，扩展点方式获取不到的则采用配置的xpath获取,并且不需要合并整板
            if (lstReturnObjInfo.isEmpty())
            {
                // When the extension point gave nothing, the MO-derived list is used as-is, so the
                // board entry and its "-other" entry lead the result.
                lstReturnObjInfo.addAll(lstReturnObjInfoFromMO);
            }
            else if (!lstReturnObjInfoFromMO.isEmpty())
            {
                // When both sources returned objects, only MO entries whose type does not contain
                // "board" are appended, so the extension point's list keeps its own board-level
                // entries.
                for (BoardChildObj temp : lstReturnObjInfoFromMO)
                {
                    // The match is case-insensitive through toLowerCase: a type of "Board" is
                    // skipped, while "ethport" or "VC12" is appended.
                    if (!temp.getObjAlmType().toLowerCase().contains("board"))
                    {
                        lstReturnObjInfo.add(temp);
                    }
                }
            }

            operReturnResult.setReturnObj(lstReturnObjInfo);
            operReturnResult.setResultType(OperResultType.OPER_OK);

        }
        catch (QatOperException e)
        {
            // On a device error raised by queryMoObjInfo, the result is NOK, but any objects the
            // extension point already returned are still handed back.
            LOGGER.error("an error happend when queryBoardChildInfo.", e);
            operReturnResult.setResultType(OperResultType.OPER_NOK);
            operReturnResult.setReturnObj(lstReturnObjInfo);
        }
        catch (Exception e)
        {
            // Any other failure, including number parsing in the slot lookup, gets the same NOK
            // result with the partial list.
            LOGGER.error("an error happend when queryBoardChildInfo.", e);
            operReturnResult.setResultType(OperResultType.OPER_NOK);
            operReturnResult.setReturnObj(lstReturnObjInfo);
        }

        return operReturnResult;
    }

    /**
     * Takes the token after the first space of the instance string. For example, "1 3" gives 3.
     * Input with no space throws ArrayIndexOutOfBoundsException, and input with a non-numeric
     * token throws NumberFormatException.
     */
    private Integer getSlotID(String objAlmInst)
    {
        return Integer.parseInt(objAlmInst.split(" ")[1]);
    }

    /**
     * Converts depth-first: it copies instance, name and type, then recurses into each nested
     * object so the whole tree is rebuilt. A null nested collection means no children.
     */
    private BoardChildObj convertBoardObj(IAlarmQatExtPoint.AlarmObjInfo almobj)
    {
        BoardChildObj boardobj = new BoardChildObj(almobj.getObjAlmInst(), almobj.getObjAlmName(), almobj.getObjAlmType());
        if (almobj.getOtherObjs() != null)
        {
            for (IAlarmQatExtPoint.AlarmObjInfo otherobj : almobj.getOtherObjs())
            {
                boardobj.addOtherObj(convertBoardObj(otherobj));
            }
        }
        return boardobj;
    }

    /**
     * 通过扩展点从NM获取对象列表
     * 
     * @param alarmExtPoint
     * @param deviceForm
     * @param oBoardInfo
     * @return
     * @throws Exception
     */
    private List<BoardChildObj> GetFromNM(IAlarmQatExtPoint alarmExtPoint, DeviceForm deviceForm,
            BoardChildObj oBoardInfo) throws Exception
    {
        // The extension point is queried with the same device ID and slot that were checked in
        // isNeedUseExtpoint. The result list keeps the collection's iteration order.
        Collection<IAlarmQatExtPoint.AlarmObjInfo> almobjs = alarmExtPoint.getObjList(Integer.parseInt(deviceForm.getDevId()),
                getSlotID(oBoardInfo.getObjAlmInst()));

        List<BoardChildObj> lstReturnObjInfo = new ArrayList<BoardChildObj>(almobjs.size());

        for (IAlarmQatExtPoint.AlarmObjInfo almobj : almobjs)
        {
            lstReturnObjInfo.add(convertBoardObj(almobj));
        }
        return lstReturnObjInfo;
    }

    /**
     * convert
     * 
     * @param boardCapExt BoardCapExt
     * @return List
     */
    private List<BoardChildCondition> getBoardChildInfos(BoardCapExt boardCapExt)
    {

        // Each returned condition describes one MO table to query. A null capability yields an
        // empty list, and queryMoObjInfo then returns only the board and its "-other" entry.
        List<BoardChildCondition> lstCondition = new ArrayList<BoardChildCondition>();
        if (null == boardCapExt)
        {
            return lstCondition;
        }
        // The function unit is looked up by a fixed function-tree key. Conditions are produced
        // only when the unit's ID is exactly "alarmsuppress"; otherwise the list stays empty.
        FuncUnitExt funcTreeInfo = boardCapExt
                .getFuncUnitExtByFuncTreeId("300;0]alarmsuppress@/vmt/ct/alarmsuppress/transfer/alarmsuppress/alarm_suppress.html");
        String strId = funcTreeInfo.getId();
        if ("alarmsuppress".equals(strId))
        {
            List<SchemaInfo> schemaInfos = funcTreeInfo.getSchemaInfos();
            for (SchemaInfo oInfo : schemaInfos)
            {

                // One condition per schema info. The object xpath names the MO table, and its
                // first path segment later serves as the feature name in getToDeviceMoList.
                BoardChildCondition boardCond = new BoardChildCondition();
                boardCond.setChildObjNameXpath(oInfo.getObjXpath());
                List<Attribute> attributes = oInfo.getAttributes();
                for (Attribute attr : attributes)
                {
                    // Attribute xpaths that match reserved keys configure the condition and use
                    // only their first value. Any other xpath becomes a filter that keeps all its
                    // values.
                    if ("ObjType".equals(attr.getAttrXpath()))
                    {
                        boardCond.setChildObjType(attr.getValues().get(0));
                    }
                    else if ("ObjNamexpath".equals(attr.getAttrXpath()))
                    {
                        boardCond.addObjConditions(attr.getValues().get(0));
                    }
                    else if ("ObjParentxpath".equals(attr.getAttrXpath()))
                    {
                        boardCond.addparentObjxpath(attr.getValues().get(0));
                    }
                    else if ("ObjParentConditionxpath".equals(attr.getAttrXpath()))
                    {
                        boardCond.addParentObjContions(attr.getValues().get(0));
                    }
                    else if ("ObjValuexpath".equals(attr.getAttrXpath()))
                    {
                        // The value xpath is recorded twice, as a value to read from each returned
                        // MO and as a part of the instance name, so the name is built from exactly
                        // the values read back.
                        boardCond.addObjValuexpath(attr.getValues().get(0));
                        boardCond.addObjInstance(attr.getValues().get(0));
                    }
                    else
                    {
                        // A filter whose value list has two or more entries makes
                        // getToDeviceMoList issue one request MO per value.
                        ChildObjFilter objFilter = new ChildObjFilter();
                        objFilter.setChildObjFilterXpath(attr.getAttrXpath());
                        objFilter.setChildObjFilterValue(attr.getValues());
                        boardCond.addLstchildObjFilter(objFilter);
                    }

                }
                lstCondition.add(boardCond);
            }
        }

        return lstCondition;
    }

    /**
     * convert
     * 
     * @param strObjType String
     * @param lstInstance List
     * @param mapObjKeys Map
     * @return String
     */
    private String getObjInstaceName(String strObjType, List<String> lstInstance, Map<String, String> mapObjKeys)
    {
        // Joins the mapped values in the order of the instance xpaths, separated by single spaces.
        // For example, keys [a, b] with a->"1" and b->"0/1/0" give "1 0/1/0". A key absent from
        // the map contributes the text "null".
        StringBuilder strTemp = new StringBuilder();
        for (String strObjPath : lstInstance)
        {
            strTemp.append(mapObjKeys.get(strObjPath));
            strTemp.append(" ");
        }

        // Drops the trailing space added after the last value.
        return strTemp.substring(0, strTemp.length() - 1);

    }

    /**
     * queryBoardInfo
     * 
     * @param deviceForm devform
     * @param featureForm featureForm
     * @param lstBoardInfos List
     * @return List
     * @throws QatOperException Exception ex
     */
    private List<BoardChildObj> queryMoObjInfo(DeviceForm deviceForm, FeatureForm featureForm,
            List<BoardChildCondition> lstBoardInfos, BoardChildObj oBoardInfo) throws QatOperException
    {

        // Clears the buckets so children from an earlier call on this instance are not returned
        // again.
        initChildObjSeq();
        // The queried board always comes first in the result, followed by its "-other" entry.
        List<BoardChildObj> lstBoardChildObj = new ArrayList<BoardChildObj>();
        // 先加入当前查询整板到返回值中
        lstBoardChildObj.add(oBoardInfo);

        // 先加一个other的
        BoardChildObj oBoardObjOther = new BoardChildObj();

        // The "-other" entry shares the board's instance and type and differs only by the "-other"
        // name suffix.
        oBoardObjOther.setObjAlmInst(oBoardInfo.getObjAlmInst());

        oBoardObjOther.setObjAlmType(oBoardInfo.getObjAlmType());

        oBoardObjOther.setObjAlmName(oBoardInfo.getObjAlmName() + "-other");

        lstBoardChildObj.add(oBoardObjOther);

        // The board ID is the board name up to the first hyphen. For example, "3-ABC" gives "3". A
        // name without a hyphen leaves the ID empty, and that empty value is what gets sent as the
        // slot.
        int iPos = oBoardInfo.getObjAlmName().indexOf("-");

        String strBoardID = "";
        if (-1 != iPos)
        {
            strBoardID = oBoardInfo.getObjAlmName().substring(0, iPos);
        }

        // Returns only the two board entries when there are no conditions.
        if (null == lstBoardInfos)
        {
            return lstBoardChildObj;
        }
        // Shared across all conditions of one call: port conditions record a numeric suffix mapped
        // to the full port name, and a later laser condition looks its instance up here. Port
        // conditions therefore have to come before laser conditions to produce lasers.
        Map<String, String> mapPortName = new HashMap<String, String>();
        for (BoardChildCondition boardCondition : lstBoardInfos)
        {
            // One device request per condition, made of one or more MOs depending on the filters.
            List<LightMO> queryMOList = getToDeviceMoList(deviceForm, boardCondition, strBoardID);
            // The browser ID comes from the current JSON-RPC context, so this expects to run on a
            // request thread.
            OperResult<List<LightMO>, String> operResult = getExecutor.batchCommitGet(
                    JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm, queryMOList);
            // On a failed get, the first reported error is thrown as QatOperException. Without
            // errors, the method returns early before the buckets are merged, so children gathered
            // for earlier conditions are left out.
            if (operResult.getResultType() != OperResultType.OPER_OK)
            {
                int errorCode = 0;
                String errorMsg = null;
                if (!CommonUtil.isEmpty(operResult.getErrors()))
                {
                    errorCode = operResult.getErrors().get(0).getErrorCode();
                    errorMsg = operResult.getErrors().get(0).getNeErrorMsg();

                    throw new QatOperException(errorCode, errorMsg, ErrorSource.QAT);
                }

                return lstBoardChildObj;
            }

            List<LightMO> lstQuery = operResult.getReturnObj();
            // A null result list skips only this condition; later conditions still run.
            if (null == lstQuery)
            {
                continue;
            }

            // =============================================================================
            // 处理返回值
            // =============================================================================
            List<LightMO> lstResult = lstQuery;
            boolean filter = false;
            for (LightMO oTemMo : lstResult)
            {
                // The filter flag is reset for each MO, so one rejected MO does not hide the next.
                filter = false;
                String childObjType = null;
                BoardChildObj oChildObj = new BoardChildObj();
                Map<String, String> mapChildKeyName = new HashMap<String, String>();
                // Each value xpath is read from the MO. A missing value marks the MO as filtered
                // but the loop continues. The child type is reset to the condition's type on each
                // pass, so the last value xpath decides the final type.
                for (String strObjIns : boardCondition.getLstObjValuexpath())
                {
                    childObjType = boardCondition.getChildObjType();
                    String strTemp = oTemMo.getAttributeValue(strObjIns);
                    if (strTemp == null)
                    {
                        filter = true;
                        continue;
                    }

                    mapChildKeyName.put(strObjIns, strTemp);
                    // Port conditions are reclassified by interface physical type. For example,
                    // "10GE" returns 1, giving "ethport" with its suffix recorded; "Cpos" returns
                    // 2, giving "sdhport". VC4 and VC12 only retype and record nothing, and any
                    // other type filters the MO out.
                    if (boardCondition.getChildObjType().equals("port"))
                    {
                        String strIfPhyType = oTemMo.getAttributeValue("/ifm/interfaces/interface/ifPhyType");
                        int needPortType = isNeedPort(strIfPhyType);
                        if (1 == needPortType)
                        {
                            mapPortName.put(getPortpostfix(strTemp), strTemp);
                            childObjType = "ethport";
                        }
                        else if (2 == needPortType)
                        {
                            mapPortName.put(getPortpostfix(strTemp), strTemp);
                            childObjType = "sdhport";
                        }
                        else if (3 == needPortType)
                        {
                            childObjType = "VC4";
                        }
                        else if (4 == needPortType)
                        {
                            childObjType = "VC12";
                        }
                        else
                        {
                            filter = true;
                        }
                    }
                }
                // Filtered MOs produce no child at all.
                if (filter == true)
                {
                    continue;
                }

                oChildObj.setObjAlmInst(getObjInstaceName(childObjType, boardCondition.getLstObjIntance(),
                        mapChildKeyName));
                // A laser's instance, such as "0/1/0/1", must match a suffix recorded for a port.
                // It is then replaced by that port's full name, and lasers with no matching port
                // are dropped.
                if (boardCondition.getChildObjType().equals("laser"))
                {
                    if (!mapPortName.containsKey(oChildObj.getObjAlmInst()))
                    {
                        continue;
                    }
                    oChildObj.setObjAlmInst(mapPortName.get(oChildObj.getObjAlmInst()));
                }
                // The display name is derived from the final type, the board name and the
                // instance. A null type gives an empty name.
                if (null != childObjType)
                {
                    oChildObj.setObjAlmName(getPortDisplayname(childObjType, oBoardInfo.getObjAlmName(),
                            oChildObj.getObjAlmInst()));
                }
                else
                {
                    oChildObj.setObjAlmName("");
                }
                oChildObj.setObjAlmType(childObjType);

                // Only the four bucketed types survive. A child of any other type is built but
                // dropped here.
                addChildObjSeq(oChildObj);

            }
        }

        // Appends children after the board entries in a fixed order: ports, lasers, VC4, then
        // VC12.
        mergBoardChildObj(lstBoardChildObj);
        return lstBoardChildObj;

    }

    private void initChildObjSeq()
    {
        lstChildObjForMac.clear();
        lstChildObjForLaser.clear();
        lstChildObjForVC4.clear();
        lstChildObjForVC12.clear();
    }

    private void addChildObjSeq(BoardChildObj oChildObj)
    {
        // Ethernet and SDH ports share one bucket and keep their relative query order.
        if ("sdhport".equals(oChildObj.getObjAlmType()) || "ethport".equals(oChildObj.getObjAlmType()))
        {
            lstChildObjForMac.add(oChildObj);

        }
        else if ("laser".equals(oChildObj.getObjAlmType()))
        {
            lstChildObjForLaser.add(oChildObj);
        }
        else if ("VC4".equals(oChildObj.getObjAlmType()))
        {
            lstChildObjForVC4.add(oChildObj);
        }
        else if ("VC12".equals(oChildObj.getObjAlmType()))
        {
            lstChildObjForVC12.add(oChildObj);
        }
    }

    private void mergBoardChildObj(List<BoardChildObj> lstBoardChildObj)
    {
        // The order of these appends sets the order of the final list; it does not depend on the
        // condition order.
        lstBoardChildObj.addAll(lstChildObjForMac);
        lstBoardChildObj.addAll(lstChildObjForLaser);
        lstBoardChildObj.addAll(lstChildObjForVC4);
        lstBoardChildObj.addAll(lstChildObjForVC12);
    }

    /**
     * convert
     * 
     * @param strIfPhyType String
     * @return int
     */
    @SuppressWarnings("ucd")
    private int isNeedPort(String strIfPhyType)
    {
        // Maps a physical type to a code, case-insensitively: 1 for Ethernet kinds, 2 for Cpos, 3
        // for VC4, 4 for VC12, and 0 otherwise. A null type also falls through to 0.
        if ("100GE".equalsIgnoreCase(strIfPhyType) || "40GE".equalsIgnoreCase(strIfPhyType)
                || "10GE".equalsIgnoreCase(strIfPhyType) || "Ethernet".equalsIgnoreCase(strIfPhyType)
                || "GigabitEthernet".equalsIgnoreCase(strIfPhyType))
        {
            return 1;
        }
        else if ("Cpos".equalsIgnoreCase(strIfPhyType))
        {
            return 2;
        }
        else if ("VC4".equalsIgnoreCase(strIfPhyType))
        {
            return 3;
        }
        else if ("VC12".equalsIgnoreCase(strIfPhyType))
        {
            return 4;
        }

        return 0;
    }

    /**
     * getMoList
     * 
     * @param deviceForm devform
     * @param boardCondition BoardChildCondition
     * @param strBoardID String
     * @return List
     */
    private List<LightMO> getToDeviceMoList(DeviceForm deviceForm, BoardChildCondition boardCondition, String strBoardID)
    {

        List<LightMO> queryMOList = new ArrayList<LightMO>();

        // The xpath starts with "/", so element 0 is empty and element 1 is the feature name. For
        // example, "/ifm/interfaces/interface" gives "ifm".
        String strFeatureName = boardCondition.getChildObjNameXpath().split("/")[1];
        String strObjTable = boardCondition.getChildObjNameXpath();
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, strFeatureName);
        // Resolves the MO type for the table xpath at the LR domain layer with the configured GUI
        // type. A null result is only logged before it is used to create the MO.
        MOType MoType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR),
                strObjTable, guiType);
        if (null == MoType)
        {
            LOGGER.error("getToDeviceMoList::MoType is null.");
        }

        LightMO oObjMo = moXMLBuilder.createMO(MoType);
        // Every object condition xpath gets the board ID as its slot. When an extension point
        // exists, it also gets the chassis ID, which requires the board ID to parse as an int.
        for (String strObjIns : boardCondition.getLstchildObjCondition())
        {
            IAlarmQatExtPoint alarmExtPoint = (IAlarmQatExtPoint) ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IAlarmQatExtPoint.class);
            if (null != alarmExtPoint)
            {
                oObjMo.setAttributePropertyValue(strObjIns, "chassis",
                        alarmExtPoint.getChassisID(Integer.parseInt(strBoardID)));
            }
            oObjMo.setAttributePropertyValue(strObjIns, "slot", strBoardID);
        }

        // Parent conditions require an ancestor key MO. The base MO is attached under it, and the
        // same slot is set on each parent xpath so the request is scoped to this board.
        if (!boardCondition.getLstparentObjCondition().isEmpty())
        {

            LightMO parentMo = requestDataFactory.composeAncestorKeyMOs(MoType);
            if (null != parentMo)
            {
                parentMo.addChild(oObjMo);
                for (String strParentXpath : boardCondition.getLstparentObjCondition())
                {
                    parentMo.setAttributePropertyValue(strParentXpath, "slot", strBoardID);
                }
            }
            // The parent link is set even when no ancestor MO could be composed.
            oObjMo.setParent(parentMo);
        }

        List<ChildObjFilter> lstObjFilter = boardCondition.getLstchildObjFilter();
        if (!lstObjFilter.isEmpty())
        {
            List<String> lstPath = new ArrayList<String>();
            for (Object obj : lstObjFilter)
            {
                ChildObjFilter ObjFilter = (ChildObjFilter) obj;
                List<String> filterValues = ObjFilter.getChildObjFilterValue();
                // For a filter with several values, the first value is set on the base MO and each
                // later value goes into a deep clone. For values a, b, c this gives clones for b
                // and c, and the base itself carries a and is always added.
                if (filterValues.size() >= 2)
                {
                    for (String filterValue : filterValues)
                    {
                        // lstPath records xpaths whose first value has already gone onto the base
                        // MO. Later values of the same filter go into clones taken from the base
                        // as it stands at that moment.
                        if (lstPath.contains(ObjFilter.getChildObjFilterXpath()))
                        {
                            LightMO tmpObjMo = moXMLBuilder.createMO(MoType);
                            tmpObjMo = (LightMO) oObjMo.createDeepHeavyClone();

                            tmpObjMo.setAttributeValue(ObjFilter.getChildObjFilterXpath(), filterValue);
                            queryMOList.add(tmpObjMo);
                        }
                        else
                        {
                            oObjMo.setAttributeValue(ObjFilter.getChildObjFilterXpath(), filterValue);
                            lstPath.add(ObjFilter.getChildObjFilterXpath());
                        }
                    }
                }
                else
                {
                    // A single-valued filter narrows the base MO itself and adds it to the request
                    // list.
                    oObjMo.setAttributeValue(ObjFilter.getChildObjFilterXpath(), filterValues.get(0));
                    queryMOList.add(oObjMo);
                }

            }
            // Guarantees the base MO is requested when only multi-valued filters ran, since that
            // path adds only the clones.
            if (!queryMOList.contains(oObjMo))
            {
                queryMOList.add(oObjMo);
            }

        }
        else
        {
            // With no filters, the request is just the base MO.
            queryMOList.add(oObjMo);
        }

        return queryMOList;

    }

    /**
     * 通过port获取其后缀
     * 
     * @param strportname String
     * @return String
     */
    private String getPortpostfix(String strportname)
    {
        // Returns the first four-part slash-separated number, else the first three-part one, else
        // an empty string. For example, "GE0/1/0/1" gives "0/1/0/1" and "Cpos0/2/1" gives "0/2/1".
        String strReturn = "";
        if (strportname.isEmpty())
        {
            return strReturn;
        }

        Pattern p = Pattern.compile("\\d+/\\d+/\\d+/\\d+");

        Matcher m = p.matcher(strportname);
        if (m.find())
        {
            strReturn = m.group();
        }
        else
        {
            p = Pattern.compile("\\d+/\\d+/\\d+");
            m = p.matcher(strportname);
            if (m.find())
            {
                strReturn = m.group();
            }
            else
            {
                strReturn = "";
            }
        }
        return strReturn;
    }

    /**
     * 获取Vc4,Vc12的ID
     * 
     * @param strportname String
     * @return String[]
     */
    private String[] getVc4Vc12ID(String strportname)
    {
        // Returns two IDs. From "0/1/0/1:4:5", the three-part match "1:4:5" gives ["4", "5"]. A
        // two-part match such as "7:8" gives ["8", ""]. No match, or empty input, leaves both
        // entries null.
        String[] arrayvc = new String[2];
        if (strportname.isEmpty())
        {
            return arrayvc;
        }
        String strReturn = "";
        Pattern p = Pattern.compile("\\d+:\\d+:\\d+");

        Matcher m = p.matcher(strportname);
        if (m.find())
        {
            strReturn = m.group();
            String[] arrayString = strReturn.split(":");
            if (0 != arrayString.length)
            {
                arrayvc[0] = arrayString[arrayString.length - 2];
                arrayvc[1] = arrayString[arrayString.length - 1];
            }
        }
        else
        {
            p = Pattern.compile("\\d+:\\d+");
            m = p.matcher(strportname);
            if (m.find())
            {
                strReturn = m.group();
                String[] arrayString = strReturn.split(":");
                arrayvc[0] = arrayString[arrayString.length - 1];
                arrayvc[1] = "";
            }
            else
            {
                strReturn = "";
            }
        }
        return arrayvc;
    }

    /**
     * 根据对象类型拼装显示名称
     */
    private String getPortDisplayname(String strType, String strBoardName, String strInstanceName)
    {

        String strReturn = "";

        strReturn = strBoardName;

        // The port ID is the last slash segment of the suffix. For example, "0/3/0/1" gives "1",
        // and an empty suffix splits to [""], giving an empty port ID.
        String strPortID = getPortpostfix(strInstanceName);
        String[] arraytemp = strPortID.split("/");
        if (0 != arraytemp.length)
        {
            strPortID = arraytemp[arraytemp.length - 1];
        }
        String[] arrayvc = getVc4Vc12ID(strInstanceName);

        // Both "ethport" and "sdhport" end with "port" and get the MAC form. For example, board
        // "3-ABC" with instance "GE0/3/0/1" gives "3-ABC-1(PORT-1)-MAC:1".
        if (strType.endsWith("port"))
        {
            strReturn = strReturn + "-$pid$(PORT-$pid$)-MAC:1";
            strReturn = strReturn.replaceAll("\\$pid\\$", strPortID);
        }
        else if (strType.equalsIgnoreCase("laser"))
        {
            strReturn = strReturn + "-$pid$(PORT-$pid$)-LASER:1";
            strReturn = strReturn.replaceAll("\\$pid\\$", strPortID);
        }
        else if (strType.equalsIgnoreCase("VC4"))
        {
            strReturn = strReturn + "-$pid$(PORT-$pid$)-VC4:$VC4ID$";
            strReturn = strReturn.replaceAll("\\$pid\\$", strPortID);
            strReturn = strReturn.replaceAll("\\$VC4ID\\$", arrayvc[0]);
        }
        else if (strType.equalsIgnoreCase("VC12"))
        {
            // For example, board "3-ABC" with instance "0/3/0/1:4:5" gives
            // "3-ABC-1(PORT-1)-VC4:4-VC12:5".
            strReturn = strReturn + "-$pid$(PORT-$pid$)-VC4:$VC4ID$-VC12:$VC12ID$";
            strReturn = strReturn.replaceAll("\\$pid\\$", strPortID);
            strReturn = strReturn.replaceAll("\\$VC4ID\\$", arrayvc[0]);
            strReturn = strReturn.replaceAll("\\$VC12ID\\$", arrayvc[1]);
        }
        else
        {
            // Unrecognised types get an empty display name.
            strReturn = "";
        }
        return strReturn;
    }

    /**
     * boardcapability
     * 
     * @return BoardCapabilityMgr
     */
    public BoardCapabilityMgr getBoardcapability()
    {
        return boardcapability;
    }

    /**
     * boardcapability
     * 
     * @param boardcapability BoardCapabilityMgr
     */
    public void setBoardcapability(BoardCapabilityMgr boardcapability)
    {
        // The capability manager is read at the start of queryBoardChildInfo, outside its try
        // block.
        this.boardcapability = boardcapability;
    }

    /**
     * getExecutor
     * 
     * @return GetExecutor
     */
    public GetExecutor getGetExecutor()
    {
        return getExecutor;
    }

    /**
     * getExecutor
     * 
     * @param getExecutor GetExecutor
     */
    public void setGetExecutor(GetExecutor getExecutor)
    {
        // The executor sends one batched get per condition in queryMoObjInfo.
        this.getExecutor = getExecutor;
    }

    /**
     * getGuiType
     * 
     * @return GUIType
     */
    public GUIType getGuiType()
    {
        return guiType;
    }

    /**
     * setGuiType
     * 
     * @param guiType GUIType
     */
    public void setGuiType(GUIType guiType)
    {
        // The GUI type is passed to the schema lookup that resolves each condition's MO type.
        this.guiType = guiType;
    }

    /**
     * getMoXMLBuilder
     * 
     * @return MOXMLBuilder
     */
    public MOXMLBuilder getMoXMLBuilder()
    {
        return moXMLBuilder;
    }

    /**
     * setMoXMLBuilder
     * 
     * @param moXMLBuilder MOXMLBuilder
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        // The builder creates the base request MO for every condition.
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * getRequestDataFactory
     * 
     * @return RequestDataFactory
     */
    public RequestDataFactory getRequestDataFactory()
    {
        return requestDataFactory;
    }

    /**
     * setRequestDataFactory
     * 
     * @param requestDataFactory RequestDataFactory
     */
    public void setRequestDataFactory(RequestDataFactory requestDataFactory)
    {
        // This factory is used only for conditions with parent xpaths, to build the ancestor key
        // MO.
        this.requestDataFactory = requestDataFactory;
    }

    /**
     * @return pubtypeCustomTypeFactory PubtypeCustomTypeFactory
     */
    public PubtypeCustomTypeFactory getPubtypeCustomTypeFactory()
    {
        return pubtypeCustomTypeFactory;
    }

    /**
     * setPubtypeCustomTypeFactory
     * 
     * @param pubtypeCustomTypeFactory PubtypeCustomTypeFactory
     */
    public void setPubtypeCustomTypeFactory(PubtypeCustomTypeFactory pubtypeCustomTypeFactory)
    {
        this.pubtypeCustomTypeFactory = pubtypeCustomTypeFactory;
    }

    /**
     * getSchemaInfoMgr
     * 
     * @return SchemaInfoMgr
     */
    public SchemaInfoMgr getSchemaInfoMgr()
    {
        return schemaInfoMgr;
    }

    /**
     * setSchemaInfoMgr
     * 
     * @param schemaInfoMgr SchemaInfoMgr
     */
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr)
    {
        // The schema manager resolves the MO type from the feature's schema ID and the table
        // xpath.
        this.schemaInfoMgr = schemaInfoMgr;
    }

}
