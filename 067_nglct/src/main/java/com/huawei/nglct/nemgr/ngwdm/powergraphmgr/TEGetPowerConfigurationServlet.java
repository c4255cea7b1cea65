/*
 * Serves the slot power configuration of one shelf type as XML. The handler reads the NE and shelf
 * type from the request and asks the relation parser for the config text matching the shelf type
 * and the NE's version. It wraps that text as the single param shelfConfig in one row of a
 * Datainterface, marshals it into a buffer and writes it to the response. POST requests are
 * handled the same way.
 */
package com.huawei.nglct.nemgr.ngwdm.powergraphmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGetPowerConfigurationServlet extends HttpServlet {
    private static final long serialVersionUID = -8276348123714872051L;
    
    private static final Logger LOG = LoggerFactory.getLogger(TEGetPowerConfigurationServlet.class);
    
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // neID is required; a missing or non-numeric value throws before any response body is
        // written.
        int neID = Integer.valueOf(request.getParameter("neID"));
        
        String strShelfType = request.getParameter("shelfType");
        if(null == strShelfType || strShelfType.isEmpty()) {
            LOG.error("param shelfType is invalid");
            // Returns with nothing written, so the client gets an empty response.
            return;
        }
        
        int shelfType = Integer.valueOf(strShelfType);
        // The NE version string is converted inside the parser; when no entry matches, the text is
        // "[]".
        String slotConfig = TEPowerCoinfgRelationParser.getInstance().getShelfSlotConfig(shelfType, TEConfigurationDataMgr.getInstance().getNE(neID).getNEVersion());
        
        Datainterface outData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        outData.setBussinessParams(bussiness);
        
        RowParams rowParams = new RowParams();
        Param param = new Param("shelfConfig",slotConfig);
        rowParams.addParam(param);
        bussiness.addRowParams(rowParams);
        
        response.setContentType("text/xml;charset=UTF-8");
        PrintWriter print = null;
        Writer out = null;
        
        try {
            print = response.getWriter();
            // Marshalling into a buffer first means a marshal failure is caught and logged before
            // anything is printed.
            out = new CharArrayWriter();
            outData.marshal(out);
            print.println(((CharArrayWriter) out).toCharArray());
        } catch (Exception e) {
            LOG.error("TEGetPowerConfigurationServlet fail", e);
        } finally {
            // Both writers are closed even on failure, and closing the response writer ends the
            // response.
            if (null != out) {
                out.close();
            }
            if (null != print) {
                print.close();
            }
        }
    }
    
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        doGet(request, response);
    }
}
