/*
 * Turns one returned row into a line stating whether S1 byte output is allowed for that clock.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * <p>
 * 功能说明：是否允许发送S1字节到外发时钟设置,在TENEExplorerBean基础上，修改方法的根据网元返回的信息处理方法，
 *          拼出每条的详细
 * </p>
 */
public class TESetSSMCtrlBean extends TENEExplorerBean {
    
    /**
     * 根据rowparams信息修改转换成详细参数
     * @param rowparams 网元返回的参数
     * @return 详细参数
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
       TEResourceUtil resourceUtil=TEClockUtility.getResourceUtil(neid);
       String clockname=rowparams.getParam("clockname").getValue();
       Param para=rowparams.getParam("ssmoutstate");
       int ssmOutState=new Integer(para.getValue()).intValue();
       String temp="";
       // 0 shows the forbit text and any other number shows the allow text, while a non-numeric
       // value throws in the parse above; the result reads '<clockname>:<isssmout>:<text> ' with a
       // trailing space.
       if(0==ssmOutState){
           temp=resourceUtil.getString("forbit");
       }else{
           temp=resourceUtil.getString("allow");
       }
       String des=clockname+":"+resourceUtil.getString("isssmout")+":"+temp+" ";
       
       return des;
    }
}
