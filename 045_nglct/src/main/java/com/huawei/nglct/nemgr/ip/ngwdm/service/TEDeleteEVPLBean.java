/*
 * Removes EVPL links from a board's stored container after the device replies to delete
 * operations, announces the successful deletions, and then passes the operations on to the parent
 * bean. handleMessage reads the slot from the request rows and runs the database step first. That
 * step can overwrite an operation's fault code when removal from the container fails. The notice
 * step then runs and collects only operations whose code is still "0", so a link that failed to
 * leave the container is left out of the notification. getDetailStr separately builds the
 * operation-log text for one row from a resource file chosen by the system language.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCNoticeMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TEEVPLMgmtDBHander;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TEEthE2EUnActiveEVPLMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLContainer;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Both the database and notification steps are enabled through protected hooks that default to the
 * system's integrated status, so subclasses can change either one alone.
 */
public class TEDeleteEVPLBean extends TENEExplorerBean
{
    /**
     * Shared by all instances; used only when a board's container cannot be found.
     */
    private static final Logger e2elogger = TELogFactory.getE2ELogger();
    
    public TEDeleteEVPLBean()
    {
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // inputData is inherited state, so this bean must have its business input set before
        // handleMessage is called.
        int slotID = TEEthE2EUnActiveEVPLMgr.getSlotIDFromRow(
                inputData.getBussinessParams().getRowParamList());
        
        // Must stay before the notice step, because it rewrites fault codes that the notice step
        // and the parent handler read.
        handleDelDBMessage(neid, slotID, operationList, isDelEVPLFromDB());
        handleDelNoticeMessage(neid, slotID, operationList, isNeedSendDeleteNtf());
        
        // Runs after both steps, so the parent sees any fault codes rewritten by the database
        // step.
        super.handleMessage(neid, operationList, subfunc);
    }
    
    private void handleDelNoticeMessage(int neID, int slotID, List<Operation> operationList,  boolean isDelNotice)
    {
        // An empty list returns before any notification is sent, even when notices are enabled.
        if (operationList.isEmpty())
        {
            return;
        }
        
        int linkID = -1;
        
        List<Integer> delSuccLinkIDList = new ArrayList<Integer>();
        
        for (Operation oper : operationList)
        {
            // Only the first fault of the first output is checked, and it is compared as the
            // string "0"; any other code excludes the operation.
            if ("0".equals(oper.getOutput(0).getFault(0).getCode()))
            {
                // Successful operations without a linkID part are skipped and so are missing from
                // the notice.
                if (oper.getInput().getPartValue("linkID") == null) 
                {
                    continue;
                }
                
                // A non-numeric linkID throws NumberFormatException, which is not caught here and
                // ends handleMessage.
                linkID = Integer.parseInt( oper.getInput().getPartValue("linkID"));

                delSuccLinkIDList.add(linkID);
            }
        }
        
        // Unless the list was empty, the message is still sent when no link ID was collected,
        // carrying an empty ID list.
        if (isDelNotice)
        {
            TEEthXCNoticeMgr.sendDelNtf(TEEVPLMgmtDBHander.constructDelMsg(neID, slotID, delSuccLinkIDList));
        }
    }
    
    private void handleDelDBMessage(int neID, int slotID, List<Operation> operationList,  boolean isDelDB)
    {
        if (isDelDB)
        {
            TEEtherEVPLContainer container = TEEthXCUtil.getContainer(neID, slotID);
            // Without a container the method returns early, so no fault codes are changed and the
            // notice step reports every device-side success.
            if (null == container)
            {
                e2elogger.error("container is null!");
                return;
            }
            
            List<Integer> delSuccLinkIDList = new ArrayList<Integer>();
            int linkID = -1;
            int errCode = 0;
            
            for (Operation oper : operationList)
            {
                // The fault code is parsed as an integer here, so a non-numeric code throws,
                // unlike the string comparison in the notice step.
                errCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
                if (0 == errCode)
                {
                    if (oper.getInput().getPartValue("linkID") == null) 
                    {
                        continue;
                    }
                    
                    linkID = Integer.parseInt( oper.getInput().getPartValue("linkID"));
                    
                    // A nonzero result from container removal is written back as the operation's
                    // fault code. For example, a device code of 0 with a removal result of 5
                    // leaves "5", and the link then drops out of the notice.
                    errCode = TEEthXCUtil.delEvplFromContainer(container, linkID);
                    if ( 0 != errCode )
                    {
                        // 修改返回数据
                        oper.getOutput(0).getFault(0).setCode(String.valueOf(errCode));
                    }
                    else
                    {
                        delSuccLinkIDList.add(linkID);
                    }
                }
                
            }
            
            // Saved once after the loop, even when nothing was removed, so the container is
            // written back as it stands.
            TEEthXCUtil.saveContainerToDB(neID, slotID, container);
            
        }
    }
    
