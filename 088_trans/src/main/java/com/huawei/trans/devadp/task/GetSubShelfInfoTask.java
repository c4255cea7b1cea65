/*
 * For every NE in the request, loads its system info from the database and fetches its subrack by
 * NE ID with a fixed index of 0. encode then fills one AsnSubShelfInfo per NE. The position is
 * copied into both the number and the position fields, and the memo into both the name and the
 * memo fields; null values become empty byte arrays. When the subrack lookup fails, the entry
 * still appears, with subShelfID 0xff and all text fields empty.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.asn.base.data.configuration.AsnGetSubShelfInfoRsp;
import com.huawei.trans.asn.base.data.configuration.AsnNEListReq;
import com.huawei.trans.asn.base.data.configuration.AsnSubShelfInfo;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetSubShelfInfoTask extends AbstractQTask<AsnNEListReq, AsnGetSubShelfInfoRsp>
{
    /**
     * Logger实例
     */
    private static final Logger loggger = LoggerFactory.getLogger(GetSubShelfInfoTask.class);

    @Override
    protected void executeTask(final AsnNEListReq req, final AsnGetSubShelfInfoRsp rsp, final Task task)
    {
        // Set first, so the response stays successful even when the method returns early with an
        // empty list.
        initRspResult(rsp);

        List<Integer> neIDList = TEUtility.convertNEIDList(req.neList);

        Collection<DevSysInfo> neMos = TEDaoUtility.doQueryNEsInfo(neIDList);
        // When none of the NEs have system info, nothing is encoded and the response carries an
        // empty subshelfInfoVector.
        if (null == neMos || neMos.isEmpty())
        {
            loggger.error("neMO list is empty,neIDList:", neIDList.toArray());
            return;
        }

        loggger.info("Get subshelf info for VRP nes,neIDList:", neIDList.toArray());
        encode(rsp, neMos);
    }
    
    
    private void initRspResult(AsnGetSubShelfInfoRsp rsp)
    {
        rsp.result.isSuccess = true;
    }
    
    private void encode(AsnGetSubShelfInfoRsp rsp, Collection<DevSysInfo> neMos)
    {
        //网元id/网元名称     子框名称    子框ID    子框位置    子框备注
        for (DevSysInfo neInfo : neMos)
        { 
            AsnSubShelfInfo asnSubShelfInfo = new AsnSubShelfInfo();
            asnSubShelfInfo.neID = neInfo.getDevID();
            // The NE name goes through StringUtil.globalByte, while the subrack strings below use
            // String.getBytes, which encodes with the platform default charset.
            asnSubShelfInfo.neName = StringUtil.globalByte(neInfo.getDevName());
            
            Result<TETransSubrack> result = TEServiceFactory.getTEMOService().getSubrackById(neInfo.getDevID(),0);
            // The subrack is read only when all three checks pass: the result exists, reports
            // success and holds an object.
            if(result!=null && result.isSucess() && null !=result.getResultObj())
            {
                TETransSubrack subrackMO = result.getResultObj();
                 
                asnSubShelfInfo.subShelfID = subrackMO.getSubrackid();
                if(null!=subrackMO.getPosition())
                {
                    // The same position bytes are written to both subShelfNO and subShelfPosition.
                    asnSubShelfInfo.subShelfNO = subrackMO.getPosition().getBytes();
                    asnSubShelfInfo.subShelfPosition = subrackMO.getPosition().getBytes();
                }
                else
                {
                    loggger.error("The subrackMO position is NULL, the NE [id={},name={}].", asnSubShelfInfo.neID, asnSubShelfInfo.neName);
                    asnSubShelfInfo.subShelfNO = "".getBytes();
                    asnSubShelfInfo.subShelfPosition = "".getBytes(); 
                }
                if(null!=subrackMO.getMemo())
                {
                    // The same memo bytes are written to both subShelfName and subShelfMemo.
                    asnSubShelfInfo.subShelfName = subrackMO.getMemo().getBytes();
                    asnSubShelfInfo.subShelfMemo = subrackMO.getMemo().getBytes();      
                }
                else
                {
                    asnSubShelfInfo.subShelfName = "".getBytes();
                    asnSubShelfInfo.subShelfMemo = "".getBytes(); 
                }
            }
            else
            {
                loggger.error("Cannot get the subrack info for ne:", neInfo.getDevID());
                // Fallback entry: subShelfID becomes 0xff and every byte field is empty, so each
                // NE still yields exactly one entry.
                asnSubShelfInfo.subShelfID = 0xff;
                asnSubShelfInfo.subShelfNO = "".getBytes();
                asnSubShelfInfo.subShelfName = "".getBytes();
                asnSubShelfInfo.subShelfPosition = "".getBytes();
                asnSubShelfInfo.subShelfMemo = "".getBytes();
            }
            // One entry is added per NE, in the order of neMos, whether or not its subrack was
            // found.
            rsp.subshelfInfoVector.add(asnSubShelfInfo);
        }
    }

}
