/*
 * Sets up eMCA sections on network elements from one request in up to three phases that must run
 * in order: an optional check of existing sections per NE, a delete of every requested section,
 * and a create of every section that is not delete-only and whose delete did not fail. Each phase
 * sends asynchronous messages through the section adapter and then polls an atomic counter until
 * it reaches the number of expected replies or the wait gives up. Message handlers, shared
 * counters and delFailSectionList carry state between phases. Per-section errors and successes
 * collect in the response, and handleWholeErrorCode then derives one overall result code from
 * them.
 */
package com.huawei.nglct.nemgr.e2e.task.emca;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.network.qasn.asnotndynportres.QAsnSectionID;
import com.huawei.network.qasn.asnotndynportres.QAsnSeteMCASectionInfoReq;
import com.huawei.network.qasn.asnotndynportres.QAsnSeteMCASectionInfoRsp;
import com.huawei.network.qasn.asnotndynportres.QAsneMCACpInfo;
import com.huawei.network.qasn.asnotndynportres.QAsneMCACpInfoList;
import com.huawei.network.qasn.asnotndynportres.QAsneMCASectionInfo;
import com.huawei.network.qasn.asnotndynportres.QAsneMCASectionInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.emca.TEeMCASectionIF;
import com.huawei.nglct.nemgr.neadapter.functionadapter.emca.TEeMCASectionNodeObj;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.MsgHandler;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEeMCASetSectionInfoHandler extends TEWNEMgrHandler {
    private static final Logger eMCALogger = TELogFactory.getNormalLogger();

    /**
     * operFlag value meaning delete only: the section is removed and not re-created, so the delete
     * reply has to supply its result.
     */
    private static final int CLEAR_OPER_FLAG = 2;

    /**
     * Bounds each wait loop at 240000 / 200 ms = 1200 polls; divided by 6000 it also gives 40 as
     * the timeout argument of every sendAsyncMessage call.
     */
    private static final int OPER_TIME_OUT_MS = 240000;

    /**
     * NE ID mapped to its distinct section IDs; built only when userID is 0, and its size is the
     * number of verify replies to wait for.
     */
    private HashMap<Integer, ArrayList<String> > neSectionMap;
    /**
     * Each phase waits until its counter reaches the expected count, so every path for a section
     * or NE must raise the matching counter exactly once, either at once or through a handler on
     * reply or timeout.
     */
    private AtomicInteger verifyCount = new AtomicInteger(0);
    private AtomicInteger createCount = new AtomicInteger(0);
    private AtomicInteger deleteCount = new AtomicInteger(0);
    /**
     * Guards reply handling in CreateEMCAMsgHandler; the wait methods lock the handler instance
     * instead, so a thread blocked in a wait does not hold up replies.
     */
    private Object syncObj = new Object();
    /**
     * Sections whose delete failed or timed out; filled during the delete phase and read in the
     * create phase, so deletes must finish before creates start.
     */
    private ArrayList<String> delFailSectionList = new ArrayList<String>();
    
    /**
     * The reply content is ignored: a reply or a timeout each count one NE as checked.
     */
    class VerifyEMCAMsgHandler implements MsgHandler {

        @Override
        public void messageReceived(int neID, List<Operation> oper,
            OperationResult result, int cmdSerial) {
            verifyCount.getAndIncrement();
        }

        @Override
        public void timeout(int neID, int cmdSerial) {
            verifyCount.getAndIncrement();
        }
        

    }
    
    /**
     * Handles the reply to one section's delete or add message; isDelete picks the counter, and
     * operflag makes a delete reply count as the section's final result.
     */
    class CreateEMCAMsgHandler implements MsgHandler {
        private TEeMCASectionIF emcaAdapter;
        private QAsnSectionID sectionID;
        private QAsnSeteMCASectionInfoRsp rsp;
        private boolean isDelete;
        private String qxSectionID;
        private boolean operflag;
        
        public CreateEMCAMsgHandler(TEeMCASectionIF emcaAdapter, QAsnSectionID sectionID,String qxSectionID,  QAsnSeteMCASectionInfoRsp rsp, boolean isDelete, boolean operflag) {
            super();
            this.emcaAdapter = emcaAdapter;
            this.sectionID = sectionID;
            this.rsp = rsp;
            this.isDelete = isDelete;
            this.qxSectionID = qxSectionID;
            this.operflag = operflag;
        }

        @Override
        public void messageReceived(int neID, List<Operation> oper,
            OperationResult result, int cmdSerial) {
            // The counter is raised before the reply is parsed, so an exception during parsing
            // still lets the wait end.
            synchronized (syncObj) {
                if (isDelete) {
                    deleteCount.getAndIncrement();
                } else {
                    createCount.getAndIncrement();
                }
                int errCode = result.retCode;
                if (errCode == 0) {
                    // A create reply, or a delete-only reply, is turned into errors by the
                    // adapter; a plain delete success records nothing because the following create
                    // supplies the result.
                    if (operflag || !isDelete) {
                        List<ErrInfo> getSectionErrInfoList = new ArrayList<ErrInfo>();
                        emcaAdapter.handleAddSectionOperList(oper, sectionID.sequenceID, getSectionErrInfoList);
                        eMCALogger.info("Get getSectionErrInfoList:" + getSectionErrInfoList.toString());
                        fillSectionResult(sectionID,rsp,getSectionErrInfoList);
                    }   
                } else {//业务有错误，业务需要根据error阶段确定是否发送删除。
                    // Listing the section makes processSeteMCASection skip its create.
                    if (isDelete) {
                        delFailSectionList.add(qxSectionID);
                    }
                    fillErrCodeToASN(rsp,sectionID, errCode);
                }
            }
        }

        @Override
        public void timeout(int neID, int cmdSerial) {
            // A timeout counts like a reply and records a fixed error code; a timed-out delete
            // also blocks the create.
            if (isDelete) {
                deleteCount.getAndIncrement();
                delFailSectionList.add(qxSectionID);
            } else {
                createCount.getAndIncrement();
            }

            fillErrCodeToASN(rsp,sectionID, 1091092505);
        }

    }
    
    @Override
    protected int handleRequestImpl(FStruct req, FStruct rsp, TaskMgr tm) {
        TELogFactory.getNormalLogger().info("begin to create seaction,time:" + System.currentTimeMillis());
        // Counters and delFailSectionList are instance fields kept between requests, so they are
        // reset before any message is sent.
        init();
        QAsnSeteMCASectionInfoReq infoReq = (QAsnSeteMCASectionInfoReq) req;
        QAsneMCASectionInfoList sectionInfoList = infoReq.sectionInfoList;
        if (infoReq.userID == 0) {// 校验各网元上的section
            neSectionMap = new HashMap<Integer, ArrayList<String> >();
            verifyeMCASectionInfo(sectionInfoList);
            int allSize = neSectionMap.size();
            // The verify wait target is the number of NEs, not sections, since one check is sent
            // per NE.
            waitVerifyMessageEnd(allSize , "Verify EMCA");
        }
        QAsnSeteMCASectionInfoRsp setRsp = (QAsnSeteMCASectionInfoRsp) rsp;       
        for (int i = 0; i < sectionInfoList.size(); i++) {
            QAsneMCASectionInfo sectionInfo = (QAsneMCASectionInfo) sectionInfoList.get(i);
            TELogFactory.getE2ELogger().debug("TEeMCASetSectionInfoHandler for QAsneMCASectionInfo:" + TEAsn1Util.getAsn1String(sectionInfo));            
            seteMCASectionInfo(TEeMCASectionUtil.getNEFromQAsnSectionID(sectionInfo.sectionID),
                sectionInfo.sectionID, sectionInfo.eMCACpInfoList, setRsp,sectionInfo.operFlag, true );
        }
        // Every section raises deleteCount exactly once, so the target is the list size.
        waitDeleteMessageEnd(sectionInfoList.size() , "Delete EMCA");
        for (int i = 0; i < sectionInfoList.size(); i++) {
            QAsneMCASectionInfo sectionInfo = (QAsneMCASectionInfo) sectionInfoList.get(i);
            seteMCASectionInfo(TEeMCASectionUtil.getNEFromQAsnSectionID(sectionInfo.sectionID),
                sectionInfo.sectionID, sectionInfo.eMCACpInfoList, setRsp,sectionInfo.operFlag, false);
        }
        // Sections whose delete failed are skipped but still bump createCount, so this wait ends
        // once every sent create has replied or timed out.
        waitCreateMessageEnd(sectionInfoList.size(), "Create EMCA");
        // Runs after the create wait, so it sees the errors and successes that replies have filled
        // in by then.
        handleWholeErrorCode(sectionInfoList,setRsp);
        TELogFactory.getNormalLogger().info("end to create seaction,time:" + System.currentTimeMillis());
        return 0;
    }

    private void init() {
        verifyCount.set(0);
        createCount.set(0);
        deleteCount.set(0);
        delFailSectionList.clear();
    }
    
    /**
     * Groups section IDs by NE without duplicates; for example sections A, B, A on NE 5 give {5:
     * [A, B]}, and one check is sent for that NE.
     */
    private void verifyeMCASectionInfo(QAsneMCASectionInfoList sectionInfoList) {
        int size = sectionInfoList.size();
        for (int i = 0; i < size; i++) {
            QAsneMCASectionInfo sectionInfo = (QAsneMCASectionInfo) sectionInfoList.get(i);
            int neID = sectionInfo.sectionID.sectionID.neID;
            String qxSectionID = TEeMCASectionUtil.getSectionFromQAsnSectionID(sectionInfo.sectionID);
            ArrayList<String> sectionList = neSectionMap.get(neID);
            if (sectionList == null) {
                sectionList = new ArrayList<String>();
                neSectionMap.put(neID, sectionList);
            }
            if (!sectionList.contains(qxSectionID)) {
                sectionList.add(qxSectionID);
            }
        }
        setVerifyEmcaSection(neSectionMap);
    }
    /**
     * Each NE counts once: at once when it has no adapter, login fails or no check operations are
     * built, otherwise when the verify handler gets a reply or timeout.
     */
    private void setVerifyEmcaSection(HashMap<Integer, ArrayList<String> > neSectionMap) {
        
        Iterator<Map.Entry<Integer, ArrayList<String>>> it =  neSectionMap.entrySet().iterator(); 
        while(it.hasNext()){
            Map.Entry<Integer, ArrayList<String>> entry = it.next();
            Integer neid = entry.getKey();
            ArrayList<String> secList =  entry.getValue();
            TEeMCASectionIF emcaAdapter = TEeMCASectionUtil.findeMCASectionAdapter(neid);
            if (emcaAdapter == null) {
                verifyCount.getAndIncrement();
                continue;
            }
            TENE sinkNe = TENEListMgr.getInstance().getNE(neid);
            Map<Integer, Integer> loginResult = loginSinkNE(sinkNe);
            // An NE absent from the login result keeps errCode 0 and is treated as logged in.
            int errCode = 0;
            if (loginResult.containsKey(neid)) {
                errCode = loginResult.get(neid);
            }
            if (errCode == 0) {
                List<Operation> checkOper = (List<Operation>) emcaAdapter.getCheckSectionOperList(sinkNe,secList);
                if (checkOper == null || checkOper.isEmpty()) {
                    verifyCount.getAndIncrement();
                    continue;
                }
                VerifyEMCAMsgHandler msgHandler = new VerifyEMCAMsgHandler();
                emcaAdapter.sendAsyncMessage(sinkNe.getNEID(), checkOper,msgHandler,OPER_TIME_OUT_MS/6000);
            } else {//login fail
                verifyCount.getAndIncrement();
            }
        }
    }
    
    
    /**
     * A section fails when any error entry matches it with a nonzero code. Mixed results give the
     * partial-failure code, all succeeded gives 0, and none succeeded gives the all-failed code.
     * For example, three sections with one failed give 1090650121. An empty list has no success
     * and so also gets the all-failed code.
     */
    private void handleWholeErrorCode(QAsneMCASectionInfoList sectionInfoList,QAsnSeteMCASectionInfoRsp setRsp) {
        int errCode = 0;
        boolean hasFailed = false;
        boolean hasSucess = false;
        for (int i = 0; i < sectionInfoList.size(); i++) {
            QAsnSectionID reqSectionID = ((QAsneMCASectionInfo) sectionInfoList.get(i)).sectionID;
            boolean isSectionFailed = false;
            if(setRsp.result.errList != null)
            {
                for(int j = 0;j < setRsp.result.errList.size();j++) {
                    // Matches by objID containing the sequenceID, which is the ID fillErrCodeToASN
                    // places in each ErrInfo.
                    if(((QAsnErrInfo)setRsp.result.errList.get(j)).objID.contains(reqSectionID.sequenceID)
                        && (((QAsnErrInfo)setRsp.result.errList.get(j)).errCode != 0))
                    {
                        isSectionFailed = true;
                        hasFailed = true;
                        break;
                    }
                }
            }
            
            if(!isSectionFailed) {
                hasSucess = true;
            }
        }
        if(hasFailed && hasSucess) {
            errCode = 1090650121;
        } else if (hasSucess) {
            errCode = 0;
        } else {
            errCode = 1090650122;
        }
        setRsp.result.result = errCode;
    }
    
    /**
     * Sends the delete or add for one section. Every branch raises the counter of the current
     * phase exactly once, either here on a null NE, missing adapter or failed login, or later in
     * the handler of the message sent.
     */
    private void seteMCASectionInfo(TENE sinkNe,QAsnSectionID sectionID,QAsneMCACpInfoList eMCACpNodeList,
        QAsnSeteMCASectionInfoRsp rsp, Integer operFlag, boolean isDelete) {
        int errCode = 0;
        if (sinkNe != null) {
            TEeMCASectionIF emcaAdapter = TEeMCASectionUtil.findeMCASectionAdapter(sinkNe.getNEID());
            if (emcaAdapter == null) {
                if (isDelete) {
                    deleteCount.getAndIncrement();
                } else {
                    createCount.getAndIncrement();
                }
                fillErrCodeToASN(rsp, sectionID, 1090646028);
                return;
            }
            Map<Integer, Integer> loginResult = loginSinkNE(sinkNe);
            errCode = 0;
            if (loginResult.containsKey(sinkNe.getNEID())) {
                errCode = loginResult.get(sinkNe.getNEID());
            }          
            if (errCode == 0) {
                if (isDelete) {
                    processDeleteMCASection(sinkNe, sectionID, eMCACpNodeList, rsp, emcaAdapter,operFlag);
                } else {
                    processSeteMCASection(sinkNe, sectionID, eMCACpNodeList, rsp, emcaAdapter,operFlag);
                }
                return;
            } else {
                if (isDelete) {
                    deleteCount.getAndIncrement();
                } else {
                    createCount.getAndIncrement();
                }
                fillErrCodeToASN(rsp, sectionID, errCode);
                return;
            }
        } else {
            if (isDelete) {
                deleteCount.getAndIncrement();
            } else {
                createCount.getAndIncrement();
            }
            eMCALogger.info("Input null tene!");
            errCode = 1090596385;
            fillErrCodeToASN(rsp, sectionID, errCode);
            return;
        }
    }

    /**
     * The delete is sent whatever operFlag holds; operFlag only decides whether its reply is taken
     * as the section's result.
     */
    private void processDeleteMCASection(TENE sinkNe,QAsnSectionID sectionID,QAsneMCACpInfoList cpNodeList,
        QAsnSeteMCASectionInfoRsp rsp, TEeMCASectionIF emcaAdapter, Integer operFlag) {
        String qxSectionID = TEeMCASectionUtil.getSectionFromQAsnSectionID(sectionID);
        List<Operation> deloper = (List<Operation>) emcaAdapter.getDelSectionOperList(sinkNe, qxSectionID);
        boolean isDeleteFlag = (null != operFlag && CLEAR_OPER_FLAG == operFlag) ? true : false;
        CreateEMCAMsgHandler msgHandler = new CreateEMCAMsgHandler(
            emcaAdapter, sectionID, qxSectionID, rsp, true, isDeleteFlag);
        emcaAdapter.sendAsyncMessage(sinkNe.getNEID(), deloper,msgHandler,OPER_TIME_OUT_MS/6000);
    }
    
    /**
     * Sends the add for one section unless it is delete-only or its delete failed; both skips
     * still raise createCount so the create wait can finish.
     */
    private void processSeteMCASection(TENE sinkNe,QAsnSectionID sectionID,QAsneMCACpInfoList eMCACpNodeList,
        QAsnSeteMCASectionInfoRsp rsp, TEeMCASectionIF emcaAdapter, Integer operFlag) {
        try {
            String qxSectionID = TEeMCASectionUtil.getSectionFromQAsnSectionID(sectionID);           
            if (null != operFlag && CLEAR_OPER_FLAG == operFlag) {
                // A delete-only section gets its result from the delete reply, so no add is sent.
                createCount.getAndIncrement();
                return;
            }
            // A section whose delete failed is skipped and only counts toward the create wait.
            if (delFailSectionList.isEmpty() || !delFailSectionList.contains(qxSectionID) ) {
                List<TEeMCASectionNodeObj> nodList = buildSectionNode(eMCACpNodeList, qxSectionID);
                List<Operation> addoper = (List<Operation>) emcaAdapter.getAddSectionOperList(sinkNe, nodList);
                CreateEMCAMsgHandler msgHandler = new CreateEMCAMsgHandler(emcaAdapter, sectionID, qxSectionID, rsp, false, false);
                emcaAdapter.sendAsyncMessage(sinkNe.getNEID(), addoper,msgHandler,OPER_TIME_OUT_MS/6000);
            } else {
                createCount.getAndIncrement();
            }
        } catch (Exception e) {
            // Counts the section and records an error so an exception neither holds the create
            // wait nor leaves the section without a result.
            createCount.getAndIncrement();
            TELogFactory.getNormalLogger().error("processSeteMCASection failed!",e);
            fillErrCodeToASN(rsp, sectionID, 1090646033);
        }      
    }
    
    /**
     * Builds one node per CP entry that passes the port filter, all tagged with the same section
     * ID.
     */
    private List<TEeMCASectionNodeObj> buildSectionNode(QAsneMCACpInfoList eMCACpNodeList, String sectionID) {
        int length = eMCACpNodeList.size();
        List<TEeMCASectionNodeObj> nodeObjList = new ArrayList<TEeMCASectionNodeObj>(length);
        
        for (int i = 0; i < length; i++) {
            TEeMCASectionNodeObj nodeObj = new TEeMCASectionNodeObj();
            QAsneMCACpInfo cpInfo = (QAsneMCACpInfo) eMCACpNodeList.get(i);
            nodeObj.setSectionID(sectionID);
            // totalNum is the size of the input list, set before any entry is filtered out.
            nodeObj.setTotalNum(length);
            int port = TEConfigurationDataMgr.getPortRelativeID(cpInfo.portIndex.portID);
            
            boolean isSupportPNPAttr = TESpecialAttrMgr.getInstance().isCPSupportByType(cpInfo.cpType, 
                "TE_FUNC_CFG_WDM_OXC", "CPATTR_EMCA_ADD_SECTION_NODETYPE");
            // CP types without the nodetype attribute are always kept; those with it are kept only
            // when portCheck lists their port.
            if (!isSupportPNPAttr || portCheck(cpInfo.cpType, port)) {
                nodeObj.setwPort(port);
                // Only objType 2 gets a type computed from the board type; 1 and any other value
                // get 0.
                if (cpInfo.objType == 1) {
                    nodeObj.setNodeType(0);
                } else if (cpInfo.objType == 2) {
                    nodeObj.setNodeType(TEeMCANodeType.getNodeType(cpInfo.cpType, nodeObj));
                } else {
                    nodeObj.setNodeType(0);
                }
                nodeObj.setNodePos(cpInfo.sequenceNo);
                nodeObj.setSessionNodeId(cpInfo.portIndex.neID);
                nodeObj.setwSlot(TEBoardUtil.neToSlotIDNM(TEBoardUtil.convertShelfID(cpInfo.portIndex.shelfID), cpInfo.portIndex.slotID));
                nodeObj.setwBdtype(cpInfo.cpType);
                nodeObj.setBySubBdType(cpInfo.otherEndNo);
                // otherEndNo 0 means no far end, so the relative ID of port 0 is used instead of
                // reading otherEndPort.
                if (cpInfo.otherEndNo == 0) {
                    nodeObj.setOtherEndPort(TEConfigurationDataMgr.getPortRelativeID(0));
                } else {
                    nodeObj.setOtherEndPort(TEConfigurationDataMgr.getPortRelativeID(cpInfo.otherEndPort.portID));
                }
                nodeObjList.add(nodeObj);
            }
        }
        
        return nodeObjList;
    }
    
    
    /**
     * True when the board type's attribute list holds the port as a decimal string; port 3 matches
     * the entry "3".
     */
    private boolean portCheck(int boardType, int port) {
        List<String> ports = TESpecialAttrMgr.getInstance().getCPAttrDescripByType(
                boardType, "TE_FUNC_CFG_WDM_UNIT", "CPATTR_EMCA_ADD_SECTION_NODETYPE").getListValue();
        return ports.contains(String.valueOf(port));
    }

    /**
     * Any adapter error goes to the error list; only a reply with no errors adds the section to
     * sectionIDList as a success.
     */
    private void fillSectionResult(QAsnSectionID sectionID ,QAsnSeteMCASectionInfoRsp rsp,List<ErrInfo> errInfoList) {
        if (!errInfoList.isEmpty()) {
            if (rsp.result.errList == null) {
                rsp.result.errList = new QAsnErrInfoList();
            }
            rsp.result.errList.addAll(super.constructErrList(errInfoList));
        } else {
            rsp.sectionIDList.add(sectionID);
        }
    }
    
    /**
     * The error list is created on first use; the sequenceID set as object ID is what
     * handleWholeErrorCode later matches against.
     */
    private void fillErrCodeToASN(QAsnSeteMCASectionInfoRsp rsp, QAsnSectionID sectionID, int errCode) {
        ErrInfo teErrInfo = new ErrInfo(sectionID.sequenceID, errCode);
        if (rsp.result.errList == null) {
            rsp.result.errList = new QAsnErrInfoList();
        }
        rsp.result.errList.add(super.constructErr(teErrInfo));
        eMCALogger.info("QAsnSeteMCASectionInfoRsp errinfo:" + teErrInfo.toString());
    }
    

    
    protected boolean isLogReq() {
        boolean isLog = false;
        return isLog;
    }
       
    /**
     * Polls every 200 ms until verifyCount reaches allSize, giving up after 1200 polls (about 240
     * s). An interrupted sleep is logged and the loop goes on without counting that round. The
     * method returns in both cases, so later phases run even if some replies are still due.
     */
    private synchronized void waitVerifyMessageEnd(int allSize , String desc) {
        int tmpCount = 0;
        
        while (true) {
            try {
                if(verifyCount.get() >= allSize) {
                    TELogFactory.getE2ELogger().debug(desc + "-> All cmdCode finished! Count = " + allSize);
                    break;
                }
                Thread.sleep(200L);
                // 最多等待4分钟
                if (++tmpCount >= OPER_TIME_OUT_MS / 200) {
                    TELogFactory.getE2ELogger().error(desc + "force terminate. Wait times = " + tmpCount);
                    break;
                }
            } catch (InterruptedException e) {
                TELogFactory.getE2ELogger().debug(desc + " Sleep Error.");
            }          
        }     
    }


    /**
     * Same polling as waitVerifyMessageEnd, on deleteCount.
     */
    private synchronized void waitDeleteMessageEnd(int allSize , String desc) {
        int tmpCount = 0;        
        while (true) {
            try {
                if(deleteCount.get() >= allSize) {
                    TELogFactory.getE2ELogger().debug(desc + "-> All cmdCode finished! Count = " + allSize);
                    break;
                }
                Thread.sleep(200L);
                // 最多等待4分钟
                if (++tmpCount >= OPER_TIME_OUT_MS / 200) {
                    TELogFactory.getE2ELogger().error(desc + "force terminate. Wait times = " + tmpCount);
                    break;
                }
            } catch (InterruptedException e) {
                TELogFactory.getE2ELogger().debug(desc + " Sleep Error.");
            }          
        }     
    }
    
    /**
     * Same polling as waitVerifyMessageEnd, on createCount.
     */
    private synchronized void waitCreateMessageEnd(int allSize , String desc) {
        int tmpCount = 0;        
        while (true) {
            try {
                if(createCount.get() >= allSize) {
                    TELogFactory.getE2ELogger().debug(desc + "-> All cmdCode finished! Count = " + allSize);
                    break;
                }
                Thread.sleep(200L);
                // 最多等待4分钟
                if (++tmpCount >= OPER_TIME_OUT_MS / 200) {
                    TELogFactory.getE2ELogger().error(desc + "force terminate. Wait times = " + tmpCount);
                    break;
                }
            } catch (InterruptedException e) {
                TELogFactory.getE2ELogger().debug(desc + " Sleep Error.");
            }          
        }     
    }
}
