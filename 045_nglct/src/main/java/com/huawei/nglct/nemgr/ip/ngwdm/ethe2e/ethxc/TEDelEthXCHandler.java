/*
 * Deletes a batch of Ethernet cross-connections, which are either VB links or EVPL services, and
 * records errors for each item plus an overall result. handleRequestImpl connects to each NE in
 * the request, validates each item, and hands valid ones to delEthXC. delEthXC sends VB links to
 * TEE2EDelVBLink and everything else to delEVPL. delEVPL checks the operation status, deletes from
 * the NE only when the item is active (through delEvplFromNENoDB, which sends one row per stored
 * link to a version-specific bean kept away from the database), then removes the record from the
 * container. Items that are deleted are gathered into one delete notification, which is sent after
 * the loop.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipservice.QAsnDelEthXCReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnDelEthXCRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ECheckEmpty;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ECheckXC;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ECreateError;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2EGlobalErrCode;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELog;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELogEVPL;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vblink.TEE2EDelVBLink;
import com.huawei.nglct.nemgr.ip.ngwdm.service.TEEVPLMgmtSuper;
import com.huawei.nglct.nemgr.ip.ngwdm.service_v2r6c01.TEEVPLMgmt;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLContainer;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLMOPO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEDelEthXCHandler extends TEWNEMgrHandler
{
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * 描述:<br>
     *  删除网口、VCTrunk、VB链路
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        // A null request or response is logged, and 0 is returned without writing anything to the
        // response.
        if (null == qReq || null == qRsp)
        {
            e2eLogger.error("qReq or qRsp is null!");
            return 0;
        }

        final String FUNC_NAME = "TEDelEthXCHandler.handleRequestImpl";
        
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        
        QAsnDelEthXCReq req = (QAsnDelEthXCReq) qReq;
        QAsnDelEthXCRsp rsp = (QAsnDelEthXCRsp) qRsp;

        // When the item list is reported empty, the method returns before errList is created, so
        // rsp.result.errList is left as it was.
        if (TEEthE2ECheckEmpty.isListEmpty(req.xcInfoList, FUNC_NAME, "req.xcInfoList"))
        {
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }

        // errList must exist before connectSBIForNE runs, because errors are written into it
        // there; the returned NE ID set is then given to isXCValid for every item.
        rsp.result.errList = new QAsnErrInfoList();

        Set<Integer> normalNEIDSet = TEEthXCUtil.connectSBIForNE(req.xcInfoList, rsp.result.errList);

        QAsnEthXCInfo asnXC = null;
        QAsnErrInfoList tempErrInfoList = null;
        QAsnEthXCInfoList notifyInfoList = new QAsnEthXCInfoList();

        // Both flags start true. A failed item clears isAllSuccess and a deleted item clears
        // isAllFail, so a mixed batch ends with both false; setGlobalErrCode turns the pair into
        // the overall result.
        boolean isAllSuccess = true;
        boolean isAllFail = true;
        int retCode = 0;
        
        int len = req.xcInfoList.size();
        
        for (int i = 0; i < len; i++)
        {
            asnXC = (QAsnEthXCInfo) req.xcInfoList.get(i);

            // xcIndex有效性检查
            if (!TEEthE2ECheckXC.isXCValid(asnXC, normalNEIDSet, rsp.result, FUNC_NAME))
            {
                // Invalid items are skipped and only clear isAllSuccess; isXCValid is given
                // rsp.result directly.
                isAllSuccess = false;
                continue;
            }

            // 删除网口、VCTRUNK、VB链路
            tempErrInfoList = new QAsnErrInfoList();
            // A fresh error list per item means addSerialID prefixes only this item's errors, not
            // earlier items' errors or connection errors already in rsp.result.errList.
            retCode = delEthXC(asnXC, tempErrInfoList);
            addSerialID(asnXC.xcAttr.serialID, tempErrInfoList);
            rsp.result.errList.addAll(tempErrInfoList);

            // Only a zero return counts as success. Only then is the item queued for notification
            // and its E-Line OAM deleted.
            if (0 == retCode)
            {
                notifyInfoList.add(asnXC);
                TEEthServiceOAMUtil.deleteElineOAM(asnXC.xcIndex.neID, asnXC.xcIndex.slotID, asnXC.xcIndex.xcID);
                isAllFail = false;
            }
            else
            {
                TEEthE2ELogEVPL.log4Ego(FUNC_NAME, "delete eth xc fail!", asnXC);
                isAllSuccess = false;
            }
        }

        // 发送网口业务删除通知
        if (!notifyInfoList.isEmpty())
        {
            // One notification carries every deleted item, and none is sent when nothing was
            // deleted.
            TEEthXCNoticeMgr.sendDelNtf(notifyInfoList);
        }

        TEEthE2EGlobalErrCode.setGlobalErrCode(rsp.result, isAllSuccess, isAllFail);

        TEEthE2ELog.logFuncEnd(FUNC_NAME);

        // Always returns 0; the real outcome is carried in rsp.result.
        return 0;
    }

    /**
     * 在每条错误信息的对象ID前加入序列号
     */
    private void addSerialID(int serialID, QAsnErrInfoList tempErrInfoList)
    {
        // Example: with serialID 7, an error whose objID is [3, 5] ends up with objID [7, 3, 5]. A
        // new list is built and assigned, not inserted into the old one.
        QAsnErrInfo asnErrInfo = null;
        QAsnTinyIntList objIDList = null;

        int len = tempErrInfoList.size();

        for (int i = 0; i < len; i++)
        {
            asnErrInfo = (QAsnErrInfo) tempErrInfoList.get(i);

            objIDList = new QAsnTinyIntList();
            objIDList.add(serialID);

            for (int j = 0, lenj = asnErrInfo.objID.size(); j < lenj; j++)
            {
                objIDList.add(asnErrInfo.objID.get(j));
            }

            asnErrInfo.objID = objIDList;
        }
    }

    /**
     * Request logging follows TEEthXCUtil's debug setting, while responses are always logged.
     */
    protected boolean isLogReq()
    {
        return TEEthXCUtil.isLogOnDebug();
    }
    
    protected boolean isLogRsp()
    {
        return true;
    }

    /**
     * 删除VB链路或EVPL
     */
    private static int delEthXC(QAsnEthXCInfo asnXC, QAsnErrInfoList asnErrList)
    {
        // Items that TEEthXCUtil recognises as VB links go to TEE2EDelVBLink; any other item is
        // handled as an EVPL.
        if (TEEthXCUtil.isVBLink(asnXC))
        {
            List<QAsnEthXCInfo> delSuccXCList = new ArrayList<QAsnEthXCInfo>();
            return TEE2EDelVBLink.delVBLink(asnXC, asnErrList, delSuccXCList);
        }
        else
        {
            int rc = delEVPL(asnXC, asnErrList);
            return rc;
        }
    }

    /**
     * 从数据库和网元删除EVPL
     */
    private static int delEVPL(QAsnEthXCInfo asnEVPL, QAsnErrInfoList rspErrInfoList)
    {
        final String FUNC_NAME = "TEDelEthXCHandler.delEVPL";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        int retCode = 0;
        int neID = asnEVPL.xcIndex.neID;
        int slotID = asnEVPL.xcIndex.slotID;
        // The container is looked up once and passed to the status check, the NE deletion and the
        // DB removal, so all three work on the same object.
        TEEtherEVPLContainer container = TEEthXCUtil.getContainer(neID, slotID);
        // 检查操作状态
        retCode = TEEthE2ECheckXC.checkXCStatus(FUNC_NAME, asnEVPL, container);
        
        // A nonzero status code is turned into an error entry here. NE deletion failures further
        // on are added to the list by delEvplFromNENoDB itself.
        if (0 != retCode)
        {
            rspErrInfoList.addAll(TEEthE2ECreateError.createQAsnErrInfo(retCode, asnEVPL));
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }

        // 网元删除
        // 如果是非激活状态，则网元删除任务不用执行
        int isActive = asnEVPL.xcAttr.isActive;
        // Items whose isActive differs from FLAG_ACTIVE skip the NE step and are only removed from
        // the container.
        if (TEEthXCConstants.FLAG_ACTIVE == isActive)
        {
            List<Integer> delLinkIDList = new ArrayList<Integer>();
            retCode = delEvplFromNENoDB(neID, asnEVPL, rspErrInfoList, delLinkIDList, container);
            
            // When NE deletion fails the method returns at once, so removeEVPLFromDB is not called
            // and the record stays in the container.
            if (0 != retCode)
            {
                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                return retCode;
            }
        }

        // 去EVPLContainer中删除对应的EVPLMO
        retCode = TEEthXCUtil.removeEVPLFromDB(asnEVPL, container);
        // A removal failure is reported even when the NE deletion before it returned 0.
        if (0 != retCode)
        {
            rspErrInfoList.addAll(TEEthE2ECreateError.createQAsnErrInfo(retCode, asnEVPL));
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return retCode;
    }

    /**
     * 删除evpl link
     */
    public static int delEvplFromNENoDB(int neID, QAsnEthXCInfo xcInfo, QAsnErrInfoList rspErrInfoList, List<Integer> delLinkIDList, TEEtherEVPLContainer container)
    {
        // Deletes an EVPL's links from the NE only, without touching the database. A null xcInfo,
        // error list or link-ID list returns 1090646019 before the function-begin log.
        if (null == xcInfo)
        {
            e2eLogger.error("xcInfo is null!");
            return 1090646019;
        }

        if (null == rspErrInfoList)
        {
            e2eLogger.error("rspErrInfoList is null!");
            return 1090646019;
        }

        if (null == delLinkIDList)
        {
            e2eLogger.error("delLinkIDList is null!");
            return 1090646019;
        }

        final String FUNC_NAME = "TEDelEthXCHandler.delEvplFromNENoDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        int retCode = 0;
        int slotID = xcInfo.xcIndex.slotID;

        // The same sfid is used to pick the bean version in getDelEVPLBeanNoDB and to build the
        // SubFunc.
        int sfid = getDelEVPLCmd();
        TENEMgrInterface bean = getDelEVPLBeanNoDB(neID, sfid);
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, sfid);

        // A null SubFunc aborts before any links are read from the container.
        if (null == subFunc)
        {
            TEEthE2ELogEVPL.logSubFuncNullError(xcInfo, FUNC_NAME);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 1090646019;
        }

        List<QAsnEthXCInfo> unDirXCInfoList = new ArrayList<QAsnEthXCInfo>();
        // The stored links for this item are read from the container, and each one becomes one row
        // of the NE request.
        List<TEEtherEVPLMOPO> evplPOList = TEEthXCUtil.getEVPLMOFromDB(xcInfo, unDirXCInfoList, container);
        
        // With no stored link nothing is sent to the NE. This path adds its own error entry, while
        // the exception and null-output paths below only log.
        if (evplPOList.isEmpty())
        {
            TEEthE2ELogEVPL.logLinkNullInDBError(xcInfo, FUNC_NAME);
            rspErrInfoList.addAll(TEEthE2ECreateError.createQAsnErrInfo(1090598186, xcInfo));
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 1090598186;
        }

        // Link IDs are added before the NE call, so the caller's list holds them even if that call
        // fails.
        for (TEEtherEVPLMOPO moEVPL : evplPOList)
        {
            delLinkIDList.add(moEVPL.getIDNE());
        }

        // 删除evpl实体
        Datainterface inputData = createDataInterface(sfid, xcInfo, evplPOList);
        Datainterface outputData = null;

        try
        {
            // Any exception from the bean is caught, logged and mapped to 1090646019.
            outputData = bean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        }
        catch (Exception e)
        {
            TEEthE2ELogEVPL.logExceptionError(xcInfo, FUNC_NAME, e);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 1090646019;
        }
        if (null == outputData)
        {
            TEEthE2ELogEVPL.logOutputDataError(xcInfo, FUNC_NAME, inputData);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 1090646019;
        }

        // The NE result code arrives as a string inside the error message; Integer.parseInt throws
        // NumberFormatException if it is not numeric.
        retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != retCode)
        {
            // On failure, row errors are printed and fillErrorToRsp copies them into
            // rspErrInfoList, tagged with neID and slotID.
            TEEthE2ELogEVPL.logDelFromNEFailError(xcInfo, FUNC_NAME, inputData);
            TEE2EVBUtil.printRowError(outputData);
            TEEthXCUtil.fillErrorToRsp(neID, slotID, outputData, rspErrInfoList);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        
        return retCode;
    
    }

    /**
     * EVPL_VERSION_V2R6C01 selects the service_v2r6c01 implementation, and any other version
     * selects the one in service. Both anonymous subclasses turn off operation logging and the
     * save and delete to the database, so the bean acts on the NE only and delEVPL handles the
     * container.
     */
    private static TENEMgrInterface getDelEVPLBeanNoDB(int neID, int sfid)
    {
        TENEMgrInterface bean = null;
        int codeVersion = TEEthXCUtil.getEVPLCodeVersion(neID, sfid);
        TEEVPLMgmtSuper teevplms = null;
        // 按EVPL体系版本选择实现
        if (TEEthXCConstants.EVPL_VERSION_V2R6C01 == codeVersion)
        {
            teevplms = new TEEVPLMgmt() 
            {
                public boolean isNeedOperationlog()
                {
                    // 添删除EVPL连接无需记录操作、安全日志
                    return false;
                }

                protected boolean isSaveEVPLToDB()
                {
                    return false;
                }

                protected boolean isDelEVPLFromDB()
                {
                    return false;
                }
            };

        }
        else
        {
            teevplms = new com.huawei.nglct.nemgr.ip.ngwdm.service.TEEVPLMgmt() 
            {
                public boolean isNeedOperationlog()
                {
                    // 添删除EVPL连接无需记录操作、安全日志
                    return false;
                }

                protected boolean isSaveEVPLToDB()
                {
                    return false;
                }

                protected boolean isDelEVPLFromDB()
                {
                    return false;
                }
            };

        }
        bean = (TENEMgrInterface) teevplms;
        return bean;
    }

    /**
     * This fixed sub-function ID is the only command delEvplFromNENoDB uses, both for the version
     * lookup and for the SubFunc.
     */
    private static int getDelEVPLCmd()
    {
        int sfid = 0x202D1C;
        return sfid;
    }

    /**
     * Builds one row per stored link. Each row carries the item's neID and slotID plus that link's
     * NE ID and activate state, all as strings. Example: two links on NE 5, slot 3 give two rows
     * that share neID "5" and slotID "3" and differ in linkID and isactive.
     */
    private static Datainterface createDataInterface(int sfid, QAsnEthXCInfo ethXCInfo, List<TEEtherEVPLMOPO> evplPOList)
    {
        Datainterface inputData = new Datainterface();
        int neID = ethXCInfo.xcIndex.neID;
        int slotID = ethXCInfo.xcIndex.slotID;

        BussinessParams bussiness = new BussinessParams();
        
        inputData.setBussinessParams(bussiness);

        RowParams rowparams = null;
        Param param = null;

        int len = evplPOList.size();
        
        for (int i = 0; i < len; i++)
        {
            rowparams = new RowParams();
            
            param = new Param("neID", String.valueOf(neID));
            rowparams.addParam(param);
            param = new Param("slotID", String.valueOf(slotID));
            rowparams.addParam(param);
            param = new Param("linkID", String.valueOf(evplPOList.get(i).getIDNE()));
            rowparams.addParam(param);
            param = new Param("isactive", String.valueOf(evplPOList.get(i).getActivateState()));
            rowparams.addParam(param);

            bussiness.addRowParams(rowparams);
        }

        return inputData;
    }
}
