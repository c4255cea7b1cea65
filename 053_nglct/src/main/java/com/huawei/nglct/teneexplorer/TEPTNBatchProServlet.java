/*
 * Starts a batch job in the background and answers at once. Each request creates a TENERequestPool
 * and stores it in a shared static map under the caller's session id, replacing any earlier pool
 * from that session. A new thread then runs the pool's initThreadPool and execute, while the
 * response returns immediately with the session id as XML.
 */
package com.huawei.nglct.teneexplorer;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 获取PTN网元业务存储数据,并异步返回
 * 批量处理近单网元所有网元的批量业务
 */
public class TEPTNBatchProServlet extends HttpServlet
{

    /** The Constant serialVersionUID */
    private static final long serialVersionUID = 3010163373978483761L;
    
    /**
     * Keyed by session id and shared by all requests. Writes here hold lock, because HashMap is
     * not thread-safe.
     */
    public static final Map<String, TENERequestPool> hmTENERequest = new HashMap<String, TENERequestPool>();

    private static final Object lock = new Object();
    
    @Override
    /**
     * Here is the initialization.
     */
    public void init() throws ServletException
    {
        super.init();
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        final TENERequestPool oTNNERequestPool = new TENERequestPool(request, response);
        synchronized (lock)
        {
            hmTENERequest.put(request.getSession().getId(), oTNNERequestPool);
        }
        // The pool runs on its own thread, so the response below does not wait for the batch to
        // finish.
        Thread thread = new Thread()
        {
            @Override
            public void run()
            {
                oTNNERequestPool.initThreadPool();
                oTNNERequestPool.execute();
            }

        };
        thread.start();
        Datainterface outputData = new Datainterface();
        PrintWriter print_PTNB = response.getWriter();
        Writer out_PTNB = null;
        try
        {
            // The reply holds one business row with a single param, "sessionid", carrying the key
            // under which the pool was stored.
            RowParams rowparams = new RowParams();
            Param param = new Param("sessionid", request.getSession().getId());
            rowparams.addParam(param);
            BussinessParams bussinessParams = new BussinessParams();
            outputData.setBussinessParams(bussinessParams);
            outputData.getBussinessParams().addRowParams(rowparams);
            out_PTNB = new StringWriter();
            outputData.marshal(out_PTNB);
            print_PTNB.println(out_PTNB.toString());
        }
        catch (Exception e)
        {
            // On failure the reply becomes a fixed error message. If that also fails to marshal,
            // the method returns with nothing written, and finally still closes the writers.
            outputData = new Datainterface();
            out_PTNB = new StringWriter();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            try
            {
                outputData.marshal(out_PTNB);
                print_PTNB.println(out_PTNB.toString());
            }
            catch (Exception ex)
            {
                return;
            }
        }
        finally
        {
            if (null != out_PTNB)
            {
                out_PTNB.close();
            }
            if (null != print_PTNB)
            {
                print_PTNB.close();
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        // POST is handled exactly like GET.
        doGet(request, response);
    }

    @Override
    /**
     * Here is the destroy module.
     */
    public void destroy()
    {
        super.destroy();
    }
}