    protected boolean isDelEVPLFromDB()
    {
        boolean isDel = false;
        // Returns true only while the system manager reports integrated status.
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            isDel = true;
        }
        return isDel;
    }
    
    protected boolean isNeedSendDeleteNtf()
    {
        boolean isNeed = false;
        // Uses the same condition as isDelEVPLFromDB, but it is a separate hook so that either one
        // can be overridden alone.
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            isNeed = true;
        }
        return isNeed;
    }
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // The result has the form "board:subrack-slot-boardName" followed by ",label:value" for
        // each port or VLAN parameter present in the row.
        StringBuffer operDesc = new StringBuffer();
        StringBuffer filePath = new StringBuffer();
        
        //The operation log depth display
        filePath.append("ip").append(File.separator)
            .append("ngwdm").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("ipservice").append(File.separator)
            .append("ethernetInfo_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
        // Uses the inherited neid field, not a parameter, to pick the network element's resource
        // file, for example ethernetInfo_<language>.ini.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        
        // Parsed outside the try block, so a missing or non-numeric slotID propagates to the
        // caller instead of being logged.
        int slotID = Integer.parseInt(rowparams.getParam("slotID").getValue());
        
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,slotID);
        int boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        operDesc.append(res.getString("board"))
            .append(":");
        // The subrack prefix and its dash are written only when the subrack name is non-empty;
        // otherwise the text reads "board:slot-boardName".
        if(!"".equals(subrackName))
        {
            operDesc.append(subrackName)
                .append("-");
        }
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, slotID))
            .append("-")
            .append(boardName);
        // Any exception while adding the optional fields is logged and the partial text built so
        // far is returned.
        try
        {
            Param param = null; 
            param = rowparams.getParam("srcPort");
            if(null != param)
            {
                operDesc.append(",");
                operDesc.append(res.getString("srcPort"))
                    .append(":")
                    .append(rowparams.getParam("srcPort").getValue());
            }
            param = rowparams.getParam("srcVlan");
            if(null != param)
            {
                operDesc.append(",");
                String srcvlan = rowparams.getParam("srcVlan").getValue();
                // 65535 matches TEEVPL.INT_INVALID and is shown as "-". For example, srcVlan
                // "65535" is logged as the source C-VLAN label followed by ":-".
                if(srcvlan.equals("65535"))
                {
                    srcvlan = "-";
                }
                operDesc.append(res.getString("src_CVlan"))
                    .append(":")
                    .append(srcvlan);
            }
            param = rowparams.getParam("srcSVlan");
            if(null != param)
            {
                operDesc.append(",");
                String srcSVlan = rowparams.getParam("srcSVlan").getValue();
                if(srcSVlan.equals("65535"))
                {
                    srcSVlan = "-";
                }
                operDesc.append(res.getString("src_SVlan"))
                    .append(":")
                    .append(srcSVlan);
            }
            param = rowparams.getParam("snkPort");
            if(null != param)
            {
                operDesc.append(",");
                operDesc.append(res.getString("snkPort"))
                    .append(":")
                    .append(rowparams.getParam("snkPort").getValue());
            }
            param = rowparams.getParam("snkVlan");
            if(null != param)
            {
                operDesc.append(",");
                String snkVlan = rowparams.getParam("snkVlan").getValue();
                if(snkVlan.equals("65535"))
                {
                    snkVlan = "-";
                }
                operDesc.append(res.getString("snk_CVlan"))
                    .append(":")
                    .append(snkVlan);
            }
            param = rowparams.getParam("snkSVlan");
            if(null != param)
            {
                operDesc.append(",");
                String snkSVlan = rowparams.getParam("snkSVlan").getValue();
                if(snkSVlan.equals("65535"))
                {
                    snkSVlan = "-";
                }
                operDesc.append(res.getString("snk_SVlan"))
                    .append(":")
                    .append(snkSVlan);
            }
        } catch (Exception e)
        {
            // Logged at info level to the normal logger; the method still returns the text
            // collected so far.
            TELogFactory.getNormalLogger().info("delete vlan error.",e);
        }
        return operDesc.toString();
    }
}
