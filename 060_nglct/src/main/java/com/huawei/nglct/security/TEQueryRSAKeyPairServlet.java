/*
 * Returns the public half of the key pair held by EncryptUtils as an XML Datainterface document,
 * in three forms inside one row; POST and GET behave the same. When the pair is missing or
 * building the row throws, the document carries only an error message. The response is marked as
 * not cacheable, and errors while writing it are only logged.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.security.KeyPair;
import java.security.interfaces.RSAPublicKey;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;

@SuppressWarnings(value =
{
    "nls", "serial"
})
public class TEQueryRSAKeyPairServlet extends HttpServlet {

    private static final long serialVersionUID = -8858534496127615999L;

    public TEQueryRSAKeyPairServlet() {
    }

    /**
     * doPost函数
     * @param request 请求
     * @param response 回应
     * @throws ServletException 
     * @throws IOException 
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        // POST is served exactly like GET.
        doGet(request, response);
    }

    /**
     * doGet
     * @param request HTTP请求
     * @param response HTTP回应
     * @throws ServletException Servlet异常
     * @throws IOException  IO异常
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        Datainterface outputData = new Datainterface();

        try
        {

            KeyPair kp = EncryptUtils.getKeyPair();
            if (null != kp)
            {
                // Only the public half of the pair is read here.
                RSAPublicKey publicKey = (RSAPublicKey) kp.getPublic();

                BussinessParams bussiness = new BussinessParams();
                RowParams row = new RowParams();
                // public_key is the Base64 text of the key's standard encoded form, which for RSA
                // is the X.509 SubjectPublicKeyInfo structure.
                row.addParam("public_key",
                        String.valueOf(new String(Base64.encodeBase64(publicKey.getEncoded( )))));

                // Modulus and exponent are lower-case hex with no prefix, so an exponent of 65537
                // becomes "10001".
                row.addParam("public_key_n", publicKey.getModulus( )
                        .toString(16));

                row.addParam("public_key_e", publicKey.getPublicExponent( )
                        .toString(16));

                bussiness.addRowParams(row);
                outputData.setBussinessParams(bussiness);

                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
            }
            else
            {
                // A missing key pair and a thrown exception report the same error code.
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(1090646019));

                TELogFactory.getNormalLogger().info("KeyPair is null!");
            }

        }
        catch (Exception e)
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));

            TELogFactory.getNormalLogger().info("TEQueryRSAKeyPaireSevlet fail!", e);
        }

        try
        {
            //拼装页面内容给页面
            response.setContentType("text/xml;charset=UTF-8"); //设置输出的response的类型
            // 不让该页面被浏览器缓存
            response.setHeader("Cache-Control", "no-cache");
            response.setHeader("Pragma", "no-cache");

            // Marshal into a buffer first, so a marshalling failure is logged before anything is
            // written to the response.
            Writer out = new StringWriter();
            outputData.marshal(out);
            response.getWriter( ).println(out.toString( ));
            // Closing the writer ends the response body after the single XML document.
            response.getWriter( ).close( );// 关闭输出流
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEQueryRSAKeyPaireSevlet fail!", e);
        }
    }
}
