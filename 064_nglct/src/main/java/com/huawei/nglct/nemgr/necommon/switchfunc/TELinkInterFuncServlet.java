/*
 * Receives an HTTP request carrying a switch type and serialized input data, builds an ASN.1
 * switch-function request from them, and sends it as an event to the client process. GET and POST
 * follow the same path. Whatever the outcome, exactly one Datainterface is marshaled to the
 * response, with its error message taken from the error resource for code 0 on success or for one
 * of two failure codes.
 */
package com.huawei.nglct.nemgr.necommon.switchfunc;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContent;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;

public class TELinkInterFuncServlet extends HttpServlet {
    private static final long serialVersionUID = -6507476403140503796L;

    private static final String INPUTDATA_PARAM = "inputdata";

    private static final String PROHANDLER_PARAM = "prohandler";

    private static final String SWITCH_TYPE = "switchtype";

    /**
     * Event ID under which the built request is sent to the client process.
     */
    private static final int QEVENT_SWITCH_CLIENT_FUNC = 11536684;

    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String inputDataStr = request.getParameter(INPUTDATA_PARAM);
        String switchtype = request.getParameter(SWITCH_TYPE);
        Datainterface ouputData = new Datainterface();
        Datainterface inputData = null;
        try {
            // A parse failure is only logged, so inputData stays null and the request ends in the
            // final error reply.
            inputData = TECreateObjectFactory.parseInputData(inputDataStr);
        } catch (MarshalException e) {
            TELogFactory.getNormalLogger().error("TELinkInterFuncServlet fail!", e);
        } catch (ValidationException e) {
            TELogFactory.getNormalLogger().error("TELinkInterFuncServlet fail!", e);
        }

        // Only a present switch type plus parsed input with at least one row of business
        // parameters reaches the send path; any other request gets the final error reply.
        if (switchtype != null && inputData != null && inputData.getBussinessParams().getRowParamsCount() > 0) {
            AsnContent req = null;
            try {
                // A non-numeric switch type such as "abc" makes parseInt throw; the catch below
                // leaves req null, which produces the creation-failure reply.
                req = TESwitchFuncUtils.createSwitchFuncAsn(Integer.parseInt(switchtype), inputData);
            } catch (Exception e) {
                E2ELOGGER.info("createSwitchFuncAsn error");
            }
            if (req == null) {
                ouputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090605056));
                printMessage(ouputData, response.getWriter());
                return;
            }
            E2ELOGGER.info("Send QEVENT_SWITCH_CLIENT_FUNC rsp notify. " + TEAsn1Util.getAsn1String(req));
            // The event is addressed to the client process ID with a zero second component.
            TEProcID procID = new TEProcID(TEASN1CommMgr.CLIENT_PROCID.getProcID(), (char) 0x00);
            TEASN1CommMgr.sendEvent(req, procID, QEVENT_SWITCH_CLIENT_FUNC);
            E2ELOGGER.info("Send QEVENT_SWITCH_CLIENT_FUNC rsp notify. eventID->" + QEVENT_SWITCH_CLIENT_FUNC);
            // Success is reported as soon as sendEvent returns without throwing.
            ouputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            printMessage(ouputData, response.getWriter());
            return;
        }
        ouputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090732534));
        printMessage(ouputData, response.getWriter());
    }

    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        doGet(request, response);
    }

    private void printMessage(Datainterface output, PrintWriter print) {
        // Output is marshaled into memory first, so when marshaling fails the error is logged and
        // nothing partial is printed.
        Writer out = new StringWriter();
        try {
            output.marshal(out);
            print.println(out.toString());
            out.close();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Output Data Marshal Fail!", e);
        } finally {
            // Both writers are closed even after a failure, which closes the response writer too,
            // so each request gets a single message.
            try {
                if (null != out) {
                    out.close();
                }
                if (null != print) {
                    print.close();
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("Close Stream error!", e);
            }
        }
    }
}
