/*
 * Converts ASON trail query replies into output rows, adding data from further TL1 queries to the
 * NE. For each reply, handleRowData drops the duplicate LSP row flagged SECOND. joinMap then sends
 * RTRV-OCHETECON, plus RTRV-WORKPATH for 1+1 protection, with the row's node IDs and connection
 * index, and merges the answers into the row's part map. Every output parameter is then built and
 * passed through convertParamValue. Source and sink port names each cost another RTRV-INTFINDEX
 * round trip through TEAsonCommonUtil, sent to the NE named by the node ID, while the joined
 * queries use the inherited neid.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>功能描述：在网管查询的时候，将查询命令的出参转换返回给网管，转换的时候会调用RTRV-OCHETECON和RTRV-WORKPATH这两条TL1命令。</p>
 * 
 */
public class TEAsonTrailMgr extends TETL1NEExplorerBean
{
    
    /**
     * 将查询位置参数转换为POSITION入参
     *
     * @see com.huawei.nglct.common.functions.BaseFunc#convertPartValue(com.huawei.uflight.tl1.tl1operation.Part,
     *      com.huawei.nglct.common.datainterface.RowParams)<br>
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // The location row parameter feeds POSITION; only a missing parameter returns false, and
        // an empty value is passed through.
        if (part.getName().equalsIgnoreCase("POSITION"))
        {
            Param queryType = rowparams.getParam("location");
            if (queryType == null)
            {
                return false;
            }

            part.setValue(queryType.getValue());
            return true;
        }

        return super.convertPartValue(part, rowparams);
    }

    /**
     * Builds one output row from a reply. It returns false for a filtered row or when no parameter
     * survives conversion; otherwise it adds the parameters to rowparams, lets TETL1DataConverter
     * append its return parameters and returns true.
     */
    protected boolean handleRowData(int neid, SubFunc subfunc, RowParams rowparams, InMsg input, OutMsg output)
    {
        Part tmpPart = null;
        HashMap partmap = TETL1CommonUtil.getOutMsgPart(output);

        //如果是需要过滤的数据，则直接返回
        if (isFilterRowData(partmap))
        {  
            return false;
        }
        //级联查询其他命令字的数据
        joinMap(partmap);
        
        Param param = null;
        Param newParam = null;
        List paramList = new ArrayList();
        for (int col = 0, len = subfunc.getOutput().getParamCount(); col < len; col++)
        {
            param = new Param(subfunc.getOutput().getParam(col).getName(), "");
            if ("neid".equalsIgnoreCase(param.getName()))
            {
                // neid is filled first, but an input part with the same name, copied just below,
                // replaces it.
                param.setValue(String.valueOf(neid));
            }
            if (null != input)
            {
                tmpPart = input.getPart(param.getName());
            }
            //如果入参有相同名称的，将值给出参
            if (null != tmpPart)
            {
                param.setValue(tmpPart.getValue());
            }
            
            //对每一行的数据进行转换
            newParam = convertParamValue(param, partmap);
            //添加到出参队列中
            if (newParam != null)
            {
                paramList.add(newParam);
            }
        }
        
        int len = paramList.size();
        
        if (len != 0)
        {
            for (int j = 0; j < len; j++)
            {
                rowparams.addParam((Param) paramList.get(j));
            }
            TETL1DataConverter.addReturnParam(neid, rowparams);
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * <p>
     * 查询结果会多返回一次LSP数据，在转换的时候需要过滤
     * </p>
     * 
     * @param partMap
     * @return <br>
     */
    protected boolean isFilterRowData(HashMap partMap)
    {
        Part lspFlagPart = (Part)(Part)partMap.get("LSPFLAG");
        // Exact, case-sensitive match on SECOND; a missing LSPFLAG keeps the row.
        if (lspFlagPart != null && "SECOND".equals(lspFlagPart.getValue()))
        {
            return true;
        }

        return false;
    }

    
    
   /**
    * 将TL1回复的数据转换成返回给请求者的数据 虚函数，子类可以重载
    *
    * @see com.huawei.nglct.common.functions.BaseFunc#convertParamValue(com.huawei.nglct.common.datainterface.Param,
    *      java.util.HashMap)<br>
    */
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // Trail名称
        if (oldParam.getName().equalsIgnoreCase("trailName"))
        {
            Part part = (Part)partmap.get("CKTID");
            if (part != null)
            {
                String trailName = part.getValue();
                // replace is literal, so each slash-quote pair is removed: /"T1/" becomes T1.
                oldParam.setValue(trailName.replace("/\"", ""));
            }
            return oldParam;
        }
        // 源端口
        else if (oldParam.getName().equalsIgnoreCase("srcPortName"))
        {
             Part part = (Part)partmap.get("SNODEID");
             if (part != null)
             {
                 TENE neObj = null;
                 neObj = TENEListMgr.getInstance().getNE(part.getValue());
                 // Preset to "/" so an unknown node ID or a missing SINTFINDEX still yields "/";
                 // only a missing SNODEID keeps the incoming value.
                 oldParam.setValue("/");
                 if (null == neObj)
                 {
                     return oldParam;
                 }
                 Part indexPart = (Part)partmap.get("SINTFINDEX");
                 if (indexPart != null)
                 {
                     // The AID query goes to the NE found by node ID, not to the inherited neid,
                     // so a trail that starts on another NE is resolved there.
                     String srcAid = TEAsonCommonUtil.getAID(indexPart.getValue(), neObj.getNEID());
                     String srcPortName = TEAsonCommonUtil.handlePortName(srcAid, neObj.getNEID());
                     oldParam.setValue(srcPortName);
                 }
                 
             }
             return oldParam;
        }
        // 宿端口 
        else if (oldParam.getName().equalsIgnoreCase("sinkPortName"))
        {
           Part part = (Part)partmap.get("DNODEID");
             if (part != null)
             {
                 TENE neObj = null;
                 neObj = TENEListMgr.getInstance().getNE(part.getValue());
                 // Same rules as the source port, using DNODEID and DINTFINDEX.
                 oldParam.setValue("/");
                 if (null == neObj)
                 {
                     return oldParam;
                 }
                 Part indexPart = (Part)partmap.get("DINTFINDEX");
                 if (indexPart != null)
                 {
                     String snkAid = TEAsonCommonUtil.getAID(indexPart.getValue(), neObj.getNEID());
                     String snkPortName = TEAsonCommonUtil.handlePortName(snkAid, neObj.getNEID());
                     oldParam.setValue(snkPortName);
                 }
                 
             }
             return oldParam;
        }
        // 方向
        else if (oldParam.getName().equalsIgnoreCase("direction"))
        {
           // Direction and granularity are fixed for every row, whatever the reply holds.
           oldParam.setValue("Bidirectional");
           return oldParam;
        }
        // 粒度 
        else if (oldParam.getName().equalsIgnoreCase("granularity"))
        {
           oldParam.setValue("Lambda");
           return oldParam;
        }
        // 状态
        else if (oldParam.getName().equalsIgnoreCase("status"))
        {
            Part prottypePart = (Part)partmap.get("PROTTYPE");
            Part workLSPPart  = (Part)partmap.get("WKLSP");
            // Only 1+1 protection with both parts present tells LSPs apart: WKLSP FIRST gives
            // Primary and any other WKLSP value gives Secondary; every other case, including a
            // missing part, gives Primary.
            if(prottypePart != null && workLSPPart != null && "1+1".equals(prottypePart.getValue())){
                if("FIRST".equals(workLSPPart.getValue())){
                    oldParam.setValue("Primary");
                    return oldParam;
                }
                else{
                    oldParam.setValue("Secondary");
                    return oldParam;
                }
            }
            else{
                oldParam.setValue("Primary"); 
            }
            return oldParam;
        }
        // 建立时间 
        else if (oldParam.getName().equalsIgnoreCase("createOn"))
        {
            Part actDataPart = (Part)partmap.get("UPDATEDATE");
            Part actTimePart   = (Part)partmap.get("UPDATETIME");
            if(actDataPart != null && actTimePart != null){
                // Both parts are needed. With UPDATETIME 10-20-30 the value becomes the UPDATEDATE
                // value, a space and 10:20:30, while a time without three fields leaves only the
                // date and a trailing space.
                String timeStr = TEAsonCommonUtil.convertTimeFormat(actTimePart.getValue());
                oldParam.setValue(actDataPart.getValue()+" "+timeStr);
            }
           return oldParam;
        }
        // 锁定
        else if (oldParam.getName().equalsIgnoreCase("lockout"))
        {
            Part prottypePart = (Part)partmap.get("PROTTYPE");
            // Lockout applies to REROUTE and 1+1, giving RRTLK's value or UNKNOWN when RRTLK is
            // missing; any other or missing PROTTYPE gives NOTSUPPORT.
            if(prottypePart != null && ("REROUTE".equals(prottypePart.getValue()) || "1+1".equals(prottypePart.getValue()))){
                Part lockoutPart = (Part)partmap.get("RRTLK");
                if(lockoutPart != null){
                    oldParam.setValue(lockoutPart.getValue()); 
                }
                else{
                    oldParam.setValue("UNKNOWN");
                }
            }
            //对应的保护类型没有此属性 
            else{
                oldParam.setValue("NOTSUPPORT");
            }
           return oldParam;
        }
        // 光连接质量 
        else if (oldParam.getName().equalsIgnoreCase("opticon"))
        {
            Part part = (Part)partmap.get("OPC");
           // Defaults to "/" when OPC is absent, whereas operStatus and operFlag below keep their
           // incoming value.
           oldParam.setValue("/");
           if(part != null){
              oldParam.setValue(part.getValue());
           }
           return oldParam;
        }
        // 操作状态 
        else if (oldParam.getName().equalsIgnoreCase("operStatus"))
        {
           Part part = (Part)partmap.get("CONSTAT");
           if(part != null){
              oldParam.setValue(part.getValue());
           }
           return oldParam;
        }
        // 操作标志
        else if (oldParam.getName().equalsIgnoreCase("operFlag"))
        {
           Part part = (Part)partmap.get("OPRTFLAG");
           if(part != null){
              oldParam.setValue(part.getValue());
           }
           return oldParam;
        }
        
        // Names not handled here fall through to the base conversion.
        return super.convertParamValue(oldParam, partmap);
    }
   
    
    
    
    
    // 查询连接详情（1+1保护时还查询工作路径），并把结果合并到partMap中
    private void joinMap(HashMap partMap)
    {
        // Parts are read from the row before any merge, so the PROTTYPE tested below is the row's
        // own even if the detail reply carries one.
        Part srcNodePart = (Part)partMap.get("SNODEID");
        Part sinkNodePart = (Part)partMap.get("DNODEID");
        Part indexPart = (Part)partMap.get("CONINDEX");
        Part prottypePart = (Part)partMap.get("PROTTYPE");
        
        ArrayList queryDetailOperList  = new ArrayList();
        ArrayList queryWorkPathOperList = new ArrayList();
        try
        {
            // Any exception, including a missing SNODEID, DNODEID, CONINDEX or PROTTYPE part, is
            // logged and ends the join, leaving partMap with whatever was merged so far; the
            // work-path query is then skipped too.
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation tl1Operation = definitions.getTL1Operation("RTRV-OCHETECON");
            InMsg input = tl1Operation.getInMsg();
            input.getPart("SNODEID").setValue(srcNodePart.getValue());
            input.getPart("DNODEID").setValue(sinkNodePart.getValue());
            input.getPart("CONINDEX").setValue(indexPart.getValue());
            queryDetailOperList.add(tl1Operation);
            // A nonzero send result or completion code skips this merge but not the work-path
            // query below.
            int result = sendMessage(neid, queryDetailOperList);
            if (result == 0)
            {
                OutMsg output = tl1Operation.getOutMsg(0);
                if (output.getFault().getCompletionCode() == 0)
                {
                    handlePartMap(partMap, queryDetailOperList);
                }
            }
            // Only 1+1 protection fetches the work path; its parts are merged after the detail
            // parts, so on a name clash the work-path value wins.
            if("1+1".equals(prottypePart.getValue()))
            {
                tl1Operation = definitions.getTL1Operation("RTRV-WORKPATH");
                input = tl1Operation.getInMsg();
                input.getPart("SNODEID").setValue(srcNodePart.getValue());
                input.getPart("DNODEID").setValue(sinkNodePart.getValue());
                input.getPart("CONINDEX").setValue(indexPart.getValue());
                queryWorkPathOperList.add(tl1Operation);
                result = sendMessage(neid, queryWorkPathOperList);
                if (result == 0)
                {
                    OutMsg output = tl1Operation.getOutMsg(0);
                    if (output.getFault().getCompletionCode() == 0)
                    {
                        handlePartMap(partMap, queryWorkPathOperList);
                    }
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("RTRV-OCHETECON Failed!", e);
        }
    }

    /**
     * Copies the parts of every reply of every operation into partMap with putAll, so later
     * replies overwrite earlier ones and all of them overwrite same-named parts of the original
     * row.
     */
    private void handlePartMap(HashMap partMap, ArrayList queryOperList)
    {
        HashMap operMap = null;
        for (int i = 0, n = queryOperList.size(); i < n; i++)
        {
            TL1Operation tl1Operation = (TL1Operation)queryOperList.get(i);
            OutMsg[] outs = tl1Operation.getOutMsg();
            for (int j = 0, m = outs.length; j < m; j++)
            {
                OutMsg out = outs[j];
                operMap = TETL1CommonUtil.getOutMsgPart(out);
                partMap.putAll(operMap);
            }
        }
    }
}
