/*
 * Answers OAM table queries from the management-side MD element data, not from per-command NE
 * queries. performBussinessProcess reads queryType from the first input row and sends the request
 * to the MAMEP, MA or MEP query. Each of these fetches the whole MD element list through
 * queryMDElementFromNMS and filters it by serviceIndex or by mdid and maid. Rows are built from
 * the MD, MA and MEP records, and the response code becomes the error message.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnMAInfo;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnMDElementInfo;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnMDInfo;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnMEPInfo;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnMEPInfoList;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnMaMepInfo;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnQueryMDElementReq;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnQueryMDElementRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEQueryEthOAMInterBean extends
    TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // These fields must be set before the queries run; queryMDElementFromNMS reads ipAddress
        // and constructMEPParam reads neid.
        this.ipAddress = ipAddress;
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        this.user = user;
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        String queryType = row.getParam("queryType").getValue();
        // Only the exact string "true" in isFromNE selects the NE command code; a missing param or
        // any other value queries the management side.
        boolean bFromNE = false;
        if(null != row.getParam("isFromNE"))
        {
            if("true".equals(row.getParam("isFromNE").getValue()))
            {
                bFromNE = true;
            }
        }
        
        Datainterface output = null;
        if("MAMEP".equals(queryType))
        {
            // The user string is parsed as the numeric user ID, so a non-numeric user throws
            // NumberFormatException.
            output = queryMAMEPFromNMS(neid, Integer.parseInt(user),bFromNE, inputData);
        }
        else if( "MA".equals(queryType) )
        {
            output = queryMAFromNMS(neid, Integer.parseInt(user),bFromNE, inputData);        
        }
        else if( "MEP".equals(queryType) )
        {
            output = queryMEPFromNMS(neid,Integer.parseInt(user),bFromNE, inputData);
        }
        // A queryType other than MAMEP, MA or MEP returns null.
        return output;
    }
    
    /**
     * Returns one row per MEP for every MA, in every MD, whose serviceIndex equals the requested
     * one. When no MA matches, the result has no rows and the code 0 message.
     */
    private Datainterface queryMAMEPFromNMS(int neid, int userid,boolean bFromNE,Datainterface inputData)
    {        
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        long serviceIndex = Long.parseLong(row.getParam("serviceIndex").getValue());
        AsnQueryMDElementRsp mdElementRsp = queryMDElementFromNMS(neid,userid, bFromNE);
        Datainterface output = new Datainterface();
        output.setBussinessParams(new BussinessParams());  
        int result = 0;   
        if(mdElementRsp.result.isSuccess)
        {
            AsnMDElementInfo mdElement  = null;
            AsnMaMepInfo mamep = null;      
            BussinessParams bussiness = output.getBussinessParams();
            int len = mdElementRsp.mdElementInfoList.size();
            for(int i = 0; i < len; i++)
            {
                mdElement = (AsnMDElementInfo)mdElementRsp.mdElementInfoList.get(i);
                int lenj = mdElement.maMepInfoList.size();
                for(int j = 0; j < lenj; j++)
                {
                    mamep = (AsnMaMepInfo)mdElement.maMepInfoList.get(j);
                    if(mamep.maInfo.serviceIndex.longValue() == serviceIndex)
                    {
                        appendMaMepRowParams(bussiness,mdElement.mdInfo,mamep.maInfo,mamep.mepInfoList);
                    }
                }
            }       
        }
        else
        {
            // If the response failed but carries no retCode, result stays 0 and the success
            // message is set anyway.
            if(mdElementRsp.result.retCode != null)
            {
                result = mdElementRsp.result.retCode.intValue();
            }
        }     
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }
    
    
    
    /**
     * Returns one row per matching MA rather than per MEP, including the MA's serviceid and remote
     * MEP count.
     */
    private Datainterface queryMAFromNMS(int neid, int userid,boolean bFromNE,Datainterface inputData)
    {        
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        long serviceIndex = Long.parseLong(row.getParam("serviceIndex").getValue());
        AsnQueryMDElementRsp mdElementRsp = queryMDElementFromNMS(neid,userid, bFromNE);
        Datainterface output = new Datainterface();
        output.setBussinessParams(new BussinessParams());       
        int result = 0;   
        if(mdElementRsp.result.isSuccess)
        {
            AsnMDElementInfo mdElement  = null;
            AsnMaMepInfo mamep = null;
            RowParams rowParam = null;
            int len = mdElementRsp.mdElementInfoList.size();
            for(int i = 0; i < len; i++)
            {
                mdElement = (AsnMDElementInfo)mdElementRsp.mdElementInfoList.get(i);
                int lenj = mdElement.maMepInfoList.size();
                for(int j = 0; j < lenj; j++)
                {
                    mamep = (AsnMaMepInfo)mdElement.maMepInfoList.get(j);
                    if(mamep.maInfo.serviceIndex.longValue() == serviceIndex)
                    {            
                        rowParam = new RowParams();
                        rowParam.addParam("mdid", mdElement.mdInfo.mdIndex.toString());
                        rowParam.addParam("mdname", new String(mdElement.mdInfo.name));
                        rowParam.addParam("mdlevel", mdElement.mdInfo.mdLevel.toString());
                        rowParam.addParam("maname", new String(mamep.maInfo.name));
                        rowParam.addParam("maid", mamep.maInfo.maIndex.toString());
                        rowParam.addParam("ccperiod", mamep.maInfo.ccPeriod.toString());
                        rowParam.addParam("serviceid", mamep.maInfo.serviceIndex.toString());
                        rowParam.addParam("rmmepnum",mamep.maInfo.rmepNum.toString());           
                        output.getBussinessParams().addRowParams(rowParam);
                    }
                }
            }       
        }
        else
        {
            if(mdElementRsp.result.retCode != null)
            {
                result = mdElementRsp.result.retCode.intValue();
            }
        }        
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }
    
    /**
     * Returns the MEP rows of a single MA, found as the first MD with the given mdid and then the
     * first MA with the given maid. If either is missing, the output is empty and carries the code
     * 0 message.
     */
    private Datainterface queryMEPFromNMS(int neid, int userid,boolean bFromNE,Datainterface inputData)
    {        
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        int mdindex = Integer.parseInt(row.getParam("mdid").getValue());
        int maindex = Integer.parseInt(row.getParam("maid").getValue());
        AsnQueryMDElementRsp mdElementRsp = queryMDElementFromNMS(neid,userid, bFromNE);
        Datainterface output = new Datainterface();
        output.setBussinessParams(new BussinessParams());
        int result = 0;   
        if(mdElementRsp.result.isSuccess)
        {
            
            AsnMDElementInfo mdElement = getMDElement(mdElementRsp,mdindex);
            if(null != mdElement)
            {
                AsnMaMepInfo mamep = getMaMepInfo(mdElement,maindex);
                if(null != mamep)
                {
                    appendMaMepRowParams(output.getBussinessParams(),mdElement.mdInfo,mamep.maInfo,mamep.mepInfoList);            
                }
            }
        }
        else
        {
            if(mdElementRsp.result.retCode != null)
            {
                result = mdElementRsp.result.retCode.intValue();
            }
        }
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }
    
    
    /**
     * Adds one row per MEP, each combining the MEP's own fields with the names, MD level and CC
     * period of its MA and MD. An empty MEP list adds nothing.
     */
    private void appendMaMepRowParams(BussinessParams bussiness,AsnMDInfo mdinfo,AsnMAInfo mainfo,AsnMEPInfoList meplist)
    {
        RowParams rowParam = null;
        AsnMEPInfo mepinfo = null;
        int lenj = meplist.size();
        for(int j = 0; j < lenj; j++)
        {
            mepinfo = (AsnMEPInfo)meplist.get(j);
            rowParam = constructMEPParam(mepinfo);            
            rowParam.addParam("maname", new String(mainfo.name));
            rowParam.addParam("mdname", new String(mdinfo.name));
            rowParam.addParam("mdlevel", mdinfo.mdLevel.toString());
            rowParam.addParam("ccperiod", mainfo.ccPeriod.toString());           
            bussiness.addRowParams(rowParam);
        }
        
    }
    
    
    /**
     * Returns the first MA with a matching maIndex, or null when there is none.
     */
    private AsnMaMepInfo getMaMepInfo(AsnMDElementInfo mdElement,int maindex)
    {
        AsnMaMepInfo mamep = null;
        AsnMaMepInfo mamepTemp = null;
        int len = mdElement.maMepInfoList.size();
        for(int i = 0; i < len; i++)
        {
            mamepTemp = (AsnMaMepInfo)mdElement.maMepInfoList.get(i);
            if(mamepTemp.maInfo.maIndex.intValue() == maindex)
            {
                mamep = mamepTemp;
                break;
            }
        }
        return mamep;
    }
    
    /**
     * Optional fields (CC status and the AIS status, level and period) are added only when
     * non-null, so rows can lack these params. The node name comes from the MEP's slot and port on
     * the current neid.
     */
    private RowParams constructMEPParam(AsnMEPInfo mepinfo)
    {
        RowParams rowParam = null;
        rowParam = new RowParams();
        rowParam.addParam("mdid", mepinfo.mdIndex.toString());
        rowParam.addParam("maid", mepinfo.maIndex.toString());
        rowParam.addParam("mepid", mepinfo.mepID.toString());
        rowParam.addParam("vid", mepinfo.vlan.toString());
        rowParam.addParam("direction", mepinfo.direction.toString());
        if(null != mepinfo.ccStatus)
            rowParam.addParam("ccstatus", mepinfo.ccStatus.toString());
        if(null != mepinfo.aisStatus)
            rowParam.addParam("aisstatus", mepinfo.aisStatus.toString());
        if(null != mepinfo.aisLevel)
            rowParam.addParam("clientlevel", mepinfo.aisLevel.toString());
        if(null != mepinfo.aisPeriod)
            rowParam.addParam("aisperiod", mepinfo.aisPeriod.toString());   
        rowParam.addParam("porttype", mepinfo.logicPortType.toString());
        rowParam.addParam("niid", mepinfo.logicPortID.toString());
        rowParam.addParam("node", TEFInterfaceUtils.getNodeName(neid, mepinfo.slotID.intValue(), mepinfo.portID.intValue()));
        return rowParam;
    }
    
    /**
     * Returns the first MD element with a matching mdIndex, or null when there is none.
     */
    private AsnMDElementInfo getMDElement(AsnQueryMDElementRsp rsp, int mdid)
    {
        AsnMDElementInfo mdElement = null;
        AsnMDElementInfo mdElementTemp = null;
        int len = rsp.mdElementInfoList.size();
        for(int i = 0; i < len; i++)
        {
            mdElementTemp = (AsnMDElementInfo)rsp.mdElementInfoList.get(i);
            if(mdElementTemp.mdInfo.mdIndex.intValue() == mdid)
            {
                mdElement = mdElementTemp;
                break;
            }
        }
        return mdElement;
    }
    
    /**
     * Returns the response object even when sending fails; callers then see the failure through
     * result.isSuccess and retCode.
     */
    private AsnQueryMDElementRsp queryMDElementFromNMS(int neid, int userid,boolean queryNE)
    {
        AsnQueryMDElementReq req = new AsnQueryMDElementReq();
        req.neID = BigInteger.valueOf(neid);
        req.userID = BigInteger.valueOf(userid);
        AsnQueryMDElementRsp rsp = new AsnQueryMDElementRsp();
        // 从网元查询与从网管查询使用不同的命令码
        int cmdcode = queryNE? 2106289 : 
            2106288;
        // A nonzero send result is stored as the response's retCode so callers can report it; on
        // success the code set by the decoded response is kept.
        int result = TEFInterfaceUtils.sendCommand(ipAddress, neid, req, rsp,cmdcode);
        if(result != 0)
        {
            rsp.result.retCode = BigInteger.valueOf(result);
        }
        return rsp;
    }
    
}
