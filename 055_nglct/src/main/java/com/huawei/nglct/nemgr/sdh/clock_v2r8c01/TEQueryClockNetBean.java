/*
 * Answers a synchronization-ring query. handleMessage converts the first reply into
 * otheroutputData; when its fault is 0 or 38662, handleData sends follow-up class queries for the
 * requested clock slot. It then collects the unique clock IDs and builds new output rows. Each row
 * carries a name, a clocknetid looked up in otheroutputData, and the clocknetno taken from its
 * first row. Any other fault passes the converted reply through unchanged. otheroutputData must be
 * set before handleData runs, because handleClockiddata and getClockNetNo read it.
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 类功能描述  查询同步环信息 
 */
public class TEQueryClockNetBean extends TENEExplorerBean
{
    /**
     * Converted form of the first reply; it supplies clocknetid per clock ID and the ring number
     * for every output row.
     */
    protected Datainterface otheroutputData = null;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        otheroutputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        // Only the first fault of the first output decides which path is taken.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        
        if ((faultCode == 38662)
                || (faultCode == 0)) 
         {
             handleData(otheroutputData);
        } 
        else 
        {        	
             this.outputData = otheroutputData;
        }

    }

    /**
     * Walks every output of every operation, and any non-zero first fault is returned at once
     * (unlike handleMessage, 38662 is not accepted here). clocknum must come before clockdata and
     * carries over. Each 8-hex-digit block is one ID, and an ID already seen in any earlier
     * operation is dropped, so first-seen order is kept. On success the rows are built and 0 is
     * returned.
     */
    protected int handleclockidlist(List<Operation> operationList)
    {
        ArrayList clockIdLst = new ArrayList();
        int clocknum = 0;
        int retCode = 0;
        
        for (int operlen = 0; operlen < operationList.size(); operlen++) 
        {
            Operation operation = operationList.get(operlen);

            Output[] outputArr = operation.getOutput();

            for(int j=0, len = outputArr.length;j < len; j++)
            {
            	Output output = outputArr[j];

                retCode = Integer.parseInt(output.getFault()[0].getCode());
                if (retCode != 0) {
                    return retCode;
                }
                Part[] part = output.getPart();

                for (int i = 0, m = part.length; i < m; i++) {
                    String name = part[i].getName();
                    String value = part[i].getValue();

                    if ( (name.equalsIgnoreCase("clocknum")) && (null != value)) {
                        clocknum = Integer.parseInt(value);
                    }
                    else if ( (name.equalsIgnoreCase("clockdata")) && (null
                            != value))
                    {
                        int index = 0;
                        for (int k = 0; k < clocknum; k++)
                        {
                            int tmpclockid = Integer.parseInt(value.substring(index,
                                    index + 8), 16);
                            // The int is autoboxed, so contains compares by Integer value.
                            if (!clockIdLst.contains(tmpclockid)) {
                                clockIdLst.add(tmpclockid);
                            }
                            index += 8;
                        }

                    }
                }
            }
        }
        handleClockiddata(clockIdLst);

        return 0;
    }

    /**
     * Replaces outputData with a new object and fills it with one row per clock ID, using a domain
     * map fetched once for all IDs.
     */
    protected void handleClockiddata(ArrayList clockid)
    {
        int tmpClockId = 0;
        String tmpClockName = null;
        outputData = new Datainterface();
        Map<String,Integer> portDomainMap = TEClockUtility.getPortDomainList(neid, clockid);
        
        BussinessParams businessParam = new BussinessParams();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        int devicetype = neObj.getNEType();

        for (Iterator iter = clockid.iterator(); iter.hasNext();)
        {
            RowParams rtnRowParams_rtn = new RowParams();
            tmpClockId = ( (Integer)iter.next()).intValue();

            tmpClockName = TEClockUtility.getClockSourceNameExForPTN(neid, tmpClockId, TEClockUtility.getPortDomainType(tmpClockId, portDomainMap));

            //同步源为外时钟时，不显示
            if (((89 == devicetype) || (90 == devicetype))
                    && (tmpClockName.indexOf("External") !=  -1))
            {
                continue;
            }

            rtnRowParams_rtn.addParam("clockid", tmpClockId + "");
            rtnRowParams_rtn.addParam("clockname", tmpClockName);

            int clocknetid = getClockNetNo(tmpClockId);
            rtnRowParams_rtn.addParam("clocknetid", clocknetid + "");
            businessParam.addRowParams(rtnRowParams_rtn);
        }

        //读取otheroutputData中的第一个时钟环ID
        int clocknetno = 0;

        // The ring number comes from the first row of otheroutputData only and is copied to every
        // new row; with no rows it stays 0.
        if (otheroutputData.getBussinessParams().getRowParamsCount() > 0) {
            RowParams rowpara_rtn = otheroutputData.getBussinessParams().getRowParams( 0);

            Param p = rowpara_rtn.getParam("clocknetno");
            clocknetno = Integer.parseInt(p.getValue());
            

        }
        /**
         * 报文中clocknetno为同步环号，当前网元所在同步环则为1，其他的同步环为0
         */
        for (int i = 0, len = businessParam.getRowParamsCount(); i < len; i++)
        {
            RowParams rowpara_rtn = businessParam.getRowParams(i);

            rowpara_rtn.addParam("clocknetno", clocknetno + "");

        }


        outputData.setBussinessParams(businessParam);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));


    }

    /**
     * Searches otheroutputData linearly for a row with this clockid and returns its clocknetid. It
     * returns 0 when there are no rows or no match, so 0 cannot be told apart from a real
     * clocknetid of 0.
     */
    protected int getClockNetNo(int clockid)
    {

        if (otheroutputData.getBussinessParams().getRowParamsCount() <= 0)
        {
            return 0;
        }

        RowParams[] rowparam_rtn = otheroutputData.getBussinessParams().getRowParams();

        for (int j = 0, len = rowparam_rtn.length; j < len; j++)
        {
            Param para = rowparam_rtn[j].getParam("clockid");

            int clockidvalue = Integer.parseInt(para.getValue());

            if (clockidvalue == clockid)
            {
                Param p = rowparam_rtn[j].getParam("clocknetid");
                return Integer.parseInt(p.getValue());
            }

        }

        return 0;

    }

    protected void handleData(Datainterface otheroutputData)
    {
        // Needs inputData to have a first row with a clockslotno parameter.
        Param clockpara = this.inputData.getBussinessParams().getRowParams(0).getParam(
                "clockslotno");

        Operation oper_rtn = null;
        ArrayList operationList = new ArrayList();
        oper_rtn = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_SYN_CLASS");

        Input input = oper_rtn.getInput();
        Part[] part = input.getPart();
        for (int k = 0,len = part.length; k < len; k++) {
            Part tolocpart = part[k];
            if (tolocpart.getName().equals(
                    "clockslotno")) {
                tolocpart.setValue(clockpara.getValue());
            }
        }
        // Clones are what go into operationList; sendCommand fills those same objects, and
        // handleclockidlist reads the replies from them.
        operationList.add(oper_rtn.clone());


        oper_rtn = TECreateObjectFactory.getOperation(neid,
        "NSCMD_CFG_GET_2MPLL_CLASS_EX");
        input = oper_rtn.getInput();
        part = input.getPart();
        for (int k = 0,len = part.length; k < len; k++){
            Part tolocpart = part[k];
            if (tolocpart.getName().equals(
                    "clockslotno")) {
                tolocpart.setValue(clockpara.getValue());
                
            }
            if (tolocpart.getName().equals(             
            "clock2mindex")) {
                tolocpart.setValue("1");
                
            }
        }        
        operationList.add(oper_rtn.clone());
        
        
        oper_rtn = TECreateObjectFactory.getOperation(neid,
        "NSCMD_CFG_GET_2MPLL_CLASS_EX");
        input = oper_rtn.getInput();
        part = input.getPart();
        for (int k = 0,len = part.length; k < len; k++) {
            Part tolocpart = part[k];
            if (tolocpart.getName().equals(
                    "clockslotno")) {
                tolocpart.setValue(clockpara.getValue());
                
            }
            if (tolocpart.getName().equals(             
            "clock2mindex")) {
                tolocpart.setValue("2");
                
            }
        }
        
        // The second 2M PLL query, with clock2mindex "2", is built either way but only sent when
        // supported.
        if (isSupportSec2MPLL())
        {
            operationList.add(oper_rtn.clone()); 
        }
        
        OperationResult result=TENECommMgr.getInstance().sendCommand(neid, operationList, 10);
        
        // On a send failure the error goes onto the existing outputData and no clock rows are
        // built.
        if (result.retCode != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result.retCode));
            return;
         }
         // On success outputData has already been replaced by handleClockiddata; on failure the
         // message is set on that new object, whose rows were never filled.
         int retCode = handleclockidlist(operationList);

         if (retCode != 0){
             outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
             return;
         }


    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {

        // Lists 38662 as the only code to filter, the same code handleMessage accepts alongside 0.
        ArrayList list = new ArrayList();
        list.add(Integer.valueOf(38662));
        return list;

    }
    
    /**
     * 判断网元是否支持第二路2MPLL
     */
    protected boolean isSupportSec2MPLL()
    {
        // For NE types 76, 77, 114 and 83, the third host-version field is compared as a string.
        // It is unsupported when above "03", or equal to "03" with the fourth field at least 40.
        // For example, x.y.03.40 and x.y.04.00 give false and x.y.03.39 gives true. Other types
        // check the special attribute.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String hostVersion = ne.getHostVersion();
        String[] neVersions = hostVersion.split("\\.");
        
        //这几类网元按版本号判断
        if(ne.getNEType() == 76
                || ne.getNEType() == 77
                || ne.getNEType() == 114
                || ne.getNEType() == 83)
        {
            if(neVersions[2].compareTo("03") > 0
                    || (neVersions[2].equals("03") && Integer.parseInt(neVersions[3])>=40))
            {
                return false;
            }
         }
        //其他网元按特别属性判断
        else if(TESpecialAttrMgr.getInstance().isNENotSupport(neid,"TE_FUNC_CFG_STG_SUBNET","CLOCKPRI_SUPPORT_SECOND2M"))
        {
            return false;
        }
        return true;
    }
}
