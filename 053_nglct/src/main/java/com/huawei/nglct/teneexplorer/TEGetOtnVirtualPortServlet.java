/*
 * Answers a REST-style GET with a JSON list of virtual ports for the NE whose id is the last
 * segment of the request URI. It builds a query with neid and boundtype "0", runs the SubFunc
 * found for the command code through performWNEMgrBussinessProcess with flag 1 and no cached data,
 * user or address, and maps each returned row to an OdukToAsonMapInfo. Any exception in that work
 * leads to status 500 with no body. POST takes the same path as GET.
 */
package com.huawei.nglct.teneexplorer;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OTN wson域虚拟端口列表查询
 *
 */
public class TEGetOtnVirtualPortServlet extends HttpServlet
{
    /** 日志 */
    private static final Logger LOGGER = LoggerFactory.getLogger(TEGetOtnVirtualPortServlet.class);

    /**
     * Command code passed with the NE id to getSubFunc to choose the sub-function to run.
     */
    private static final int TECMDCODE_LIBM_OTN_GET_ODUK_VIF_BANDINFO = 2181563;

    /**
     * Status returned when the query or conversion throws.
     */
    private static final int HTTP_STATUS_ERROR = 500;

    private static final long serialVersionUID = 1307027579551808897L;
    
    protected void doGet(HttpServletRequest req, HttpServletResponse rsp)
            throws ServletException, IOException
    {
        LOGGER.info("restful connect is sucess;");

        //入参:neid
        int neID = 0;
        
        String contextPath  = null;
        contextPath = req.getRequestURI();
        // Example: "/x/vport/12" splits into "", "x", "vport", "12", so neID is 12. A trailing "/"
        // adds no empty last element, because split drops trailing empty strings.
        String[] pathParams = contextPath.split("/");
        
        //获取网元Id
        if(pathParams != null && pathParams.length > 0)
        {
            // "/" alone splits to an empty array, so neID stays 0; a non-numeric last segment
            // throws NumberFormatException out of doGet, outside the try in oduk2AsonMapData.
            neID = Integer.parseInt(pathParams[pathParams.length - 1].trim());
        }
        LOGGER.info("restful NEid = {}", neID);
        
        oduk2AsonMapData(neID, rsp);

    }

    /**
     * 查询OTN wson域虚拟端口
     */
    private void oduk2AsonMapData(int neID, HttpServletResponse rsp)
    {
        // Lookup, query, conversion and writing all happen in this try, so an exception at any
        // step ends in status 500 with no JSON written.
        try
        {
            // 获取功能类
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, TECMDCODE_LIBM_OTN_GET_ODUK_VIF_BANDINFO);

            //输入参数
            Datainterface inputData = createOduk2AsonMapInputData(neID);
            
            //获取网元数据
            Datainterface rawData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, subFunc, inputData, null,
                                            null , null, 1);
            
            //转成List
            List<OdukToAsonMapInfo> jsonDataList = convert2List(rawData);
            
            // Content type and status are set before the body is written, since they cannot change
            // once the response is committed.
            rsp.setContentType("application/json");
            rsp.setStatus(HttpServletResponse.SC_OK);
            rsp.getWriter().write(JSONUtil.getInstance().toJSONString(jsonDataList));
        }
        catch (Exception e)
        {
            LOGGER.error("getOduk2AsonMapData exception: ", e);
            rsp.setStatus(HTTP_STATUS_ERROR);
        }
    }

    /**
     * 组装查询参数
     */
    private Datainterface createOduk2AsonMapInputData(int neID)
    {
        // The query is a single business row; its neid and boundtype params are the only inputs
        // sent to the NE.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);

        //参数neid
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        
        //统统直接查
        param = new Param("boundtype", "0");
        rowparams.addParam(param);
        
        return inputData;
    }

    /**
     * 数据转换
     */
    private List<OdukToAsonMapInfo> convert2List(Datainterface rawData)
    {
        // One OdukToAsonMapInfo is made per returned row, in row order; if no rows come back the
        // list is empty.
        List<OdukToAsonMapInfo> resultList = new ArrayList<OdukToAsonMapInfo>();
        BussinessParams bussiness = rawData.getBussinessParams();
        for (int i = 0; i < bussiness.getRowParamsCount(); i++)
        {
            RowParams rowparams = bussiness.getRowParams(i);
            OdukToAsonMapInfo odukToAsonMapInfo = new OdukToAsonMapInfo();
            //虚拟端口名称
            odukToAsonMapInfo.setVirtualPort(rowparams.getParam("W32NE_ATTR_ODUK_VIRSUALBOUND_NAME").getValue());
            
            //业务类型序号
            odukToAsonMapInfo.setBusinessIndex(rowparams.getParam("W32NE_ATTR_ODUK_TUNNEL_INDEX").getValue());
            
            //隧道起始节点
            odukToAsonMapInfo.setFirstNode(rowparams.getParam("W32NE_ATTR_ODUK_TUNNEL_FIRSTNODE").getValue());
            
            //隧道目的节点
            odukToAsonMapInfo.setDestNode(rowparams.getParam("W32NE_ATTR_ODUK_TUNNEL_ENDNODE").getValue());
            
            //虚拟接口的绑定类型
            odukToAsonMapInfo.setBoundType(rowparams.getParam("W32NE_ATTR_ODUK_VIRSUALBOUND_TYPE").getValue());
            
            resultList.add(odukToAsonMapInfo);
        }
        return resultList;
    }

    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException,
            IOException
    {
        // POST requests are handled exactly like GET.
        doGet(req, resp);
    }
}
