/*
 * Deletes MEPs on a network element and reports the outcome. Each input row's mdid, maid and mepid
 * become one entry of a single delete request, which is sent through
 * TEFInterfaceUtils.sendCommand. If the whole request is rejected, the result becomes 2 and the
 * device error is converted into business params. Otherwise each entry that failed becomes an
 * error row carrying the NE name and mepid. The final result code (0 all deleted, 1 partial, 2 all
 * failed, or the send error) is turned into the output error message.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnDelMEP;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnDelMEPReq;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnDelMEPRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

/**
 * 删除MEP
 *
 *
 */
public class TEDeleteMepInterBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subfunc,
            final Datainterface inputData, final Datainterface memoryData, final String username, final String ip) {
        // Stores the caller's IP in the inherited field, which the later sendCommand call reads,
        // so it must be set first.
        ipAddress = ip;
        
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        
        Datainterface output = new Datainterface();
        
        
        AsnDelMEPReq req = new AsnDelMEPReq();
        req.neID = BigInteger.valueOf(neid);
        // username must be a decimal number string; Long.parseLong throws NumberFormatException
        // otherwise.
        req.userID = BigInteger.valueOf(Long.parseLong(username));
        int len = rows.length;
        AsnDelMEP delmep = null;
        // One AsnDelMEP per input row, in input order; with no rows an empty list is still sent.
        for(int i=0;i<len;i++)
        {
            delmep = new AsnDelMEP();
            delmep.mdIndex = TEFInterfaceUtils.convertParam2BigInt(rows[i].getParam("mdid"));
            delmep.maIndex = TEFInterfaceUtils.convertParam2BigInt(rows[i].getParam("maid"));
            delmep.mepID = TEFInterfaceUtils.convertParam2BigInt(rows[i].getParam("mepid"));
            
            req.delMepList.add(delmep);
        }
        
        AsnDelMEPRsp rsp = new AsnDelMEPRsp();
        
        // A nonzero result means the send itself failed; the response is then not examined and
        // this code goes straight into the error message.
        int result = TEFInterfaceUtils.sendCommand(ipAddress, neid, req, rsp, subfunc.getCode());
        
        
        if(result==0)
        {
            if(!rsp.result.isSuccess)
            {
                // 2 marks the whole request as failed; when retCode is null no business params are
                // set and only the generic message for 2 is returned.
                result = 2;
                if(rsp.result.retCode!=null)
                {
                   BussinessParams bussiness = TEFInterfaceUtils.convertErrorBussiness(neid, rsp.result.retCode.intValue());
                   output.setBussinessParams(bussiness);
                }
                
            }else
            {
                // The NE is looked up once and its name is reused for every error row.
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                BussinessParams bussiness = new BussinessParams();
                int len1 = rsp.delMepList.size();
                AsnDelMEP mep = null;
                for(int i=0;i<len1;i++)
                {
                    mep = (AsnDelMEP) rsp.delMepList.get(i);
                    // An entry that failed but has a null retCode produces no error row, so it is
                    // not counted towards the failure totals below.
                    if(!mep.errorCode.isSuccess&&mep.errorCode.retCode!=null)
                    {
                        RowErrors rowError = new RowErrors();
                        ErrorMessage errorMessage = new ErrorMessage();
                        errorMessage.setErrorcode(mep.errorCode.retCode.toString());
                        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(mep.errorCode.retCode.intValue()));
                        
                        rowError.setErrorMessage(errorMessage);
                        rowError.addParam(new Param("nename", ne.getNEName()));
                        rowError.addParam(new Param("mepid", mep.mepID.toString()));
                        
                        RowParams rowparams = new RowParams();
                        rowparams.addRowErrors(rowError);
                        bussiness.addRowParams(rowparams);
                    }
                }
                if(bussiness.getRowParamsCount()>0)
                {
                    output.setBussinessParams(bussiness);
                    // Error rows are compared with the number of returned entries: with 3 entries,
                    // 3 error rows give 2 and 1 error row gives 1; with no error rows result stays
                    // 0.
                    if(bussiness.getRowParamsCount()>=rsp.delMepList.size())
                    {
                        //所有的条目结果都是错误
                        result = 2;
                    }else
                    {
                      //部分成功，部分失败
                        result = 1;
                    }
                }
            }
        }
        
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        
        return output;
    }

}
