/*
 * Serves a maintenance test request by running one test item and accumulating the report bytes per
 * HTTP session in the data map of the superclass. The item parameter selects either the end
 * marker, which exports the collected report, or a test class loaded by name through the items
 * table. Each run's bytes are appended to what the session already holds, and the NE attribute
 * item clears that buffer first so that it starts a fresh report.
 */
package com.huawei.nglct.nemgr.rtn.maintenance;

import com.huawei.nglct.cbb.log.TELogFactory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TETestProcess extends TETestProcessSuper {
    /** 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     */
    public void performBussinessProcess(HttpServletRequest request, HttpServletResponse response) {
        try {
            String item = request.getParameter("item");
            String params = request.getParameter("content");
            String sessinId = request.getSession().getId();
            // A missing or non-numeric neid throws NumberFormatException, which the handler below
            // turns into discarding the session's report.
            int neid = Integer.valueOf(request.getParameter("neid"));
    
            if (item.equals(String.valueOf(TEMaintenanceConstants.TEST_END))) {
                exportReport(request, response, sessinId, TEMaintenanceConstants.TEST_END);
            } else {
                if (item.equals(String.valueOf(TEMaintenanceConstants.NEATTR_TEST_ITEM))) {
                    data.remove(sessinId);
                }
    
                // The class name is TETestFor followed by the name mapped from the numeric item,
                // so a mapping to NeAttr loads TETestForNeAttr. That class needs an accessible
                // no-argument constructor.
                TETestInter impl = (TETestInter) Class.forName("com.huawei.nglct.nemgr.rtn.maintenance.TETestFor" + items.get(Integer.valueOf(item))).newInstance();
                byte[] oldData = data.get(sessinId);
                byte[] result;
                // Old and new bytes are concatenated so that sections appear in request order,
                // e.g. 120 stored bytes plus 80 new bytes give a 200-byte report.
                if (oldData == null) {
                    result = impl.startTest(neid, params);
                } else {
                    byte[] newData = impl.startTest(neid, params);
                    result = new byte[oldData.length + newData.length];
                    System.arraycopy(oldData, 0, result, 0, oldData.length);
                    System.arraycopy(newData, 0, result, oldData.length, newData.length);
                }
                data.put(sessinId, result);
    
                retPlan(request, response, item);
            }
        } catch (NumberFormatException numberEx) {
            data.remove(request.getSession().getId());
            TELogFactory.getNormalLogger().error("execute funtion err!", numberEx);
        } catch (InstantiationException ex) {
            data.remove(request.getSession().getId());
            TELogFactory.getNormalLogger().error("execute funtion err!", ex);
        } catch (IllegalAccessException accessEx) {
            data.remove(request.getSession().getId());
            TELogFactory.getNormalLogger().error("execute funtion err!", accessEx);
        } catch (ClassNotFoundException classEx) {
            data.remove(request.getSession().getId());
            TELogFactory.getNormalLogger().error("execute funtion err!", classEx);
        }
    }

}
