/*
 * Handles HTTP requests that carry a subrack's external power configuration and passes them to a
 * network-element business bean. doGet reads the NE id, the user from the request token, the
 * subrack ID and a bracketed data string. parseInputData turns the data string into a
 * Datainterface. The bean named by the subfunction's class mapping then processes that input, and
 * its result is marshalled as XML into the response. The subrack ID travels from doGet to
 * parseInputData through an instance field, so the two steps run together under the instance lock.
 * doPost delegates to doGet, and getClientIPAddress supplies the caller address given to the bean.
 */
package com.huawei.nglct.nemgr.ngwdm.powergraphmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

/**
 * 提供设置电源配置的Servlet类。
 * 
 */

public class TEPowerConfigNavigatorServlet extends HttpServlet
{
    private static final long serialVersionUID = -40932491043550823L;
    
    private static Logger log = TELogFactory.getNormalLogger();;
    
    /**
     * Subfunction code used both to look up the subfunction definition for the NE and to tag error
     * log messages.
     */
    private static final int TECMDCODE_SET_POWER_CONFIG = 2180091;
    
    //子框ID，在doGet方法中获取，在parseInputData中使用。
    private String strSubrackId = null;

    /**
     * 对于GET请求，进行处理。
     * 
     * @param request
     *            http请求对象
     * @param response
     *            http返回对象
     * @throws IOException
     *             异常
     */

    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws IOException
    {
        // A missing or non-numeric neid makes parseInt throw out of doGet before the content type
        // is set or anything is written.
        int neid = Integer.parseInt((String) request.getParameter("neid"));
        /*
         * 获取用户信息，生成NMUser
         */
        String nmUser = String.valueOf(TERightCheckMgr.getUserIDbyToken(request));
        
        // Expected in the form parsed by parseInputData, for example [40-1-2,30-2-3]; null or
        // empty gives input with no rows.
        String configData = (String)request.getParameter("data");
       
        Datainterface inputData;
        // The subrack ID is stored in an instance field that parseInputData reads. A servlet
        // instance is shared across requests, so the store and the parse are done under one lock.
        synchronized (this)
        {
            strSubrackId = (String)request.getParameter("subrackID");
            inputData = this.parseInputData(configData);
        }
        Datainterface outputData = null;
        
        // The content type is set before getWriter is called so that the writer encodes in UTF-8.
        response.setContentType("text/xml;charset=UTF-8");
        PrintWriter print = response.getWriter();
        
        Writer out = null;

        try
        {
            
            // A null result means the subfunction is not defined for this NE, and that case is
            // treated as an error below.
            SubFunc subfunc = TECreateObjectFactory.getSubFunc(neid, TECMDCODE_SET_POWER_CONFIG);
            if(null == subfunc)
            {
                log.info("Don't found subfunction(sfid = " 
                        + TECMDCODE_SET_POWER_CONFIG 
                        + ") description in Functions description file!");
                throw new Exception("Don't find subFunc definition!");
            }
            
            String classMapping = subfunc.getClassMapping();
            // The class mapping names the business bean, and a new instance is created for each
            // request through its no-argument constructor.
            TENEMgrInterface neMgrBean = (TENEMgrInterface)Class.forName(classMapping).newInstance();
            
            /*
             * 调用业务接口的处理流程，完成一次业务的执行过程。
             */
            outputData = neMgrBean.performBussinessProcess(neid, subfunc, inputData, null, nmUser, getClientIPAddress(request));

            if(null == outputData)
            {
                throw new Exception("The Output Data is null !!!");
            }
            
            // Output is marshalled into an in-memory buffer and printed in one call, so nothing is
            // printed if marshalling fails.
            out = (Writer) new CharArrayWriter();
            outputData.marshal(out);
            print.println(((CharArrayWriter)out).toCharArray());
        }
        catch (Exception e)
        {
            // Any failure, including a missing subfunction or null output, is only logged, and the
            // response then carries no body.
            log.error("The sfid is " + TECMDCODE_SET_POWER_CONFIG + ", program inner error:\n", e);
            return;
        }
        finally
        {
            if (null != out)
            {
                out.close();
            }
            if (null != print)
            {
                print.close();
            }
        }

    }

