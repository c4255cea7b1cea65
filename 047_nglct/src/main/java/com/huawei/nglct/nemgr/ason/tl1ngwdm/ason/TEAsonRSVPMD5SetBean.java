/*
 * Sends the create or delete RSVP MD5 authentication command chosen by the operType of the first
 * input row. It also fills the NEIGHBORNODE, TYPE and CODE command parts from the neighborNode,
 * authenType and authenCode row parameters, and performBussinessProcess switches the
 * sub-function's des before delegating.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * <p>功能描述：RSVP MD5认证设置类。</p>
 * 
 */
public class TEAsonRSVPMD5SetBean extends TETL1NEExplorerBean
{
    
    /**
     * operType values read from the input row: 1 selects creatersvpmd5, 2 selects deletersvpmd5.
     */
    private static final int CREATE_RSVP = 1;
    
    private static final int DELETE_RSVP = 2;
    
    /**
     * <p>
     * <br>
     * 详细功能描述：根据操作类型选择创建或删除命令
     * </p>
     * 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return <br>
     * @see com.huawei.nglct.common.functions.BaseFunc#performBussinessProcess(int, \
     *      com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, \
     *      com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // 根据参数判断操作是创建还是删除，就需要下不同的COMMAND
        BussinessParams businessparams = inputData.getBussinessParams();
        // Only the first row decides the command, even when more rows are present.
        RowParams rowParams = (RowParams)businessparams.getRowParamList().get(0);
        Param operTypeParam = rowParams.getParam("operType");
        String operTypeStr = operTypeParam.getValue();
        
        // A null operType, or any value other than 1 or 2, leaves subFunc's des as it was, so the
        // base processing runs with whatever des it already had.
        if(operTypeStr != null){
            // A non-numeric operType makes parseInt throw NumberFormatException.
            int operType = Integer.parseInt(operTypeStr);
            if(operType == CREATE_RSVP){
                subFunc.setDes("creatersvpmd5");
            }
            else if(operType == DELETE_RSVP){
                subFunc.setDes("deletersvpmd5");
            }
        }
        
        // des is set before this call, so the delegated processing sees the chosen name.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    
    /**
     * 将经过CPMCBB转换好的叶面输入值，做进一步转换。 注意：该方法每个Part只调用一次的
     * @param part
     * @param rowparams
     * @return <br>
     * @see com.huawei.nglct.common.functions.BaseFunc#convertPartValue(com.huawei.uflight.tl1.tl1operation.Part, RowParams)
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        Param tmpParam = null;

        if (part.getName().equalsIgnoreCase("NEIGHBORNODE"))
        {
            tmpParam = rowparams.getParam("neighborNode");
            // Each of the three parts needs a non-empty row parameter; a missing or empty one
            // returns false and leaves the part untouched.
            if (tmpParam == null || tmpParam.getValue().equals(""))
            {
                return false;
            }
            
            part.setValue(tmpParam.getValue());
            
            return true;
        }
        else if (part.getName().equalsIgnoreCase("TYPE"))
        {
            tmpParam = rowparams.getParam("authenType");
            if (tmpParam == null || tmpParam.getValue().equals(""))
            {
                return false;
            }
            
            part.setValue(tmpParam.getValue());
            
            return true;
        }
        else if (part.getName().equalsIgnoreCase("CODE"))
        {
            tmpParam = rowparams.getParam("authenCode");
            if (tmpParam == null || tmpParam.getValue().equals(""))
            {
                return false;
            }
            
            // The code is passed on as entered; unlike the query bean, nothing is stripped from
            // it.
            part.setValue(tmpParam.getValue());
            
            return true;
        }

        return super.convertPartValue(part, rowparams);  
    }
}
