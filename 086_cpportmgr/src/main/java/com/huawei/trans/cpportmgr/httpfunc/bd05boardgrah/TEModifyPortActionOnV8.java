/*
 * Applies a user's change of port type and speed level to one CP port and builds the text that
 * describes the change. doBussinessProcess reads portType and speedLevel from the first input row
 * and writes them onto the inherited teport. It then records a signal type in cSignType and calls
 * modifyPort only when the port is both addable and already exists; otherwise it returns a result
 * with an error code set. getDetailStr reads cSignType, so it gives the start type only after
 * doBussinessProcess has run.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.impl.TEPortActionOnV8SuperBean;
import com.huawei.trans.cpportmgr.service.IPortService;
import com.huawei.trans.cpportmgr.service.impl.TEPortServiceImpl;
import com.huawei.trans.cpportmgr.util.TECPStaticDataUtil;
import com.huawei.trans.cpportmgr.util.TEPortActionResourceMgr;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 修改CP端口 该类主要处理用户在CP框上修改端口时下发的操作
 * 
 */
public class TEModifyPortActionOnV8 extends TEPortActionOnV8SuperBean
{
    private final Logger logger = LoggerFactory.getLogger(TEModifyPortActionOnV8.class);
    
    /**
     * Set from getSignType in doBussinessProcess after teport already carries the new type, and
     * used as the start type in getDetailStr; it keeps its previous value, initially 0, if that
     * lookup fails.
     */
    protected int cSignType;
    
    /** {@inheritDoc} */
    @Override
    protected Result<?> doBussinessProcess()
    {
        Result<?> result = Result.SUCESS();
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        int signalType = Integer.parseInt(rParams.getParam("portType").getValue());
        // A missing speedLevel is treated as 0, which means no level.
        int interfaceLevel = Integer.parseInt(rParams.getParam("speedLevel") != null ? rParams.getParam("speedLevel")
            .getValue() : "0");
        teport.setPortType(signalType);
        Result<Integer> results = TEPortServiceImpl.getInstance().getSignType(teport, signalType);
        if (results.isSucess())
        {
            cSignType = results.getResultObj();
        }
        // A zero level and a level whose NETCONF string is 0xFF both leave the port level null;
        // any other string is set as given.
        if (interfaceLevel == 0)
        {
            teport.setPortLevel(null);
        }
        else
        {
            String portlevel = TECPStaticDataUtil.getInstance().getPortLevelNetconfStr(super.neid, interfaceLevel);
            if (portlevel.equals("0xFF"))
            {
                teport.setPortLevel(null);
            }
            else
            {
                teport.setPortLevel(portlevel);
            }
        }
        // Addability is checked before existence, so a port that fails both checks gets the
        // not-addable error code.
        if (super.isAddiblePort(teport.getDevID(),
            teport.getSubrackid(),
            teport.getSlotid(),
            teport.getPortid()))
        {
            if (super.isPortExist())
            {
                List<TETransPort> portList = new ArrayList<TETransPort>();
                portList.add(teport);
                IPortService portService = TEPortServiceImpl.getInstance();
                // modifyPort takes a list, which here holds just this one port.
                result = portService.modifyPort(portList);
            }
            else
            {
                logger.debug("TEModifyPortActionOnV8.performBussinessProcess() " + teport.toString()
                    + " is not exist.");
                // The error code is set on the same result object created at the start of the
                // method.
                result.setErrcode(1090593051);
            }
        }
        else
        {
            logger.debug("TEModifyPortActionOnV8.performBussinessProcess() " + teport.toString()
                + " is not addible port.");
            result.setErrcode(1090592781);
        }
        return result;
    }
    
    /** {@inheritDoc} */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // With cSignType 5 and a requested portType of 7, the resource keys are portType_5 and
        // portType_7, giving the text before and after the to word.
        String startType = TEPortActionResourceMgr.getInstance().getRes("portType_" + cSignType);
        int signalType = Integer.parseInt(rowparams.getParam("portType").getValue());
        String key = "portType_" + signalType;
        String endType = TEPortActionResourceMgr.getInstance().getRes(key);
        StringBuffer sb = new StringBuffer();
        sb.append(TEPortServiceImpl.getInstance().getDetailInfo(teport));
        String modify = TEPortActionResourceMgr.getInstance().getRes("modify");
        String to = TEPortActionResourceMgr.getInstance().getRes("to");
        // The finished text is the port detail, then a comma, the modify word and a colon,
        // followed by the start type, the to word and the end type separated by spaces.
        sb.append("," + modify + ":");
        sb.append(startType + " " + to + " " + endType);
        return sb.toString();
    }
}
