/*
 * Post-processes a port query for one network element, once the base reply has succeeded. Rows
 * whose porttype is not 0 are dropped. Each remaining row gets two more device queries, keyed by
 * its slotid and pwindex. queryBindPath fetches trunk member records, skips any with a -1 field,
 * decodes each link table from fixed-width hex text, and merges records that match through
 * joinTrunckMbr before copying the result into the row. queryPWInfo then adds the imaenable value.
 * The trunckMbrs list is shared scratch state that each queryBindPath call fills and then drains
 * to empty.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;

public class TEQueryBindingPathBean extends TENEExplorerBean {
    private static final int UNI = 0;
    
    public static final int OPERATION_SUCCESS = 0;

    public static final int OPERATION_FAILED = -1;

    public static final int BIDIRECTION = 0;

    public static final int UPDIRECTION = 1;

    public static final int DOWNDIRECTION = 2;
    
    public static final int NSCMD_PTN_ATM_GET_TRUNKIMAEN_EX = 33902; 
    
    public static final int NSCMD_PTN_ATM_GET_IMASTATUS_EX = 33906;
    
    public static final int NSCMD_PTN_ATM_GET_TRUNKMBR_EX = 33899;
    
    public static final String UPDIRECTION_STR = "DOWNLINK";

    public static final String BIDIRECTION_STR = "BIDIRECTIONAL";

    public static final String DOWNDIRECTION_STR = "UPLINK";

    public static final String PTNCP_ATTR_IMAGROUP = "PTNCP_ATTR_IMAGROUP";

    public static final int ENABLE = 1;
    
    public static final int NSCMD_PTN_ATM_GET_IMALINKSTATUS_EX = 33907;
    
    public static final String E1 = "E1";

    public static final String FRACTIONE1 = "Fractional E1";

    public static final String VC12 = "VC12-xv";
    
    /**
     * Holds the decoded member records for the row being processed. queryBindPath fills it from
     * the device reply, and its merge loop removes every entry, so the list is empty again before
     * the next row.
     */
    private ArrayList<TEQxTrunckMbr> trunckMbrs = new ArrayList<TEQxTrunckMbr>();
    
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
        // The base class fills outputData from the device reply; everything below only reads and
        // edits that result.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        /**
         * 返回码不为0时直接返回，不进入后续的代码
         */
        String errorCode = this.outputData.getErrorMessage().getErrorcode();
        // parseInt throws NumberFormatException if the error code text is not numeric.
        if (Integer.parseInt(errorCode) != OPERATION_SUCCESS) {
            return;
        }
        RowParams[] rowParamses = this.outputData.getBussinessParams()
                .getRowParams();
        /**
         * 根据端口类型过滤：非UNI端口的行被移除，UNI端口则获取绑定通道和IMA使能数据
         */
        for (int i = rowParamses.length - 1; i >= 0; i--) {
            // The loop runs from the last index down so that removeRowParams(i) only shifts rows
            // already visited. With rows A, B and C, removing B leaves C's index unchanged because
            // C was handled first.
            RowParams rowParam = rowParamses[i];
            /**
             * 过滤多余的rowparams
             */
            if (null == rowParam || (0 == rowParam.getParamCount())) {
                continue;
            }
            String porttype = rowParam.getParam("porttype").getValue();
            if (Integer.parseInt(porttype) != UNI) {
                // Removal is by index into the live business params, which still line up with
                // rowParamses for every lower index.
                this.outputData.getBussinessParams().removeRowParams(i);
            } else {
                Param param = rowParam.getParam("slotid");
                String slotid = param.getValue();
                param = rowParam.getParam("pwindex");
                String portid = param.getValue();
                // The pwindex value is passed as the trunk id to both follow-up queries, and both
                // append their results to this same row object.
                queryBindPath(slotid,portid,rowParam);
                
                queryPWInfo(slotid,portid,rowParam);
            }
        }
    }
    
    private void queryPWInfo(String slotid,String trunckid,RowParams rowParam)
    {
        // The operation is looked up by command name for this element; when the factory returns
        // null, the row simply gets no imaenable parameter.
        String cmdCode = "NSCMD_PTN_ATM_GET_TRUNKIMAEN_EX";
        Operation operation = TECreateObjectFactory.getOperation(neid, cmdCode);
        if (null == operation) {
            return;
        }
        
        operation.getInput().getPart("slotid").setValue(slotid);
        operation.getInput().getPart("trunckid").setValue(trunckid);
        
        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operation);
        // On success only the first output is read. On failure the error message replaces whatever
        // outputData held, but the remaining rows are still processed.
        int result = sendMessage(this.neid, list);
        if (result == OPERATION_SUCCESS) {            
            rowParam.addParam(
                    "imaenable",
                    operation.getOutput(0).getPart("imaenable")
                            .getValue());
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
        }
    }

    /**
     * Queries the member records for one slot and trunk and turns the valid ones into
     * TEQxTrunckMbr entries. It then repeatedly takes the first entry, merges its matches into one
     * TETrunckMbr and appends that member's parameters to rowParam.
     */
    private void queryBindPath(String inputslotid,String portid,RowParams rowParam) {
        String cmdCode = "NSCMD_PTN_ATM_GET_TRUNKMBR_EX";
        Operation operation = TECreateObjectFactory.getOperation(neid, cmdCode);
        if (null == operation) {
            return;
        }
        operation.getInput().getPart("slotid").setValue(inputslotid);
        operation.getInput().getPart("trunckid").setValue(portid);
        
        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operation);
        int result = sendMessage(this.neid, list);
        if (result == OPERATION_SUCCESS) {
            Output[] outputs = operation.getOutput();
            
            // Outputs are read from last to first, so trunckMbrs holds them in reverse reply
            // order, and that order decides which record becomes the head of each merge.
            for (int i = outputs.length - 1; i >= 0; i--) {
                    // A -1 in any of the six numeric fields marks the record as invalid, and it is
                    // skipped with nothing added. A non-numeric value would instead throw from
                    // parseInt and end the whole call.
                    int slotid =Integer.parseInt(outputs[i].getPart("slotid").getValue());
                    /**
                     * 不合法数据过滤
                     */
                    if(slotid == -1)
                    {
                        continue;
                    }
                    
                    int trunckid = Integer.parseInt(outputs[i].getPart("trunckid").getValue());
                    /**
                     * 不合法数据过滤
                     */
                    if(trunckid == -1)
                    {
                        continue;
                    }
                    
                    int direction = Integer.parseInt(outputs[i].getPart("direction").getValue());
                    /**
                     * 不合法数据过滤
                     */
                    if(direction == -1)
                    {
                        continue;
                    }
                    
                    int boundslotid = Integer.parseInt(outputs[i].getPart("boundslotid").getValue());
                    /**
                     * 不合法数据过滤
                     */
                    if(boundslotid == -1)
                    {
                        continue;
                    }
                    
                    int boundportid = Integer.parseInt(outputs[i].getPart("boundportid").getValue());
                    /**
                     * 不合法数据过滤
                     */
                    if(boundportid == -1)
                    {
                        continue;
                    }
                    
                    int bounduppath = Integer.parseInt(outputs[i].getPart("bounduppath").getValue());
                    /**
                     * 不合法数据过滤
                     */
                    if(bounduppath == -1)
                    {
                        continue;
                    }
                    
                    // The link table arrives as text made of 4-digit base-16 groups; see
                    // parserIntListParam for how each group becomes one path number.
                    ArrayList<Integer> linktable = parserIntListParam(outputs[i].getPart("linktable").getValue(), "linktable", 16);
                    
                    TEQxTrunckMbr qxmbr =new TEQxTrunckMbr(slotid,trunckid,
                            direction,
                            boundslotid,boundportid,
                            bounduppath,linktable);
                    
                    this.trunckMbrs.add(qxmbr);
            }
        } else
        {
            this.outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(result));
        }
        
        if(this.trunckMbrs.size() > 0)
        {
            // Each pass removes the head and every record joinTrunckMbr merges into it, so the
            // list shrinks by at least one per pass and the loop ends when it is empty. A trunk
            // with several unrelated bindings therefore gets several parameter sets appended in
            // turn.
            while (true)
            {
                TEQxTrunckMbr head = trunckMbrs.get(0);
                trunckMbrs.remove(0);
                TETrunckMbr trunckMbr  = joinTrunckMbr(trunckMbrs,head);    
                RowParams newParams = trunckMbr.parserTrunckMbrToRowParams();
                int size  = newParams.getParamCount();
                for(int i = 0; i< size; i++)
                {
                    // Parameters are appended in the member's own order, after any already added
                    // for an earlier member.
                    rowParam.addParam(newParams.getParam(i));
                }
                if(this.trunckMbrs.size() == 0)
                {
                    break;
                }
            }
        }
    }
    
    /**
     * 
     * 函数名称: parserIntListParam
     * 功能描述:专用于处理返回参数固定长度的整型数组字符串，返回整型数据集
     * 参数列表:@param stringlist 传入的参数值
     * 参数列表:@param paramName 参数名
     * 参数列表:@param radix 进制
     * 返回值: ArrayList<Integer>
     */
    public static ArrayList<Integer> parserIntListParam(String stringlist,
            String paramName, 
            int radix){
        ArrayList<Integer> intList = new ArrayList<Integer>();
        
        // The string is read in 4-character groups, so its length must be a multiple of 4, or the
        // last substring call throws StringIndexOutOfBoundsException. With radix 16, "000A0010"
        // yields [10, 16].
        for (int i = 0; i < stringlist.length(); i = i + 4) {
            int iparam = 0;
            try {
                iparam = Integer.parseInt(
                        stringlist.substring(i, i + 4), 
                        radix);
            } catch (NumberFormatException e) {
                iparam = -1;
            }
            
            // A group that fails to parse is dropped. So is a group that parses to -1, such as
            // "-001" in base 16. The result can therefore hold fewer than length/4 entries.
            if(iparam != -1)
            {
                intList.add(iparam);
            }
        }
        
        return intList;
    }
    
    /**
     * Builds one TETrunckMbr from the head record and folds in every remaining record that refers
     * to the same binding. Those records are removed from qxTrunckList through the iterator, so
     * the caller's loop never sees them again.
     */
    private TETrunckMbr joinTrunckMbr(ArrayList<TEQxTrunckMbr> qxTrunckList,
            TEQxTrunckMbr todoQxtrunckMbr)
    {
        TETrunckMbr trunckMbr = 
                TETrunckMbrFactory.getInstance().createTrunckMbr(todoQxtrunckMbr,neid);
        Iterator<TEQxTrunckMbr> qxIter = qxTrunckList.iterator();
        while (qxIter.hasNext())
        {
            TEQxTrunckMbr tempQxMbr = qxIter.next();
            // A record equal in all but direction means the other direction of the same binding
            // also exists, so the entry becomes bidirectional. The head's raw direction is set as
            // well, so later comparisons in this loop use BIDIRECTION.
            if(todoQxtrunckMbr.equalsWithoutDirection(tempQxMbr))
            {
                trunckMbr.direction = TEImamgrUtils.parserDirection(BIDIRECTION);
                todoQxtrunckMbr.direction = BIDIRECTION;
                qxIter.remove();
            }else if(todoQxtrunckMbr.equalsWithoutPath(tempQxMbr))
            {
                // A record equal in all but path is handled one of two ways. If its paths are all
                // already bound, it can only widen the direction: an entry that is not yet
                // bidirectional becomes BIDIRECTIONAL when the record's parsed direction differs
                // from it. Otherwise its paths are merged in.
                if(trunckMbr.boundPaths.containsAll(tempQxMbr.linktable))
                {
                    if (!trunckMbr.direction
                            .equalsIgnoreCase(BIDIRECTION_STR)
                            && !trunckMbr.direction.equalsIgnoreCase(
                                    TEImamgrUtils.parserDirection(tempQxMbr.direction)) ) {
                        trunckMbr.direction = BIDIRECTION_STR;
                    } 
                }
                else
                {
                    // The record's whole link table is appended to the entry's paths, and its
                    // direction is not compared.
                    trunckMbr.boundPaths.addAll(tempQxMbr.linktable);
                }
                // Every record that matched by path is consumed, whichever branch ran.
                qxIter.remove();
            }
        }
        
        // Records that matched neither test stay in the list and head a later pass of the caller's
        // loop.
        return trunckMbr;
    }
}
