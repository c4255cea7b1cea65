/*
 * Handles the OTN start-path-info request by fetching the board list of each requested NE in turn.
 * Board types are gathered across the NEs without repeats. Only errInfo is set on the response:
 * its result is 0, or the error code of the first NE whose board list could not be fetched.
 */
package com.huawei.nglct.nemgr.otn.handler.cpinfo;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNStartPathInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNStartPathInfoRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEOTNPathInfoHandler extends
        TEAbstractTaskHandler<QAsnGetOTNStartPathInfoReq, QAsnGetOTNStartPathInfoRsp> {
    private static final Logger otnParthLogger = TELogFactory.getNormalLogger();
    
    class CPStartPathInfo {
        
        private int m_cpType = 0;
        
        private int m_portNO = 0;
        
        private int m_startPathNo = 0;
        
        public CPStartPathInfo(int cpType, int portNO, int startPathNo) {
            this.m_cpType = cpType;
            this.m_portNO = portNO;
            this.m_startPathNo = startPathNo;
        }
        
        public int getcpType() {
            return m_cpType;
        }
        
        public int getportNO() {
            return m_portNO;
        }
        
        public int getstartPathNo() {
            return m_startPathNo;
        }
    }
    /**
     * 构造方法.
     *
     * @param cmdcode 命令code
     */
    public TEOTNPathInfoHandler(int cmdcode) {
        super(cmdcode);
    }
    
    @Override
    protected Result<?> executeTask(QAsnGetOTNStartPathInfoReq req, QAsnGetOTNStartPathInfoRsp rsp,
            Task task) {
        
        int errCode = 0;
        List<Integer> cpTypeList = new ArrayList<Integer>();
        
        Result<List<TETransBoard>> result;
        
        // 根据请求网元列表获取所有网元下的cp信息列表
        for (Object obj : req.neIDList) {
            // Each NE ID is taken from its string form, so an element that isn't a decimal integer
            // throws NumberFormatException.
            int neID = Integer.parseInt(String.valueOf(obj));
            // 获取网元下全部CP对象
            result = TEServiceFactory.getTEMOService().getBoardByNe(neID);
            // A missing board list stops the loop: later NEs are not queried, and the lookup's
            // error code becomes the response result.
            if (null == result.getResultObj()) {
                errCode = result.getErrcode();
                otnParthLogger.info("otnParth:get cplist fail, neID->" + neID + ",errCode->"
                        + result.getErrcode());
                break;
            }
            
            for (TETransBoard board : result.getResultObj()) {
                // Each board type is added once, e.g. boards of types 7, 7 and 9 give [7, 9].
                if (!cpTypeList.contains(board.getType())) {
                    cpTypeList.add(board.getType());
                }
            }
        }
        
        // errInfo is replaced with a new object, so any earlier content in it is dropped.
        rsp.errInfo = new QAsnErrInfoReturn();
        rsp.errInfo.result = errCode;
        return Result.SUCESS();
    }
    
}
