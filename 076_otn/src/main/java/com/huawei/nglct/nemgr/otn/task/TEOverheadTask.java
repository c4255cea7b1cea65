package com.huawei.nglct.nemgr.otn.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnGetTTPInfoReq;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnGetTTPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPAttrValue;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPAttrValueList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPInfo;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPInfoList;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnSetTTPInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnSetTTPInfoRsp;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TEOtnAvailableResObject;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.handler.portattr.TEQueryOtnTTPInfoHandler;
import com.huawei.nglct.nemgr.otn.handler.portattr.TESetOtnTTPInfoHandler;
import com.huawei.nglct.nemgr.otn.handler.portattr.TESetSMTTpInfoHander;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.devicemgr.task.GetTTPInfoTask;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;
import com.huawei.trans.gnlcfg.service.impl.TEGnlCommonServiceImpl;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 携带开销自动协商，包括OTN电层开销配置和开销值查询<br>
 */
public class TEOverheadTask
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TEOverheadTask.class);

    // 端口域 3 << 16
    private static final int PORT_ID = 196608;

    private static final int TIMEOUT = 60;

    private int neID;

    /**
     * 映射关系，MODE -> ODU级别<br>
     */
    public static final Map<Integer, Integer> ModtoLevelMap = new HashMap<Integer, Integer>();

    /**
     * 初始化ModtoLevelMap<br>
     */
    static
    {
        ModtoLevelMap.put(12, 12292);
        ModtoLevelMap.put(810, 12313);
        ModtoLevelMap.put(804, 12311);
        ModtoLevelMap.put(801, 12310);
        ModtoLevelMap.put(813, 12309);
        ModtoLevelMap.put(816, 12308);
        ModtoLevelMap.put(832, 12332);
        ModtoLevelMap.put(829, 12329);
        ModtoLevelMap.put(823, 12327);
        ModtoLevelMap.put(820, 12326);
        ModtoLevelMap.put(838, 12325);
        ModtoLevelMap.put(841, 12336);
        ModtoLevelMap.put(844, 12324);
    }

    /**
    * bordType -> Grade  <br>
    */
    public static final Map<Integer, Integer> bdTypeToGradeMap = new HashMap<Integer, Integer>();

    /**
     * 配置bordTypeToGradeMap 映射关系<br>
     */
    static
    {
        bdTypeToGradeMap.put(2830, 6);
        bdTypeToGradeMap.put(2860, 6);
        bdTypeToGradeMap.put(3597, 6);
        bdTypeToGradeMap.put(3672, 6);

        bdTypeToGradeMap.put(2924, 2);
        bdTypeToGradeMap.put(2930, 2);
        bdTypeToGradeMap.put(2849, 2);

        bdTypeToGradeMap.put(2382, 1);

    }

    /**
    * bordType -> location2 <br>
    */
    public static final Map<Integer, Integer> locationMap = new HashMap<Integer, Integer>();

    /**
     * 配置locationMap 映射关系<br>
     */
    static
    {
        locationMap.put(2830, 12309);
        locationMap.put(2860, 12309);
        locationMap.put(3597, 12309);
        locationMap.put(3672, 12309);

        locationMap.put(2924, 12311);
        locationMap.put(2930, 12311);
        locationMap.put(2849, 12311);

        locationMap.put(2382, 12313);

    }

    /**
     * 获取端口TTP信息接口<br>
     * @param req 请求参数
     * @param rsp 响应参数
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621496)
    public void doQueryTTPInfo(QAsnGetTTPInfoReq req, QAsnGetTTPInfoRsp rsp, Task task)
    {
        LOGGER.debug(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));

        try
        {
            QAsnTTPIndex firstIndex = (QAsnTTPIndex)req.ttpIndexList.iterator().next();
            if (isOTNSMOverheadAttr(req))
            {
                //获取OTN SM开销
                handleOTNSMOhpbyte(req, rsp);
            }
            else if (firstIndex.fbTpye == 750)
            {
                if (firstIndex.portID == 0)
                {
                    convertToAllTTPRequestList(req);
                }
                else if (firstIndex.portID != 0 && firstIndex.oPathIDList == null)
                {
                    convertToPortTTPRequestList(req);
                }
                else if (firstIndex.oPathIDList != null)
                {
                    convertToPathTTPRequestList(req);
                }

                TEQueryOtnTTPInfoHandler handler = new TEQueryOtnTTPInfoHandler(2621873);
                handler.execute(req, rsp, task);
            }
            else
            { //Q3业务
                getTTPinfobySplitPort(req, rsp, task, 2621496);
            }
        }
        catch(Exception ex)
        {
            LOGGER.error("UNKOWN ERROR", ex);
            rsp.result = new QAsnSingleReturn();
            rsp.result.isSuccess = false;
        }

        LOGGER.debug(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));

    }

    private void convertToPathTTPRequestList(QAsnGetTTPInfoReq req)
    {
        QAsnTTPIndexList ttpIndexList = req.ttpIndexList;
        int listSize = ttpIndexList.size();
        for (int i = 0; i < listSize; i++)
        {
            QAsnTTPIndex ttpIndex = (QAsnTTPIndex)ttpIndexList.get(i);
            ttpIndex.location1 = 0;
            int oPathIDLength = ttpIndex.oPathIDList.size();
            // 取路径最后一个元素的ODU级别
            QAsnOTNLevelPath levelPath = (QAsnOTNLevelPath)ttpIndex.oPathIDList.get(oPathIDLength - 1);

            ttpIndex.location2 = levelPath.level;
            if (ttpIndex.location3 != null)
            {
                ttpIndex.location3 = 0;
            }

        }
    }

    private void convertToPortTTPRequestList(QAsnGetTTPInfoReq req)
    {
        QAsnTTPIndexList ttpIndexConvertList = new QAsnTTPIndexList();
        QAsnTTPIndexList ttpIndexList = req.ttpIndexList;
        int listSize = ttpIndexList.size();
        for (int i = 0; i < listSize; i++)
        {
            QAsnTTPIndex ttpIndex = (QAsnTTPIndex)ttpIndexList.get(i);
            neID = ttpIndex.neID;
            int slotID = ttpIndex.slotID;
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            int portID = ttpIndex.portID;

            Set<TEGenCfgPortAttribute> portAttrList = new HashSet<TEGenCfgPortAttribute>();
            TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
            if (genCfgModel != null)
            {
                String attrName = "OTN_TCM_ST_TTI";
                TEGenCfgAttribute gencfgattr = null;
                gencfgattr = genCfgModel.getAttrFromId(attrName);
                if (gencfgattr != null)
                {
                    if (gencfgattr.getPortList() != null)
                    {
                        portAttrList.addAll(gencfgattr.getPortList());
                    }
                }
            }
            Map<Integer, TEOtnAvailableResObject> portFbMap = new TreeMap<Integer, TEOtnAvailableResObject>();
            Iterator<TEGenCfgPortAttribute> iterator = portAttrList.iterator();
            TEOtnAvailableResObject avalibleList = null;
            TEGenCfgPortAttribute portAttr = null;
            while (iterator.hasNext())
            {
                portAttr = iterator.next();
                if (portAttr.getPort() != (portID - PORT_ID))
                {
                    continue;
                }

                avalibleList = portFbMap.get(portAttr.getPort());
                if (avalibleList == null)
                {
                    avalibleList = new TEOtnAvailableResObject(portAttr.getPort());
                    portFbMap.put(portAttr.getPort(), avalibleList);
                }
                QAsnTTPIndex index = new QAsnTTPIndex(ttpIndex);
                index.portID = PORT_ID + portAttr.getPort();
                if (index.location2 != null
                        && ModtoLevelMap.get(portAttr.getFbtype()).intValue() != index.location2.intValue())
                {
                    continue;
                }
                if (portAttr.getPath() > 100)
                {

                    QAsnOTNLevelPathList list = TEMoToQAsnObjConvertor.getQAsnPathList(portAttr.getPath());
                    index.location1 = 0;
                    index.location2 = ModtoLevelMap.get(portAttr.getFbtype());
                    index.location3 = 0;

                    if (list != null)
                    {
                        index.oPathIDList = list;
                    }
                }
                else
                {
                    index.location1 = 1;
                    index.location2 = ModtoLevelMap.get(portAttr.getFbtype());
                    index.location3 = 0;
                    index.oPathIDList = null;
                }
                ttpIndexConvertList.add(index);
            }

        }
        req.ttpIndexList = ttpIndexConvertList;

    }

    private void convertToAllTTPRequestList(QAsnGetTTPInfoReq req)
    {
        QAsnTTPIndexList ttpIndexConvertList = new QAsnTTPIndexList();
        QAsnTTPIndexList ttpIndexList = req.ttpIndexList;
        int listSize = ttpIndexList.size();
        for (int i = 0; i < listSize; i++)
        {
            QAsnTTPIndex ttpIndex = (QAsnTTPIndex)ttpIndexList.get(i);
            neID = ttpIndex.neID;
            int slotID = ttpIndex.slotID;
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            int portID = ttpIndex.portID;
            if (portID == 0)
            {
                Set<TEGenCfgPortAttribute> portAttrList = new HashSet<TEGenCfgPortAttribute>();
                TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
                if (genCfgModel != null)
                {
                    String attrName = "OTN_TCM_ST_TTI";
                    TEGenCfgAttribute gencfgattr = null;
                    gencfgattr = genCfgModel.getAttrFromId(attrName);
                    if (gencfgattr != null)
                    {
                        if (gencfgattr.getPortList() != null)
                        {
                            portAttrList.addAll(gencfgattr.getPortList());
                        }
                    }
                }
                Map<Integer, TEOtnAvailableResObject> portFbMap = new TreeMap<Integer, TEOtnAvailableResObject>();
                Iterator<TEGenCfgPortAttribute> iterator = portAttrList.iterator();
                TEOtnAvailableResObject avalibleList = null;
                TEGenCfgPortAttribute portAttr = null;
                while (iterator.hasNext())
                {
                    portAttr = iterator.next();

                    avalibleList = portFbMap.get(portAttr.getPort());
                    if (avalibleList == null)
                    {
                        avalibleList = new TEOtnAvailableResObject(portAttr.getPort());
                        portFbMap.put(portAttr.getPort(), avalibleList);
                    }
                    QAsnTTPIndex index = new QAsnTTPIndex(ttpIndex);
                    index.portID = PORT_ID + portAttr.getPort();
                    index.location2 = portAttr.getFbtype();
                    if (portAttr.getPath() > 100)
                    {

                        QAsnOTNLevelPathList list = TEMoToQAsnObjConvertor.getQAsnPathList(portAttr.getPath());
                        index.location1 = 0;
                        index.location2 = ModtoLevelMap.get(portAttr.getFbtype());
                        index.location3 = 0;

                        if (list != null)
                        {
                            index.oPathIDList = list;
                        }
                    }
                    else
                    {
                        index.location1 = 1;
                        index.location2 = ModtoLevelMap.get(portAttr.getFbtype());
                        index.location3 = 0;
                        index.oPathIDList = null;
                    }
                    ttpIndexConvertList.add(index);
                }
            }
        }
        req.ttpIndexList = ttpIndexConvertList;
    }

    /**
     * 设置端口TTP信息接口<br>
     * @param req 请求参数
     * @param rsp 响应参数
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621497)
    public void doSetTTPInfo(QAsnSetTTPInfoReq req, QAsnSetTTPInfoRsp rsp, Task task)
    {
        LOGGER.debug(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));

        QAsnTTPInfo firstIndex = (QAsnTTPInfo)req.ttpInfoList.iterator().next();
        boolean isSMOverHead = false;
        boolean isSdhVC4 = false;
        QAsnTTPAttrValueList attrIdList = ((QAsnTTPInfo)req.ttpInfoList.get(0)).attribList;

        // OTN SM开销走SM处理，自动协商及单字节开销下发到nesvc
        for (int i = 0; i < attrIdList.size(); i++)
        {
            QAsnTTPAttrValue value = (QAsnTTPAttrValue)attrIdList.get(i);
            if (value.attrId == 270381 || value.attrId == 270382)
            {
                isSMOverHead = true;
                break;
            }
            if (value.attrId == 143416 || value.attrId == 143417 || (value.attrId > 772 && value.attrId < 829))
            {
                isSdhVC4 = true;
                break;
            }
        }

        if (isSdhVC4)
        {
            char TE_NESVC_NEMGR_PROC_ID = '\u0fc9';
            char PROC_ID = '\u0001';
            TEProcID procID = new TEProcID(TE_NESVC_NEMGR_PROC_ID, PROC_ID);

            TEASN1CommMgr.sendCommand(procID, req, rsp, 2621497);

        }
        else if (isSMOverHead)
        {
            TESetSMTTpInfoHander.getInstance().setHandleOTNSMOhpbyte(req, rsp);
        }
        else
        {
            if (firstIndex.ttpIndex.oPathIDList != null)
            {
                convertToPathTTPRequestList(req);
            }
            TESetOtnTTPInfoHandler handler = new TESetOtnTTPInfoHandler(2621874);
            handler.execute(req, rsp, task);
        }
        LOGGER.debug(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));

    }

    private void convertToPathTTPRequestList(QAsnSetTTPInfoReq req)
    {
        QAsnTTPInfoList ttpIndexList = req.ttpInfoList;
        int listSize = ttpIndexList.size();
        for (int i = 0; i < listSize; i++)
        {
            QAsnTTPInfo ttpInfo = (QAsnTTPInfo)ttpIndexList.get(i);
            QAsnTTPIndex ttpIndex = ttpInfo.ttpIndex;
            ttpIndex.location1 = 0;
            int oPathIDLength = ttpIndex.oPathIDList.size();
            // 取路径最后一个元素的ODU级别
            QAsnOTNLevelPath levelPath = (QAsnOTNLevelPath)ttpIndex.oPathIDList.get(oPathIDLength - 1);

            ttpIndex.location2 = levelPath.level;

        }

    }

    //按端口域拆分：SDH端口下发到nesvc，其余端口由GetTTPInfoTask查询
    private void getTTPinfobySplitPort(QAsnGetTTPInfoReq req, QAsnGetTTPInfoRsp rsp, Task task, int cmd)
    {
        char TE_NESVC_NEMGR_PROC_ID = '\u0fc9';
        char PROC_ID = '\u0001';
        QAsnGetTTPInfoReq posPortReq = new QAsnGetTTPInfoReq();
        QAsnGetTTPInfoReq sdhPortReq = new QAsnGetTTPInfoReq();
        QAsnGetTTPInfoRsp posPortRsp = new QAsnGetTTPInfoRsp();
        QAsnGetTTPInfoRsp sdhPortRsp = new QAsnGetTTPInfoRsp();
        posPortReq.userID = req.userID;
        sdhPortReq.userID = req.userID;
        posPortReq.attrList = new QAsnTinyIntList(req.attrList);
        sdhPortReq.attrList = new QAsnTinyIntList(req.attrList);

        posPortReq.ttpIndexList = new QAsnTTPIndexList();
        sdhPortReq.ttpIndexList = new QAsnTTPIndexList();
        for (Object ttpIndex : req.ttpIndexList)
        {
            if (ttpIndex instanceof QAsnTTPIndex)
            {
                QAsnTTPIndex ttp = (QAsnTTPIndex)ttpIndex;
                int portDomain = ttp.portID >> 16;
                if (portDomain == 1)
                {
                    sdhPortReq.ttpIndexList.add(ttp);
                }
                else
                {
                    posPortReq.ttpIndexList.add(ttp);
                }
            }
        }
        if (!sdhPortReq.ttpIndexList.isEmpty())
        {
            TEProcID procID = new TEProcID(TE_NESVC_NEMGR_PROC_ID, PROC_ID);
            int errCode = TEASN1CommMgr.sendCommand(procID, sdhPortReq, sdhPortRsp, cmd, TIMEOUT);
            if (errCode != 0)
            {
                LOGGER.error("QAsnGetTTPInfoReq from nesvc failed, errCode=" + errCode);
            }
            rsp.result = sdhPortRsp.result;
            if (!sdhPortRsp.ttpInfoList.isEmpty())
            {
                rsp.ttpInfoList.addAll(sdhPortRsp.ttpInfoList);
            }
        }
        if (!posPortReq.ttpIndexList.isEmpty())
        {
            GetTTPInfoTask qtask = new GetTTPInfoTask();
            qtask.execute(posPortReq, posPortRsp, task);
            if (sdhPortReq.ttpIndexList.isEmpty() || rsp.result == null || rsp.result.isSuccess)
            {
                rsp.result = posPortRsp.result;
            }
            if (!posPortRsp.ttpInfoList.isEmpty())
            {
                rsp.ttpInfoList.addAll(posPortRsp.ttpInfoList);
            }
        }
    }

    //处理OTN SM开销查询
    private void handleOTNSMOhpbyte(QAsnGetTTPInfoReq req, QAsnGetTTPInfoRsp rsp)
    {

        Datainterface inputData = parseQAsnToInputData(req);

        int sfid = 2105851;
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e)
        {
            LOGGER.error("Don't found subfunction(sfid = " + sfid + ") description in " + "Functions description file!");
        }
        if (null == subFunc)
        {
            LOGGER.error("Don't found subfunction(sfid = " + sfid + ") description in " + "Functions description file!");
        }

        try
        {
            if (null != subFunc)
            {
                //  (1) 加载类
                Class<?> cl = Class.forName(subFunc.getClassMapping());
                //  (2) 创建实例
                Object obj = cl.newInstance();
                //  (3) 获取方法
                Method m = cl.getMethod("performBussinessProcess",
                        new Class[] {int.class, SubFunc.class, Datainterface.class, Datainterface.class, String.class,
                                String.class});

                //  (4) 方法调用
                Datainterface outputData = (Datainterface)m.invoke(obj, new Object[] {neID, subFunc, inputData, null,
                        String.valueOf(TaskContext.getUserID()), ""});

                converToRsp(outputData, rsp);
            }
        }
        catch (Exception e)
        {
            LOGGER.error("TEOverheadTask->Fail to invoke method performBussinessProcess ", e);
        }

    }

    private void converToRsp(Datainterface outputData, QAsnGetTTPInfoRsp rsp)
    {
        rsp.result = new QAsnSingleReturn();
        rsp.result.isSuccess = true;
        rsp.result.retCode = 0;
        rsp.ttpInfoList = new QAsnTTPInfoList();
        HashMap<String, QAsnTTPAttrValue> ttpMap = new HashMap<String, QAsnTTPAttrValue>();
        if (outputData.getBussinessParams() != null)
        {
            RowParams[] rowParms = outputData.getBussinessParams().getRowParams();
            int icount = rowParms.length;
            for (int i = 0; i < icount; i++)
            {
                RowParams rowparam = rowParms[i];
                if (rowparam.getRowErrorsCount() == 0)
                {
                    QAsnTTPInfo ttpInfo = new QAsnTTPInfo();
                    int neid = Integer.valueOf(rowparam.getParam("neid").getValue());
                    int slotid = Integer.valueOf(rowparam.getParam("slotid").getValue());
                    int portID = Integer.valueOf(rowparam.getParam("port").getValue());
                    int pathID = Integer.valueOf(rowparam.getParam("path").getValue());
                    int gradeID = Integer.valueOf(rowparam.getParam("grade").getValue());
                    int domain = getDomainType(neID, slotid, portID);
                    int absolutePortID = TEDomainMgr.getAbsolutPort(domain, portID);
                    ttpInfo.ttpIndex.neID = neid;
                    ttpInfo.ttpIndex.shelfID = 0;
                    ttpInfo.ttpIndex.slotID = slotid;
                    ttpInfo.ttpIndex.subSlotID = -1;
                    ttpInfo.ttpIndex.portID = absolutePortID;
                    ttpInfo.ttpIndex.fbTpye = 750;
                    if (pathID > 100)
                    {
                        QAsnOTNLevelPathList list = TEMoToQAsnObjConvertor.getQAsnPathList(pathID);
                        ttpInfo.ttpIndex.location1 = pathID;
                        ttpInfo.ttpIndex.location2 = gradeID;
                        ttpInfo.ttpIndex.location3 = 7;
                        if (list != null)
                        {
                            ttpInfo.ttpIndex.oPathIDList = list;
                        }
                    }
                    else
                    {
                        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotid);
                        ttpInfo.ttpIndex.location1 = pathID;
                        ttpInfo.ttpIndex.location2 = locationMap.get(boardType);
                        ttpInfo.ttpIndex.location3 = 7;
                    }

                    ttpInfo.attribList = new QAsnTTPAttrValueList();

                    String stsrc = String.valueOf(rowparam.getParam("ST_SRC_FLAG").getValue());
                    StringBuilder zero = new StringBuilder("000000000000000000000000000000");

                    String stsink = String.valueOf(rowparam.getParam("ST_SINK_FLAG").getValue());
                    String stuser = String.valueOf(rowparam.getParam("ST_USER_FLAG").getValue());

                    String srsrc = String.valueOf(rowparam.getParam("SR_SRC_FLAG").getValue());
                    String srsink = String.valueOf(rowparam.getParam("SR_SINK_FLAG").getValue());
                    String sruser = String.valueOf(rowparam.getParam("SR_USER_FLAG").getValue());

                    String rsrc = String.valueOf(rowparam.getParam("R_SRC_FLAG").getValue());
                    String rsink = String.valueOf(rowparam.getParam("R_SINK_FLAG").getValue());
                    String ruser = String.valueOf(rowparam.getParam("R_USER_FLAG").getValue());

                    QAsnTTPAttrValue attrValue = new QAsnTTPAttrValue();
                    attrValue.attrId = 270381;
                    attrValue.attrAccess = 0;
                    // 源、宿标识不足30位时补0
                    String stSrcToNBI = stsrc;
                    if (stsrc.length() < 30)
                    {
                        stSrcToNBI = stsrc + zero.substring(stsrc.length());
                    }
                    String stSinkToNBI = stsink;
                    if (stsink.length() < 30)
                    {
                        stSinkToNBI = stsink + zero.substring(stsink.length());

                    }
                    attrValue.attrValue = (stSrcToNBI + stSinkToNBI + stuser).getBytes();

                    attrValue.errCode.isSuccess = true;
                    attrValue.errCode.retCode = 0;
                    ttpInfo.attribList.add(attrValue);

                    QAsnTTPAttrValue attrValueSR = new QAsnTTPAttrValue();
                    attrValueSR.attrId = 270382;
                    attrValueSR.attrAccess = 0;
                    String srSrcToNBI = srsrc;
                    if (srsrc.length() < 30)
                    {
                        srSrcToNBI = srsrc + zero.substring(srsrc.length());
                    }
                    String srSinkToNBI = srsink;
                    if (srsink.length() < 30)
                    {
                        srSinkToNBI = srsink + zero.substring(srsink.length());

                    }
                    attrValueSR.attrValue = (srSrcToNBI + srSinkToNBI + sruser).getBytes();
                    attrValueSR.errCode.isSuccess = true;
                    attrValueSR.errCode.retCode = 0;
                    ttpInfo.attribList.add(attrValueSR);

                    QAsnTTPAttrValue attrValueR = new QAsnTTPAttrValue();
                    attrValueR.attrId = 270383;
                    attrValueR.attrValue = (rsrc + rsink + ruser).getBytes();
                    if (attrValueR.attrValue.length < 1)
                    {
                        attrValueR.attrAccess = 2;// 忽略
                    }
                    else
                    {
                        attrValueR.attrAccess = 1;
                    }
                    attrValueR.errCode.isSuccess = true;
                    attrValueR.errCode.retCode = 0;
                    ttpInfo.attribList.add(attrValueR);

                    String objID = neid + "-" + slotid + "-" + portID + "-" + pathID;
                    ttpMap.put(objID, attrValueR);
                    rsp.ttpInfoList.add(ttpInfo);
                }
                else
                {
                    int retcode = Integer.valueOf(rowparam.getRowErrors(0).getErrorMessage().getErrorcode());
                    int neid = Integer.valueOf(rowparam.getRowErrors(0).getParam("neid").getValue());
                    int slotid = Integer.valueOf(rowparam.getRowErrors(0).getParam("slotid").getValue());
                    int portID = Integer.valueOf(rowparam.getRowErrors(0).getParam("port").getValue());
                    int pathID = Integer.valueOf(rowparam.getRowErrors(0).getParam("path").getValue());
                    String objID = neid + "-" + slotid + "-" + portID + "-" + pathID;

                    QAsnTTPAttrValue attrvalueR = ttpMap.get(objID);
                    if (attrvalueR != null)
                    {
                        attrvalueR.attrValue = "".getBytes(); // 忽略
                        attrvalueR.errCode.isSuccess = false;
                        attrvalueR.errCode.retCode = retcode;
                    }
                }
            }
        }
    }

    private int getDomainType(int neID, int slotID, int portID)
    {
        TETransPort portIndex = new TETransPort(neID, 0, slotID, 0xff, portID);
        Result<TETransPort> portRet = TEOtnQLayerServiceCenter.getTEMOService().getPortByNO(portIndex);
        if (portRet.isSucess() && portRet.getResultObj() != null)
        {
            int domain = TEPortDescription.getInstance().getPortDomain(((TETransPort)portRet.getResultObj()).getPortType());
            return domain;
        }
        return 0;
    }

    private Datainterface parseQAsnToInputData(QAsnGetTTPInfoReq req)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        QAsnTTPIndexList ttpIndexList = req.ttpIndexList;
        int listSize = ttpIndexList.size();
        for (int i = 0; i < listSize; i++)
        {
            QAsnTTPIndex ttpIndex = (QAsnTTPIndex)ttpIndexList.get(i);
            neID = ttpIndex.neID;
            int slotID = ttpIndex.slotID;
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            int portID = ttpIndex.portID;
            if (portID == 0)
            {
                ArrayList<Integer> portList =
                        TEConfigurationDataMgr.getInstance().getBoardPortList(neID, boardType, slotID);
                for (Integer tempPortId : portList)
                {
                    int portId = tempPortId;
                    RowParams rowparams = convertToRowParam(neID, slotID, portId, boardType);
                    bussinessParams.addRowParams(rowparams);
                }
            }
            else
            {
                RowParams rowparams = convertToRowParam(neID, slotID, portID - PORT_ID, boardType);
                bussinessParams.addRowParams(rowparams);

            }
        }
        inputData.setBussinessParams(bussinessParams);
        return inputData;
    }

    private RowParams convertToRowParam(int neID, int slotID, int portId, int boardType)
    {
        RowParams rowparams = new RowParams();
        rowparams.addParam("neid", String.valueOf(neID));
        rowparams.addParam("slotid", String.valueOf(slotID));
        rowparams.addParam("port", String.valueOf(portId));
        rowparams.addParam("attrId", "port");
        rowparams.addParam("attrId", "level");

        rowparams.addParam("attrId", "OTN_SM_ST_TTI");
        rowparams.addParam("attrId", "OTN_SM_SR_TTI");
        rowparams.addParam("attrId", "OTN_SM_R_TTI");
        rowparams.addParam("srcObjType", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        int grade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(boardType);
        //这里根据端口是否支持FLEXRATE来判断是否查询是配置的Grade作为ODU
        boolean isSupportFlexrate =
                TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                        "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");
        if (isSupportFlexrate)
        {
            grade = TEOTNModelDataMgr.getInstance().getGradeFromPort(neID, 0, slotID, portId, boardType);
        }
        // 无法获取grade时根据端口业务类型确定
        if (grade == -1)
        {
            IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();
            TETransPort port = new TETransPort(neID, 0, slotID, 0x0ff, portId);
            int service = getPortAttr(genCfgImpl, port, "W32PORT_ATTR_ST_SERVICETYPE");
            switch (service)
            {
                case 513:
                    grade = 1;
                    break;
                case 514:
                    grade = 2;
                    break;
                case 515:
                    grade = 3;
                    break;
                case 521:
                    grade = 6;
                    break;
                default:
                    break;
            }
        }
        rowparams.addParam("grade", String.valueOf(grade));
        return rowparams;
    }

    private int getPortAttr(IGnlCfgCommonService impl, TETransPort port, String attrName)
    {
        TEOTNPathObj path = new TEOTNPathObj(port);
        path.setPathID(1);
        List<TEGenKey> keylist = new ArrayList<TEGenKey>();
        keylist.add(new TEGenKey(path, attrName));
        Result<Map<TEGenKey, TEGenValue>> genRet = impl.getGnlAttrsFromDB(keylist);
        if (genRet.isSucess() && genRet.getResultObj() != null)
        {
            Set<TEGenKey> keyset = genRet.getResultObj().keySet();
            for (TEGenKey key : keyset)
            {

                String name = key.getAttrName();
                String value = genRet.getResultObj().get(key).getValue();
                if (null == value)
                {
                    continue;
                }
                Integer iValue = Integer.parseInt(value);

                if (name.equals(attrName))
                {
                    return iValue;
                }
            }
        }
        return -1;
    }

    private boolean isOTNSMOverheadAttr(QAsnGetTTPInfoReq req)
    {
        QAsnTTPIndex firstIndex = (QAsnTTPIndex)req.ttpIndexList.iterator().next();
        if (firstIndex.fbTpye == 750
                && (req.attrList.contains(270381) || req.attrList.contains(270382) || req.attrList.contains(270383)))
        {
            req.attrList = new QAsnTinyIntList();
            req.attrList.add(272406);
            req.attrList.add(10006096);
            req.attrList.add(272408);
            return true;
        }
        return false;
    }
}
