/*
 * Handles an AsnCreateSWSNCPReq. It first runs a rights check on the shelf ID and the caller's
 * token, then rejects a request that has no protection cross-connects, then runs
 * filterSupportSwitchMode over the working and protection lists. Creation itself is handed to a
 * TEV8AddSncpServiceHandler flagged with setCreateByBiSncp(true), which receives the same request,
 * response and task. Rejections are written into rsp while executeTask still returns
 * Result.SUCESS(), so callers read the outcome from rsp.result.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnCreateSWSNCPReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnCreateSWSNCPRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXC;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXCList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TEV8AddBiSncpServiceHandler extends TEAbstractTaskHandler<AsnCreateSWSNCPReq, AsnCreateSWSNCPRsp>
{
    private int cmdCode;

    /**
     * 构造函数
     *
     * @param cmdcode 对应的命令代码
     */
    public TEV8AddBiSncpServiceHandler(int cmdcode)
    {
        super(cmdcode);
        
        this.cmdCode = cmdcode;
    }

    @Override
    protected Result<?> executeTask(AsnCreateSWSNCPReq req, AsnCreateSWSNCPRsp rsp, Task task)
    {
        /*设备权限状态校验*/
        int neid = req.shelfID.intValue();
        String vkey = task.getMsg().mheader.getTokenString();
        // On a false result the request stops here; rsp.result is replaced by a new
        // AsnSingleReturn whose reason text comes from TEErrorResourceUtil for the error code.
        boolean checkResult = TESecurityVerifyNCEUtil.checkRight(neid, vkey, 2179084);
        if (!checkResult)
        {
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            rsp.result = result;
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);
            result.reason = TEErrorResourceUtil.getErrorMessage(errorcode).getErrorinfo().getBytes();
            rsp.result = result;
            return Result.SUCESS();
        }
        
        AsnWDMEXCList pctList = req.protectXCList;        
        // Only the protection list is checked, so an empty working list does not stop the request;
        // this branch writes into the existing rsp.result rather than creating one.
        if (pctList.isEmpty())
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(1107427165L);
            
            return Result.SUCESS();
        }
        
        AsnWDMEXCList tmpList = filterSupportSwitchMode(req,rsp);
        List<TEWDMEXC> excList = new ArrayList<>();        
        for(AsnWDMEXC o : tmpList)
        {
            AsnWDMEXC tmpasn = o;
            
            // Only entries with xcType 0 are converted; any other type is skipped.
            if (tmpasn.xcType.intValue() != 0)
            {
                continue;
            }
            
            TEWDMEXC tmpexc = TEExcUtil.convertAsnWDMEXC2TEWDMEXC(neid, tmpasn);
            // The XC ID is cleared so the converted entry carries no ID taken from the request.
            tmpexc.setXCID(null);
            
            excList.add(tmpexc);
        }

        // The delegate gets the same req, rsp and task; the flag set on it marks the call as
        // coming from the bidirectional path, and whatever it writes into rsp becomes the
        // response.
        TEV8AddSncpServiceHandler singleSncpHandler = new TEV8AddSncpServiceHandler(2179084);
        singleSncpHandler.setCreateByBiSncp(true);
        singleSncpHandler.executeTask(req,rsp,task);
        
        return Result.SUCESS();        
    }
    
    /**
     * Drops whole protection groups by pgID. A group is dropped when one of its protection entries
     * has a non-zero switch mode and the type of its source board lacks the OTN switch mode
     * attribute. Working and protection entries are then merged, working first, and every entry
     * sharing a dropped pgID is removed. Example: a protection entry with pgID 5 and switch mode 1
     * on a board without support removes all entries with pgID 5 from both lists.
     */
    private AsnWDMEXCList filterSupportSwitchMode(AsnCreateSWSNCPReq req, AsnCreateSWSNCPRsp rsp)
    {
        AsnWDMEXCList workList = req.workXCList;
        AsnWDMEXCList pctList = req.protectXCList;
        
        // 过滤单板不支持倒换模式的保护组
        AsnWDMEXCList tmpList = new AsnWDMEXCList();
        AsnWDMEXCList rtnList = new AsnWDMEXCList();        
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        Set<Integer> filterPgno = new HashSet<>();
        for (AsnWDMEXC o : pctList)
        {
            AsnWDMEXC asnPctExc = o;
            TEWDMEXC pctExc = TEExcUtil.convertAsnWDMEXC2TEWDMEXC(req.shelfID.intValue(), asnPctExc);
      
            // A null or 0 switch mode leaves nothing to check, so no board lookup is made for that
            // entry.
            if (pctExc.getSwitchMode() == null
                    || ( pctExc.getSwitchMode() != null && pctExc.getSwitchMode().intValue() == 0 ) )
            {
                continue;
            }
                 
            // The board is found by the protection entry's device ID and source slot.
            TEBoard board = configurDataMgr.getBoard(pctExc.getDevID(), pctExc.getSrcSlotID());
            
            boolean isSupportSwitchMode = TESpecialAttrMgr.getInstance().isCPSupportByType(board.getBoardType(), 
                    "TE_FUNC_CFG_WDM_UNIT",
                    "W32PORT_ATTR_OTN_SWITCH_MODE");
            
            if (!isSupportSwitchMode)
            {
                filterPgno.add(asnPctExc.pgID.intValue());
            }
        }
        
        tmpList.addAll(workList);
        tmpList.addAll(pctList);
        
        for (AsnWDMEXC o : tmpList)
        {
            AsnWDMEXC asnExc = o;
            
            if (filterPgno.contains(asnExc.pgID.intValue()))
            {
                continue;
            }
            
            rtnList.add(asnExc);
        }
        
        return rtnList;        
    }

    
}
