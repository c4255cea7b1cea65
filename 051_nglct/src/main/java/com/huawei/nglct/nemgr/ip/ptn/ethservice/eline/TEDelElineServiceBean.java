/*
 * Rewrites the row list of an E-Line delete request so that each PW row whose pwIndex is the
 * working PW of an APS protection group is preceded by a row describing that group.
 * modifyInputParams first calls getPrtGroupFromNE, which queries the NE for single APS groups and
 * APS pair groups in one command and fills protectionObjMap keyed by working PW index. Each input
 * row then goes to getDelPrtRowParams, which looks up its pwIndex in that map and builds the extra
 * row, with fields that differ by group type. PrtGroupObj holds one group's type, APS id and
 * working and protection PW indexes.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 
 * 类功能描述 删除Eline业务基类beans
 *
 */
@SuppressWarnings("unchecked")
public class TEDelElineServiceBean extends TENEExplorerBean
{
    /**
     * 1+1单个保护组
     */
    private static final int SINGLEAPS_PROTECTGROUP = 1;
    
    /**
     * aps pair组
     */
    private static final int APSPAIR_PROTECTGROUP = 2;
    
    /**
     * 存放所对应网元的保护组信息
     */
    private Map<Long, PrtGroupObj> protectionObjMap = new HashMap<Long, PrtGroupObj> ();
    
    /**
     * 等待返回超时时间
     */
    private static final int TIME_OUT = 20;
    
    /**
     *  Log对象
     */
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    
    /**
     * 功能描述 删除业务请求前数据修饰
     */
    protected void modifyInputParams()
    {
        // The map must be filled before the rows are walked, because getDelPrtRowParams returns
        // nothing while it is empty.
        this.getPrtGroupFromNE();
        BussinessParams buss = inputData.getBussinessParams();
        // Rows are gathered in a new list rather than inserted during iteration, which keeps the
        // iterator over the original list valid.
        List<RowParams> rowList = new ArrayList< RowParams >();
        Iterator<RowParams> iter = buss.getRowParamList().iterator();
        while (iter.hasNext())
        {
            RowParams rowParams = iter.next();
            RowParams tempRow = this.getDelPrtRowParams(rowParams);
            if (tempRow != null)
            {
                // The protection row goes ahead of its service row: for input rows A, B where only
                // A's pwIndex is protected, the result is A', A, B.
                rowList.add(tempRow);
            }
            rowList.add(rowParams);
        }
        // The existing list is cleared and refilled, so anyone holding buss sees the rewritten
        // rows.
        buss.clearRowParams();
        buss.getRowParamList().addAll(rowList);
    }
    
    /**
     * 功能描述 得到需要删除的表项
     * @param rowPrams
     * @return
     */
    private RowParams getDelPrtRowParams(RowParams rowPrams)
    {
        RowParams rltRow = null;
        Param param = null;
        if (!protectionObjMap.isEmpty())
        {
            Param pwIndexParam = rowPrams.getParam("pwIndex");
            if (pwIndexParam != null)
            {
                // Long.valueOf throws NumberFormatException for a non-numeric pwIndex, and this
                // method does not catch it.
                long pwIndex = Long.valueOf(pwIndexParam.getValue()).longValue();
                // The key is the working PW index, so a row matches only when its pwIndex is the
                // working PW of some group.
                PrtGroupObj prtObj = protectionObjMap.get(pwIndex);
                if (prtObj != null)
                {
                    rltRow = new RowParams();
                    
                    // 网元ID
                    param = new Param("neid", String.valueOf(neid));
                    rltRow.addParam(param);
                    
                    // PW索引
                    param = new Param("pwIndex", String.valueOf(prtObj.getPrtPw()));
                    // The extra row's pwIndex is the protection PW, not the row's own value.
                    // Example: a single group with working PW 100, protection PW 200 and APS id 5
                    // gives neid, pwIndex 200, apsid 5.
                    rltRow.addParam(param);
                    
                    // 单个aps保护组类型
                    if (prtObj.getPgType() == SINGLEAPS_PROTECTGROUP)
                    {
                     // Aps ID
                        param = new Param("apsid", String.valueOf(prtObj.getApsid()));
                        rltRow.addParam(param);
                    }
                    else
                    {
                        // 保护组ID
                        param = new Param("slaveapsid", String.valueOf(prtObj.getApsid()));
                        // Any type other than 1 is handled as an APS pair: the id goes under
                        // slaveapsid, and both PW indexes are repeated as workpw and protectpw.
                        rltRow.addParam(param);
                        
                        // 工作PW
                        param = new Param("workpw", String.valueOf(prtObj.getWorkPw()));
                        rltRow.addParam(param);
                        
                        // 保护PW
                        param = new Param("protectpw", String.valueOf(prtObj.getPrtPw()));
                        rltRow.addParam(param);
                    }
                } 
            }
        }
        // Null means no extra row: the map is empty, the row has no pwIndex, or no group uses that
        // pwIndex as its working PW.
        return rltRow;
    }
    