    /**
     * 对于POST请求，进行处理，内部调用<CODE>doGet()</CODE>
     * 
     * @param request
     *            http请求对象
     * @param response
     *            http返回对象
     * @throws IOException
     *             异常
     */

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws IOException
    {
        // POST is handled exactly like GET and reads the same request parameters.
        doGet(request, response);
    }

    /**
     * 解析电源配置数据。
     * <p>
     * 组包格式如下：<br>
     * eg: [40-1-2,30-2-3]<br>
     * 
     */
    private Datainterface parseInputData(String data)
    {
        Datainterface inputdata = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputdata.setBussinessParams(bussiness);
        RowParams row = new RowParams();
        
        // data 解析
        if (null != data && !"".equals(data))
        {
            // Brackets are removed only when both are present; for example [40-1-2,30-2-3] becomes
            // 40-1-2,30-2-3 and splits into two groups, which gives extPowerNum 2.
            if (data.startsWith("[") && data.endsWith("]"))
            {
                data = data.substring(1, data.length() - 1);
            }

            String[] groups = data.split(",");
            String group = null;
            String[] attrs = null;
            // extPowerNum counts every comma-separated group, including groups later skipped for
            // having fewer than three parts.
            int extNum  = groups.length;
            
            //外部电源数目
            row.addParam(new Param("subrackID",strSubrackId));
            row.addParam(new Param("extPowerNum",String.valueOf(extNum)));
            row.addParam(new Param("isCurrentChanged",String.valueOf(true)));
            bussiness.addRowParams(row);
            
            
            for (int i = 0,len = groups.length; i < len; i++)
            {
                group = groups[i];

                // Double quotes around a group are stripped only when the group both starts and
                // ends with one.
                if (group.startsWith("\"") && group.endsWith("\""))
                {
                    group = group.substring(1, group.length()-1);
                }

                /**
                 * eg: group[40-0-0]
                 *     group[10-1-2]
                 */
                attrs = group.split("-"); // 只有一个电源时没有","
                // The parts are current, source slot and sink slot; a group such as 40-1 adds no
                // row, and any parts after the third are ignored.
                if (attrs.length < 3) continue;
                RowParams rowParam = new RowParams();
                rowParam.addParam(new Param("currentValue",attrs[0].trim()));
                rowParam.addParam(new Param("srcSlotID", attrs[1].trim()));
                rowParam.addParam(new Param("snkSlotID", attrs[2].trim()));
                bussiness.addRowParams(rowParam);
                
            }

        }
        
        // For null or empty data the result has business params but no rows, not even the header
        // row.
        return inputdata;
    }

    /**
     * 从HTTP请求信息中获得客户端的IP地址
     * 
     * @param request
     *            HTTP请求对象
     * @return 客户端IP地址
     */
    private String getClientIPAddress(HttpServletRequest request)
    {
        // 客户端IP地址
        String ipAddress = null;
        /*
         * 集成模式下需要通过HTTP请求消息头“X-Forwarded-For”获取客户端IP地址，否则需要调用request.getRemoteAddr()获取
         */
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            // 由于集成模式下客户端到NCE请求可能会经过多个代理转发，因此“X-Forwarded-For”头字段可能会返回一组IP地址
            // 此时需要获取“X-Forwarded-For”中第一个IP地址
            ipAddress = request.getHeader("X-Forwarded-For");
            // When the forwarded header is absent or empty, the direct peer address is used even
            // in integrated mode.
            if(null == ipAddress || ipAddress.isEmpty())
            {
                ipAddress = request.getRemoteAddr();
            }
            else
            {
                int index = ipAddress.indexOf(',');
                // Only the text before the first comma is kept, without trimming; a header that
                // starts with a comma is kept whole.
                if (index > 0)
                {
                   ipAddress = ipAddress.substring(0, index);
                }
            }
        }
        else
        {
            ipAddress = request.getRemoteAddr();
        }
        return ipAddress;
    }
  
}
