/*
 * Builds the TL1 query for an NE's basic attributes and reshapes the reply for display.
 * getTL1Operation turns the sub-function input into operations from the NE's own TL1 definition
 * file and, for NE type 66, drops RTRV-SERIAL. handleMessage first lets the base class process the
 * reply into outputData, then adds the NE name, port and gateway type from the NE list to the
 * first output row. convertParamValue rewrites single reply parameters from the parsed parts map:
 * it trims three text fields, caches time zone and PM day on the NE object, and turns device-type
 * codes into display names.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.neattribute;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TENEResListMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * TL1查询NE基本信息的Bean类. 主要负责定制查询出的字段.
 */
public class TENEAttributeQueryBean extends TETL1NEExplorerBean
{
    /**
     * 获取TL1操作列表。类型为66的网元不下发RTRV-SERIAL。
     */
    @SuppressWarnings("unchecked")
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        try
        {
            
            // Definitions are parsed per NE id, so the set of available operations depends on that
            // NE's definition file.
            TL1Definitions tl1definitions = TECreateObjectFactory
                    .parseTL1DesFile(neid);
            
            ArrayList tl1OperList = convertToTL1Operation(
                    subFunc, inputData, tl1definitions,null);
            
            TENE ne = (TENE) TENEListUtils.getNEObj(neid);
            if (ne.getNEType() == 66)
            {
                Iterator it = tl1OperList.iterator();
                // Removal goes through the iterator so the list can shrink during the walk; every
                // entry named RTRV-SERIAL is dropped, not only the first, and the name match is
                // case-sensitive.
                while (it.hasNext())
                {
                    TL1Operation tl1Oper = (TL1Operation)it.next();
                    String proName = tl1Oper.getName();
                    if (proName.equals("RTRV-SERIAL"))
                    {
                        it.remove();
                    }
                }
            }
            return tl1OperList;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // Any exception while parsing, converting or filtering is logged and null is returned,
            // so callers must handle a null list.
            return null;
        }
    }
    
    @Override
    public void handleMessage(int neid,
            ArrayList operationList, SubFunc subfunc,ArrayList filterErrorCodeList)
    {
        // The base handling runs first and without an error-code filter; outputData must be filled
        // by it before row 0 is extended below.
        super.handleMessage(neid, operationList, subfunc, null);
        
        Vector<String> vt = new Vector<String>();
        vt.add("neGWType");
        vt.add("neName");
        vt.add("port");
        // 此处逻辑NEID传递
        Hashtable ht = (Hashtable)TENEResListMgr.getInstance().getNEListInfoNEKeys(neid,
                vt);
        // String.valueOf turns a key missing from the table into the text "null" instead of a null
        // value.
        String neName = String.valueOf(ht.get("neName"));
        String nePort = String.valueOf(ht.get("port"));
        String neGWType = String.valueOf(ht.get("neGWType"));
        
        // Only row 0 gets the extra fields, and the list key neGWType is exposed under the output
        // name gatewayType.
        RowParams outPutRowparams = outputData.getBussinessParams()
                .getRowParams(0);
        outPutRowparams.addParam("neName", neName);
        outPutRowparams.addParam("port", nePort);
        outPutRowparams.addParam("gatewayType", neGWType);
        
    }
    
    public Param convertParamValue(Param param, HashMap partmap)
    {
        // Parameter names match case-insensitively, but each part is looked up under the
        // upper-case key.
        if (param.getName().equalsIgnoreCase("TMZONE"))
        {
            Part timeZone = (Part)partmap.get("TMZONE");
            param.setValue(timeZone.getValue());
            
            // Besides filling the reply value, the time zone is stored on the NE object.
            TENE ne = TENEListUtils.getNEObj(neid);
            ne.setTimeZome(timeZone.getValue());
            return param;
        }
        else if (param.getName().equalsIgnoreCase("NELOCATION"))
        {
            
            Part part = (Part)partmap.get("NELOCATION");
            // NELOCATION, NEMEMO and NSC all pass through TETL1FaultUtil.subStringSpecial before
            // being returned.
            param.setValue(TETL1FaultUtil.subStringSpecial(part.getValue()));
            return param;
            
        }
        else if (param.getName().equalsIgnoreCase("NEMEMO"))
        {
            Part part = (Part)partmap.get("NEMEMO");
            param.setValue(TETL1FaultUtil.subStringSpecial(part.getValue()));
            return param;
            
        }
        else if (param.getName().equalsIgnoreCase("NSC"))
        {
            Part part = (Part)partmap.get("NSC");
            param.setValue(TETL1FaultUtil.subStringSpecial(part.getValue()));
            return param;
            
        }
        else if (param.getName().equalsIgnoreCase("PMDAY"))
        {
            Part pmday = (Part)partmap.get("PMDAY");
            param.setValue(pmday.getValue());
            
            TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
            // Starts at 0 so a value that is not an integer, such as "" or "7a", logs an error and
            // stores 0 as the NE's PM day time.
            int pmdayvalue = 0; 
            try {
                pmdayvalue = Integer.parseInt(pmday.getValue()); 
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().error("Parser PMDAY fail!", e);
            }
            ne.setPmdaytime(pmdayvalue); 
            return param;
        }
        else if (param.getName().equalsIgnoreCase("DEVICETYPE"))
        {
            Part pmday = (Part)partmap.get("DEVICETYPE");
            // With no DEVICETYPE part the parameter comes back unchanged; otherwise codes are
            // matched case-insensitively, two different codes give the same display name, and any
            // unlisted code is shown as received.
            if(pmday != null)
            {
                if(pmday.getValue().equalsIgnoreCase("OSN8800") 
                       || pmday.getValue().equalsIgnoreCase("OSN8800T32"))
                {
                    param.setValue("OptiX OSN 8800 T32(NA)");
                }else if(pmday.getValue().equalsIgnoreCase("OSN6800A"))
                {
                    param.setValue("OptiX OSN 6800A");
                }else if(pmday.getValue().equalsIgnoreCase("OSN3800A"))
                {
                    param.setValue("OptiX OSN 3800A");
                }else if(pmday.getValue().equalsIgnoreCase("OSN1800(NA)"))
                {
                    param.setValue("OptiX OSN 1800(NA)");
                }else if(pmday.getValue().equalsIgnoreCase("OSN8800II"))
                {
                    param.setValue("OptiX OSN 8800 T64(NA)");
                }else if(pmday.getValue().equalsIgnoreCase("OSN8800I"))
                {
                    param.setValue("OptiX OSN 8800 T32(NA)");
                }else if(pmday.getValue().equalsIgnoreCase("OSN8800T16"))
                {
                    param.setValue("OptiX OSN 8800 T16(NA)");
                }
                else
                {
                    param.setValue(pmday.getValue());
                }
            }
            return param;
        }
        // Every parameter not handled above uses the base conversion.
        return super.convertParamValue(param, partmap);
    }
    
}