    /**
     * 功能描述 得到网元中的aps保护组和aps pair保护组
     */
    @SuppressWarnings("rawtypes")
    private void getPrtGroupFromNE()
    {
        List<Operation> opers = new ArrayList<Operation> ();
        // Each query is added only if the factory returns an operation, so the batch may hold two,
        // one or no queries.
        Operation oper  = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_GET_APSPG");
        if (oper  != null)
        {
            opers.add(oper );
        }
        
        oper  = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_GET_APSPAIR");
        if (oper  != null)
        {
            opers.add(oper );
        }

        if (opers.isEmpty())
        {
            // With nothing to query, the map is left as it was.
            return;
        }
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, opers, TIME_OUT);
        // A non-zero overall code is logged and leaves the map unchanged; nothing is parsed from
        // either operation.
        if (result.retCode != 0)
        {
            LOGGER.error("no aps/apspair/fps on this ne!" + neid);
            return;
        }
        Output[] outPuts;
        int pgType;
        int i;
        int len;
        Output outPut;
        PrtGroupObj prtObj;
        
        // 依次解析出apspg,apspair
        for (Operation tempOper : opers)
        {
            // aps类型
            pgType = SINGLEAPS_PROTECTGROUP;
            
            // aspair类型
            if (tempOper.getName().equals("NSCMD_ETHN_PWAPS_GET_APSPAIR"))
            {
                // The type is chosen by operation name; any other name counts as a single APS
                // group.
                pgType = APSPAIR_PROTECTGROUP;
            }
            outPuts = tempOper.getOutput();
            len = outPuts.length;
            for (i = 0; i < len; i++)
            {
                outPut = outPuts[i];
                // Only outputs whose first fault code is "0" become entries; failed outputs are
                // skipped without logging.
                if (outPut.getFault()[0].getCode().equals(String.valueOf(0)))
                {
                    prtObj = new PrtGroupObj();
                    prtObj.setPgType(pgType);
                    // apsid, workpw and protectpw are parsed as numbers, so a non-numeric part
                    // value throws out of this method.
                    prtObj.setApsid(Integer.valueOf(outPut.getPartValue("apsid")));
                    prtObj.setWorkPw(Long.valueOf(outPut.getPartValue("workpw")));
                    prtObj.setPrtPw(Long.valueOf(outPut.getPartValue("protectpw")));
                    // Entries are only added, never removed, so the map keeps groups from earlier
                    // calls on this bean. APS pair results are read after single APS results, so a
                    // pair group replaces a single group that has the same working PW.
                    protectionObjMap.put(prtObj.getWorkPw(), prtObj);
                }
            }
        }
    }
    
    /**
     * 内部类，维护保护组关系
     */
    private class PrtGroupObj
    {
        /**
         * 保护组类型,1:aps单个保护,2:aps pair保护组
         */
        private int pgType; 
        
        /**
         * aps ID
         */
        private int apsid;
        
        /**
         * 工作pw Index
         */
        private long workPw;
        
        /**
         * 保护pw Index
         */
        private long prtPw;
        
        /**
         * getPrtGroupFromNE uses this no-arg form and fills the fields through the setters.
         */
        public PrtGroupObj()
        {   
        }
        
        /**
         * 构造函数
         * @param pgType
         * @param apsid
         * @param workPw
         * @param prtPw
         */
        public PrtGroupObj(int pgType, int apsid, long workPw, long prtPw)
        {
            // Sets all four fields in one step; the shown code builds its objects through the
            // no-arg constructor instead.
            super();
            this.pgType = pgType;
            this.apsid = apsid;
            this.workPw = workPw;
            this.prtPw = prtPw;
        }
        
        /**
         * @return 返回pgType。
         */
        public int getPgType()
        {
            return pgType;
        }
        
        /**
         * @param pgType 要设置的 pgType。
         */
        public void setPgType(int pgType)
        {
            this.pgType = pgType;
        }
        
        /**
         * @return 返回apsid。
         */
        public int getApsid()
        {
            return apsid;
        }
        
        /**
         * @param apsid 要设置的 apsid。
         */
        public void setApsid(int apsid)
        {
            this.apsid = apsid;
        }
        
        /**
         * @return 返回workPw。
         */
        public long getWorkPw()
        {
            return workPw;
        }
        
        /**
         * @param workPw 要设置的 workPw。
         */
        public void setWorkPw(long workPw)
        {
            this.workPw = workPw;
        }
        
        /**
         * @return 返回prtPw。
         */
        public long getPrtPw()
        {
            return prtPw;
        }
        
        /**
         * @param prtPw 要设置的 prtPw。
         */
        public void setPrtPw(long prtPw)
        {
            this.prtPw = prtPw;
        }
        
    }
    
}
