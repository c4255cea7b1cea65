/*
 * Finds, for network element IDs, the process instance serving them and returns it as JSON. GET
 * takes one numeric neID query parameter and fills a single ProcInfo through IRFwdUtils. POST
 * takes a JSON array of IDs, maps each ID to a ProcInfo, groups IDs whose ProcInfo values are
 * equal, has IRFwdUtils fill the owner group of each distinct ProcInfo, and returns one
 * ProcInfoNeInfo per group. In both paths the code from IRFwdUtils becomes the HTTP status, and
 * rejected input gets 400 with an empty body.
 */
package com.huawei.nglct.rest.common;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nelist.TENEPartitionMgr;
import com.huawei.nglct.rest.model.ProcInfo;
import com.huawei.nglct.rest.model.ProcInfoNeInfo;
import com.huawei.nglct.rest.utils.IRFwdUtils;
import com.huawei.nglct.rest.utils.TERestUtils;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

/**
 * 根据neid查询所属实例，并根据实例分组
 *
 */
public class TENEWebtransProcGroupRestServlet extends HttpServlet {
    private static final long serialVersionUID = -2902195036934745285L;

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    @Override
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws IOException {

        try (PrintWriter out = rsp.getWriter()) {
            TERestUtils.setResponseConfig(rsp);
            String neidStr = req.getParameter("neID");
            // A neID that fails the numeric check stops here with 400, and nothing is written to
            // the body.
            if (!TEStringUtils.isNumber(neidStr)) {
                LOGGER.error("TEWebtransProcGroupRestServlet get neid error!,the input neID is {}", neidStr);
                rsp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            } else {
                ProcInfo procInfo = new ProcInfo();
                int neID = Integer.parseInt(neidStr);
                // procInfo is filled in place and printed whatever the return code, which is used
                // unchanged as the HTTP status; fields left untouched keep their -1 defaults.
                int retCode = IRFwdUtils.getWebTransProcGroup(neID, procInfo);
                rsp.setStatus(retCode);

                out.print(JSONUtil.getInstance().toJSONString(procInfo));

            }
        }

    }

    @Override
    public void doPost(HttpServletRequest req, HttpServletResponse rsp) throws IOException {
        try (PrintWriter out = rsp.getWriter()) {
            TERestUtils.setResponseConfig(rsp);

            Optional<String> neIDListStr = TERestUtils.readRequstBody(req);
            if (!neIDListStr.isPresent()) {
                LOGGER.error("TEWebtransProcGroupRestServlet get neidlist error!,the input neID is {}", neIDListStr);
                rsp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            } else {
                // getNeIDList returns an empty list both for an empty JSON array and for any parse
                // failure, so both cases end in 400 here.
                List<Integer> neIDList = getNeIDList(neIDListStr.get());
                if (neIDList.isEmpty()) {
                    LOGGER.error("TEWebtransProcGroupRestServlet get neidlist error!,the input neID is {}", neIDListStr);
                    rsp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
                } else {
                    List<ProcInfoNeInfo> procInfoList = getWebtransProcGroup(neIDList, rsp);
                    out.print(JSONUtil.getInstance().toJSONString(procInfoList));
                }
            }
        }
    }

    private List<ProcInfoNeInfo> getWebtransProcGroup(List<Integer> neIDList, HttpServletResponse rsp) {
        rsp.setStatus(HttpServletResponse.SC_OK);
        
        // 根据neid查询所属Proc，并按Proc分组,相同的分为一组
        Map<ProcInfo, List<Integer>> procNeMap =
                neIDList.parallelStream().collect(Collectors.groupingBy(TENEWebtransProcGroupRestServlet::getProc));
        
        // 根据实例ID调用fwd接口查询所属Group
        int retCode = IRFwdUtils.fillWebTransOwnerGroup(procNeMap.keySet());
        rsp.setStatus(retCode);

        // Each map entry becomes one item: if NEs 1, 2 and 3 map to handles 5, 5 and 6, the result
        // holds handle 5 with [1, 2] and handle 6 with [3].
        return procNeMap.entrySet().stream().map(TENEWebtransProcGroupRestServlet::getProcInfoNeInfo)
                .collect(Collectors.toList());
    }

    /**
     * Elements are turned to text and parsed again, so the list holds Integer whatever type
     * listFromJson yields; "[3,7]" gives [3, 7]. The list is assigned only after every element
     * parses, so any exception leaves it empty.
     */
    private List<Integer> getNeIDList(String neListStr) {
        List<Integer> neIDList = new ArrayList<>();
        try {
            // 获取请求参数中的neid list
            List<Object> neIdObjList = JSONUtil.getInstance().listFromJson(neListStr, Integer.class);
            if (null != neIdObjList) {
                neIDList = neIdObjList.stream().map(obj -> Integer.parseInt(String.valueOf(obj)))
                        .collect(Collectors.toList());
            }

        } catch (Exception e) { // catch exception when read neid list body
            LOGGER.error("failed to read neIDList form request! ", e);
        }
        return neIDList;
    }
    
    // 根据neid产生实例，相同实例的分为一组
    private static ProcInfo getProc(int neID) {
        // Every ProcInfo built here has the fixed ID 4045, so only the handle that
        // TENEPartitionMgr returns for the NE tells groups apart.
        ProcInfo procInfo = new ProcInfo();
        procInfo.setProcID(4045);
        procInfo.setProcHandle(TENEPartitionMgr.getWebTransprocHandle(neID));

        return procInfo;
    }

    /**
     * The ID list is the collector's own list, passed by reference rather than copied.
     */
    private static ProcInfoNeInfo getProcInfoNeInfo(Map.Entry<ProcInfo, List<Integer>> entry) {
        ProcInfoNeInfo procInfoNe = new ProcInfoNeInfo();

        ProcInfo procInfo = entry.getKey();
        procInfoNe.setProcInfo(procInfo);
        procInfoNe.setNeList(entry.getValue());

        return procInfoNe;
    }
}
